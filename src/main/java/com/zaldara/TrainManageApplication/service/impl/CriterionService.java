/*
 * Implements ICriterionService by handing each lookup (the criteria list, the BMI score and the
 * subject score) unchanged to a CriterionDao created from the Context.
 */
package com.zaldara.TrainManageApplication.service.impl;

import android.content.Context;

import com.zaldara.TrainManageApplication.dao.CriterionDao;
import com.zaldara.TrainManageApplication.model.dto.CriterionDto;
import com.zaldara.TrainManageApplication.service.ICriterionService;

import java.util.List;

public class CriterionService implements ICriterionService {
    private Context context;
    private CriterionDao criterionDao;

    public CriterionService(Context context) {
        this.context = context;
        criterionDao=new CriterionDao(context);
    }

    @Override
    public List<CriterionDto> getCriterionById(String subjectId) {
        return criterionDao.getCriterionById(subjectId);
    }

    @Override
    public int getBmiScore(String subjectId, double bmiNow) {
        return criterionDao.getBmiScore(subjectId,bmiNow);
    }

    /**
     * projectId and point pass through as given, and the score comes entirely from CriterionDao,
     * so any rule for a point with no match is set there.
     */
    @Override
    public int getSubjectScore(String projectId, String point) {
        return criterionDao.getSubjectScore(projectId,point);
    }


}
