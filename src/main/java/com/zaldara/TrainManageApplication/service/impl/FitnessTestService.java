/*
 * Implements IFitnessTestService as a thin pass-through. Each method forwards its arguments, in
 * the same order, to one FitnessTestDao method and returns that method's result unchanged;
 * updateVestNumber is the exception and returns nothing. The DAO is created once from the Context
 * in the constructor, so all calls on one service share it.
 */
package com.zaldara.TrainManageApplication.service.impl;

import android.content.Context;

import com.zaldara.TrainManageApplication.dao.FitnessTestDao;
import com.zaldara.TrainManageApplication.model.dto.FitnessTestDto;
import com.zaldara.TrainManageApplication.service.IFitnessTestService;

import java.util.ArrayList;

public class FitnessTestService implements IFitnessTestService {
    private Context context;
    private  FitnessTestDao fitnessTestDao;

    public FitnessTestService(Context context) {
        this.context = context;
        fitnessTestDao =new  FitnessTestDao(context);
    }

    @Override
    public FitnessTestDto queryVestnum(String vestnum, String participatorId, int vestColor, String contestSerialNumber) {
        return fitnessTestDao.queryVestnum(vestnum,participatorId,vestColor,contestSerialNumber);
    }

    @Override
    public ArrayList<FitnessTestDto> getAllFitnessTest(String contestSerialNumber) {
        return  fitnessTestDao.getAllFitnessTest(contestSerialNumber);
    }

    @Override
    public String checkValue(String column, String value, String resultColumn, String contestSerialNumber) {
        return fitnessTestDao.checkValue(column,value,resultColumn,contestSerialNumber);
    }

    @Override
    public int deleteFitnessTest(String vestnum, String participatorId, int vestColor, String contestSerialNumber) {
        return fitnessTestDao.deleteFitnessTest(vestnum,participatorId,vestColor,contestSerialNumber);
    }

    @Override
    public int countSubjectFinish(String column, String contestSerialNumber) {
        return fitnessTestDao.countSubjectFinish(column,contestSerialNumber);
    }

    @Override
    public int updateBMIScore(double height, double weight, double bmi, int score, String contestSerialNumber, String vestnum) {
        // Here contestSerialNumber comes before vestnum, while queryVestnum and deleteFitnessTest
        // take vestnum first. Swapping these two Strings still compiles.
        return fitnessTestDao.updateBMIScore(height,weight,bmi,score,contestSerialNumber,vestnum);
    }

    @Override
    public int updateScore(String value, int score, String subject, String contestSerialNumber, String vestNum) {
        return fitnessTestDao.updateScore(value,score,subject,contestSerialNumber,vestNum);
    }

    @Override
    public long insertFienessTest(FitnessTestDto fitnessTestDto) {
        return fitnessTestDao.insertFitnessTest(fitnessTestDto);
    }

    @Override
    public void updateVestNumber(String oldVestNumber, String newVestNumber, String contestSerial) {
        // Forwards old, new and contest in the same order to updateVestNum. Because this method is
        // void, callers learn nothing about how many records changed.
        fitnessTestDao.updateVestNum(oldVestNumber,newVestNumber,contestSerial);
    }
}
