/*
 * Carries six values (three descriptive strings, two ints and a further string) and can be
 * flattened into an Android Parcel and rebuilt from one, so an instance can travel between
 * components. The Parcel constructor and writeToParcel must use the same field order. CREATOR is
 * the entry point the framework uses to rebuild instances.
 */
package com.zaldara.TrainManageApplication.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class AgeGroupSubjectDto implements Parcelable {

    private String ageGroupSubjectId; // 人员类别
    private String name;  //名称
    private String description;// 详细信息
    private int icon; // 图标
    private int logo;  // logo
    private String subAccount;

    /**
     * Leaves every string null and both ints at 0 until the setters fill them.
     */
    public AgeGroupSubjectDto() {
    }

    public AgeGroupSubjectDto(String ageGroupSubjectId, String name, String description, int icon, int logo, String subAccount) {
        this.ageGroupSubjectId = ageGroupSubjectId;
        this.name = name;
        this.description = description;
        this.icon = icon;
        this.logo = logo;
        this.subAccount = subAccount;
    }

    /**
     * Reads in exactly the order writeToParcel writes: ageGroupSubjectId, name, description, icon,
     * logo, subAccount; changing the order on one side only would put values into the wrong
     * fields.
     */
    protected AgeGroupSubjectDto(Parcel in) {
        ageGroupSubjectId = in.readString();
        name = in.readString();
        description = in.readString();
        icon = in.readInt();
        logo = in.readInt();
        subAccount = in.readString();
    }

    /**
     * Parcelable requires this public static field named CREATOR; newArray only allocates an array
     * whose slots are null.
     */
    public static final Creator<AgeGroupSubjectDto> CREATOR = new Creator<AgeGroupSubjectDto>() {
        @Override
        public AgeGroupSubjectDto createFromParcel(Parcel in) {
            return new AgeGroupSubjectDto(in);
        }

        @Override
        public AgeGroupSubjectDto[] newArray(int size) {
            return new AgeGroupSubjectDto[size];
        }
    };

    public String getAgeGroupSubjectId() {
        return ageGroupSubjectId;
    }

    public void setAgeGroupSubjectId(String ageGroupSubjectId) {
        this.ageGroupSubjectId = ageGroupSubjectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getSubAccount() {
        return subAccount;
    }

    public void setSubAccount(String subAccount) {
        this.subAccount = subAccount;
    }

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; a null string is written as null and read back as null, so unset fields
     * survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ageGroupSubjectId);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(icon);
        dest.writeInt(logo);
        dest.writeString(subAccount);
    }
}
