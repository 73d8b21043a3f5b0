/*
 * Holds one contest's settings and progress as plain fields and moves them through an Android
 * Parcel. Besides identifying data (id, time, serial, name, participant count, vest colour, team
 * and type), it keeps an int flag for each test item. It also keeps an int flag for each of three
 * randomly assigned subjects, stored next to that subject's id, plus ready and finished values.
 * The Parcel constructor and writeToParcel handle the same 24 fields in the same order, which is
 * what lets CREATOR rebuild an equal object; the getters and setters only read and assign fields.
 */
package com.zaldara.TrainManageApplication.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ContestDto implements Parcelable {

	private int id; //比赛id
	private String contest_datetime; //比赛时间
	private String contest_serial;  //比赛编号
	private String contest_name;    //比赛名称
	private int contest_numbers;  //比赛人数
	private int contest_vestcolor; //背心颜色
	private int sub_bmi_state; //检测分配标识：是否量体
	private int sub_therethousand_state; //检测分配标识：是否3000米
	private int sub_balance_state; // 检测分配标识：是否平衡木
	private int sub_raiseleg_state; //检测分配标识：是否定点纵跳
	private String sub1_id;  //随机科目
	/**
	 * sub1_state, sub2_state and sub3_state pair with sub1_id, sub2_id and sub3_id, and each state
	 * is read and written directly after its id.
	 */
	private int sub1_state;
	private String sub2_id;
	private int sub2_state;
	private String sub3_id;
	private int sub3_state;
	private int theory_state; //理论
	private int skill_boxing_state; //专业技能肘膝
	private int skill_action_state; //专业技能要塔拳
	private int skill_equipment_state;//专业技能高低腿
	private int contest_type;//比赛项目类型
	private String contest_team;//比赛队伍
	/**
	 * ready and finished are plain ints; nothing in this class sets or checks them beyond copying
	 * them through the setters and the parcel.
	 */
	private int ready;
	private int finished;


	/**
	 * Every int starts at 0 and every string at null; super() here is Object's constructor and
	 * adds nothing.
	 */
	public ContestDto() {
		super();
	}

	/**
	 * This read sequence is the contract with writeToParcel: strings and ints are interleaved,
	 * e.g. sub1_id (string) then sub1_state (int), and a Parcel carries no field names, so
	 * inserting a field on one side only makes every later field read from the wrong slot.
	 */
	protected ContestDto(Parcel in) {
		id = in.readInt();
		contest_datetime = in.readString();
		contest_serial = in.readString();
		contest_name = in.readString();
		contest_numbers = in.readInt();
		contest_vestcolor = in.readInt();
		sub_bmi_state = in.readInt();
		sub_therethousand_state = in.readInt();
		sub_balance_state = in.readInt();
		sub_raiseleg_state = in.readInt();
		sub1_id = in.readString();
		sub1_state = in.readInt();
		sub2_id = in.readString();
		sub2_state = in.readInt();
		sub3_id = in.readString();
		sub3_state = in.readInt();
		theory_state = in.readInt();
		skill_boxing_state = in.readInt();
		skill_action_state = in.readInt();
		skill_equipment_state = in.readInt();
		contest_type = in.readInt();
		contest_team = in.readString();
		ready = in.readInt();
		finished=in.readInt();
	}

	/**
	 * The framework looks up this public static CREATOR to rebuild a ContestDto from a Parcel;
	 * newArray gives an array of nulls.
	 */
	public static final Creator<ContestDto> CREATOR = new Creator<ContestDto>() {
		@Override
		public ContestDto createFromParcel(Parcel in) {
			return new ContestDto(in);
		}

		@Override
		public ContestDto[] newArray(int size) {
			return new ContestDto[size];
		}
	};

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes all 24 fields in declaration order and ignores flags; a null string is written as
	 * null and read back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(contest_datetime);
		dest.writeString(contest_serial);
		dest.writeString(contest_name);
		dest.writeInt(contest_numbers);
		dest.writeInt(contest_vestcolor);
		dest.writeInt(sub_bmi_state);
		dest.writeInt(sub_therethousand_state);
		dest.writeInt(sub_balance_state);
		dest.writeInt(sub_raiseleg_state);
		dest.writeString(sub1_id);
		dest.writeInt(sub1_state);
		dest.writeString(sub2_id);
		dest.writeInt(sub2_state);
		dest.writeString(sub3_id);
		dest.writeInt(sub3_state);
		dest.writeInt(theory_state);
		dest.writeInt(skill_boxing_state);
		dest.writeInt(skill_action_state);
		dest.writeInt(skill_equipment_state);
		dest.writeInt(contest_type);
		dest.writeString(contest_team);
		dest.writeInt(ready);
		dest.writeInt(finished);
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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

	public String getContest_name() {
		return contest_name;
	}

	public void setContest_name(String contest_name) {
		this.contest_name = contest_name;
	}

	public int getContest_numbers() {
		return contest_numbers;
	}

	public void setContest_numbers(int contest_numbers) {
		this.contest_numbers = contest_numbers;
	}

	public int getContest_vestcolor() {
		return contest_vestcolor;
	}

	public void setContest_vestcolor(int contest_vestcolor) {
		this.contest_vestcolor = contest_vestcolor;
	}

	public String getSub1_id() {
		return sub1_id;
	}

	public void setSub1_id(String sub1_id) {
		this.sub1_id = sub1_id;
	}

	public String getSub2_id() {
		return sub2_id;
	}

	public void setSub2_id(String sub2_id) {
		this.sub2_id = sub2_id;
	}

	public String getSub3_id() {
		return sub3_id;
	}

	public void setSub3_id(String sub3_id) {
		this.sub3_id = sub3_id;
	}

	public int getSub_bmi_state() {
		return sub_bmi_state;
	}

	public void setSub_bmi_state(int sub_bmi_state) {
		this.sub_bmi_state = sub_bmi_state;
	}

	public int getSub_therethousand_state() {
		return sub_therethousand_state;
	}

	public void setSub_therethousand_state(int sub_therethousand_state) {
		this.sub_therethousand_state = sub_therethousand_state;
	}

	public int getSub_balance_state() {
		return sub_balance_state;
	}

	public void setSub_balance_state(int sub_balance_state) {
		this.sub_balance_state = sub_balance_state;
	}

	public int getSub_raiseleg_state() {
		return sub_raiseleg_state;
	}

	public void setSub_raiseleg_state(int sub_raiseleg_state) {
		this.sub_raiseleg_state = sub_raiseleg_state;
	}

	public int getSub1_state() {
		return sub1_state;
	}

	public void setSub1_state(int sub1_state) {
		this.sub1_state = sub1_state;
	}

	public int getSub2_state() {
		return sub2_state;
	}

	public void setSub2_state(int sub2_state) {
		this.sub2_state = sub2_state;
	}

	public int getSub3_state() {
		return sub3_state;
	}

	public void setSub3_state(int sub3_state) {
		this.sub3_state = sub3_state;
	}

	/**
	 * Returned exactly as set or as read from the parcel; it stays 0 when neither has happened.
	 */
	public int getReady() {
		return ready;
	}

	public void setReady(int ready) {
		this.ready = ready;
	}

	public int getFinished() {
		return finished;
	}

	public void setFinished(int finished) {
		this.finished = finished;
	}

	public int getTheory_state() {
		return theory_state;
	}

	public void setTheory_state(int theory_state) {
		this.theory_state = theory_state;
	}

	public int getSkill_boxing_state() {
		return skill_boxing_state;
	}

	public void setSkill_boxing_state(int skill_boxing_state) {
		this.skill_boxing_state = skill_boxing_state;
	}

	public int getSkill_action_state() {
		return skill_action_state;
	}

	public void setSkill_action_state(int skill_action_state) {
		this.skill_action_state = skill_action_state;
	}

	public int getSkill_equipment_state() {
		return skill_equipment_state;
	}

	public void setSkill_equipment_state(int skill_equipment_state) {
		this.skill_equipment_state = skill_equipment_state;
	}

	/**
	 * contest_type is an int code; this class stores it without giving any of its values a
	 * meaning.
	 */
	public int getContest_type() {
		return contest_type;
	}

	public void setContest_type(int contest_type) {
		this.contest_type = contest_type;
	}

	/**
	 * contest_team is the last string in the parcel order, read just before ready and finished.
	 */
	public String getContest_team() {
		return contest_team;
	}

	public void setContest_team(String contest_team) {
		this.contest_team = contest_team;
	}
}
