package com.zaldara.TrainManageApplication.service;

import com.zaldara.TrainManageApplication.model.dto.FitnessTestDto;

import java.util.ArrayList;

public interface IFitnessTestService {

    /**
     * Looks up a single record keyed by participator, vest colour and contest; vestnum plays no
     * part in the lookup.
     */
    FitnessTestDto queryVestnum(String vestnum, String participatorId, int vestColor, String contestSerialNumber);

    ArrayList<FitnessTestDto> getAllFitnessTest(String contestSerialNumber);

    String checkValue(String column, String value, String resultColumn, String contestSerialNumber);

    int deleteFitnessTest(String vestnum, String participatorId, int vestColor, String contestSerialNumber);

    int countSubjectFinish(String column, String contestSerialNumber);

    /**
     * Returns the affected row count; 0 means no matching record.
     */
    int updateBMIScore(double height, double weight, double bmi, int score, String contestSerialNumber, String vestnum);

    int updateScore(String value, int score, String subject, String contestSerialNumber, String vestNum);

    /**
     * Returns the new row id.
     */
    long insertFienessTest(FitnessTestDto fitnessTestDto);

    /**
     * Renames a vest number in the stored test records of one contest.
     */
    void updateVestNumber(String oldVestNumber, String newVestNumber, String contestSerial);
}
