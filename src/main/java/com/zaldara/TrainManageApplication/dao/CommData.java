/*
 * Opens the app's SQLite database through MySQLiteOpenHelper and bulk-loads lists of DTOs into the
 * subject, criterion and participator tables, each list inside one transaction. writeDataToSQLite
 * builds positional insert-or-ignore statements, while insertDataIntoTable maps each DTO to
 * ContentValues with getContentValues and counts accepted rows. free closes the database and
 * helper, so call it only once the instance is no longer needed. The static contest and fitness
 * fields belong to the class, so every caller sees the same pair.
 */
package com.zaldara.TrainManageApplication.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zaldara.TrainManageApplication.model.dto.ContestDto;
import com.zaldara.TrainManageApplication.model.dto.CriterionDto;
import com.zaldara.TrainManageApplication.model.dto.FitnessTestDto;
import com.zaldara.TrainManageApplication.model.dto.ParticipatorDto;
import com.zaldara.TrainManageApplication.model.dto.SubjectDto;

import java.util.Iterator;
import java.util.List;

public class CommData {


    private SQLiteDatabase db;
    private Context context;
    private MySQLiteOpenHelper helper;

    public  static ContestDto contest ;
    public static  FitnessTestDto fitness ;

    /**
     * 初始化
     *
     * @param context
     */
    public CommData(Context context) {
        this.context = context;
        helper = new MySQLiteOpenHelper(context);
        // A writable handle is tried first, and getReadableDatabase is the fallback when opening
        // it throws, so writes through a fallback handle may fail.
        try {
            db = helper.getWritableDatabase();
        } catch (Exception e) {
            db = helper.getReadableDatabase();
        }

    }


    public void free() {
        if (db != null) {
            db.close();
        }

        if (helper != null) {
            helper.close();
        }
    }

    /**
     * 把数据插入数据库
     */
    public void writeDataToSQLite(List<Object> objectList, Context context, String tablename) {
        // tablename must be one of the three cases; for any other name sql stays null on the first
        // item and execSQL throws. Every row joins one transaction, committed only after the loop
        // finishes.
        db.beginTransaction();  // 手动设置开始事务
        String sql = null;
        Object[] args = null;
        for (int i = 0; i < objectList.size(); i++) {
            Object o = objectList.get(i);
            switch (tablename) {
                case "subject":
                    var subject = (SubjectDto) o;
                    // Each value goes through String.valueOf, so a null object field is stored as
                    // the text "null". OR IGNORE skips a row that breaks a constraint rather than
                    // aborting the batch.
                    sql = "insert OR IGNORE into subject VALUES (?,?,?,?,?)";
                    args = new Object[]{String.valueOf(subject.getSubject_id()), String.valueOf(subject.getSubject_type()), String.valueOf(subject.getSubject_name()), String.valueOf(subject.getGender()), String.valueOf(subject.getAge_group())};
                    break;
                case "criterion":
                    var criterion = (CriterionDto) o;
                    sql = "insert OR IGNORE into criterion VALUES (?,?,?,?)";
                    args = new Object[]{String.valueOf(criterion.getSubject_id()), String.valueOf(criterion.getMin_point()), String.valueOf(criterion.getMax_point()), String.valueOf(criterion.getScore())};
                    break;

                case "participator":
                    var participator = (ParticipatorDto) o;
                    // The first and fifth columns get SQL null and the five values fill the rest
                    // in table order, so the participator table's column order must match this
                    // list.
                    sql = "insert OR IGNORE into participator VALUES (null ,?,?,?,null,?,?)";
                    args = new Object[]{String.valueOf(participator.getParticipator_id()), String.valueOf(participator.getParticipator_name()), String.valueOf(participator.getGender()), String.valueOf(participator.getBrithDay()), String.valueOf(participator.getDepartment())};

                    break;
            }
            db.execSQL(sql, args);
        }
        db.setTransactionSuccessful();  // 执行事务
        db.endTransaction();            // 关闭事务


    }

    /**
     * db.insert returns -1 for a rejected row without throwing, so the count leaves those out
     * while the other rows still commit. The finally ends the transaction even if a cast throws,
     * and then nothing is committed.
     */
    public int insertDataIntoTable(List<Object> dtos,Context context,String tablename){
        int Successnums=0;
        ContentValues cv;
        db.beginTransaction();
        try {
            for (var d :dtos
                 ) {
                cv=getContentValues(tablename,d);
                var row=(db.insert(tablename, null, cv));
                if(row!=-1L){
                    Successnums++;
                }
            }
            db.setTransactionSuccessful();
        }finally {
            db.endTransaction();
        }

        return Successnums;
    }


    /**
     * Only "participator" and "subject" are mapped; any other table name, "criterion" included,
     * yields empty ContentValues. For participator, id is given a single space.
     */
    static ContentValues getContentValues(String tablename, Object p) {
        ContentValues cv = new ContentValues();
        switch (tablename){
            case "participator":
                var participator = (ParticipatorDto) p;
                cv.put("id"," ");
                cv.put("participator_id",participator.getParticipator_id());
                cv.put("participator_name",participator.getParticipator_name());
                cv.put("gender",participator.getGender());
                cv.put("brithDay",participator.getBrithDay());
                break;
            case "subject":
                var subjectDto = (SubjectDto) p;
                cv.put("subject_id",subjectDto.getSubject_id());
                cv.put("subject_type",subjectDto.getSubject_type());
                cv.put("subject_name",subjectDto.getSubject_name());
                cv.put("gender",subjectDto.getGender());
                cv.put("age_group",subjectDto.getAge_group());
                break;



        }

        return cv;

    }


}
