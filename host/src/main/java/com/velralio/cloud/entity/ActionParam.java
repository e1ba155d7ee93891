/*
 * Plain holder for the command parameters of a CloudInfo; its four fields match the commandInfo,
 * dataVersion, extendParams and md5 columns of elongCloudOrder.
 */
package com.velralio.cloud.entity;

/**
 * 指令参数 of a CloudInfo.
 */
public class ActionParam {
	private String commandInfo;
	/**
	 * Stays 0 when never set.
	 */
	private int dataVersion;
	private String extendParams;
	private String md5;

	public String getCommandInfo() {
		return commandInfo;
	}

	public void setCommandInfo(String commandInfo) {
		this.commandInfo = commandInfo;
	}

	public int getDataVersion() {
		return dataVersion;
	}

	public void setDataVersion(int dataVersion) {
		this.dataVersion = dataVersion;
	}

	public String getExtendParams() {
		return extendParams;
	}

	public void setExtendParams(String extendParams) {
		this.extendParams = extendParams;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}
}
