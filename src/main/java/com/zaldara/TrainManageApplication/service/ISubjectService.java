package com.zaldara.TrainManageApplication.service;

import android.net.Uri;

import com.zaldara.TrainManageApplication.model.dto.SubjectDto;

import java.util.List;

public interface ISubjectService {
    /**
     * Subjects filtered by gender, member and sub-account.
     */
    List<SubjectDto> getSelSubject(String gender, String member, String subAccount);
     List<SubjectDto> getAllSubject() ;
    /**
     * The className selects which object type the sheet rows map to.
     */
    void importSubjectsFromExcel(Uri uri, String className);
}
