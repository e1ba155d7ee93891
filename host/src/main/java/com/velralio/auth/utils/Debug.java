/*
 * Offers two independent logging paths. The d, e, i, v and w methods route each call by s_mode to
 * Logcat, to the shared s_buffer, or to both, and save later overwrites the export file with that
 * buffer. The u, ue and record methods ignore s_mode and s_level and append timestamped lines to a
 * second file that init opens once. s_level filters only buffered entries, never Logcat output.
 * All state is static, so setMode and setLevel affect every caller at once.
 */
package com.velralio.auth.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import org.apache.http.util.ByteArrayBuffer;

/**
 * Keeps log lines in memory (s_buffer) or appends them to a file, chosen by s_mode;
 * MODE_CONSOLEANDSD is the default.
 */
public class Debug {
    /**
     * save appends this to the external storage directory path, hence the leading slash.
     */
    public static final String EXPORT_FILENAME = "/_log.txt";

    //
    // default
    //

    public static final int MODE_DEFAULT = 0;

    //
    // export to sdcard
    //

    public static final int MODE_EXPORT2SD = 1;

    //
    // toasts
    //

    public static final int MODE_TOAST = 2;

    /**
     * The starting s_mode. MODE_TOAST has no case in any switch, so in that mode the d, e, i, v, w
     * and save calls do nothing.
     */
    public static final int MODE_CONSOLEANDSD = 3;

    private static Date date;

    private static File logFile;

    public static final String TAG = "DEBUG";
    /**
     * Name of the record file under the external storage root, separate from EXPORT_FILENAME.
     */
    private static final String logFileName = "elong_qa.txt";
    private static final String TTAG = "elongzmkm";

    /**
     * No method here closes it; once init succeeds, record writes through it on every call.
     */
    private static BufferedOutputStream bfs;

    private static int s_mode = MODE_CONSOLEANDSD;
    /**
     * VERBOSE is the lowest priority, so by default every entry is buffered.
     */
    private static int s_level = Log.VERBOSE;

    /**
     * Grows with every buffered entry, and only save reads it.
     */
    private static StringBuffer s_buffer = new StringBuffer();

    /**
     * Takes an android.util.Log priority constant, which println compares against each entry.
     */
    public static void setLevel(int level) {
        s_level = level;
    }

    public void setMode(int mode) {
        // Writes the static mode, so the change applies to all callers, not only this instance.
        s_mode = mode;
    }

    /**
     * Overwrites the export file with everything buffered so far; the buffer is not cleared, so
     * every save rewrites all earlier lines. Only the two SD modes write, and only while external
     * storage is mounted.
     */
    public static void save() {
        switch (s_mode) {
            case MODE_EXPORT2SD:
            case MODE_CONSOLEANDSD:
                // When external storage is not mounted, nothing is written and no error is logged.
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    FileOutputStream fos = null;
                    try {
                        // Opened without append, so any earlier file content is truncated.
                        fos = new FileOutputStream(Environment.getExternalStorageDirectory() + EXPORT_FILENAME);
                        // Encoded as UTF-8, unlike record, which uses the platform default
                        // charset.
                        fos.write(s_buffer.toString().getBytes("utf-8"));
                        fos.flush();
                        fos.close();
                    } catch (Exception e) {
                        // Any failure, including opening the file, is logged and swallowed.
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
        }
    }

    /**
     * In MODE_DEFAULT the call goes to Logcat only, in MODE_EXPORT2SD to the buffer only, and in
     * MODE_CONSOLEANDSD to both; the other d, e, i, v and w overloads follow the same pattern.
     */
    public static void d(String s, String msg, Throwable th) {
        // s_mode is read on each call, so a mode change takes effect on the next log call.
        switch (s_mode) {
            case MODE_EXPORT2SD:
                println(Log.DEBUG, s, msg, th);
                break;
            case MODE_DEFAULT:
                Log.d(s, msg, th);
                break;
            case MODE_CONSOLEANDSD:
                Log.d(s, msg, th);
                println(Log.DEBUG, s, msg, th);
                break;
        }
    }

    public static void d(String s, String msg) {
        switch (s_mode) {
            case MODE_EXPORT2SD:
                println(Log.DEBUG, s, msg, null);
                break;
            case MODE_DEFAULT:
                Log.d(s, msg);
                break;
            case MODE_CONSOLEANDSD:
                Log.d(s, msg);
                println(Log.DEBUG, s, msg, null);
                break;
        }
    }

    public static void e(String s, String msg) {
        switch (s_mode) {
            case MODE_EXPORT2SD:
                println(Log.ERROR, s, msg, null);
                break;
            case MODE_DEFAULT:
                Log.e(s, msg);
                break;
            case MODE_CONSOLEANDSD:
                Log.e(s, msg);
                println(Log.ERROR, s, msg, null);
                break;
        }
    }

    public static void e(String s, String msg, Throwable e) {
        switch (s_mode) {
            case MODE_EXPORT2SD:
                println(Log.ERROR, s, msg, e);
                break;
            case MODE_DEFAULT:
                Log.e(s, msg, e);
                break;
            case MODE_CONSOLEANDSD:
                Log.e(s, msg, e);
                println(Log.ERROR, s, msg, e);
                break;
        }
    }

    public static void i(String s, String msg, Throwable th) {
        switch (s_mode) {
            case MODE_EXPORT2SD:
                println(Log.INFO, s, msg, th);
                break;
            case MODE_DEFAULT:
                Log.i(s, msg, th);
                break;
            case MODE_CONSOLEANDSD:
                Log.i(s, msg, th);
                println(Log.INFO, s, msg, th);
                break;
        }
    }

    public static void i(String s, String msg) {
        switch (s_mode) {
            case MODE_EXPORT2SD:
                println(Log.INFO, s, msg, null);
                break;
            case MODE_DEFAULT:
                Log.i(s, msg);
                break;
            case MODE_CONSOLEANDSD:
                Log.i(s, msg);
                println(Log.INFO, s, msg, null);
                break;
        }
    }

    public static void v(String s, String msg, Throwable th) {
        switch (s_mode) {
            case MODE_EXPORT2SD:
                println(Log.VERBOSE, s, msg, th);
                break;
            case MODE_DEFAULT:
                Log.v(s, msg, th);
                break;
            case MODE_CONSOLEANDSD:
                Log.v(s, msg, th);
                println(Log.VERBOSE, s, msg, th);
                break;
        }
    }

    public static void v(String s, String msg) {
        switch (s_mode) {
            case MODE_EXPORT2SD:
                println(Log.VERBOSE, s, msg, null);
                break;
            case MODE_DEFAULT:
                Log.v(s, msg);
                break;
            case MODE_CONSOLEANDSD:
                Log.v(s, msg);
                println(Log.VERBOSE, s, msg, null);
                break;
        }
    }

    public static void w(String s, String msg) {
        switch (s_mode) {
            case MODE_EXPORT2SD:
                println(Log.WARN, s, msg, null);
                break;
            case MODE_DEFAULT:
                Log.w(s, msg);
                break;
            case MODE_CONSOLEANDSD:
                Log.w(s, msg);
                println(Log.WARN, s, msg, null);
                break;
        }
    }

    public static void w(String s, Throwable th) {
        switch (s_mode) {
            case MODE_EXPORT2SD:
                // No message accompanies the throwable, so the buffered entry holds the tag, a
                // tab, an empty message and then the stack trace.
                println(Log.WARN, s, "", th);
                break;
            case MODE_DEFAULT:
                Log.w(s, th);
                break;
            case MODE_CONSOLEANDSD:
                Log.w(s, th);
                println(Log.WARN, s, "", th);
                break;
        }
    }

    public static void w(String s, String msg, Throwable th) {
        switch (s_mode) {
            case MODE_EXPORT2SD:
                println(Log.WARN, s, msg, th);
                break;
            case MODE_DEFAULT:
                Log.w(s, msg, th);
                break;
            case MODE_CONSOLEANDSD:
                Log.w(s, msg, th);
                println(Log.WARN, s, msg, th);
                break;
        }
    }

    /**
     * An entry is buffered only when its priority is at or above s_level. Android priorities rise
     * from VERBOSE (2) to ERROR (6), so a level of WARN keeps WARN and ERROR.
     */
    private static void println(int priority, String tag, String msg, Throwable e) {
        if (priority >= s_level) {
            // Entry format: the tag in brackets, a tab, the message, an optional newline with the
            // stack trace, then a newline, e.g. "[Net]\tfailed\n".
            s_buffer.append('[');
            s_buffer.append(tag);
            s_buffer.append("]\t");
            s_buffer.append(msg);
            if (e != null) {
                s_buffer.append('\n');
                s_buffer.append(Log.getStackTraceString(e));
            }
            s_buffer.append('\n');
        }
    }

    private static final String ARROW = "---->";

    /**
     * Logcat gets the text with a space after the arrow; the file line has no space.
     */
    public static void u(String c, String info) {
        Log.i(TTAG, c + ARROW + " " + info);
        record(TAG, c + ARROW + info);
    }

    public static void ue(String c, String info) {
        // Same as u, but logs to Logcat at error priority; the file line carries no priority
        // marker.
        Log.e(TTAG, c + ARROW + " " + info);
        record(TAG, c + ARROW + info);
    }

    public static void record(String tag, String msg) {
        // The file is opened lazily. If storage is not mounted, init leaves both fields null, the
        // line is dropped, and the next call tries again.
        if (logFile == null || bfs == null) {
            // Locks and checks again, so when several threads make the first call together, init
            // runs only once.
            synchronized (Log.class) {
                if (logFile == null || bfs == null) {
                    init();
                }
            }
        }
        try {
            if (logFile != null && bfs != null) {
                Date date = new Date();
                // Date months are zero-based, hence the +1 below; no field is zero-padded.
                int month = date.getMonth();
                int day = date.getDate();
                int hours = date.getHours();
                int minutes = date.getMinutes();
                int seconds = date.getSeconds();
                String recordTime = "--" + (month + 1) + "/" + day + "/"
                        + hours + "/" + minutes + "/" + seconds + "--";
                // Tag and message are joined with no separator, e.g. u("Pay","ok") at 9:07:03 on 5
                // March writes "DEBUG--3/5/9/7/3--DEBUGPay---->ok" followed by CR LF.
                String temp_str = TAG + recordTime + tag + msg + "\r\n";
                // getBytes() without arguments uses the platform default charset.
                bfs.write(temp_str.getBytes());
                // Flushed on every line, so each line reaches the file at once despite the
                // buffered stream.
                bfs.flush();
            }
        } catch (IOException e) {
            Log.e(TAG, " log record exception");
            // Write errors are reported and never passed on to the caller.
            LogWriter.logException(TAG, "", e);
        }

    }

    /**
     * Opens the log file in append mode, so lines from earlier runs are kept.
     */
    public static void init() {
        String sdcardState = Environment.getExternalStorageState();
        if (!TextUtils.isEmpty(sdcardState)
                && sdcardState.equals(Environment.MEDIA_MOUNTED)) {
            File rootDir = Environment.getExternalStorageDirectory();
            // logFile is set before the stream opens, so if opening fails logFile stays non-null
            // while bfs stays null, and record calls init again next time.
            logFile = new File(rootDir, logFileName);
            try {
                bfs = new BufferedOutputStream(new FileOutputStream(logFile,
                        true));
            } catch (FileNotFoundException e) {
                Log.e(TAG, " log init exception");
                LogWriter.logException(TAG, "", e);
            }
        }
    }

    public static void writeErrorInfo(Throwable e, String message) {
        // Each non-null part goes to writeLog on its own, with the stack trace before the message,
        // each prefixed by CR LF.
        if (e != null)
            writeLog("/data/data/com.dp.android.elong/crashlog.txt", "\r\n"
                    + LogWriter.getStackTrace(e));

        if (message != null)
            writeLog("/data/data/com.dp.android.elong/crashlog.txt", "\r\n"
                    + message);
    }

    public static void writeLogToSdcard(String message) {
        writeLog("/sdcard/log.txt", message);
    }

    public static void writeLog(String path, String message) {
    }

    /**
     * Returns null for a null path, a missing file or a read error, and otherwise the whole file,
     * read in 4096-byte chunks.
     */
    public static byte[] readFileTobyteArray(String filePath) {
        byte[] content = null;
        if (filePath != null) {
            final File file = new File(filePath);
            if (file != null && file.exists()) {
                FileInputStream fis = null;

                try {
                    fis = new FileInputStream(file);
                    final InputStream instream = fis;

                    final ByteArrayBuffer buffer = new ByteArrayBuffer(
                            (int) 4096);
                    try {
                        final byte[] tmp = new byte[4096];
                        int l;
                        // read returns -1 at end of file, and each pass copies only the l bytes
                        // actually read, e.g. a 5000-byte file arrives as 4096 then 904.
                        while ((l = instream.read(tmp)) != -1) {
                            buffer.append(tmp, 0, l);
                        }
                    } finally {
                        // This inner finally closes the stream even when a read throws; the outer
                        // handlers then leave content null.
                        instream.close();
                    }
                    content = buffer.toByteArray();
                    if (fis != null) {
                        fis.close();
                    }
                } catch (Exception e) {
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (Exception ex) {
                        }
                    }
                } finally {
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        }
        return content;
    }
}
