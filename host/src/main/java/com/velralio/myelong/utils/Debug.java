/*
 * Routes log calls to logcat, to an in-memory text buffer, or to both, depending on a static mode,
 * and writes that buffer to a file on external storage when save is called. Each d/e/i/v/w method
 * picks its outputs from s_mode and passes buffered entries to println, which filters them by
 * s_level. A second path, u and ue through record, appends timestamped lines to a file stream that
 * init opens lazily in append mode and then keeps open. The remaining static helpers append to,
 * trim or read whole files by path.
 */
package com.velralio.myelong.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.dp.android.elong.crash.LogWriter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import org.apache.http.util.ByteArrayBuffer;

public class Debug {
	public static final String TAG = "DEBUG";
	private static final String TTAG = "elongzmkm";
	private static final String ARROW = "---->";
	
	public static final int MODE_DEFAULT = 0;
	public static final int MODE_EXPORT2SD = 1;
	/**
	 * No switch in this class has a case for MODE_TOAST, so in this mode the d/e/i/v/w methods
	 * write nothing at all.
	 */
	public static final int MODE_TOAST = 2;
	public static final int MODE_CONSOLEANDSD = 3;

	/**
	 * Starts in MODE_CONSOLEANDSD, so each d/e/i/v/w call reaches both logcat and the buffer until
	 * setMode is called.
	 */
	private static int s_mode = MODE_CONSOLEANDSD;

	/**
	 * 设置显示日志的日志级别，Log.VERBOSE < Log.DEBUG < Log.INFO < Log.WARN <
	 * Log.ERROR
	 */
	public static void setLevel(int level) {
		Debug.s_level = level;
	}

	/**
	 * The new mode applies to every later call in the process, because s_mode is static.
	 */
	public void setMode(int mode) {
		s_mode = mode;
	}

	/**
	 * println buffers an entry only when its priority is at or above this level. With Log.WARN
	 * (5), WARN and ERROR (6) are kept and VERBOSE through INFO are dropped.
	 */
	private static int s_level = Log.VERBOSE;
	public static final String EXPORT_FILENAME = "/_log.txt";
	/**
	 * Every buffered entry is appended here, and nothing in this class ever clears the buffer.
	 */
	private static StringBuffer s_buffer = new StringBuffer();

	/**
	 * Writes only in MODE_EXPORT2SD or MODE_CONSOLEANDSD, and only when external storage is
	 * mounted. The file is opened without append and receives the whole buffer as UTF-8, so each
	 * save rewrites every entry since startup, not just the new ones.
	 */
	public static void save() {
		switch (s_mode) {

		case MODE_EXPORT2SD:
		case MODE_CONSOLEANDSD:
			if (Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState())) {// 判断是否有SD卡
				FileOutputStream fos = null;
				try {
					fos = new FileOutputStream(
							Environment.getExternalStorageDirectory() + EXPORT_FILENAME);
					byte[] bytes = s_buffer.toString().getBytes("utf-8");
					fos.write(bytes);
					fos.flush();
					fos.close();
				} catch (Exception e) {
					// A write failure goes to logcat only; the buffer is left as it was, so a
					// later save can still write it.
					Log.e(TAG, "", e);
				} finally {
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException ex) {
						}
					}
				}
			}

			break;
		default:
			break;
		}
	}

	/**
	 * MODE_DEFAULT sends the entry to logcat only, MODE_EXPORT2SD to the buffer only, and
	 * MODE_CONSOLEANDSD to both. Every other d/e/i/v/w overload repeats this switch with its own
	 * priority.
	 */
	public static void d(String tag, String msg, Throwable tr) {
		switch (s_mode) {
		case MODE_DEFAULT:
			Log.d(tag, msg, tr);
			break;
		case MODE_EXPORT2SD:
			println(android.util.Log.DEBUG, tag, msg, tr);
			break;
		case MODE_CONSOLEANDSD:
			Log.d(tag, msg, tr);
			println(android.util.Log.DEBUG, tag, msg, tr);
			break;
		default:
			break;
		}

	}

	public static void d(String tag, String msg) {
		switch (s_mode) {
		case MODE_DEFAULT:
			Log.d(tag, msg);
			break;
		case MODE_EXPORT2SD:
			println(android.util.Log.DEBUG, tag, msg, null);
			break;
		case MODE_CONSOLEANDSD:
			Log.d(tag, msg);
			println(android.util.Log.DEBUG, tag, msg, null);
			break;
		default:
			break;
		}
	}

	/**
	 * Only MODE_DEFAULT, MODE_EXPORT2SD and MODE_CONSOLEANDSD produce output from this overload.
	 * Every other mode writes nothing.
	 */
	public static void e(String tag, String msg) {
		switch (s_mode) {
		case MODE_DEFAULT:
			Log.e(tag, msg);
			break;
		case MODE_EXPORT2SD:
			println(android.util.Log.ERROR, tag, msg, null);
			break;
		case MODE_CONSOLEANDSD:
			Log.e(tag, msg);
			println(android.util.Log.ERROR, tag, msg, null);
			break;
		default:
			break;
		}
	}

	public static void e(String tag, String msg, Throwable tr) {
		switch (s_mode) {
		case MODE_DEFAULT:
			Log.e(tag, msg, tr);
			break;
		case MODE_EXPORT2SD:
			println(android.util.Log.ERROR, tag, msg, tr);
			break;
		case MODE_CONSOLEANDSD:
			Log.e(tag, msg, tr);
			println(android.util.Log.ERROR, tag, msg, tr);
			break;
		default:
			break;
		}
	}

	public static void i(String tag, String msg, Throwable tr) {
		switch (s_mode) {
		case MODE_DEFAULT:
			Log.i(tag, msg, tr);
			break;
		case MODE_EXPORT2SD:
			println(android.util.Log.INFO, tag, msg, tr);
			break;
		case MODE_CONSOLEANDSD:
			Log.i(tag, msg, tr);
			println(android.util.Log.INFO, tag, msg, tr);
			break;
		default:
			break;
		}
	}

	public static void i(String tag, String msg) {
		switch (s_mode) {
		case MODE_DEFAULT:
			Log.i(tag, msg);
			break;
		case MODE_EXPORT2SD:
			println(android.util.Log.INFO, tag, msg, null);
			break;
		case MODE_CONSOLEANDSD:
			Log.i(tag, msg);
			println(android.util.Log.INFO, tag, msg, null);
			break;
		default:
			break;
		}
	}

	public static void v(String tag, String msg, Throwable tr) {
		switch (s_mode) {
		case MODE_DEFAULT:
			Log.v(tag, msg, tr);
			break;
		case MODE_EXPORT2SD:
			println(android.util.Log.VERBOSE, tag, msg, tr);
			break;
		case MODE_CONSOLEANDSD:
			Log.v(tag, msg, tr);
			println(android.util.Log.VERBOSE, tag, msg, tr);
			break;
		default:
			break;
		}
	}

	public static void v(String tag, String msg) {
		switch (s_mode) {
		case MODE_DEFAULT:
			Log.v(tag, msg);
			break;
		case MODE_EXPORT2SD:
			println(android.util.Log.VERBOSE, tag, msg, null);
			break;
		case MODE_CONSOLEANDSD:
			Log.v(tag, msg);
			println(android.util.Log.VERBOSE, tag, msg, null);
			break;
		default:
			break;
		}
	}

	public static void w(String tag, String msg) {
		switch (s_mode) {
		case MODE_DEFAULT:
			Log.w(tag, msg);
			break;
		case MODE_EXPORT2SD:
			println(android.util.Log.WARN, tag, msg, null);
			break;
		case MODE_CONSOLEANDSD:
			Log.w(tag, msg);
			println(android.util.Log.WARN, tag, msg, null);
			break;
		default:
			break;
		}
	}

	/**
	 * The buffered entry gets an empty message and the stack trace.
	 */
	public static void w(String tag, Throwable tr) {
		switch (s_mode) {
		case MODE_DEFAULT:
			Log.w(tag, tr);
			break;
		case MODE_EXPORT2SD:
			println(android.util.Log.WARN, tag, "", tr);
			break;
		case MODE_CONSOLEANDSD:
			Log.w(tag, tr);
			println(android.util.Log.WARN, tag, "", tr);
			break;
		default:
			break;
		}
	}

	public static void w(String tag, String msg, Throwable tr) {
		switch (s_mode) {
		case MODE_DEFAULT:
			Log.w(tag, msg, tr);
			break;
		case MODE_EXPORT2SD:
			println(android.util.Log.WARN, tag, msg, tr);
			break;
		case MODE_CONSOLEANDSD:
			Log.w(tag, msg, tr);
			println(android.util.Log.WARN, tag, msg, tr);
			break;
		default:
			break;
		}
	}

	private static void println(int priority, String tag, String msg,
			Throwable tr) {
		if (priority >= s_level) {
			// Entry layout is "[tag]", a tab, and the message, then an optional newline plus stack
			// trace, then a newline. For example, d("Net", "ok") buffers "[Net]\tok\n".
			s_buffer.append('[');
			s_buffer.append(tag);
			s_buffer.append("]\t");
			s_buffer.append(msg);

			if (tr != null) {
				s_buffer.append('\n');
				s_buffer.append(Log.getStackTraceString(tr));
			}

			s_buffer.append('\n');
		}
	}
	
	/**
	 * The logcat line goes under TTAG at info level and has a space after the arrow, while the
	 * recorded line has none. For example, u("Pay", "ok") logs "Pay----> ok" and records
	 * "Pay---->ok".
	 */
	public static void u(String tag, String info) {
		Log.i(TTAG, tag + ARROW
				+ " " + info);
		record(TAG, tag + ARROW + info);
	}
	
	/**
	 * Same as u, except that the logcat line is written at error level.
	 */
	public static void ue(String tag, String info) {
		Log.e(TTAG, tag + ARROW
				+ " " + info);
		record(TAG, tag + ARROW + info);
	}

	private static File logFile;
	private static BufferedOutputStream bfs;

	/**
	 * Opens the file lazily with a double-checked lock on Log.class. If storage is not mounted,
	 * init leaves both fields null, the line is dropped, and init is tried again on the next call.
	 */
	public static void record(String tag, String msg) {
		if (logFile == null || bfs == null) {
			synchronized (Log.class) {
				if (logFile == null || bfs == null) {
					init();
				}
			}
		}
		try {
			if (logFile != null && bfs != null) {
				Date date = new Date();
				int month = date.getMonth();
				int day = date.getDate();
				int hour = date.getHours();
				int minute = date.getMinutes();
				int seconds = date.getSeconds();
				// Date.getMonth is zero-based, hence the +1. For example, 5 March at 14:07:09
				// gives "--3/5/14/7/9--", with no zero padding.
				String time = "--" + (month + 1) + "/" + day + "/" + hour + "/"
						+ minute + "/" + seconds + "--";
				// The tag passed in comes after the time. Through u, that means a line such as
				// "DEBUG--3/5/14/7/9--DEBUGPay---->ok" followed by CRLF.
				String tempStr = TAG + time + tag + msg + "\r\n";
				bfs.write(tempStr.getBytes());
				// Flushing after each line puts it in the file at once, because the stream is
				// never closed here.
				bfs.flush();
			}
		} catch (IOException e) {
			Log.e(TAG, " log record exception");
			LogWriter.logException(TAG, "", e);
		}
	}

	private static Date date;

	private static final String logFileName = "elong_qa.txt";

	/**
	 * Returns with nothing opened unless the state is exactly "mounted". Append mode keeps the
	 * lines from earlier runs. If opening fails, logFile is set but bfs stays null, so record
	 * calls init again.
	 */
	public static void init() {
		String sdcard_status = Environment.getExternalStorageState();
		if (TextUtils.isEmpty(sdcard_status) || !sdcard_status.equals("mounted")) {
			return;
		}
		File rootDir = Environment.getExternalStorageDirectory();
		logFile = new File(rootDir, logFileName);

		try {
			bfs = new BufferedOutputStream(new FileOutputStream(logFile, true));
		} catch (FileNotFoundException e) {
			Log.e(TAG, " log init exception");
			LogWriter.logException(TAG, "", e);
		}

	}

	/**
	 * 将异常堆栈和附加信息追加写入崩溃日志文件
	 */
	public static void writeErrorInfo(Throwable t, String info) {
		// Each non-null part is appended with its own CRLF prefix, as a separate write. When both
		// are null, nothing is written.
		if (t != null) {
			writeLog("/data/data/com.dp.android.elong/crashlog.txt", "\r\n"
					+ LogWriter.getStackTrace(t));
		}
		if (info != null) {
			writeLog("/data/data/com.dp.android.elong/crashlog.txt", "\r\n"
					+ info);
		}
	}

	public static void writeLogToSdcard(String content) {
		writeLog("/sdcard/log.txt", content);
	}

	public static void writeLog(String filePath, String content) {
		File f = new File(filePath);

		// A file larger than 30,000,000 bytes is deleted first, and the append below then
		// recreates it holding only this content.
		if (f.exists()) {
			// 30M清空之
			if (f.length() > 30000000) {
				f.delete();
			}
		}

		try {
			// Append mode creates the file if it is missing and uses the platform default charset.
			FileWriter writer = new FileWriter(filePath, true);
			writer.write(content);
			writer.close();
		} catch (IOException e) {
			LogWriter.logException(TAG, "", e);
		}
	}
	
	/**
	 * Returns null for a null path, a missing file or a read failure. An empty file gives an empty
	 * array. The file is read in chunks of 4096 bytes.
	 */
	public static byte[] readFileTobyteArray(String filePath) {
		byte[] ret = null;
		if (filePath != null) {
			File f = new File(filePath);

			if (f.exists()) {
				FileInputStream is = null;
				try {
					is = new FileInputStream(f);
					InputStream instream = is;
					ByteArrayBuffer buffer = new ByteArrayBuffer(4096);
					try {
						byte[] tmp = new byte[4096];
						int l;
						while ((l = instream.read(tmp)) != -1) {
							buffer.append(tmp, 0, l);
						}
					} finally {
						instream.close();
					}
					ret = buffer.toByteArray();
				} catch (Exception e) {

				} finally {
					try {
						if (is != null) {
							is.close();
						}
					} catch (Exception e) {

					}
				}
			}
		}

		return ret;
	}
}
