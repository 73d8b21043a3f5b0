package com.zaldara.TrainManageApplication.service;

import com.zaldara.TrainManageApplication.model.dto.CriterionDto;

import java.util.List;

public interface ICriterionService {
    /**
     * Score for a BMI value, looked up by subjectId.
     */
    public int getBmiScore(String subjectId, double bmiNow);

    List<CriterionDto> getCriterionById(String subjectId);

    int getSubjectScore(String projectId, String point);
}
