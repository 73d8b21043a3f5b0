/*
 * Opens train_manage.db at version 1 and, on first creation, builds the five tables used by the
 * DAOs: participator, contest, fitness_test, subject and criterion. Besides per-context
 * construction it offers a lazily created shared instance through getInstance, which
 * ParticipatorDao uses for bulk writes. initDatabase takes a second route, copying a bundled raw
 * database file into the app's databases folder when none exists and opening it directly with a
 * static handle.
 */
package com.zaldara.TrainManageApplication.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import com.zaldara.TrainManageApplication.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Every instance uses the same file name and version, so separate instances all point at the same
 * database file.
 */
public class MySQLiteOpenHelper extends SQLiteOpenHelper {
    //应用的包名
    public static final String PACKAGE_NAME = "com.zaldara.TrainManageApplication";
    //当前实例
    public static MySQLiteOpenHelper helper;
    //SQLiteDatabase类是用于操作SQLite数据库的工具类
    private static SQLiteDatabase database;
    //当前版本
    public static int DATABASE_VERSION=1;

    /*构造函数*/
    public MySQLiteOpenHelper(Context context) {
        //主要实现getReadableDatabase() 和 getWritableDatabase() 方法，
        //对数据库进行创建，升级等操作。
        super(context, "train_manage.db", null, DATABASE_VERSION);
    }

    /**
     * Runs only when the file has no tables yet; column types spelled Interge still get INTEGER
     * affinity in SQLite because the name contains INT.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //创建相关的表
        db.execSQL("CREATE TABLE IF NOT EXISTS participator ( id Integer primary key AUTOINCREMENT," +
                "participator_id TEXT UNIQUE ,participator_name TEXT,gender TEXT,age Interge," +
                "brithDay TEXT,department TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS contest ( id Integer primary key AUTOINCREMENT,contest_serial TEXT," +
                "contest_name TEXT,contest_datetime TEXT,contest_numbers Interge,contest_vestcolor Interge," +
                "sub_bmi_state TEXT,sub_therethousand_state TEXT,sub_balance_state TEXT," +
                "sub_raiseleg_state TEXT,sub1_id TEXT,sub1_state TEXT," +
                "sub2_id TEXT,sub2_state TEXT,sub3_id TEXT,sub3_state TEXT,theory_state TEXT,skill_boxing_state TEXT," +
                "skill_action_state TEXT,skill_equipment_state TEXT,contest_type TEXT,contest_team TEXT," +
                "is_make_up Interge,ready TEXT,finished TEXT)");
        // Most score columns here are TEXT, so values written as numbers are kept as text and read
        // back through cursor conversion.
        db.execSQL("CREATE TABLE IF NOT EXISTS fitness_test ( id Integer primary key AUTOINCREMENT," +
                "vest_num TEXT,participator_id TEXT,age TEXT,vest_color TEXT,gender TEXT,contest_datetime TEXT," +
                "contest_serial TEXT," +
                "height TEXT,weight TEXT,bmi_point TEXT,bmi_score TEXT,three_thousand_point TEXT," +
                "three_thousand_score TEXT,balance_point TEXT,balance_score TEXT," +
                "raiseLeg_point TEXT,raiseLeg_score TEXT," +
                "subject1_id TEXT,subject1_point Interge,subject1_score Interge," +
                "subject2_id TEXT,subject2_point Interge,subject2_score Interge,subject3_id TEXT," +
                "subject3_point Interge,subject3_score Interge,theory Interge,skill_boxing Interge," +
                "skill_action Interge,skill_equipment Interge,skill_avg Interge,contest_type TEXT," +
                "isFinish Interge,is_make_up Interge,sign TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS subject  ( subject_id VARCHAR(10),subject_type VARCHAR(10)," +
                "subject_name TEXT,gender TEXT,age_group TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS criterion (subject_id TEXT,min_point float,max_point float," +
                "score Interge)");
    }

    /**
     * With DATABASE_VERSION fixed at 1, this is never invoked, so schema changes to onCreate do
     * not reach devices that already have the file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /*数据存储路径*/
    public final static String DATABASE_PATH ="/data"+ Environment.getDataDirectory().getAbsolutePath() +
            "/" + PACKAGE_NAME +"/databases";

    /**
     * Creates the shared helper from the first context passed in; later calls return that same
     * object whatever context they receive.
     */
    public  static MySQLiteOpenHelper getInstance(Context context){
        if (helper == null){
            helper = new MySQLiteOpenHelper(context);
        }
        return helper;
    }
    /*从数据库raw复制到Android中*/
    public static SQLiteDatabase initDatabase(Context context) {

        try {
            /*数据库文件的完整路径 */
            String databaseFileName = DATABASE_PATH + "/"+"train_manage.db";
            // Environment.getDataDirectory() is normally "/data", giving a path like
            // /data/data/<package>/databases for the copy target.
            File dir = new File(DATABASE_PATH);
            File dbFile = new File(databaseFileName);
            // The copy happens only when the database file is absent, so an existing database is
            // never overwritten by the bundled one.
            if(!dbFile.exists()){
                if (!dir.exists())
                    dir.mkdirs();
                /*导入raw的数据库文件*/
                InputStream is = context.getResources().openRawResource(
                        R.raw.train_manage);
                // Copied under a temporary name and renamed when complete, so a failed copy leaves
                // no partial database behind.
                File tmpFile = new File(databaseFileName + ".tmp");
                FileOutputStream fos = new FileOutputStream(tmpFile);
                byte[] buffer = new byte[8192];
                int count = 0;
                /*开始复制数据库文件*/
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.close();
                is.close();
                tmpFile.renameTo(dbFile);
            }
            // Opens the copied file outside the helper's versioning, and the handle is kept in the
            // static field as well as returned.
            database = SQLiteDatabase.openOrCreateDatabase(databaseFileName,
                    null);
            return database;

        } catch (Exception e) {
            Log.e("DBManager","创建数据库文件异常", e);
        }

        // Reached only after an exception has been logged, so callers must handle a null database.
        return null;

    }

}
