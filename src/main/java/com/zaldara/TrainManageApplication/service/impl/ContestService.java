/*
 * Implements IContestService by passing every call unchanged to a ContestDao built from the given
 * Context. It also offers two helpers that build evenly stepped ranges from min toward max, one as
 * suffixed strings and one as ints.
 */
package com.zaldara.TrainManageApplication.service.impl;

import android.content.Context;

import com.zaldara.TrainManageApplication.dao.ContestDao;
import com.zaldara.TrainManageApplication.model.dto.ContestDto;
import com.zaldara.TrainManageApplication.service.IContestService;

import java.util.List;

public class ContestService implements IContestService {
    private Context context;
    private ContestDao contestDao;

    public ContestService(Context context) {
        this.context = context;
        contestDao=new ContestDao(context);
    }


    @Override
    public ContestDto getContestBySerial(String contestSerial) {
        return contestDao.getContestBySerial(contestSerial);
    }

    @Override
    public boolean checkContest(String contestName, String contestSerial) {
        return contestDao.checkContest(contestName,contestSerial);
    }

    @Override
    public List<ContestDto> getAllContest() {
        return contestDao.getAllContest();
    }

    @Override
    public int updateSubState(String stateColumn, String contestSerial) {
        return contestDao.updateSubState(stateColumn,contestSerial);
    }

    @Override
    public int queryFinishState(String contestSerial) {
        return contestDao.queryFinishState(contestSerial);
    }

    @Override
    public boolean insertContest(ContestDto contestDto) {
        return contestDao.insertContest(contestDto);
    }

    @Override
    public boolean deleteContest(String contestSerial) {
        return contestDao.deleteContest(contestSerial);
    }


    /**
     * The length is (max - min) / step + 1 using integer division, so max is included only when it
     * falls on a step. For example, min 10, max 22, step 5 and suffix "cm" gives 10cm, 15cm and
     * 20cm. A null suffix adds nothing, and a step of 0 throws ArithmeticException.
     */
    public String[] generateStringRange(int min, int max, int step,String suffix) {
        int length = (max - min) / step + 1;
        String[] array = new String[length];
        for (int i = 0; i < length; i++) {
            array[i] = String.valueOf(min + i * step)+ (suffix != null ? suffix : "");
        }
        return array;
    }
    /**
     * Uses the same length rule as generateStringRange. When max is well below min, the computed
     * length turns negative and the array creation throws NegativeArraySizeException.
     */
    public int[] generateIntRange(int min, int max, int step) {
        int length = (max - min) / step + 1;
        int[] array = new int[length];
        for (int i = 0; i < length; i++) {
            array[i] = min + i * step;
        }
        return array;
    }
}
