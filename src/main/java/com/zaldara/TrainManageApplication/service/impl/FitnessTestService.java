package com.zaldara.TrainManageApplication.service.impl;

import android.content.Context;

import com.zaldara.TrainManageApplication.dao.FitnessTestDao;
import com.zaldara.TrainManageApplication.model.dto.FitnessTestDto;
import com.zaldara.TrainManageApplication.service.IFitnessTestService;

import java.util.ArrayList;

/**
 * Pure delegation to FitnessTestDao. The interface names insertFienessTest and the DAO's
 * insertFitnessTest differ, so renaming one without the other breaks the build. Return values are
 * the DAO's row counts or ids, passed through unchanged, so callers must check for 0 or -1
 * themselves.
 */
public class FitnessTestService implements IFitnessTestService {
    private Context context;
    private  FitnessTestDao fitnessTestDao;

    public FitnessTestService(Context context) {
        this.context = context;
        fitnessTestDao =new  FitnessTestDao(context);
    }

    @Override
    public FitnessTestDto queryVestnum(String contestSerialNumber, String subject, int subState, String vestnum) {
        return fitnessTestDao.queryVestnum(contestSerialNumber,subject,subState,vestnum);
    }

    @Override
    public ArrayList<FitnessTestDto> getAllFitnessTest(String subject) {
        return  fitnessTestDao.getAllFitnessTest(subject);
    }

    @Override
    public String checkValue(String contestSerialNumber, String subject, String vestnum, String projectId) {
        return fitnessTestDao.checkValue(contestSerialNumber,subject,vestnum,projectId);
    }

    @Override
    public int deleteFitnessTest(String contestSerialNumber, String subject, int subState, String vestnum) {
        return fitnessTestDao.deleteFitnessTest(contestSerialNumber,subject,subState,vestnum);
    }

    @Override
    public int countSubjectFinish(String contestSerialNumber, String vestnum) {
        return fitnessTestDao.countSubjectFinish(contestSerialNumber,vestnum);
    }

    @Override
    public int updateBMIScore(double edheight, double edweight, double bmi, int score, String contestSerialNumber, String vestnum) {
        return fitnessTestDao.updateBMIScore(edheight,edweight,bmi,score,contestSerialNumber,vestnum);
    }

    @Override
    public int updateScore(String value, int sunScore, String contestSerialNumber, String subject, String vestNum) {
        return fitnessTestDao.updateScore(value,sunScore,contestSerialNumber,subject,vestNum);
    }

    @Override
    public long insertFienessTest(FitnessTestDto fitnessTestDto) {
        return fitnessTestDao.insertFitnessTest(fitnessTestDto);
    }

    @Override
    public void updateVestNumber(String oldVestNumber, String newVestNumber, String contestSerial) {
        // Any result from the DAO is discarded, so callers cannot tell whether a row changed.
        fitnessTestDao.updateVestNum(oldVestNumber,newVestNumber,contestSerial);
    }
}
