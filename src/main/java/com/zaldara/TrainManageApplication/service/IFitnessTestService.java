package com.zaldara.TrainManageApplication.service;

import com.zaldara.TrainManageApplication.model.dto.FitnessTestDto;

import java.util.ArrayList;

public interface IFitnessTestService {

    /**
     * Looks up a single record keyed by contest, subject, state and vest number.
     */
    FitnessTestDto queryVestnum(String contestSerialNumber, String subject, int subState, String vestnum);

    ArrayList<FitnessTestDto> getAllFitnessTest(String subject);

    String checkValue(String contestSerialNumber, String subject, String vestnum, String projectId);

    int deleteFitnessTest(String contestSerialNumber, String subject, int subState, String vestnum);

    int countSubjectFinish(String contestSerialNumber, String vestnum);

    /**
     * Returns the affected row count; 0 means no matching record.
     */
    int updateBMIScore(double edheight, double edweight, double bmi, int score, String contestSerialNumber, String vestnum);

    int updateScore(String value, int sunScore, String contestSerialNumber, String subject, String vestNum);

    /**
     * Returns the new row id.
     */
    long insertFienessTest(FitnessTestDto fitnessTestDto);

    /**
     * Renames a vest number in the stored test records of one contest.
     */
    void updateVestNumber(String oldVestNumber, String newVestNumber, String contestSerial);
}
