/*
 * Declares contest operations keyed by serial: fetch, list, insert, delete, a name-and-serial
 * check, and reads and updates of per-subject state. ContestService implements each of them by
 * delegating to ContestDao.
 */
package com.zaldara.TrainManageApplication.service;

import com.zaldara.TrainManageApplication.model.dto.ContestDto;

import java.util.List;

public interface IContestService {
    ContestDto getContestBySerial(String contestSerial);

    /**
     * True when a contest has the given name and serial.
     */
    boolean checkContest(String contestName, String contestSerial);

    List<ContestDto> getAllContest();

    int updateSubState(String stateColumn,String contestSerial);

    int queryFinishState(String contestSerial);

    boolean insertContest(ContestDto contestDto);

    boolean deleteContest(String contestSerial);
}
