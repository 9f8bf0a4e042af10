/*
 * Reads rows from a local SQLite database opened through DBHandlerManager and turns them either
 * into CityModel objects or into name/ID maps for picking a region. Each method opens the
 * database, runs one query, copies every row out of the cursor, then passes the cursor and
 * database back to DBHandlerManager to close. Callers therefore get plain lists that stay usable
 * after the connection is gone.
 */
package com.alveren.standardwealth.dbmanager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alveren.standardwealth.bean.CityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据库操作管理类
 */
public class DBOperatorManager {

	/**
	 * 根据表名，获取其内容
	 * 
	 * @param mContext
	 * @param TABLENAME
	 */
	public static ArrayList<CityModel> getCitys(Context mContext, String TABLENAME) {
		ArrayList<CityModel> cityModels = new ArrayList<CityModel>();
		SQLiteDatabase db = DBHandlerManager.openDatabase(mContext);
		// 查询并获得游标
		Cursor cursor = db.query(TABLENAME, null, null, null, null, null, "NameSort");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				CityModel cityModel = new CityModel();
				// Columns are looked up by name, so the table must have CityName and NameSort
				// columns. Rows arrive sorted by NameSort because that is the query's orderBy
				// argument.
				cityModel.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
				cityModel.setNameSort(cursor.getString(cursor.getColumnIndex("NameSort")));
				cityModels.add(cityModel);
			}
		}
		// 关闭游标、关闭数据库
		DBHandlerManager.closeCusorAndDB(cursor, db);
		return cityModels;
	}
	
	/**
	 * 根据表名，获取省份内容
	 * 
	 * @param mContext
	 * @param TABLENAME
	 * @param parent_id
	 */
	public static ArrayList<Map<String, Object>> getProvinces(Context mContext, ArrayList<Map<String, Object>> provinceList, String TABLENAME, String parent_id) {
		SQLiteDatabase db = DBHandlerManager.openDatabase(mContext);
		// 查询并获得游标
		Cursor cursor = null;
		// A parent_id of "0" selects top-level rows by matching the lvl column. Any other value
		// selects children whose parent_ID equals it. Example: "0" returns rows with lvl = 0,
		// while "12" returns rows whose parent_ID is 12.
		if("0".equals(parent_id)){
			cursor = db.query(TABLENAME, new String[]{"AREANAME", "ID"}, "lvl = ?",
				new String[] { parent_id }, null, null, null);
		}else{
			cursor = db.query(TABLENAME, new String[]{"AREANAME", "ID"}, "parent_ID = ?",
					new String[] { parent_id }, null, null, null);
		}
		if (cursor != null) {
			while (cursor.moveToNext()) {
				Map<String, Object> map = new HashMap<String, Object>();
				// Reads by position: index 0 is AREANAME and index 1 is ID, matching the
				// projection order above. Appending +"" turns a null ID into the text "null".
				map.put("AREANAME", cursor.getString(0));
				map.put("ID", cursor.getString(1)+"");
				provinceList.add(map);
			}
		}
		// 关闭游标、关闭数据库
		DBHandlerManager.closeCusorAndDB(cursor, db);
		// Rows are added to the caller's list, so earlier entries stay and the same list instance
		// is returned.
		return provinceList;
	}

}
