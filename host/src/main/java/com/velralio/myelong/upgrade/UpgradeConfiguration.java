/*
 * Holds upgrade settings through chained setters that each return this, so calls can be strung
 * together before Upgrader.init reads the protected fields directly. Context, version URL and
 * class are required by init; storage path, prompt adapter and mode are optional.
 */
package com.velralio.myelong.upgrade;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public final class UpgradeConfiguration<T extends Upgradable> {

	protected String apkStoragePath;
	protected String versionUrl;
	protected Context context;
	protected PromptAdapter<T> promptAdapter;
	protected Class<T> clazz;

	/**
	 * 更新的模式: 0: 不提示无更新版本, 1: 提示检查结果, 2: 强制更新
	 */
	protected int mode;

	/**
	 * Automatic mode: failures and up-to-date results stay silent, and declining an update does
	 * nothing.
	 */
	public static final int MODE_AUTO = 0;
	/** 强制更新, 用户选择暂不更新时退出应用 **/
	public static final int MODE_FORCE = 2;
	/** 手动检查, 提示检查进度和结果 **/
	public static final int MODE_MANUAL = 1;


	public UpgradeConfiguration<T> setApkStoragePath(String apkStoragePath) {
		this.apkStoragePath = apkStoragePath;
		return this;
	}

	public UpgradeConfiguration<T> setVersionUrl(String versionUrl) {
		this.versionUrl = versionUrl;
		return this;
	}

	public UpgradeConfiguration<T> setContext(Context context) {
		this.context = context;
		return this;
	}

	public UpgradeConfiguration<T> setPromptAdapter(PromptAdapter<T> promptAdapter) {
		this.promptAdapter = promptAdapter;
		return this;
	}

	public UpgradeConfiguration<T> setMode(int mode) {
		this.mode = mode;
		return this;
	}

	public UpgradeConfiguration<T> setClass(Class<T> clazz) {
		this.clazz = clazz;
		return this;
	}

	/**
	 * Either method may return null, in which case Upgrader builds its own default dialog.
	 */
	public interface PromptAdapter<T extends Upgradable> {
		Dialog getNewVersionDialog(T upgradable);

		ProgressDialog getDownloadProgressDialog(T upgradable);
	}
}
