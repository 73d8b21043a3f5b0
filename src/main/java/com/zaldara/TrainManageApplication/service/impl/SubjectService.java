/*
 * Subject operations for the app: reads go to SubjectDao and the Excel import goes to FileService.
 * Both are built once from the Context given to the constructor and reused for every call.
 */
package com.zaldara.TrainManageApplication.service.impl;

import android.content.Context;
import android.net.Uri;

import com.zaldara.TrainManageApplication.dao.SubjectDao;
import com.zaldara.TrainManageApplication.model.dto.SubjectDto;
import com.zaldara.TrainManageApplication.service.ISubjectService;

import java.util.List;

public class SubjectService implements ISubjectService {

    private SubjectDao subjectDao;
    private Context context;
    private FileService fileService;

    /**
     * Builds the DAO and the file service eagerly, so construction already needs a usable Context,
     * and each SubjectService has its own pair of them.
     */
    public SubjectService(Context context) {
        this.context = context;
        subjectDao = new SubjectDao(context);
        this.fileService = new FileService(context);
    }

    /**
     * 加载科目文件
     */
    @Override
    public void importSubjectsFromExcel(Uri uri, String tableName) {
        // The uri and the target table name pass to FileService unchanged; nothing here checks the
        // file or the table.
        fileService.importDataFromExcel(uri, tableName);
    }


    /**
     * 获取所有的科目
     *
     * @return 返回的列表包含数据库中的所有记录。
     */
    @Override
    public List<SubjectDto> getAllSubject() {
        return subjectDao.getAllSubject();
    }

    /**
     * 获取按条件过滤后的科目列表。
     *
     * @param gender    性别
     * @param ageGroup  年龄组
     * @param subjectId 另外包含的科目ID
     * @return SubjectDto对象列表。
     */
    @Override
    public List<SubjectDto> getSelSubject(String gender, String ageGroup, String subjectId) {
        // All three filters pass through unchanged, so SubjectDao alone decides how each is
        // matched and what an empty or null value means.
        return subjectDao.getSelSubject(gender, ageGroup, subjectId);
    }
}
