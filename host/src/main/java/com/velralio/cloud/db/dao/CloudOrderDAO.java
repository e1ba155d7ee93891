/*
 * Stores and loads command records in the elongCloudOrder SQLite table, keyed by orderId, through
 * a DBOpenHelper built from the given Context. getCloudInfo maps the first matching row into a
 * CloudInfo with a nested ActionParam. addCloudInfo queries the orderId first, then runs either an
 * update or an insert. Both methods call checkHelper, open the database, and close cursor and
 * database in finally, so no connection is kept between calls.
 */
package com.velralio.cloud.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velralio.cloud.db.DBOpenHelper;
import com.velralio.cloud.entity.ActionParam;
import com.velralio.cloud.entity.CloudInfo;

/**
 * 指令表的DAO
 */
public class CloudOrderDAO {
	private DBOpenHelper dbHelper;

	private Context context;

	public CloudOrderDAO(Context context) {
		this.context = context;
		this.dbHelper = new DBOpenHelper(context);
	}

	/**
	 * Rebuilds the helper from the stored context when the field is null; both query methods call
	 * it before opening the database.
	 */
	public void checkHelper() {
		if (this.dbHelper == null) {
			this.dbHelper = new DBOpenHelper(this.context);
		}
	}

	/**
	 * 根据OrderID获取指令信息
	 */
	public synchronized CloudInfo getCloudInfo(int orderId) {
		checkHelper();

		SQLiteDatabase database = this.dbHelper.getReadableDatabase();
		// rawQuery takes String selection arguments, so the int key is turned into text with + "";
		// for example, orderId 42 binds as "42".
		Cursor cursor = database.rawQuery("select * from elongCloudOrder where orderId = ?", new String[] { orderId
				+ "" });

		CloudInfo cloudInfo = null;
		try {
			// Only the first matching row is read, and with no match the method returns null;
			// bizType is not read back here.
			if (cursor.moveToFirst()) {
				cloudInfo = new CloudInfo();

				ActionParam actionParam = new ActionParam();
				cloudInfo.setActionParam(actionParam);

				cloudInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
				cloudInfo.setOrderId(cursor.getInt(cursor.getColumnIndex("orderId")));
				cloudInfo.setCommandType(cursor.getInt(cursor.getColumnIndex("commandType")));
				cloudInfo.setAppMinVersion(cursor.getString(cursor.getColumnIndex("appMinVersion")));
				cloudInfo.setAppMaxVersion(cursor.getString(cursor.getColumnIndex("appMaxVersion")));
				actionParam.setCommandInfo(cursor.getString(cursor.getColumnIndex("commandInfo")));
				actionParam.setDataVersion(cursor.getInt(cursor.getColumnIndex("dataVersion")));
				actionParam.setExtendParams(cursor.getString(cursor.getColumnIndex("extendParams")));
				actionParam.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
			}
		} catch (Exception e) {
			// Exceptions are only printed, so a CloudInfo already created is still returned with
			// just the fields set before the failure.
			e.printStackTrace();
		} finally {
			cursor.close();
			database.close();
		}
		return cloudInfo;
	}

	/**
	 添加指令信息到数据库
	 */
	public synchronized void addCloudInfo(CloudInfo cloudInfo) {

		checkHelper();

		SQLiteDatabase localSQLiteDatabase = this.dbHelper.getReadableDatabase();
		Cursor cursor = localSQLiteDatabase.rawQuery("select * from elongCloudOrder where orderId = ?",
				new String[] { cloudInfo.getOrderId() + "" });

		try {
			// An existing row means update, otherwise insert, so repeated calls with the same
			// orderId overwrite the row instead of adding another.
			if (cursor.moveToFirst()) {
				localSQLiteDatabase
						.execSQL(
								"update elongCloudOrder set orderId=? ,bizType= ?,commandType=?,appMinVersion=?,appMaxVersion=? ,commandInfo=?,dataVersion=?,extendParams=?,md5=?  where orderId = ?",

								new Object[] { cloudInfo.getOrderId(), cloudInfo.getBizType(), cloudInfo.getCommandType(),
										cloudInfo.getAppMinVersion(), cloudInfo.getAppMaxVersion(),
										cloudInfo.getActionParam().getCommandInfo(),
										cloudInfo.getActionParam().getDataVersion(),
										cloudInfo.getActionParam().getExtendParams(),
										cloudInfo.getActionParam().getMd5(), cloudInfo.getOrderId() });
			} else {
				// Values bind by column position: null for the first column, then nine values in
				// the update's order, so they must follow the table's column order.
				localSQLiteDatabase
						.execSQL(
								"insert into elongCloudOrder  values (null,?,?,?,?,?,?,?,?,?)",
								new Object[] { cloudInfo.getOrderId(), cloudInfo.getBizType(), cloudInfo.getCommandType(),
										cloudInfo.getAppMinVersion(), cloudInfo.getAppMaxVersion(),
										cloudInfo.getActionParam().getCommandInfo(),
										cloudInfo.getActionParam().getDataVersion(),
										cloudInfo.getActionParam().getExtendParams(),
										cloudInfo.getActionParam().getMd5() });
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			localSQLiteDatabase.close();
		}
	}
}
