/*
 * Requests a version URL, parses the reply with Gson into the configured Upgradable type and, if
 * it reports an upgrade, offers it, downloads the APK to a local file and launches the installer.
 * Control runs from checkUpdateVersion through the network callback to showUpdateDialog, then from
 * the positive button or notifyDownload to downloadApk, whose HTTP callbacks drive the progress
 * dialog and installApk. The mode field decides what is shown: manual mode adds a spinner and
 * result toasts, force mode exits when the user declines. init must run first, since every step
 * reads the fields it copies.
 */
package com.velralio.myelong.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.text.TextUtils;

import com.velralio.framework.net.error.NetFrameworkError;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.RequestExecutor;
import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.myelong.entity.VersionBean;
import com.velralio.myelong.upgrade.other.BeginDownloadEvent;
import com.velralio.myelong.upgrade.other.SimpleResponseCallback;
import com.velralio.myelong.upgrade.other.UpdateUtils;
import com.velralio.myelong.upgrade.other.UpgradeRequestParam;
import com.velralio.myelong.utils.ToastUtils;
import com.velralio.myelong.utils.dialogutil.DialogUtils;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.http.Header;

public class Upgrader<T extends Upgradable> {

	/**
	 * Pause in milliseconds between the download finishing and the installer launch.
	 */
	protected static final long DELAY_TIME = 1500;

	/**
	 * Default target when the configuration gives no storage path; each download deletes and
	 * rewrites this same file.
	 */
	private String apkStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "downloadApk.apk";

	private String versionUrl;

	private Context context;

	private UpgradeConfiguration.PromptAdapter<T> promptAdapter;

	private ProgressDialog prepareProgress;

	private ProgressDialog downloadProgress;

	/**
	 * Starts as the configured mode but can be raised to MODE_FORCE by a server reply, and stays
	 * so for later checks on this instance.
	 */
	private int mode = 0;

	private Class<T> clazz;

	/**
	 * @param versionConfiguration 配置中必须设置context、versionUrl和class
	 */
	public Upgrader<T> init(UpgradeConfiguration<T> versionConfiguration) {
		// Fails fast, since the context shows every dialog and toast, the URL is what gets
		// requested and the class drives parsing.
		if (versionConfiguration.context == null || versionConfiguration.clazz == null
				|| TextUtils.isEmpty(versionConfiguration.versionUrl)) {
			throw new IllegalStateException("context or versionUrl or class has not be setted");
		}
		if (!TextUtils.isEmpty(versionConfiguration.apkStoragePath)) {
			this.apkStoragePath = versionConfiguration.apkStoragePath;
		}
		this.versionUrl = versionConfiguration.versionUrl;
		this.context = versionConfiguration.context;
		this.promptAdapter = versionConfiguration.promptAdapter;
		this.mode = versionConfiguration.mode;
		this.clazz = versionConfiguration.clazz;
		return this;

	}

	public void checkUpdateVersion() {
		try {
			RequestOption option = new RequestOption();
			option.setBeanClass(StringResponse.class);
			UpgradeRequestParam params = new UpgradeRequestParam();
			params.setUrl(versionUrl);
			option.setHusky(params);
			// The spinner is shown before the request goes out so manual mode sees progress; any
			// exception while building or sending falls through to the failure path.
			callCheckPrepare();
			executeCheckUpdateRequest(option);
		} catch (Exception e) {
			callCheckFail();
		}
	}

	private void executeCheckUpdateRequest(RequestOption option) {
		RequestExecutor.executeRequest(option.process(), new SimpleResponseCallback() {

			@Override
			public void onTaskPost(ElongRequest request, IResponse<?> ivkresponse) {
				// Outcomes split three ways: no response or unparseable JSON is a failure, an
				// upgrade opens the offer dialog, anything else gives the up-to-date tip.
				if (ivkresponse == null) {
					callCheckFail();
				} else {
					String newVersionJson = ((StringResponse) ivkresponse).getContent();
					T t = parseUpgradable(newVersionJson);
					if (t == null) {
						callCheckFail();
					} else if (t.isUpgrade()) {
						if (prepareProgress != null && prepareProgress.isShowing()) {
							prepareProgress.dismiss();
						}
						// A VersionBean reply whose mode is "1" forces the update regardless of
						// the configured mode, so declining will exit.
						if (t instanceof VersionBean && "1".equals(((VersionBean) t).getMode())) {
							mode = UpgradeConfiguration.MODE_FORCE;
						}
						showUpdateDialog(t);
					} else {
						callLatestVersionTip();
					}
				}
			}

			@Override
			public void onTaskError(ElongRequest request, NetFrameworkError error) {
				callCheckFail();
			}
		});
	}

	/**
	 * Only manual mode shows a spinner; it cannot be cancelled, so it stays until a reply handler
	 * dismisses it.
	 */
	private void callCheckPrepare() {
		if (mode == UpgradeConfiguration.MODE_MANUAL) {
			prepareProgress = new ProgressDialog(context);
			prepareProgress.setCanceledOnTouchOutside(false);
			prepareProgress.setCancelable(false);
			prepareProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			prepareProgress.setMessage("正在监测新版本...");
			prepareProgress.show();
		}
	}

	/**
	 * Silent outside manual mode, so automatic checks fail without telling the user.
	 */
	private void callCheckFail() {
		if (mode == UpgradeConfiguration.MODE_MANUAL) {
			if (prepareProgress != null && prepareProgress.isShowing()) {
				prepareProgress.dismiss();
			}
			ToastUtils.showToast(context, "检查更新失败", true);
		}
	}

	private void callLatestVersionTip() {
		if (mode == UpgradeConfiguration.MODE_MANUAL) {
			if (prepareProgress != null && prepareProgress.isShowing()) {
				prepareProgress.dismiss();
			}
			ToastUtils.showToast(context, "已经是最新版本", true);
		}
	}

	/**
	 * Only in force mode: finishes the Activity and kills this process; context must be an
	 * Activity here or the cast throws.
	 */
	private void callExit() {
		if (mode == UpgradeConfiguration.MODE_FORCE) {
			((Activity) context).finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	/**
	 * Returns null on any Gson exception, which the caller treats like a failed check.
	 */
	private T parseUpgradable(String newVersionJson) {
		T t = null;
		try {
			Gson gson = new Gson();
			t = gson.fromJson(newVersionJson, clazz);
		} catch (Exception e) {

		}
		return t;
	}

	private void showUpdateDialog(final T newVersion) {
		Dialog dlg = null;

		// The adapter's dialog wins when present and non-null; otherwise the built-in confirm
		// dialog is used.
		if (promptAdapter != null) {
			dlg = promptAdapter.getNewVersionDialog(newVersion);
		}

		if (dlg == null) {
			showDefaultDialog(newVersion);
		} else {
			dlg.show();
		}
	}

	private void showDefaultDialog(final T newVersion) {
		String versionName = newVersion.getVersionName();
		String appDescription = newVersion.getAppDescription();
		DialogUtils.showConfirmDialog(context, "版本更新", "发现新版本：" + versionName + "\n更新信息:\n" + appDescription
				+ "\n", "现在更新", "暂不更新", false, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Declining exits only in force mode and is otherwise a no-op; accepting starts
				// the download.
				switch (which) {
				case DialogInterface.BUTTON_NEGATIVE:
					callExit();
					break;
				case DialogInterface.BUTTON_POSITIVE:
					downloadApk(newVersion);
					break;
				default:
					break;
				}
			}

		});
	}

	/**
	 * Runs the download for the posted event, then unregisters so a later notifyDownload must
	 * register again.
	 */
	public void onEvent(BeginDownloadEvent<T> event) {
		downloadApk(event.getUpgradable());
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Public path to the private download: registers this instance with the default EventBus if
	 * needed, then posts the event that onEvent consumes.
	 */
	public void notifyDownload(final T t) {
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
		EventBus.getDefault().post(new BeginDownloadEvent<T>(t));
	}

	private void downloadApk(final T t) {
		AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
		final File file = new File(apkStoragePath);

		// Removing any old file first means onFinish's exists check reflects only this download's
		// write.
		if (file.exists()) {
			file.delete();
		}

		try {
			asyncHttpClient.get(t.getApkDownloadUrl(), new AsyncHttpResponseHandler() {

				@Override
				public void onStart() {
					showProgress(t);
				}

				@Override
				public void onFinish() {
					// onFinish follows both success and failure; a failed request or failed write
					// leaves no file, so the installer only starts after the body was written.
					if (file.exists()) {
						installApk();
					}
				}

				@Override
				public void onProgress(int bytesWritten, int totalSize) {
					// Values are set in KB to match the format; for 2,097,152 total bytes the max
					// becomes 2048.
					downloadProgress.setProgressNumberFormat("%1d k/%2d k");
					downloadProgress.setMax(UpdateUtils.byteToKB(totalSize));
					downloadProgress.setProgress(UpdateUtils.byteToKB(bytesWritten));
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					FileOutputStream fs = null;
					// The whole body arrives in memory and is written in one go after parent
					// directories are created; on a write error the partial file is deleted so
					// install is skipped.
					try {
						if (!file.getParentFile().exists()) {
							file.getParentFile().mkdirs();
						}
						file.createNewFile();
						fs = new FileOutputStream(file);
						fs.write(responseBody, 0, responseBody.length);
						fs.close();
					} catch (Exception e) {
						e.printStackTrace();
						file.delete();
						ToastUtils.showToast(context, "下载安装包失败");
					} finally {
						if (fs != null) {
							try {
								fs.close();
							} catch (Exception ignored) {
							}
						}
						dissmissProgress();
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					dissmissProgress();
					ToastUtils.showToast(context, "下载安装包失败");
				}
			});
		} catch (Exception e) {
			ToastUtils.showToast(context, "下载安装包失败");
		}
	}

	private void installApk() {
		try {
			// Waits DELAY_TIME (1500 ms) on the calling thread before handing the file to the
			// system installer; an interruption skips the install.
			Thread.sleep(DELAY_TIME);
			UpdateUtils.installNewApk(context, new File(apkStoragePath));
		} catch (InterruptedException e) {
		}
	}

	private void dissmissProgress() {
		if (downloadProgress != null && downloadProgress.isShowing()) {
			downloadProgress.dismiss();
		}
		// Clearing the reference makes showProgress build a fresh dialog next time instead of
		// reusing a dismissed one.
		downloadProgress = null;
	}

	private void showProgress(final T t) {
		// The adapter's dialog, when non-null, is used but still made non-cancelable and reset to
		// zero, so the user cannot dismiss it mid-download.
		if (promptAdapter != null) {
			downloadProgress = promptAdapter.getDownloadProgressDialog(t);
		}
		if (downloadProgress == null) {
			downloadProgress = getDefaultProgressDialog();
		}
		downloadProgress.setCancelable(false);
		downloadProgress.setCanceledOnTouchOutside(false);
		downloadProgress.setProgress(0);
		downloadProgress.show();
	}

	private ProgressDialog getDefaultProgressDialog() {
		ProgressDialog progress = new ProgressDialog(context);
		progress.setMessage("正在下载安装包...");
		progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progress.setIndeterminate(false);
		return progress;
	}
}
