/*
 * Plain holder for a cloud command; the order fields sit here directly, while the command's
 * parameters are kept in a separate ActionParam.
 */
package com.velralio.cloud.entity;

/**
 * 云指令，one row of the elongCloudOrder table. commandType is one of the CloudConstants TYPE_*
 * values.
 */
public class CloudInfo {
	/**
	 * Row id from the table's autoincrement key, separate from orderId.
	 */
	private int id;
	private int orderId;
	/**
	 * Only a getter exists, so no method outside this class can set it.
	 */
	private String bizType;
	private int commandType;
	private String appMinVersion;
	private String appMaxVersion;
	/**
	 * Null until setActionParam is called; callers reading its fields must allow for that.
	 */
	private ActionParam actionParam;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public String getBizType() {
		return bizType;
	}

	public int getCommandType() {
		return commandType;
	}

	public void setCommandType(int commandType) {
		this.commandType = commandType;
	}

	public String getAppMinVersion() {
		return appMinVersion;
	}

	public void setAppMinVersion(String appMinVersion) {
		this.appMinVersion = appMinVersion;
	}

	public String getAppMaxVersion() {
		return appMaxVersion;
	}

	public void setAppMaxVersion(String appMaxVersion) {
		this.appMaxVersion = appMaxVersion;
	}

	public ActionParam getActionParam() {
		return actionParam;
	}

	public void setActionParam(ActionParam actionParam) {
		this.actionParam = actionParam;
	}
}
