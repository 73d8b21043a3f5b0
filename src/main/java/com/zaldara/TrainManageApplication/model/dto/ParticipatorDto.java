package com.zaldara.TrainManageApplication.model.dto;

import java.io.Serializable;

/**
 * One row of the participator table. Serializable, because screens pass it in an Intent under
 * "participator" and read it back with getSerializableExtra.
 */
public class ParticipatorDto implements Serializable {
    /**
     * Every field is a String or a long, so the whole object serializes. A field of a
     * non-Serializable type would make passing it through an Intent fail.
     */
    private long id; //数据库主键
    private String participator_id; //员工号
    private String participator_name; //姓名
    private String gender; //性别 "男"/"女"
    private String brithDay; //出生日期
    private String department; //部门

    /**
     * All fields start as null, and id starts at 0.
     */
    public ParticipatorDto() {
    }

    /**
     * department is not among the arguments and stays null.
     */
    public ParticipatorDto(long id, String participator_id, String participator_name, String gender, String brithDay) {
        this.id = id;
        this.participator_id = participator_id;
        this.participator_name = participator_name;
        this.gender = gender;
        this.brithDay = brithDay;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getParticipator_id() {
        return participator_id;
    }

    public void setParticipator_id(String participator_id) {
        this.participator_id = participator_id;
    }

    public String getParticipator_name() {
        return participator_name;
    }

    public void setParticipator_name(String participator_name) {
        this.participator_name = participator_name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBrithDay() {
        return brithDay;
    }

    public void setBrithDay(String brithDay) {
        this.brithDay = brithDay;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }
}
