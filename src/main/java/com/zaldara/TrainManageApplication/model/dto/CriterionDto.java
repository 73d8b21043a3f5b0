package com.zaldara.TrainManageApplication.model.dto;

/**
 * One row of the criterion table: a result range of a subject and the score it earns. A
 * max_point of 0 means the range has no upper bound.
 */
public class CriterionDto {
    private String subject_id; //科目id
    private double min_point; //成绩下限
    private double max_point; //成绩上限
    /**
     * The score this range earns.
     */
    private int score; //对应评分

    /**
     * A fresh instance has min_point and max_point 0, which reads as a range from 0 with no upper
     * bound.
     */
    public CriterionDto() {
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public double getMin_point() {
        return min_point;
    }

    public void setMin_point(double min_point) {
        this.min_point = min_point;
    }

    public double getMax_point() {
        return max_point;
    }

    public void setMax_point(double max_point) {
        this.max_point = max_point;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
