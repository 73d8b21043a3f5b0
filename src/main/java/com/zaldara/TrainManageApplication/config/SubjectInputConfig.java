/*
 * Mutable holder for the settings of one subject input: an int logo value, label text, hint text,
 * an int time, a regular-expression string and two flags for timer visibility and whether numbers
 * are clickable. The constructor fills all seven fields at once, and the setters can change any of
 * them afterwards; values are stored exactly as given, with no checks.
 */
package com.zaldara.TrainManageApplication.config;

public class SubjectInputConfig {

    private int subLogo;
    private String subTv;
    private String subHint;
    private int time;
    /**
     * Kept as a plain String, not a compiled pattern, so nothing here checks its syntax; a bad
     * pattern only shows up where the string is used.
     */
    private String regEx;
    private boolean isTimerVisible;
    private boolean isNumClickable;

    public SubjectInputConfig(int subLogo,String subTv, String subHint, int time, String regEx, boolean isTimerVisible, boolean isNumClickable){
        this.subLogo = subLogo;
        this.subTv = subTv;
        this.subHint =  subHint;
        this.time = time;
        this.regEx = regEx;
        this.isTimerVisible = isTimerVisible;
        this.isNumClickable = isNumClickable;
    }

    public int getSubLogo() {
        return subLogo;
    }

    public void setSubLogo(int subLogo) {
        this.subLogo = subLogo;
    }

    public String getSubTv() {
        return subTv;
    }

    public void setSubTv(String subTv) {
        this.subTv = subTv;
    }

    public String getSubHint() {
        return subHint;
    }

    public void setSubHint(String subHint) {
        this.subHint = subHint;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getRegEx() {
        return regEx;
    }

    public void setRegEx(String regEx) {
        this.regEx = regEx;
    }

    /**
     * The boolean field is named isTimerVisible, but the accessor pair follows the JavaBean
     * boolean form, so the setter is setTimerVisible and not setIsTimerVisible.
     */
    public boolean isTimerVisible() {
        return isTimerVisible;
    }

    public void setTimerVisible(boolean timerVisible) {
        isTimerVisible = timerVisible;
    }

    public boolean isNumClickable() {
        return isNumClickable;
    }

    public void setNumClickable(boolean numClickable) {
        isNumClickable = numClickable;
    }
}
