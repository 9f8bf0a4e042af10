package com.alveren.standardwealth.dbmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 城市数据库：打开应用 databases 目录下的 city.db。第一次打开时，按 assets/db 下的每个文件建表并填入数据：
 * 文件名即表名，第一行是列名，其后每行一条记录，以 Tab 分隔。
 */
public class DBHandlerManager {

	private static final String DB_NAME = "city.db";
	private static final String ASSET_DIR = "db";

	public static synchronized SQLiteDatabase openDatabase(Context context) {
		SQLiteDatabase db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
		if (db.getVersion() == 0) {
			db.beginTransaction();
			try {
				for (String table : context.getAssets().list(ASSET_DIR)) {
					fillTable(context, db, table);
				}
				db.setVersion(1);
				db.setTransactionSuccessful();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
			}
		}
		return db;
	}

	private static void fillTable(Context context, SQLiteDatabase db, String table) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				context.getAssets().open(ASSET_DIR + "/" + table), "UTF-8"));
		try {
			String[] columns = reader.readLine().split("\t");
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (");
			for (int i = 0; i < columns.length; i++) {
				sql.append(i == 0 ? "" : ", ").append(columns[i]).append(" TEXT");
			}
			db.execSQL(sql.append(")").toString());
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.length() == 0) {
					continue;
				}
				String[] values = line.split("\t", -1);
				ContentValues cv = new ContentValues();
				for (int i = 0; i < columns.length; i++) {
					cv.put(columns[i], values[i]);
				}
				db.insert(table, null, cv);
			}
		} finally {
			reader.close();
		}
	}

	/**
	 * 关闭游标和数据库
	 */
	public static void closeCusorAndDB(Cursor cursor, SQLiteDatabase db) {
		if (cursor != null) {
			cursor.close();
		}
		if (db != null) {
			db.close();
		}
	}
}
