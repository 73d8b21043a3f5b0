/*
 * Reads and writes participant records in the participator table, where participator_id is UNIQUE.
 * Each instance opens its own helper and database, falling back to getReadableDatabase when a
 * writable handle fails, and most methods query through that handle. The bulk import in
 * writeDataToSQLite instead uses the shared helper from getInstance inside one transaction. Rows
 * are turned into ParticipatorDto objects by parseParticipator, and one method builds a DTO from
 * the text views of a list row.
 */
package com.zaldara.TrainManageApplication.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.exception.CustomException;
import com.zaldara.TrainManageApplication.model.dto.ParticipatorDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 受训人数据库操作
 *
 */
public class ParticipatorDao {

	private SQLiteDatabase db;
	private MySQLiteOpenHelper helper;
	private final String TAG=this.getClass().getSimpleName();
	/**
	 * Holds the result of the latest getParticipatorByPId call; it is reset to null at the start
	 * of each lookup.
	 */
	private ParticipatorDto participator;
	private Context context;
	private List<ParticipatorDto> participatorList ;

	public ParticipatorDao(Context context) {
		this.context = context;
		helper = new MySQLiteOpenHelper(context);
		try{
			db=helper.getWritableDatabase();
		}catch(Exception e ){
			db=helper.getReadableDatabase();
		}
	}

	/**
	 * COUNT(participator_id) counts rows with a non-NULL id, so this is true once at least one
	 * such participant is stored.
	 */
	public boolean isDataExist(){
		int count = 0;
		//查询获得游标
		Cursor cursor = db.query ("participator",new String[]{"COUNT( participator_id )"},
				null, null, null, null, null);
		if(cursor.moveToFirst()){
			count = cursor.getInt(0);
		}
		cursor.close ();
		if(count>0){
			return true;
		}else {
			return false;
		}
	}

	/**
	 * 获取所有受训人信息
	 *
	 * @return
     */
	public List<ParticipatorDto> getAllParticipator() {
		List<ParticipatorDto> participatorList = new ArrayList<ParticipatorDto>();

		// The column list must include every column parseParticipator reads; age is selected but
		// not copied into the DTO.
		Cursor cursor = db
				.rawQuery(
						"select id,participator_id,participator_name,gender,age,brithDay,department from participator",
						null);
		while (cursor.moveToNext()) {

			ParticipatorDto p = parseParticipator(cursor);
			participatorList.add(p);
		}
		cursor.close();
		return participatorList;
	}

	/**
	 * 根据受训人编号查询对应的人
	 *
	 * @param participator_id
	 * @return
	 */
	public ParticipatorDto getParticipatorByPId(String participator_id) {
		Cursor cursor = null;
		participator = null;
		try {
			String tableName = "participator";
			String[] columns = new String[]{"id", "participator_id", "participator_name", "gender", "age", "brithDay", "department"};
			String selection = "participator_id=?";
			String[] selectionArgs = new String[]{participator_id};
			cursor = db.query(tableName, columns, selection, selectionArgs, null, null, null);
			// At most one row can match because participator_id is UNIQUE; no match or any
			// exception returns null.
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				participator = parseParticipator(cursor);
			}
			return participator;
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if (cursor!=null){
				// The finally block closes the cursor even when the try block has already
				// returned.
				cursor.close();
			}
		}
		return participator;
	}

	/**
	 * 数据写入到数据库
	 *
	 * @param list
     */
	public void writeDataToSQLite(List<ParticipatorDto> list, Context mcontext) {
		// Uses the shared helper, not this DAO's own handle, so the transaction runs on a separate
		// connection object.
		MySQLiteOpenHelper helper = MySQLiteOpenHelper.getInstance(mcontext);
		if (helper == null) {
			return;
		}
		SQLiteDatabase sqLiteDatabase = null;
		try {
			sqLiteDatabase = helper.getWritableDatabase();
			//开启一个事务,如果设置为开启一个事务,则能保证前面的数据不写入数据库,后面的也不写入数据库
			//都成功或者都失败
			sqLiteDatabase.beginTransaction();
			ParticipatorDto p;

			// If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls
			// back every row from this call.
			for (int i = 0; i < list.size(); i++) {
				p = list.get(i);
				CommData.getContentValues("participator", p);
				// OR IGNORE skips a row whose participator_id already exists instead of failing,
				// so re-importing the same list adds only new participants.
				String sql = "insert OR IGNORE into participator (participator_id,participator_name,gender,brithDay,department)"
						+ " VALUES (?,?,?,?,?)";

				sqLiteDatabase.execSQL(sql, new Object[]{p.getParticipator_id(), p.getParticipator_name(),
						p.getGender(), p.getBrithDay(), p.getDepartment()});
			}
			sqLiteDatabase.setTransactionSuccessful();//设置事务标志为成功,当结束事务时会检查标志
		} catch (SQLiteConstraintException ce) {
				Log.e(TAG,"主键重复",ce);
		} catch (Exception e) {
			Log.e(TAG,"",e);
		} finally {
			// Closing here closes the shared helper's database; a later getWritableDatabase on
			// that helper reopens it.
			if (sqLiteDatabase!=null) {
				sqLiteDatabase.endTransaction();		//结束事务，事务的结束要看事务的标志，如果标志为成功，则提交事务，
														// 这个方法反映事务的提交和失败都取决于这个方法之前对SQLiteDatabase对象有没有调用过setTransactionSuccessful()方法。
				sqLiteDatabase.close();
			}
		}

	}

	/**
	 * 本地添加受训人
	 *
	 * @param p
	 * @return 	true-添加成功，false-添加失败
	 */
	public boolean addParticipator(ParticipatorDto p) throws CustomException {
		ContentValues cv = new ContentValues();
		cv.put("participator_id", p.getParticipator_id());
		cv.put("participator_name", p.getParticipator_name());
		cv.put("gender", p.getGender());
		cv.put("department", p.getDepartment());
		cv.put("brithDay", p.getBrithDay());
		// The existence check runs before the insert, so a duplicate id raises CustomException
		// with a message naming the id rather than returning false.
		if (getParticipatorByPId(p.getParticipator_id()) != null) {
			throw new CustomException("员工号" + p.getParticipator_id() + "已存在");
		}
		long id=db.insert("participator", null, cv);
		// SQLiteDatabase.insert returns -1 when the row cannot be written, which maps to false.
		return id!=-1;
	}
	/**
	 * 本地更新修改名字、性别、部门、出生日期
	 *
	 * @param p
	 * @return true-执行成功，false-执行失败
	 */
	public boolean updateParticipator(ParticipatorDto p) {
		ContentValues cv = new ContentValues();
		cv.put("participator_id",p.getParticipator_id());
		cv.put("participator_name",p.getParticipator_name());
		cv.put("gender",p.getGender());
		cv.put("department",p.getDepartment());
		cv.put("brithDay",p.getBrithDay());

		String table = "participator";
		// Rows are matched by participator_id, so this call cannot change a participant's id; true
		// means at least one row was updated.
		String where = "participator_id = ?";
		String[] whereValue = new String[]{p.getParticipator_id()};
		int update = db.update(table,cv,where,whereValue);
		if(update>0){
			return true;
		}else {
			return false;
		}

	}

	/**
	 * 从TextView读取名字、编号、性别、出生日期并返回
	 * @param convertView
	 * @param id
	 * @return ParticipatorDto
	 */
	public ParticipatorDto getParticipatorFromView(View convertView,long id) {
		// All views must exist in convertView's layout, or findViewById returns null and the
		// getText calls throw.
		TextView tv_name=(TextView) convertView.findViewById(R.id.tv_participator_name);
		TextView tv_id=(TextView) convertView.findViewById(R.id.tv_participator_id);
		TextView tv_gender=(TextView) convertView.findViewById(R.id.tv_gender);
		TextView tv_brithday=(TextView) convertView.findViewById(R.id.tv_brithday);
		TextView tv_age=(TextView) convertView.findViewById(R.id.tv_age);

		String pName = tv_name.getText().toString();
		String pId   = tv_id.getText().toString();
		String pGender = tv_gender.getText().toString();
		String pBirth = tv_brithday.getText().toString();
		// The id passed in becomes the DTO's row id, and the text values fill participant id,
		// name, gender and birthday in that order.
		return new ParticipatorDto(id,pId,pName,pGender,pBirth);
	}

	/**
	 * 删除单个受训人信息
	 *
	 * @param participator_id
	 * @return
	 */
	public long deleteParticipatorById(String participator_id) {
		// Returns the number of rows removed, 0 for an unknown id.
		long delete = db.delete("participator", "participator_id=?",
				new String[] { participator_id });
		// Both this DAO's database and its helper are closed after the delete, so this instance
		// needs a fresh DAO before any further query.
		db.close();
		helper.close();
		return delete;
	}



	/**
	 * 解析游标为受训人
	 * @param cursor
	 * @return
	 */
	private ParticipatorDto parseParticipator(Cursor cursor) {

		// Expects a cursor on a row that includes all six columns read below, as the queries in
		// this class select them.
		ParticipatorDto participator = new ParticipatorDto();

		participator.setId(cursor.getLong(cursor.getColumnIndex("id")));
		participator.setParticipator_id(cursor.getString(cursor
				.getColumnIndex("participator_id")));
		participator.setParticipator_name(cursor.getString(cursor
				.getColumnIndex("participator_name")));
		participator.setGender(cursor.getString(cursor.getColumnIndex("gender")));
		participator.setBrithDay(cursor.getString(cursor
				.getColumnIndex("brithDay")));
		participator.setDepartment(cursor.getString(cursor
				.getColumnIndex("department")));
		return participator;
	}

	/**
	 * 初始化content
	 *
	 * @param idx
	 * @param id
	 * @param name
	 * @param gender
	 * @param age
	 * @param birth
	 * @return
     */
	private static ContentValues getContentValues(Long idx,String id, String name, String gender, int age, String birth) {
		ContentValues cv = new ContentValues();
		cv.put("id", idx);
		cv.put("participator_id",id);
		cv.put("participator_name", name);
		cv.put("gender", gender);
		cv.put("age", age);
		cv.put("brithDay", birth);
		return cv;
	}

	/**
	 * 判断是否包含了某条数据
	 *
	 * @param id
	 * @return
	 */
	private boolean databaseContains(String id) {
		return false;
	}

}
