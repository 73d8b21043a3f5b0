package com.zaldara.TrainManageApplication.model.dto;

/**
 * One row of the subject table: a subject id with its type, name and the gender and age group it
 * applies to.
 */
public class SubjectDto {
    private String subject_id; //科目id
    private String subject_type; //科目类别
    private String subject_name; //科目名称
    private String gender; //性别
    /**
     * age_group is a String, so age groups compare as text, not as numbers.
     */
    private String age_group; //年龄组

    /**
     * All fields start as null.
     */
    public SubjectDto() {
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_type() {
        return subject_type;
    }

    public void setSubject_type(String subject_type) {
        this.subject_type = subject_type;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge_group() {
        return age_group;
    }

    public void setAge_group(String age_group) {
        this.age_group = age_group;
    }
}
