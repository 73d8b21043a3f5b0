/*
 * Holds one sub-plan entry (an int subIcon, the strings subTittles, subContents, subChild and
 * subPoint, and a double subScore) and can be passed between Android components as a Parcelable.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them. CREATOR
 * is how the platform rebuilds instances from a Parcel.
 */
package com.zaldara.TrainManageApplication.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class SubPlanDto implements Parcelable {
    private int subIcon;
    private String subTittles;
    private String subContents;
    private String subPoint;
    private double subScore;
    private String subChild;

    /**
     * The parameters put subChild before subPoint, which differs from the field order, so swapping
     * these two String arguments still compiles.
     */
    public SubPlanDto(int subIcon, String subTittles, String subContents, String subChild, String subPoint, double subScore) {
        this.subIcon = subIcon;
        this.subTittles = subTittles;
        this.subContents = subContents;
        this.subChild = subChild;
        this.subPoint = subPoint;
        this.subScore = subScore;
    }

    public SubPlanDto() {
    }

    public int getSubIcon() {
        return subIcon;
    }

    public void setSubIcon(int subIcon) {
        this.subIcon = subIcon;
    }

    public String getSubTittles() {
        return subTittles;
    }

    public void setSubTittles(String subTittles) {
        this.subTittles = subTittles;
    }

    public String getSubContents() {
        return subContents;
    }

    public void setSubContents(String subContents) {
        this.subContents = subContents;
    }

    public String getSubPoint() {
        return subPoint;
    }

    public void setSubPoint(String subPoint) {
        this.subPoint = subPoint;
    }

    public double getSubScore() {
        return subScore;
    }

    public void setSubScore(double subScore) {
        this.subScore = subScore;
    }

    public String getSubChild() {
        return subChild;
    }

    public void setSubChild(String subChild) {
        this.subChild = subChild;
    }

    /**
     * Reads must mirror writeToParcel step for step: the int, then four strings with subChild
     * before subPoint, then the double. Reordering either side shifts each later value into the
     * wrong field.
     */
    protected SubPlanDto(Parcel in) {
        subIcon = in.readInt();
        subTittles = in.readString();
        subContents = in.readString();
        subChild = in.readString();
        subPoint = in.readString();
        subScore = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(subIcon);
        dest.writeString(subTittles);
        dest.writeString(subContents);
        dest.writeString(subChild);
        dest.writeString(subPoint);
        dest.writeDouble(subScore);
    }

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static field, and Android looks it up by name to rebuild SubPlanDto
     * objects and arrays.
     */
    public static final Creator<SubPlanDto> CREATOR = new Creator<SubPlanDto>() {
        @Override
        public SubPlanDto createFromParcel(Parcel in) {
            return new SubPlanDto(in);
        }

        @Override
        public SubPlanDto[] newArray(int size) {
            return new SubPlanDto[size];
        }
    };
}
