/*
 * Holds one participant's fitness test record and moves all of it through an Android Parcel. The
 * record covers the participant's identifying data, the contest it belongs to, and a raw result
 * and score for each test item and for three randomly assigned subjects. It also holds
 * professional-skill marks, a signature string, and completion and make-up flags. Raw results are
 * strings and scores are ints, and no method here converts one into the other or derives any
 * value. The Parcel constructor, writeToParcel and the full constructor all follow the field
 * declaration order, 35 values in total.
 */
package com.zaldara.TrainManageApplication.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class FitnessTestDto implements Parcelable {

    //检测人员信息
    private String vest_num;// 编号

    private String participator_id;//人员Id
    private int age;// 年龄
    private int vest_color;//比赛的背心颜色
    private String gender; // 性别

    //检测状态
    private String contest_datetime;//比赛时间
    private String contest_serial;//比赛编号
    //量体
    private String height; // 身高
    private String weight; // 体重
    /**
     * bmi_point is stored independently of height and weight; changing either through its setter
     * leaves bmi_point and bmi_score untouched.
     */
    private String bmi_point; // 身体质量指数
    private int bmi_score;// bmi成绩
    //3千米
    private String three_thousand_point; //3000米成绩
    /**
     * Each score field is an int, so it cannot hold a fractional value; the matching point string
     * is where the result text is kept.
     */
    private int three_thousand_score;// 三千米评分
    //平衡木
    private String balance_point;// 平衡木成绩
    private int balance_score; // 平衡木评分
    //定点纵跳
    private String raiseLeg_point;// 定点纵跳成绩
    private int raiseLeg_score; // 定点纵跳评分
    //随机科目一
    private String subject1_id;// 项目一id
    private String subject1_point;// 项目一成绩
    private int subject1_score; // 项目一评分
    //随机科目二
    private String subject2_id;// 项目二id
    private String subject2_point;// 科目二成绩
    private int subject2_score; // 科目二评分
    //随机科目三
    private String subject3_id;// 科目三id
    private String subject3_point;// 科目三成绩
    private int subject3_score; //科目三评分

    /**
     * isFinish is an int flag rather than a boolean, so it travels through the Parcel with
     * writeInt; it is 0 unless set.
     */
    private int isFinish;//人员检测是否完成

    private String sign;//人员手写签名

    //专业技能
    private int theory;//专业技能--理论成绩
    private int skill_boxing;//专业技能-肘膝成绩
    private int skill_equipment;//专业技能-高低腿成绩
    private int skill_action;//专业技能-要塔拳成绩
    /**
     * skill_avg is stored on its own; setting skill_boxing, skill_equipment or skill_action does
     * not recompute it, so whoever changes those must also set the average.
     */
    private int skill_avg;            //专业技能平均分

    //比赛项目
    private int contest_type = 0;//比赛类型

    //是否补测
    private int is_make_up = 0;

    /**
     * Leaves strings null and ints 0; contest_type and is_make_up also get 0 from their field
     * initializers.
     */
    public FitnessTestDto() {
    }

    /**
     * Takes all 35 values positionally in declaration order; many neighbours share a type, such as
     * skill_boxing, skill_equipment and skill_action, so swapping two arguments still compiles and
     * silently stores results in the wrong fields.
     */
    public FitnessTestDto(String vest_num, String participator_id, int age, int vest_color, String gender, String contest_datetime, String contest_serial, String height, String weight, String bmi_point, int bmi_score, String three_thousand_point, int three_thousand_score, String balance_point, int balance_score, String raiseLeg_point, int raiseLeg_score, String subject1_id, String subject1_point, int subject1_score, String subject2_id, String subject2_point, int subject2_score, String subject3_id, String subject3_point, int subject3_score, int isFinish, String sign, int theory, int skill_boxing, int skill_equipment, int skill_action, int skill_avg, int contest_type, int is_make_up) {
        this.vest_num = vest_num;
        this.participator_id = participator_id;
        this.age = age;
        this.vest_color = vest_color;
        this.gender = gender;
        this.contest_datetime = contest_datetime;
        this.contest_serial = contest_serial;
        this.height = height;
        this.weight = weight;
        this.bmi_point = bmi_point;
        this.bmi_score = bmi_score;
        this.three_thousand_point = three_thousand_point;
        this.three_thousand_score = three_thousand_score;
        this.balance_point = balance_point;
        this.balance_score = balance_score;
        this.raiseLeg_point = raiseLeg_point;
        this.raiseLeg_score = raiseLeg_score;
        this.subject1_id = subject1_id;
        this.subject1_point = subject1_point;
        this.subject1_score = subject1_score;
        this.subject2_id = subject2_id;
        this.subject2_point = subject2_point;
        this.subject2_score = subject2_score;
        this.subject3_id = subject3_id;
        this.subject3_point = subject3_point;
        this.subject3_score = subject3_score;
        this.isFinish = isFinish;
        this.sign = sign;
        this.theory = theory;
        this.skill_boxing = skill_boxing;
        this.skill_equipment = skill_equipment;
        this.skill_action = skill_action;
        this.skill_avg = skill_avg;
        this.contest_type = contest_type;
        this.is_make_up = is_make_up;
    }

    /**
     * Field initializers run before this body, so contest_type and is_make_up are first set to 0
     * and then overwritten from the parcel; the 35 reads must match writeToParcel one for one,
     * because a Parcel carries no field names.
     */
    protected FitnessTestDto(Parcel in) {
        vest_num = in.readString();
        participator_id = in.readString();
        age = in.readInt();
        vest_color = in.readInt();
        gender = in.readString();
        contest_datetime = in.readString();
        contest_serial = in.readString();
        height = in.readString();
        weight = in.readString();
        bmi_point = in.readString();
        bmi_score = in.readInt();
        three_thousand_point = in.readString();
        three_thousand_score = in.readInt();
        balance_point = in.readString();
        balance_score = in.readInt();
        raiseLeg_point = in.readString();
        raiseLeg_score = in.readInt();
        subject1_id = in.readString();
        subject1_point = in.readString();
        subject1_score = in.readInt();
        subject2_id = in.readString();
        subject2_point = in.readString();
        subject2_score = in.readInt();
        subject3_id = in.readString();
        subject3_point = in.readString();
        subject3_score = in.readInt();
        isFinish = in.readInt();
        sign = in.readString();
        theory = in.readInt();
        skill_boxing = in.readInt();
        skill_equipment = in.readInt();
        skill_action = in.readInt();
        skill_avg = in.readInt();
        contest_type = in.readInt();
        is_make_up = in.readInt();
    }

    /**
     * The framework rebuilds instances through this public static CREATOR; newArray returns an
     * array whose slots are null.
     */
    public static final Creator<FitnessTestDto> CREATOR = new Creator<FitnessTestDto>() {
        @Override
        public FitnessTestDto createFromParcel(Parcel in) {
            return new FitnessTestDto(in);
        }

        @Override
        public FitnessTestDto[] newArray(int size) {
            return new FitnessTestDto[size];
        }
    };

    public String getVest_num() {
        return vest_num;
    }

    public void setVest_num(String vest_num) {
        this.vest_num = vest_num;
    }

    public String getParticipator_id() {
        return participator_id;
    }

    public void setParticipator_id(String participator_id) {
        this.participator_id = participator_id;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getVest_color() {
        return vest_color;
    }

    public void setVest_color(int vest_color) {
        this.vest_color = vest_color;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getContest_datetime() {
        return contest_datetime;
    }

    public void setContest_datetime(String contest_datetime) {
        this.contest_datetime = contest_datetime;
    }

    public String getContest_serial() {
        return contest_serial;
    }

    public void setContest_serial(String contest_serial) {
        this.contest_serial = contest_serial;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBmi_point() {
        return bmi_point;
    }

    public void setBmi_point(String bmi_point) {
        this.bmi_point = bmi_point;
    }

    /**
     * Returns the int score as set, which may disagree with bmi_point since nothing in this class
     * links the two.
     */
    public int getBmi_score() {
        return bmi_score;
    }

    public void setBmi_score(int bmi_score) {
        this.bmi_score = bmi_score;
    }

    public String getThree_thousand_point() {
        return three_thousand_point;
    }

    public void setThree_thousand_point(String three_thousand_point) {
        this.three_thousand_point = three_thousand_point;
    }

    public int getThree_thousand_score() {
        return three_thousand_score;
    }

    public void setThree_thousand_score(int three_thousand_score) {
        this.three_thousand_score = three_thousand_score;
    }

    public String getBalance_point() {
        return balance_point;
    }

    public void setBalance_point(String balance_point) {
        this.balance_point = balance_point;
    }

    public int getBalance_score() {
        return balance_score;
    }

    public void setBalance_score(int balance_score) {
        this.balance_score = balance_score;
    }

    public String getRaiseLeg_point() {
        return raiseLeg_point;
    }

    public void setRaiseLeg_point(String raiseLeg_point) {
        this.raiseLeg_point = raiseLeg_point;
    }

    public int getRaiseLeg_score() {
        return raiseLeg_score;
    }

    public void setRaiseLeg_score(int raiseLeg_score) {
        this.raiseLeg_score = raiseLeg_score;
    }

    public String getSubject1_id() {
        return subject1_id;
    }

    public void setSubject1_id(String subject1_id) {
        this.subject1_id = subject1_id;
    }

    public String getSubject1_point() {
        return subject1_point;
    }

    public void setSubject1_point(String subject1_point) {
        this.subject1_point = subject1_point;
    }

    public int getSubject1_score() {
        return subject1_score;
    }

    public void setSubject1_score(int subject1_score) {
        this.subject1_score = subject1_score;
    }

    public String getSubject2_id() {
        return subject2_id;
    }

    public void setSubject2_id(String subject2_id) {
        this.subject2_id = subject2_id;
    }

    public String getSubject2_point() {
        return subject2_point;
    }

    public void setSubject2_point(String subject2_point) {
        this.subject2_point = subject2_point;
    }

    public int getSubject2_score() {
        return subject2_score;
    }

    public void setSubject2_score(int subject2_score) {
        this.subject2_score = subject2_score;
    }

    public String getSubject3_id() {
        return subject3_id;
    }

    public void setSubject3_id(String subject3_id) {
        this.subject3_id = subject3_id;
    }

    public String getSubject3_point() {
        return subject3_point;
    }

    public void setSubject3_point(String subject3_point) {
        this.subject3_point = subject3_point;
    }

    public int getSubject3_score() {
        return subject3_score;
    }

    public void setSubject3_score(int subject3_score) {
        this.subject3_score = subject3_score;
    }

    /**
     * With the no-arg constructor this stays 0 until setIsFinish is called.
     */
    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getTheory() {
        return theory;
    }

    public void setTheory(int theory) {
        this.theory = theory;
    }

    public int getSkill_boxing() {
        return skill_boxing;
    }

    public void setSkill_boxing(int skill_boxing) {
        this.skill_boxing = skill_boxing;
    }

    public int getSkill_equipment() {
        return skill_equipment;
    }

    public void setSkill_equipment(int skill_equipment) {
        this.skill_equipment = skill_equipment;
    }

    public int getSkill_action() {
        return skill_action;
    }

    public void setSkill_action(int skill_action) {
        this.skill_action = skill_action;
    }

    /**
     * Returns the stored average, not one computed from the three skill fields at call time.
     */
    public int getSkill_avg() {
        return skill_avg;
    }

    public void setSkill_avg(int skill_avg) {
        this.skill_avg = skill_avg;
    }

    public int getContest_type() {
        return contest_type;
    }

    public void setContest_type(int contest_type) {
        this.contest_type = contest_type;
    }

    /**
     * 0 unless set through the setter, the full constructor or the parcel.
     */
    public int getIs_make_up() {
        return is_make_up;
    }

    public void setIs_make_up(int is_make_up) {
        this.is_make_up = is_make_up;
    }

    /**
     * No field holds a file descriptor, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 35 fields in the same order the Parcel constructor reads them and ignores flags.
     * When adding a field, add it at the same position in both places, and also in the full
     * constructor if it should be settable there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as null and comes back as null, so results that were never
        // recorded survive the round trip unchanged.
        dest.writeString(vest_num);
        dest.writeString(participator_id);
        dest.writeInt(age);
        dest.writeInt(vest_color);
        dest.writeString(gender);
        dest.writeString(contest_datetime);
        dest.writeString(contest_serial);
        dest.writeString(height);
        dest.writeString(weight);
        dest.writeString(bmi_point);
        dest.writeInt(bmi_score);
        dest.writeString(three_thousand_point);
        dest.writeInt(three_thousand_score);
        dest.writeString(balance_point);
        dest.writeInt(balance_score);
        dest.writeString(raiseLeg_point);
        dest.writeInt(raiseLeg_score);
        dest.writeString(subject1_id);
        dest.writeString(subject1_point);
        dest.writeInt(subject1_score);
        dest.writeString(subject2_id);
        dest.writeString(subject2_point);
        dest.writeInt(subject2_score);
        dest.writeString(subject3_id);
        dest.writeString(subject3_point);
        dest.writeInt(subject3_score);
        dest.writeInt(isFinish);
        dest.writeString(sign);
        // The skill block is written as boxing, equipment, action, while ContestDto parcels its
        // skill flags as boxing, action, equipment; this class's reader uses its own order, so
        // keep these lines aligned with the reader here rather than with ContestDto.
        dest.writeInt(theory);
        dest.writeInt(skill_boxing);
        dest.writeInt(skill_equipment);
        dest.writeInt(skill_action);
        dest.writeInt(skill_avg);
        dest.writeInt(contest_type);
        // is_make_up is the last value in the stream, so a field appended after it must also be
        // read after the is_make_up read in the Parcel constructor.
        dest.writeInt(is_make_up);
    }
}
