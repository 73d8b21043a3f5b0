/*
 * Answers lookups over the in-memory list of AgeGroupSubjectDto given to the constructor, matching
 * entries by id or by sub account and returning the first match in list order. Each query streams
 * the same list, and no database is touched.
 */
package com.zaldara.TrainManageApplication.dao;

import com.zaldara.TrainManageApplication.model.dto.AgeGroupSubjectDto;
import com.zaldara.TrainManageApplication.service.IAgeGroupSubjectSerivce;

import java.util.List;
import java.util.Optional;

public class AgeGroupSubjectSerivce implements IAgeGroupSubjectSerivce {
    private String ageGroupSubjectId;
    private Optional<String> optionalSubAccount;
    private List<AgeGroupSubjectDto> ageGroupSubjects;


    /**
     * The reference is stored as given, so later changes the caller makes to the list show up in
     * lookups; a null list makes the first two lookups return empty or null.
     */
    public AgeGroupSubjectSerivce(List<AgeGroupSubjectDto> ageGroupSubjects) {
        this.ageGroupSubjects = ageGroupSubjects;
    }

    @Override
    public Optional<AgeGroupSubjectDto> getAgeGroupSubjectDtoById(String ageGroupSubjectId) {
        if (ageGroupSubjects != null) {
            return ageGroupSubjects.stream()
                    .filter(i -> i.getAgeGroupSubjectId().equals(ageGroupSubjectId))
                    .findFirst();
        }
        return Optional.empty();
    }

    @Override
    public String getAgeGroupSubjectIdBySubAccount(String SubAccount) {
        if (ageGroupSubjects != null) {
            optionalSubAccount = ageGroupSubjects.stream()
                    .filter(i -> i.getSubAccount().equals(SubAccount))
                    .map(AgeGroupSubjectDto::getAgeGroupSubjectId).findFirst();
            // Null when no entry has this sub account.
            ageGroupSubjectId = optionalSubAccount.orElse(null);
            return ageGroupSubjectId;
        }
        return null;
    }

    @Override
    public String getDescriptionForSubAccount(String subAccount) {
        // equals is called on subAccount, so the argument must not be null; entries with a null
        // sub account just don't match.
        for (AgeGroupSubjectDto dto : ageGroupSubjects) {
            if (subAccount.equals(dto.getSubAccount())) {  // 检查是否匹配
                return dto.getDescription();  // 返回对应的 Description
            }
        }
        return null;  // 如果没有找到对应的 subAccount，则返回 null
    }
}
