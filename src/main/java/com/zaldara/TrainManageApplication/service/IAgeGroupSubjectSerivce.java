/*
 * Declares age-group subject lookups: a record by id returned as an Optional, and an id or a
 * description for a sub-account.
 */
package com.zaldara.TrainManageApplication.service;

import com.zaldara.TrainManageApplication.model.dto.AgeGroupSubjectDto;

import java.util.Optional;

public interface IAgeGroupSubjectSerivce {

    Optional<AgeGroupSubjectDto> getAgeGroupSubjectDtoById(String id);

    String getAgeGroupSubjectIdBySubAccount(String subAccount);

    String getDescriptionForSubAccount(String subAccount);
}
