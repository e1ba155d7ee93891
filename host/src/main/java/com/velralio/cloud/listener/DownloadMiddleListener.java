package com.velralio.cloud.listener;

/**
 * Told by DownloadTask how a plugin download goes.
 */
public interface DownloadMiddleListener {

	/**
	 * @param dir
	 *            the directory the package was unzipped to, null when it failed
	 * @param packageName
	 *            插件包名
	 */
	void onDownloadComplete(String dir, String packageName, boolean success);

	/** @param percent 0 to 100 */
	void progressChange(int percent);
}
