/*
 * A plain bean for one line of the assessment summary, built through the no-arg constructor and
 * setters with no checks. The icon field holds a drawable resource id for display, and point holds
 * ready-to-show text, not a number.
 */
package com.zaldara.TrainManageApplication.model.dto;

/**
 * One row of the assessment summary: which subject, its result text (value with unit), the score
 * and whether it passed.
 */
public class AssessmentResultDto {
    private String subjectId; //年龄组科目id
    private String subjectName; //科目名称
    private String subjectType; //"1" 体能, "2" 理论, "3" 技能
    /**
     * This stays 0 until set; 0 is not a valid resource id.
     */
    private int sujectIcon; //科目图标资源id
    private String subAccount; //科目序号，如"科目一"
    private String point; //成绩，含单位
    /**
     * The score defaults to 0 and pass defaults to false, so a row that is never scored reads as
     * failed with score 0.
     */
    private int score; //评分
    private boolean pass; //是否合格

    /**
     * All fields start as null, 0 or false until the setters run.
     */
    public AssessmentResultDto() {
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public int getSujectIcon() {
        return sujectIcon;
    }

    public void setSujectIcon(int sujectIcon) {
        this.sujectIcon = sujectIcon;
    }

    public String getSubAccount() {
        return subAccount;
    }

    public void setSubAccount(String subAccount) {
        this.subAccount = subAccount;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }
}
