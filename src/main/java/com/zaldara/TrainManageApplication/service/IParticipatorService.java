/*
 * Declares participant operations keyed by a pId string (an existence check, listing, lookup, add,
 * update and delete) plus importing participants from a spreadsheet Uri into a named table.
 */
package com.zaldara.TrainManageApplication.service;

import android.net.Uri;

import com.zaldara.TrainManageApplication.exception.CustomException;
import com.zaldara.TrainManageApplication.model.dto.ParticipatorDto;

import java.util.List;

public interface IParticipatorService {
    boolean isDataExist();

    List<ParticipatorDto> getAllParticipator();
    ParticipatorDto getParticipatorByPId(String pId);

    void importParticipatorsFromExcel(Uri uri,String tableName);

    boolean addParticipator(ParticipatorDto participator) throws CustomException;

    boolean updateParticipator(ParticipatorDto participator);

    long deleteParticipatorById(String pId);

}
