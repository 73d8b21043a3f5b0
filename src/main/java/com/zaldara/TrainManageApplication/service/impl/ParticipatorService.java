/*
 * Implements IParticipatorService by forwarding reads, adds, updates and deletes to a
 * ParticipatorDao, and spreadsheet import to its own FileService, both built from the Context in
 * the constructor. It adds no checks of its own, so any validation or duplicate handling lives in
 * those classes.
 */
package com.zaldara.TrainManageApplication.service.impl;

import android.content.Context;
import android.net.Uri;

import com.zaldara.TrainManageApplication.dao.CommData;
import com.zaldara.TrainManageApplication.dao.ParticipatorDao;
import com.zaldara.TrainManageApplication.exception.CustomException;
import com.zaldara.TrainManageApplication.model.dto.ParticipatorDto;
import com.zaldara.TrainManageApplication.service.IParticipatorService;

import java.util.List;

public class ParticipatorService implements IParticipatorService {

    private Context context;

    private ParticipatorDao participatorDao;
    private CommData commData;
    private final FileService fileService;
    public ParticipatorService(Context context) {
        this.context = context;
        this.participatorDao = new ParticipatorDao(context);
        this.fileService =new FileService(context);
    }

    /**
     * 判断数据库是否有信息
     */
    @Override
    public boolean isDataExist() {
        return participatorDao.isDataExist();
    }

    @Override
    public List<ParticipatorDto> getAllParticipator() {
        return participatorDao.getAllParticipator();
    }

    @Override
    public ParticipatorDto getParticipatorByPId(String pId) {
        return participatorDao.getParticipatorByPId(pId);
    }

    @Override
    public void importParticipatorsFromExcel(Uri uri,String tableName) {
       // No result comes back from the import. FileService reports success or failure only through
       // a toast and swallows its exceptions, so this method returns normally either way.
       fileService.importDataFromExcel(uri,tableName);
    }

    @Override
    public boolean addParticipator(ParticipatorDto participator) throws CustomException {
        // A CustomException from the DAO reaches the caller unchanged.
        return participatorDao.addParticipator(participator);
    }

    @Override
    public boolean updateParticipator(ParticipatorDto participator) {
        return participatorDao.updateParticipator(participator);
    }


    @Override
    public long deleteParticipatorById(String pId) {
        return participatorDao.deleteParticipatorById(pId);
    }



}
