package com.zaldara.TrainManageApplication.service;

import android.net.Uri;

import com.zaldara.TrainManageApplication.model.dto.SubjectDto;

import java.util.List;

public interface ISubjectService {
    /**
     * Subjects filtered by gender and ageGroup, plus the subject with subjectId.
     */
    List<SubjectDto> getSelSubject(String gender, String ageGroup, String subjectId);
     List<SubjectDto> getAllSubject() ;
    /**
     * The tableName selects which object type the sheet rows map to.
     */
    void importSubjectsFromExcel(Uri uri, String tableName);
}
