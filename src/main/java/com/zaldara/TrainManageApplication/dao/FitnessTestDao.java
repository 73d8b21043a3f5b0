/*
 * Stores and reads per-participant fitness test rows in the fitness_test table, keyed in practice
 * by contest serial together with vest number or participant id. Each instance opens the database
 * through its own MySQLiteOpenHelper and falls back to getReadableDatabase if getWritableDatabase
 * throws. A row starts from insertFitnessTest with identity columns only, and updateBMIScore and
 * updateScore then fill score columns for the row matching contest serial and vest number. Reads
 * pass through parseFinessTest, which copies each column into this object's fields and then into a
 * new DTO that is also stored in CommData.fitness.
 */
package com.zaldara.TrainManageApplication.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaldara.TrainManageApplication.model.dto.FitnessTestDto;
import com.zaldara.TrainManageApplication.utils.TextUtils;

import java.util.ArrayList;

/**
 * 体质测试数据库操作
 */
public class FitnessTestDao {
    private SQLiteDatabase db;
    private MySQLiteOpenHelper helper;
    private Context context;

    /**
     * Scratch fields filled by parseFinessTest for each row read; they hold the last parsed row
     * and are shared by every method of this instance.
     */
    private String balance_point;
    private int balance_score;
    private int bmi_score;
    private String bmi_point;
    private int raiseLeg_score;
    private String raiseLeg_point;
    private String contest_serial;
    private int subject3_score;
    private String subject3_point;
    private String subject3_id;
    private String subject1_point;
    private String subject1_id;
    private String subject2_point;
    private String subject2_id;
    private int subject1_score;
    private int subject2_score;
    private String three_thousand_point;
    private int three_thousand_score;
    private String vest_num;
    private String participator_id;
    private String height;
    private String weight;
    private int age;
    private int skill_action;
    private int skill_equipment;
    private int skill_boxing;
    private int skill_avg;
    private int vest_color;
    private int contest_type;
    private int theory;
    private String contest_datetime;
    private String gender;
    private String sign;
    private Long id;
    private int is_make_up;
    private int isFinish;
    /**
     * Normalised subject code from the latest updateScore call; it is kept between calls but is
     * only read inside updateScore.
     */
    private String subject;


    /**
     * Keeps a handle for the whole life of the DAO; the writable attempt comes first so that
     * updates work whenever possible.
     */
    public FitnessTestDao(Context context) {
        this.context = context;
        helper = new MySQLiteOpenHelper(context);
        try {
            db = helper.getWritableDatabase();
        } catch (Exception e) {
            db = helper.getReadableDatabase();

        }
    }

    /**
     * Matches on participant id, vest colour and contest serial; vest_colour is bound as text via
     * string concatenation. Returns the first matching row parsed into a DTO, or null when nothing
     * matches.
     */
    public FitnessTestDto queryVestnum(String vest_num, String participator_id, int vest_color, String contest_serial) {
        FitnessTestDto fitnessTest;
        Cursor cursor = db.rawQuery("select * from fitness_test where participator_id=? and vest_color=? and contest_serial=?", new String[]{participator_id, "" + vest_color, contest_serial});
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            fitnessTest = parseFinessTest(cursor);
        }else {
            fitnessTest = null;
        }
        // The cursor is closed on both paths, after parsing, since the DTO holds copied values
        // rather than cursor references.
        cursor.close();
        return fitnessTest;
    }

    /**
     * Looks up the first row in the contest whose column col equals v and returns the value of
     * column key as a string, or null if no row matches. col is spliced into the SQL text, so it
     * must be an actual column name of fitness_test.
     */
    public String checkValue(String col,String v,String key,String contest_serial){
        String str = null;
        Cursor cursor = db.rawQuery("select * from fitness_test where "+col+"=? and contest_serial=?", new String[]{v,contest_serial});
        if(cursor.moveToNext()){
            str = cursor.getString(cursor.getColumnIndex(key));
        }
        cursor.close();
        return str;
    }


    /**
     * Returns every row of one contest in cursor order; an unknown serial yields an empty list,
     * never null.
     */
    public ArrayList<FitnessTestDto> getAllFitnessTest(String contest_serial) {
        ArrayList<FitnessTestDto> list = new ArrayList<FitnessTestDto>();
        Cursor cursor = db.rawQuery("select * from fitness_test where contest_serial=?", new String[]{contest_serial});
        while (cursor.moveToNext()) {
            //遍历出表里的每一个值赋给类
            FitnessTestDto fitnessTestDto = parseFinessTest(cursor);
            // Each parse creates a new DTO, so the list entries are distinct objects, while
            // CommData.fitness ends up pointing at the last one.
            list.add(fitnessTestDto);
        }
        cursor.close();
        return list;
    }

    /**
     * Deletes by participant id, vest colour and contest serial and returns the number of rows
     * removed, 0 if none matched.
     */
    public int deleteFitnessTest(String vest_num, String participator_id, int vest_color, String contest_serial) {
        return db.delete("fitness_test", "participator_id=? and vest_color=? and contest_serial=?", new String[]{participator_id, "" + vest_color, contest_serial});
    }

    /**
     * sub is spliced into the SQL as a column name; the aggregate query always yields one row, so
     * the 0 fallback applies only if the cursor is empty.
     */
    public int countSubjectFinish(String sub,String serial){
        String sql = "select count( "+sub+" <> 0) from fitness_test where contest_serial= ?";
        Cursor cursor = db.rawQuery(sql,new String[]{serial});
        int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return count;
    }


    /**
     * 更新体测BMI数据
     */
    public int updateBMIScore(double height, double weight, double bmi_point, int bmi_score, String contest_serial, String vestnum) {
        // Height, weight and bmi_point are stored as doubles into TEXT columns, where SQLite keeps
        // them as text; the return value is the count of rows updated, 0 when serial and vest
        // number match nothing.
        ContentValues values = new ContentValues();
        values.put("height", height);
        values.put("weight", weight);
        values.put("bmi_point", bmi_point);
        values.put("bmi_score", bmi_score);
        return db.update("fitness_test", values, "contest_serial=? and vest_num=?", new String[]{contest_serial, vestnum});
    }

    /**
     * Renames a vest number within one contest only; rows in other contests with the same number
     * are untouched, and the affected row count is discarded.
     */
    public void updateVestNum(String old, String now, String contest_serial) {
        ContentValues values = new ContentValues();
        values.put("vest_num", now);
        db.update("fitness_test", values, "vest_num= ? and contest_serial= ?", new String[]{old, contest_serial});
    }

    /**
     * 更新体测信息
     */
    public int updateScore(String v, int score, String subject, String contest_serial, String vest_num) {
        // Numeric subject codes are cut to three characters, so for example "30501" becomes "305"
        // and writes subject1_point and subject1_score; a numeric code shorter than three
        // characters makes substring throw.
        ContentValues values = new ContentValues();
        // 数字科目编号只取前三位
        if (!TextUtils.isNumeric(subject)) {
            this.subject = subject;
        } else {
            this.subject = subject.substring(0, 3);
        }

        // Several codes share a column pair, such as 305, 405 and 407 for subject1 or 211 and 408
        // for subject3, so a row holds one result per slot.
        switch (this.subject) {
            case "203":
                values.put("three_thousand_point", v);
                values.put("three_thousand_score", score);
                break;
            case "104":
                values.put("balance_point", v);
                values.put("balance_score", score);
                break;
            case "302":
                values.put("raiseLeg_point", v);
                values.put("raiseLeg_score", score);
                break;
            case "305":
            case "405":
            case "407":
                values.put("subject1_point", v);
                values.put("subject1_score", score);
                break;
            case "314":
                values.put("subject2_point", v);
                values.put("subject2_score", score);
                break;
            case "211":
            case "408":
                values.put("subject3_point", v);
                values.put("subject3_score", score);
                break;
            // The named subjects store only the value v with no score column, and v is written as
            // text into columns declared Interge.
            case "Theory":
                values.put("theory", v);
                break;
            case "Skill_boxing":
                values.put("skill_boxing", v);
                break;
            case "Skill_equipment":
                values.put("skill_equipment", v);
                break;
            case "Skill_action":
                values.put("skill_action", v);
                break;
            case "sign":
                values.put("sign", v);
                break;
        }
        // If no case matched, values is empty, and SQLiteDatabase.update throws
        // IllegalArgumentException for empty values instead of returning 0.
        return db.update("fitness_test", values, "contest_serial=? and vest_num=?", new String[]{contest_serial, vest_num});
    }

    /**
     * Requires a cursor positioned on a row that contains every column read below, so callers must
     * select all columns; getColumnIndex returns -1 for a missing one.
     */
    private FitnessTestDto parseFinessTest(Cursor cursor) {
        // A new DTO replaces CommData.fitness on every call, so any earlier holder of that
        // reference keeps the previous row.
        CommData.fitness = new FitnessTestDto();

        id = cursor.getLong(cursor.getColumnIndex("id"));
        vest_num = cursor.getString(cursor.getColumnIndex("vest_num"));
        participator_id = cursor.getString(cursor.getColumnIndex("participator_id"));
        age = cursor.getInt(cursor.getColumnIndex("age"));
        vest_color = cursor.getInt(cursor.getColumnIndex("vest_color"));
        gender = cursor.getString(cursor.getColumnIndex("gender"));
        contest_datetime = cursor.getString(cursor.getColumnIndex("contest_datetime"));
        contest_serial = cursor.getString(cursor.getColumnIndex("contest_serial"));
        height = cursor.getString(cursor.getColumnIndex("height"));
        weight = cursor.getString(cursor.getColumnIndex("weight"));
        bmi_point = cursor.getString(cursor.getColumnIndex("bmi_point"));
        // Score columns declared TEXT are read with getInt, which converts numeric text and gives
        // 0 for NULL, so unscored subjects read as 0.
        bmi_score = cursor.getInt(cursor.getColumnIndex("bmi_score"));
        three_thousand_point = cursor.getString(cursor.getColumnIndex("three_thousand_point"));
        three_thousand_score = cursor.getInt(cursor.getColumnIndex("three_thousand_score"));
        balance_point = cursor.getString(cursor.getColumnIndex("balance_point"));
        balance_score = cursor.getInt(cursor.getColumnIndex("balance_score"));
        raiseLeg_point = cursor.getString(cursor.getColumnIndex("raiseLeg_point"));
        raiseLeg_score = cursor.getInt(cursor.getColumnIndex("raiseLeg_score"));
        subject1_id = cursor.getString(cursor.getColumnIndex("subject1_id"));
        subject1_point = cursor.getString(cursor.getColumnIndex("subject1_point"));
        subject1_score = cursor.getInt(cursor.getColumnIndex("subject1_score"));
        subject2_id = cursor.getString(cursor.getColumnIndex("subject2_id"));
        subject2_point = cursor.getString(cursor.getColumnIndex("subject2_point"));
        subject2_score = cursor.getInt(cursor.getColumnIndex("subject2_score"));
        subject3_id = cursor.getString(cursor.getColumnIndex("subject3_id"));
        subject3_point = cursor.getString(cursor.getColumnIndex("subject3_point"));
        subject3_score = cursor.getInt(cursor.getColumnIndex("subject3_score"));
        theory = cursor.getInt(cursor.getColumnIndex("theory"));
        skill_boxing = cursor.getInt(cursor.getColumnIndex("skill_boxing"));
        skill_equipment = cursor.getInt(cursor.getColumnIndex("skill_equipment"));
        skill_action = cursor.getInt(cursor.getColumnIndex("skill_action"));
        skill_avg = cursor.getInt(cursor.getColumnIndex("skill_avg"));
        contest_type = cursor.getInt(cursor.getColumnIndex("contest_type"));
        is_make_up = cursor.getInt(cursor.getColumnIndex("is_make_up"));
        isFinish = cursor.getInt(cursor.getColumnIndex("isFinish"));
        sign = cursor.getString(cursor.getColumnIndex("sign"));

        //设置对应的值
        CommData.fitness.setVest_num(vest_num);
        CommData.fitness.setParticipator_id(participator_id);
        CommData.fitness.setAge(age);
        CommData.fitness.setContest_datetime(contest_datetime);
        CommData.fitness.setContest_serial(contest_serial);
        CommData.fitness.setVest_color(vest_color);
        CommData.fitness.setGender(gender);
        CommData.fitness.setHeight(height);
        CommData.fitness.setWeight(weight);
        CommData.fitness.setBmi_point(bmi_point);
        CommData.fitness.setBmi_score(bmi_score);
        CommData.fitness.setThree_thousand_point(three_thousand_point);
        CommData.fitness.setThree_thousand_score(three_thousand_score);
        CommData.fitness.setBalance_point(balance_point);
        CommData.fitness.setBalance_score(balance_score);
        CommData.fitness.setRaiseLeg_point(raiseLeg_point);
        CommData.fitness.setRaiseLeg_score(raiseLeg_score);
        CommData.fitness.setSubject1_id(subject1_id);
        CommData.fitness.setSubject1_point(subject1_point);
        CommData.fitness.setSubject1_score(subject1_score);
        CommData.fitness.setSubject2_id(subject2_id);
        CommData.fitness.setSubject2_point(subject2_point);
        CommData.fitness.setSubject2_score(subject2_score);
        CommData.fitness.setSubject3_id(subject3_id);
        CommData.fitness.setSubject3_point(subject3_point);
        CommData.fitness.setSubject3_score(subject3_score);
        CommData.fitness.setTheory(theory);
        CommData.fitness.setSkill_boxing(skill_boxing);
        CommData.fitness.setSkill_equipment(skill_equipment);
        CommData.fitness.setSkill_action(skill_action);
        CommData.fitness.setSkill_avg(skill_avg);
        CommData.fitness.setContest_type(contest_type);
        CommData.fitness.setIs_make_up(is_make_up);
        CommData.fitness.setIsFinish(isFinish);
        CommData.fitness.setSign(sign);


        // The id read above is kept only in the field and is not copied into the DTO.
        return CommData.fitness;
    }

    /**
     * Only identity and contest columns are written; every score column stays NULL until an update
     * method sets it. Returns the new row id, or -1 if the insert fails.
     */
    public long insertFitnessTest(FitnessTestDto f) {
        ContentValues values = new ContentValues();
        values.put("vest_num", f.getVest_num());
        values.put("participator_id", f.getParticipator_id());
        values.put("age", f.getAge());
        values.put("vest_color", f.getVest_color());
        values.put("gender", f.getGender());
        values.put("contest_datetime", f.getContest_datetime());
        values.put("contest_serial", f.getContest_serial());
        values.put("contest_type", f.getContest_type());
        values.put("is_make_up", f.getIs_make_up());

        return db.insert("fitness_test", null, values);
    }

    public void free() {

    }
}
