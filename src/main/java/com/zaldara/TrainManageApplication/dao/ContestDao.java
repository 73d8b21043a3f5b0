/*
 * Reads and writes the contest table, joining fitness_test, through one SQLite handle opened at
 * construction. Rows become ContestDto in parseContest, which getContestBySerial and getAllContest
 * share, and the field contest holds the last parsed row. Subject completion is kept as 0/1 state
 * columns that updateSubState sets and queryFinishState sums. deleteContest removes a contest and
 * its fitness_test rows in one transaction.
 */
package com.zaldara.TrainManageApplication.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaldara.TrainManageApplication.model.dto.ContestDto;
import com.zaldara.TrainManageApplication.utils.ClassUtils;

import java.util.ArrayList;
import java.util.List;

public class ContestDao {
    private Context context;
    private ContestDto contest;


    private SQLiteDatabase db;


    private MySQLiteOpenHelper helper;


    public ContestDao(Context context) {
        this.context = context;
        helper = new MySQLiteOpenHelper(context);
        try {
            db = helper.getWritableDatabase();
        } catch (Exception e) {
            db = helper.getReadableDatabase();
        }


    }

    //查询考试
    public ContestDto getContestBySerial(String contest_serial) {
        // Cleared first, so a serial with no row returns null and not the previous result.
        contest = null;
        Cursor c = db.rawQuery("select * from contest where contest_serial=? ", new String[]{contest_serial});
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                contest = parseContest(c);
            }
        }
        c.close();
        return contest;
    }


    public boolean checkContest(String contest_name, String contest_serial) {
        // n is the first column of the first matching row, since select * is used; the result is
        // true only when that value is above zero, so a match whose first column holds 0 returns
        // false.
        Cursor c = db.rawQuery("select * from contest where contest_name=? and contest_serial=?", new String[]{contest_name, contest_serial});
        int n = 0;
        if (c.moveToFirst()) {
            n = c.getInt(0);
        }
        c.close();
        return n > 0 ? true : false;
    }

    //预览考试
    public List<ContestDto> getAllContest() {
        List<ContestDto> contestList = new ArrayList<ContestDto>();
      //查询考试，带经插入的数据条数
        Cursor c = db.rawQuery("select c.*,count(t.vest_num) ready from contest c left join fitness_test t on c.contest_serial=t.contest_serial\n" +
                "group by c.contest_serial", null);
        while (c.moveToNext()) {
            contest = parseContest(c);
            contestList.add(contest);
        }
        c.close();
        return contestList;
    }

    /**
     * subject is used as a column name, so it must be one of contest's state columns, such as
     * sub1_state. The return value is the number of rows updated, 0 for an unknown serial.
     */
    public int updateSubState(String subject, String contest_serial) {
        ContentValues values = new ContentValues();
        values.put(subject, 1);//1表示完成,0表示未完成
        return db.update("contest", values, "contest_serial=?", new String[]{contest_serial});
    }

    public int queryFinishState(String contest_serial) {
        int finshNums = 0;
        // Each state holds 0 or 1, so the sum counts finished subjects out of seven; for example,
        // 1+1+0+0+1+0+0 gives 3. A serial with no row leaves the result at 0.
        String sql = "select (sub_bmi_state+sub_therethousand_state+sub_balance_state+sub_raiseleg_state+sub1_state+sub2_state+sub3_state) from contest where contest_serial=?";
        Cursor c = db.rawQuery(sql, new String[]{contest_serial});
        if (c.moveToFirst()) {
            finshNums = c.getInt(0);
        }
        c.close();
        return finshNums;
    }

    /**
     * 拼装Contest
     *
     * @param cursor
     * @return
     */
    private ContestDto parseContest(Cursor cursor) {
        // getColumnIndex gives -1 for a column absent from the result, so every column read here
        // must be in the query's result.
        contest = new ContestDto();
        contest.setId(cursor.getInt(cursor.getColumnIndex("id")));
        contest.setContest_name(cursor.getString(cursor.getColumnIndex("contest_name")));
        contest.setContest_datetime(cursor.getString(cursor.getColumnIndex("contest_datetime")));
        contest.setContest_serial(cursor.getString(cursor.getColumnIndex("contest_serial")));
        contest.setContest_numbers(cursor.getInt(cursor.getColumnIndex("contest_numbers")));
        contest.setContest_vestcolor(cursor.getInt(cursor.getColumnIndex("contest_vestcolor")));
        contest.setSub_bmi_state(cursor.getInt(cursor.getColumnIndex("sub_bmi_state")));
        contest.setSub_therethousand_state(cursor.getInt(cursor.getColumnIndex("sub_therethousand_state")));
        contest.setSub_balance_state(cursor.getInt(cursor.getColumnIndex("sub_balance_state")));
        contest.setSub_raiseleg_state(cursor.getInt(cursor.getColumnIndex("sub_raiseleg_state")));
        contest.setSub1_id(cursor.getString(cursor.getColumnIndex("sub1_id")));
        contest.setSub1_state(cursor.getInt(cursor.getColumnIndex("sub1_state")));
        contest.setSub2_id(cursor.getString(cursor.getColumnIndex("sub2_id")));
        contest.setSub2_state(cursor.getInt(cursor.getColumnIndex("sub2_state")));
        contest.setSub3_id(cursor.getString(cursor.getColumnIndex("sub3_id")));
        contest.setSub3_state(cursor.getInt(cursor.getColumnIndex("sub3_state")));
        contest.setContest_type(cursor.getInt(cursor.getColumnIndex("contest_type")));
        contest.setContest_team(cursor.getString(cursor.getColumnIndex("contest_team")));
        contest.setFinished(cursor.getInt(cursor.getColumnIndex("finished")));
        // select * reads the contest table's own ready column; in getAllContest the count named
        // ready comes after c.* and is the one getColumnIndex finds.
        contest.setReady(cursor.getInt(cursor.getColumnIndex("ready")));

        return contest;
    }

    /**
     * 插入考试
     *
     * @param contest
     * @return
     */
    public boolean insertContest(ContestDto contest) {
        // db.insert returns the new row id on success and -1 on failure, so row > 0 separates the
        // two.
        ContentValues values = ClassUtils.insertContenValueFromObject(contest);
        long row = db.insert("contest", null, values);
        return row > 0;
    }

    public boolean deleteContest(String serial) {
        db.beginTransaction();//开启事务
        // Both deletes commit together. The counts are only printed, and the method returns true
        // whatever they are.
        int count = db.delete("contest", "contest_serial=?", new String[]{serial});
        int sub = db.delete("fitness_test", "contest_serial=?", new String[]{serial});
        System.out.println("删除D1  " + count + "       删除D2  " + sub);
        db.setTransactionSuccessful();//事务成功
        db.endTransaction();//结束事务
        return true;
    }



}
