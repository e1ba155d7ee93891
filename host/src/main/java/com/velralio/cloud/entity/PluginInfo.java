/*
 * Plain holder for one installed plugin. ElongCloudManager.initEnvironment fills name, version,
 * path and md5 from each APK it finds, and the three boolean fields map to integer columns.
 */
package com.velralio.cloud.entity;

/**
 * 插件信息，one row of the elongPlugin table.
 */
public class PluginInfo {
	private int id;
	private String name;
	/**
	 * The APK's versionCode; ElongCloudManager.getPluginCode returns it, or -1 when no row exists.
	 */
	private int version;
	/**
	 * Digest of the APK file itself, computed by DownloadUtils.getMd5ByFile; it is left unchanged
	 * if that file cannot be opened.
	 */
	private String md5;
	/**
	 * The plugin's directory under the plugin root, not the path of the APK inside it.
	 */
	private String path;
	private String minVersion;
	private String maxVersion;
	/**
	 * Boolean getters in this class are named getX rather than isX.
	 */
	private boolean disable;
	private boolean isGoH5;
	private String goH5Url;
	private boolean isNeedUpdate;
	private String updateUrl;
	private int orderId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getMinVersion() {
		return minVersion;
	}

	public void setMinVersion(String minVersion) {
		this.minVersion = minVersion;
	}

	public String getMaxVersion() {
		return maxVersion;
	}

	public void setMaxVersion(String maxVersion) {
		this.maxVersion = maxVersion;
	}

	public boolean getDisable() {
		return disable;
	}

	public void setDisable(boolean disable) {
		this.disable = disable;
	}

	public boolean getIsGoH5() {
		return isGoH5;
	}

	public void setIsGoH5(boolean isGoH5) {
		this.isGoH5 = isGoH5;
	}

	public String getGoH5Url() {
		return goH5Url;
	}

	public void setGoH5Url(String goH5Url) {
		this.goH5Url = goH5Url;
	}

	public boolean getIsNeedUpdate() {
		return isNeedUpdate;
	}

	public void setIsNeedUpdate(boolean isNeedUpdate) {
		this.isNeedUpdate = isNeedUpdate;
	}

	public String getUpdateUrl() {
		return updateUrl;
	}

	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
}
