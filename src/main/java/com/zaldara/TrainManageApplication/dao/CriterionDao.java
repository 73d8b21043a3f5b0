/*
 * Looks up scoring criteria in the criterion table, where each row maps a point range from
 * min_point to max_point to a score for a subject. getCriterionById returns the rows for a
 * subject. getBmiScore finds the highest score whose range holds a BMI value. getSubjectScore
 * picks a score by comparing a result with min_point, with the direction set by the first
 * character of the subject id. Each query opens and closes its own cursor on the shared handle.
 */
package com.zaldara.TrainManageApplication.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaldara.TrainManageApplication.model.dto.CriterionDto;

import java.util.ArrayList;
import java.util.List;

public class CriterionDao {
    private Context context;
    private SQLiteDatabase db;
    private MySQLiteOpenHelper helper;
    private int score;
    private String subject_type;
    private String sql;

    public CriterionDao(Context context) {
        this.context = context;
        helper = new MySQLiteOpenHelper(context);
        try {
            db = helper.getWritableDatabase();
        } catch (Exception e) {
            db = helper.getReadableDatabase();
        }

    }


    /**
     * 根据subject_id查找标准
     *
     * @param subject_id
     * @return
     */
    public List<CriterionDto> getCriterionById(String subject_id) {
        List<CriterionDto> dtoList = new ArrayList<>();
        String sql = "select * from criterion where subject_id =?";
        Cursor cursor = db.rawQuery(sql, new String[]{subject_id});
        while (cursor.moveToNext()) {
            CriterionDto dto = parseCriterion(cursor);
            dtoList.add(dto);
        }
        cursor.close();
        return dtoList;
    }


    /**
     * 根据bmi指标和id队列号查询分数
     *
     * @param subject_id
     * @param bmiValue
     * @return
     */
    public int getBmiScore(String subject_id, double bmiValue) {
        String table = "criterion";
        // bmiValue is written into the SQL text as a number, and between includes both ends, so
        // 24.0 falls in a row ranging from 18.5 to 24.0; where ranges overlap, max keeps the
        // highest score.
        String sql = "select max (score) from " + table + " where " + bmiValue + " between  min_point and max_point and subject_id=?";
        Cursor cursor = db.rawQuery(sql, new String[]{subject_id});
        int result = 0;
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                score = cursor.getInt(0);
                result = score;
            }
        }
        cursor.close();
        return result;
    }


    /**
     * 根据队列查询分数
     *
     * @param subject_id
     * @param point
     * @return
     */
    public int getSubjectScore(String subject_id, String point) {

        String table = "criterion";
        // substring(0, 1) needs a non-empty subject_id. When the first character is "2", smaller
        // results are better, so rows with min_point at or above the result qualify; otherwise
        // rows with min_point at or below it qualify.
        subject_type = subject_id.substring(0, 1);
        // 类型为2的科目成绩越小越好
        if (subject_type.equals("2")) {
            sql = "select score from " + table + " where subject_id= ? and ? <=min_point";
        } else {
            sql = "select score from " + table + " where subject_id= ? and ? >=min_point";
        }
        Cursor cursor = db.rawQuery(sql, new String[]{subject_id, point});
        int result = 0;
        // Only the first qualifying row is read, and there is no order by, so the score returned
        // follows the order in which SQLite yields rows; no match leaves 0.
        if (cursor.moveToFirst()) {
            score = cursor.getInt(0);
            result = score;
        }
        cursor.close();
        return result;
    }


    /**
     * min_point and max_point are read as doubles, so fractional bounds are kept for the between
     * test in getBmiScore.
     */
    private CriterionDto parseCriterion(Cursor cursor) {
        CriterionDto criterion = new CriterionDto();
        criterion.setSubject_id(cursor.getString(cursor.getColumnIndex("subject_id")));
        criterion.setMax_point(cursor.getDouble(cursor.getColumnIndex("max_point")));
        criterion.setMin_point(cursor.getDouble(cursor.getColumnIndex("min_point")));
        criterion.setScore(cursor.getInt(cursor.getColumnIndex("score")));

        return criterion;
    }
}
