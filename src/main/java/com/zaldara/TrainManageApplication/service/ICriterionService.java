package com.zaldara.TrainManageApplication.service;

import com.zaldara.TrainManageApplication.model.dto.CriterionDto;

import java.util.List;

public interface ICriterionService {
    /**
     * Score for a BMI value, looked up by sex.
     */
    public int getBmiScore(String sex, double bmiNow);

    List<CriterionDto> getCriterionById(String criterionId);

    int getSubjectScore(String projectId, String member);
}
