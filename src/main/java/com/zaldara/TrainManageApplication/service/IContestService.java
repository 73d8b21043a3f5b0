package com.zaldara.TrainManageApplication.service;

import com.zaldara.TrainManageApplication.model.dto.ContestDto;

import java.util.List;

public interface IContestService {
    ContestDto getContestBySerial(String contestSerial);

    /**
     * True when the contest serial is tied to the given sub-account.
     */
    boolean checkContest(String contestSerial, String subAccount);

    List<ContestDto> getAllContest();

    /**
     * Returns the number of rows changed; 0 means no contest matched.
     */
    int updateSubState(String contestSerial,String newState);

    int queryFinishState(String contestSerial);

    boolean insertContest(ContestDto contestDto);

    boolean deleteContest(String contestSerial);
}
