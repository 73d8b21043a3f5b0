/*
 * Loads subject records from the app's SQLite database into SubjectDto lists. The constructor
 * opens one database handle through MySQLiteOpenHelper and keeps it in a field. Both query methods
 * run raw SQL on that handle, turn each result row into a SubjectDto through parseSubject, close
 * the cursor and return the list. When no row matches, the list is empty rather than null.
 */
package com.zaldara.TrainManageApplication.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaldara.TrainManageApplication.model.dto.ContestDto;
import com.zaldara.TrainManageApplication.model.dto.SubjectDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 科目表的数据库操作
 */
public class SubjectDao {
	private MySQLiteOpenHelper helper; //  数据库帮助类对象
	private SQLiteDatabase db; // 数据库操作对象
	private Context context; // 上下文对象
	private ContestDto contest;

	// 构造方法
	public SubjectDao(Context context) {
		this.context = context;
		helper = new MySQLiteOpenHelper(context);
		try {
			// If opening for writing throws, the read-only handle is used instead; the queries in
			// this class only read, so they still work on it.
			db = helper.getWritableDatabase();
		} catch (Exception e) {
			db = helper.getReadableDatabase();
		}
	}

	/**
	 * 获取全部科目
	 */
	public List<SubjectDto> getAllSubject() {
		List<SubjectDto> subjects = new ArrayList<SubjectDto>();
		// The inner join keeps only subjects that have at least one criterion row, and grouping by
		// s.subject_id collapses the repeated rows a subject with several criteria would otherwise
		// produce.
		Cursor cursor = db
				.rawQuery(
						"select  s.subject_id,subject_type,subject_name,gender,age_group  from subject s,criterion c where s.'subject_id'=c.'subject_id' group by s.subject_id",
						null);
		while (cursor.moveToNext()) {
			SubjectDto subject = parseSubject(cursor);
			subjects.add(subject);
		}
		cursor.close();
		return subjects;
	}

	/**
	 * 获取指定性别和年龄段的科目，以及指定id的科目
	 */
	public List<SubjectDto> getSelSubject(String gender, String age_group,
			String subject_id) {
		List<SubjectDto> subjects = new ArrayList<SubjectDto>();
		// In SQL, AND binds tighter than OR. Rows match when gender and age_group both match, or
		// the id equals subject_id, or the id is '10410'. Grouping by subject_id keeps each subject only
		// once.
		Cursor cursor = db
				.rawQuery(
						"select subject_id,subject_type,subject_name,gender,age_group  "
								+ "from subject WHERE gender=? AND age_group=? OR subject_id=? OR subject_id='10410' group by subject_id",
						new String[] { gender, age_group, subject_id });
		while (cursor.moveToNext()) {
			SubjectDto subject = parseSubject(cursor);
			subjects.add(subject);
		}
		cursor.close();
		return subjects;
	}

	/**
	 * 从cursor中解析查询到的科目对象
	 */
	private SubjectDto parseSubject(Cursor cursor) {
		// Columns are looked up by name, so every query that feeds this method must select all
		// five of these columns under exactly these names.
		SubjectDto subject = new SubjectDto();
		subject.setSubject_id(cursor.getString(cursor
				.getColumnIndex("subject_id")));
		subject.setSubject_name(cursor.getString(cursor
				.getColumnIndex("subject_name")));
		subject.setSubject_type(cursor.getString(cursor
				.getColumnIndex("subject_type")));
		subject.setGender(cursor.getString(cursor.getColumnIndex("gender")));
		subject.setAge_group(cursor.getString(cursor.getColumnIndex("age_group")));
		return subject;
	}
}
