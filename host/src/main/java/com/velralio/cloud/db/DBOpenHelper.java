/*
 * Creates the SQLite file with two tables on first open. elongPlugin holds the PluginInfo fields,
 * and elongCloudOrder holds CloudInfo with its ActionParam fields flattened into columns.
 */
package com.velralio.cloud.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 插件信息和指令的数据库。PluginDAO and CloudOrderDAO insert by position, so the column order
 * here must follow theirs.
 */
public class DBOpenHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "elongCloud.db";

	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases instead of
	 * onCreate, so a schema change must be applied there.
	 */
	private static final int DB_VERSION = 1;

	public DBOpenHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLite has no boolean type, so PluginInfo's disable, isGoH5 and isNeedUpdate are integer
		// columns.
		db.execSQL("create table elongPlugin (id integer primary key autoincrement, name text, version integer,"
				+ " md5 text, path text, minVersion text, maxVersion text, disable integer, isGoH5 integer,"
				+ " goH5Url text, isNeedUpdate integer, updateUrl text, orderId integer)");
		db.execSQL("create table elongCloudOrder (id integer primary key autoincrement, orderId integer,"
				+ " bizType text, commandType integer, appMinVersion text, appMaxVersion text, commandInfo text,"
				+ " dataVersion integer, extendParams text, md5 text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only version 1 exists.
	}
}
