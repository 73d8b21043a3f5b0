/*
 * Carries one vest entry's state: the vestNum and gender strings, an int vestcolor, and the four
 * flags isSelect, isFinish, isPass and isClickable. Because it is Serializable, a whole instance
 * can be put into an Intent or Bundle, and since every field is a String, int or boolean, default
 * serialization covers all of them.
 */
package com.zaldara.TrainManageApplication.model.dto;

import java.io.Serializable;

public class setNumDto implements Serializable {
    private String vestNum;
    private String gender;
    private int vestcolor;
    private boolean isSelect;
    private boolean isFinish;
    private boolean isPass;
    private boolean isClickable;
    /**
     * Leaves both strings null, vestcolor at zero and all four flags false until the setters run.
     */
    public setNumDto(){

    }

    /**
     * The four booleans are positional and follow the field order, so callers must keep isSelect,
     * isFinish, isPass and isClickable in that sequence.
     */
    public setNumDto(String vestNum, String gender,int vestcolor,boolean isSelect,boolean isFinish, boolean isPass, boolean isClickable) {
        this.vestNum = vestNum;
        this.gender = gender;
        this.vestcolor=vestcolor;
        this.isSelect=isSelect;
        this.isFinish=isFinish;
        this.isPass=isPass;
        this.isClickable=isClickable;
    }

    public String getVestNum() {
        return vestNum;
    }

    public void setVestNum(String vestNum) {
        this.vestNum = vestNum;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getVestcolor() {
        return vestcolor;
    }

    public void setVestcolor(int vestcolor) {
        this.vestcolor = vestcolor;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        this.isFinish = finish;
    }

    public boolean isPass() {
        return isPass;
    }

    public void setPass(boolean pass) {
        this.isPass = pass;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public void setClickable(boolean clickable) {
        this.isClickable = clickable;
    }
}
