/*
 * Reads and writes plugin records in the elongPlugin SQLite table, keyed by plugin name, through a
 * DBOpenHelper built from the given Context. listPlugins maps every row into a PluginInfo list,
 * and getPluginInfo maps the first row with a given name. addPluginInfo queries the name, then
 * updates that row or inserts a new one. The flags disable, isGoH5 and isNeedUpdate are stored
 * inverted, with 0 meaning true, on both the read and the write side. Each method calls
 * checkHelper, opens the database, and closes cursor and database in finally; synchronized
 * serializes calls on one DAO instance.
 */
package com.velralio.cloud.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velralio.cloud.db.DBOpenHelper;
import com.velralio.cloud.entity.PluginInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 插件信息的DAO
 */
public class PluginDAO {

	private DBOpenHelper dbHelper;

	private Context context;

	public PluginDAO(Context context) {
		this.context = context;
		this.dbHelper = new DBOpenHelper(context);
	}

	/**
	 * Recreates the helper from the stored context when the field is null; every public method
	 * calls it before opening the database.
	 */
	public void checkHelper() {
		if (this.dbHelper == null) {
			this.dbHelper = new DBOpenHelper(this.context);
		}
	}

	/**
	 * 查询所有插件信息
	 */
	public synchronized List<PluginInfo> listPlugins() {
		checkHelper();

		// The list is created before the query, so an empty table gives an empty list. An
		// exception part-way through still returns the rows mapped before the failure.
		List<PluginInfo> plugins = new ArrayList<PluginInfo>();

		SQLiteDatabase database = this.dbHelper.getReadableDatabase();
		Cursor cursor = database.rawQuery("select * from elongPlugin", null);

		try {
			while (cursor.moveToNext()) {
				PluginInfo pluginInfo = new PluginInfo();
				pluginInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
				pluginInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
				pluginInfo.setVersion(cursor.getInt(cursor.getColumnIndex("version")));
				pluginInfo.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
				pluginInfo.setPath(cursor.getString(cursor.getColumnIndex("path")));
				pluginInfo.setMinVersion(cursor.getString(cursor.getColumnIndex("minVersion")));
				pluginInfo.setMaxVersion(cursor.getString(cursor.getColumnIndex("maxVersion")));
				// A stored 0 reads as true: a disable column of 0 makes getDisable() true. This
				// matches addPluginInfo, which writes true as 0.
				pluginInfo.setDisable(cursor.getInt(cursor.getColumnIndex("disable")) == 0);
				pluginInfo.setIsGoH5(cursor.getInt(cursor.getColumnIndex("isGoH5")) == 0);
				pluginInfo.setGoH5Url(cursor.getString(cursor.getColumnIndex("goH5Url")));
				pluginInfo.setIsNeedUpdate(cursor.getInt(cursor.getColumnIndex("isNeedUpdate")) == 0);
				pluginInfo.setUpdateUrl(cursor.getString(cursor.getColumnIndex("updateUrl")));
				pluginInfo.setOrderId(cursor.getInt(cursor.getColumnIndex("orderId")));
				plugins.add(pluginInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			database.close();
		}
		return plugins;
	}

	/**
	 * 根据插件名称获取插件信息
	 */
	public synchronized PluginInfo getPluginInfo(String pluginName) {
		checkHelper();

		SQLiteDatabase database = this.dbHelper.getReadableDatabase();
		// Java string concatenation turns a null pluginName into the text "null", so a null
		// argument searches for a plugin with that literal name.
		Cursor cursor = database.rawQuery("select * from elongPlugin where name = ?", new String[] { pluginName + "" });

		PluginInfo pluginInfo = null;
		try {
			// Only the first row with this name is mapped; when there is no row, the method
			// returns null.
			if (cursor.moveToFirst()) {
				pluginInfo = new PluginInfo();
				pluginInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
				pluginInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
				pluginInfo.setVersion(cursor.getInt(cursor.getColumnIndex("version")));
				pluginInfo.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
				pluginInfo.setPath(cursor.getString(cursor.getColumnIndex("path")));
				pluginInfo.setMinVersion(cursor.getString(cursor.getColumnIndex("minVersion")));
				pluginInfo.setMaxVersion(cursor.getString(cursor.getColumnIndex("maxVersion")));
				pluginInfo.setDisable(cursor.getInt(cursor.getColumnIndex("disable")) == 0);
				pluginInfo.setIsGoH5(cursor.getInt(cursor.getColumnIndex("isGoH5")) == 0);
				pluginInfo.setGoH5Url(cursor.getString(cursor.getColumnIndex("goH5Url")));
				pluginInfo.setIsNeedUpdate(cursor.getInt(cursor.getColumnIndex("isNeedUpdate")) == 0);
				pluginInfo.setUpdateUrl(cursor.getString(cursor.getColumnIndex("updateUrl")));
				pluginInfo.setOrderId(cursor.getInt(cursor.getColumnIndex("orderId")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			database.close();
		}
		return pluginInfo;
	}

	/**
	 添加插件信息到数据库
	 */
	public synchronized void addPluginInfo(PluginInfo pluginInfo) {

		checkHelper();

		SQLiteDatabase localSQLiteDatabase = this.dbHelper.getReadableDatabase();
		Cursor cursor = localSQLiteDatabase.rawQuery("select * from elongPlugin where name = ?",
				new String[] { pluginInfo.getName() + "" });

		try {
			// When a row with this name exists, all of its fields are overwritten. The name
			// appears twice in the arguments: once as the new value and once as the where key.
			if (cursor.moveToFirst()) {
				localSQLiteDatabase
						.execSQL(
								"update elongPlugin set name=? ,version= ?,md5=?,path=?,minVersion=? ,maxVersion=?,disable=?,isGoH5=?,goH5Url=? ,isNeedUpdate=?,updateUrl=?,orderId=? where name = ?",

								new Object[] { pluginInfo.getName(), pluginInfo.getVersion(), pluginInfo.getMd5(),
										pluginInfo.getPath(), pluginInfo.getMinVersion(), pluginInfo.getMaxVersion(),
										pluginInfo.getDisable() ? 0 : 1, pluginInfo.getIsGoH5() ? 0 : 1,
										pluginInfo.getGoH5Url(), pluginInfo.getIsNeedUpdate() ? 0 : 1,
										pluginInfo.getUpdateUrl(), pluginInfo.getOrderId(), pluginInfo.getName() });
			} else {
				// A positional insert: null fills the first column, then twelve values follow in
				// the update's order, so they must match the table's column order.
				localSQLiteDatabase.execSQL(
						"insert into elongPlugin  values (null,?,?,?,?,?,?,?,?,?,?,?,?)",
						new Object[] { pluginInfo.getName(), pluginInfo.getVersion(), pluginInfo.getMd5(),
								pluginInfo.getPath(), pluginInfo.getMinVersion(), pluginInfo.getMaxVersion(),
								pluginInfo.getDisable() ? 0 : 1, pluginInfo.getIsGoH5() ? 0 : 1,
								pluginInfo.getGoH5Url(), pluginInfo.getIsNeedUpdate() ? 0 : 1,
								pluginInfo.getUpdateUrl(), pluginInfo.getOrderId() });
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			localSQLiteDatabase.close();
		}

	}
}
