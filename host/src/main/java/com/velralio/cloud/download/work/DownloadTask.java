/*
 * A Callable job that fetches one plugin archive, checks it against an expected MD5, unzips it,
 * and reports progress and outcome through a DownloadMiddleListener. call runs downloadFile, which
 * reuses a matching file already in files/download. Otherwise it downloads to a ".tmp" file there,
 * resuming from that file's length with an HTTP Range request. The finished tmp is renamed to the
 * final name, hashed again, and unzipped into a directory of the same name under files/plugin. The
 * HTTP side retries non-2xx replies, routes through the system proxy on wap APNs, and stops early
 * when the running thread is interrupted.
 */
package com.velralio.cloud.download.work;

import android.content.Context;
import android.text.TextUtils;

import com.velralio.cloud.download.utils.DownloadLog;
import com.velralio.cloud.download.utils.DownloadUtils;
import com.velralio.mobile.plugin.zip.ZipUtils;
import com.velralio.cloud.listener.DownloadMiddleListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.concurrent.Callable;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class DownloadTask implements Callable<Boolean> {

    public final static int DOWNLOAD_SUCCESS = 1;    //下载完成  
    public final static int DOWNLOAD_LOADING = 0;    //下载中  
    public final static int DOWNLOAD_ERROR   = -1;   //下载出错  
    private Context mContext;
    /**
     * Set only by cancel and exposed through isCanceled.
     */
    private boolean mCanceled = false;
    public String tag;
    private DownloadMiddleListener mListener;
    private String downUrl;

    /**
     * The expected MD5 in hex. The reuse check compares it case-sensitively with the lowercase hex
     * from getMd5ByFile, while the post-download check ignores case.
     */
    private String md5;
    /**
     * Not used for any path; it is passed back unchanged in every listener callback.
     */
    private String packageName;
    public boolean isPause = false;
    public Integer mSequence;
    private boolean isUnzip = false;

    public String getMd5() {
        return md5;
    }

    /**
     * Only stores its arguments; no file or network work happens until call.
     */
    public DownloadTask(Context context, String downUrl, String md5, String packageName, boolean isUnzip, DownloadMiddleListener downloadListener) {
        this.mContext = context;
        this.mListener = downloadListener;
        this.downUrl = downUrl;
        this.md5 = md5;
        this.packageName = packageName;
        this.isUnzip = isUnzip;
    }

    public void cancel() {
        this.mCanceled = true;
    }

    public boolean isCanceled() {
        return this.mCanceled;
    }

    private void downloadFile() {
        boolean isMd5File = false;
        // The local file name is the URL's last segment. If that is null or empty, the method
        // returns without any listener callback.
        String pkgNamae = DownloadUtils.getDownloadFileName(downUrl);
        DownloadLog.i("pkgName:" + pkgNamae);
        if (TextUtils.isEmpty(pkgNamae))
            return;
        // 手机存储  
        File fileDir = mContext.getFilesDir();
        DownloadLog.d("fileDir:"+fileDir);
        // Both working directories sit under the app's private files directory and are created
        // when absent.
        File downDir = new File(fileDir, "download");
        File pluginDir = new File(fileDir, DownloadUtils.PLUGIN_INIT_PATH);

        if (!downDir.exists() || downDir.isFile()) {
            downDir.mkdir();
        }
        if (!pluginDir.exists() || pluginDir.isFile()) {
            pluginDir.mkdir();
        }

        File downLoadFile = new File(downDir, pkgNamae);
        // Canonical-path checks reject names that resolve outside either directory. For a name of
        // "..", download/.. resolves to the files directory itself, which does not start with
        // ".../download/", so the task stops with no callback.
        if (!isInsideDir(downDir, downLoadFile) || !isInsideDir(pluginDir, new File(pluginDir, pkgNamae)))
            return;
        try {
            // A complete file from an earlier run is reused only if its MD5 equals the expected
            // value exactly. Otherwise it is deleted, leaving the final name free for the rename
            // after downloading.
            if (downLoadFile.exists() && downLoadFile.isFile()) {
                if (DownloadUtils.getMd5ByFile(downLoadFile).equals(md5)) {
                    isMd5File = true;
                } else {
                    // 本地存在，但md5不同，删除文件
                    downLoadFile.delete();
                    downLoadFile = new File(downDir, pkgNamae);
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Partial data sits beside the final file with a ".tmp" suffix, and its length is the
        // resume offset used by downloadByHttpClient.
        String tmpPath = downDir.getAbsolutePath() + "/" + pkgNamae + ".tmp";
        File tmp = new File(tmpPath);

        try {
            // 本地没有md5一致的文件则下载（临时文件断点续传），否则直接解压
            if (!isMd5File) {
                if (downloadByHttpClient(downUrl, tmpPath, mContext, pkgNamae)) {
                    DownloadLog.d(pkgNamae + "is downloaded successfully and saved to: " + downDir.getAbsolutePath());
                    // Rename first, then hash. A failed rename or an MD5 mismatch reports failure
                    // and deletes the tmp path. After a successful rename that path is already
                    // gone, and a mismatched file is removed by the reuse check of a later run.
                    if (tmp.renameTo(downLoadFile) && DownloadUtils.getMd5ByFile(downLoadFile).equalsIgnoreCase(md5)) {
                        DownloadLog.d("getMd5ByFile(downLoadFile):" + DownloadUtils.getMd5ByFile(downLoadFile));
                        File unZipFile = new File(pluginDir, pkgNamae);
                        if (!unZipFile.exists() || unZipFile.isFile()) {
                            unZipFile.mkdir();
                        }
                        // The listener receives the plugin directory only when extraction
                        // succeeded; otherwise it gets null and false.
                        boolean unzipped = ZipUtils.unZip(unZipFile.getAbsolutePath(), downLoadFile.getAbsolutePath());
                        mListener.onDownloadComplete(unzipped ? unZipFile.getAbsolutePath() : null, packageName, unzipped);
                        DownloadLog.d("unzip " + (unzipped ? "successful" : "failed") + " to " + unZipFile.getAbsolutePath());
                    } else {
                        tmp.delete();
                        mListener.onDownloadComplete(null, packageName, false);
                    }
                } else {
                    // After a failed or interrupted transfer the tmp file stays on disk, so the
                    // next run resumes from its length.
                    if (mListener != null) {
                        mListener.onDownloadComplete(null, packageName, false);
                        DownloadLog.d("Update download failed!");
                    }
                }
            } else {
                // Reuse path: no network access, only extraction of the file that already passed
                // the MD5 check.
                DownloadLog.d(pkgNamae + "is already exists and it's path is " + downLoadFile.getAbsolutePath());
                File unZipFile = new File(pluginDir, pkgNamae);
                if (!unZipFile.exists() || unZipFile.isFile()) {
                    unZipFile.mkdir();
                }
                boolean unzipped = ZipUtils.unZip(unZipFile.getAbsolutePath(), downLoadFile.getAbsolutePath());
                mListener.onDownloadComplete(unzipped ? unZipFile.getAbsolutePath() : null, packageName, unzipped);
                DownloadLog.d("unzip " + (unzipped ? "successful" : "failed") + " to " + unZipFile.getAbsolutePath());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns true; success or failure reaches callers only through the listener.
     */
    public Boolean call() throws Exception {
        downloadFile();
        return true;
    }

    /**
     * Appending the separator makes ".../download2/x" fail against ".../download", which a bare
     * prefix test would accept. An IOException while resolving counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns true only when a 200 or 206 reply was read to end of stream without the thread being
     * interrupted; every caught error gives false. destFileName is the tmp path, and its existing
     * length is the resume offset.
     */
    private boolean downloadByHttpClient(String url, String destFileName, Context context, String pkgName) {
        URL u;
        long tmpFileSize = 0;
        File tmp = new File(destFileName);
        if (tmp.exists() && tmp.isFile()) {
            DownloadLog.i("-------------tmp exist---------------:" + tmp);
            DownloadLog.i("-------------tmp exist---------------:" + tmp.length());
            tmpFileSize = tmp.length();
        }
        HttpClient httpClient = null;
        InputStream in = null;
        RandomAccessFile fos = null;
        HttpGet request = null;

        try {
            u = new URL(url);

            request = new HttpGet(u.toURI());
            // Carries the target host name as an extra header on the request.
            request.addHeader("X-Online-Host", u.getHost());
            // Requests the bytes from the current tmp length onward; with no tmp file this is
            // "bytes=0-", the whole file.
            request.addHeader("Range", "bytes=" + tmpFileSize + "-");
            DownloadLog.i("tmpFileSize:" + tmpFileSize);
            HttpParams params = new BasicHttpParams();
            // Read timeout of 30 s and connect timeout of 10 s, both given in milliseconds.
            HttpConnectionParams.setSoTimeout(params, 30000);
            HttpConnectionParams.setConnectionTimeout(params, 10000);
            httpClient = new DefaultHttpClient(params);
            HttpResponse httpRespone;

            // The first attempt leaves count at 2, and isReconnect stops once count exceeds 6, so
            // at most six requests are sent. The last reply is used whatever its status.
            int count = 1;
            do {
                httpRespone = excuteDownLoad(httpClient, request, u);
                count++;
            } while (isReconnect(httpRespone, count));

            // For a 206 reply this is the length of the remaining part, not of the whole file,
            // which is why the progress maths add tmpFileSize back.
            long totalCount = httpRespone.getEntity().getContentLength();
            DownloadLog.i("response code:" + httpRespone.getStatusLine().getStatusCode());
            DownloadLog.i("totalCount" + totalCount);// 进度条的刻度  
            long time = System.currentTimeMillis();

            if (httpRespone.getStatusLine().getStatusCode() == HttpStatus.SC_OK
                    || httpRespone.getStatusLine().getStatusCode() == HttpStatus.SC_PARTIAL_CONTENT) {
                in = httpRespone.getEntity().getContent();
                fos = new RandomAccessFile(tmp, "rw");
                // A 200 means the server ignored Range and is sending the whole file, so the tmp
                // is truncated and writing restarts at offset 0. This happens before avg is
                // computed, so progress is then scaled on totalCount alone.
                if (httpRespone.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    tmpFileSize = 0;
                    fos.setLength(0);
                }
                fos.seek(tmpFileSize);
                int readNum = 0;
                int percentInt = 0;
                byte[] buf = new byte[3 * 1024];
                long downloadingCount = 0;
                // avg is one percent of the full size, at least 1 byte. Example: resuming with
                // 40,000 bytes on disk and 60,000 remaining, avg is 1,000 and percentInt starts at
                // 40. After one 3,072-byte read, percent_double is 43.072, which rounds to 43;
                // tempSize reaches 3,072, exceeds avg, drops to 72, and 43 is reported.
                long avg = Math.max((tmpFileSize + totalCount) / 100, 1);
                percentInt = (int) (tmpFileSize / avg);
                long tempSize = tmpFileSize % avg;
                // Interrupting the running thread ends the loop between reads. The method then
                // returns false and leaves the partial data in tmp for a later resume.
                while (!Thread.currentThread().isInterrupted()) {
                    readNum = in.read(buf);
                    if (readNum == -1) {
                        break;
                    }
                    fos.write(buf, 0, readNum);
                    tempSize = tempSize + readNum;
                    downloadingCount = downloadingCount + readNum;
                    // A callback is sent only after more than avg bytes have accumulated since the
                    // last one, not on every read.
                    if (mListener != null) {
                        double percent_double = (double) (downloadingCount + tmpFileSize) / (tmpFileSize + totalCount) * 100;
                        BigDecimal b = new BigDecimal(percent_double);
                        percentInt = (int) b.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (tempSize > avg) {
                            tempSize = tempSize % avg;
                            mListener.progressChange(percentInt);
                        }
                    }
                }
                // 下载完毕后，关闭流  
                in.close();
                DownloadLog.i("fos.getFilePointer():" + fos.getFilePointer());
                fos.close();
                long timeEnd = System.currentTimeMillis();
                DownloadLog.i("time:" + (timeEnd - time));
            } else {
                return false;
            }

            // The interrupt check comes after both streams are closed, so an interrupted transfer
            // still leaves a consistent tmp file.
            if (Thread.currentThread().isInterrupted()) {
                return false;
            } else {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every path. The streams may already be closed above; aborting the request
            // and shutting down the connection manager release the connection.
            try {
                if (in != null) {
                    in.close();
                }
                if (fos != null) {
                    fos.close();
                }
                if (request != null) {
                    request.abort();
                }
                if (httpClient != null) {
                    httpClient.getConnectionManager().shutdown();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The network type is read again on each attempt. On the four wap APN names, when the system
     * reports a default proxy host and port, the request goes through that proxy to an explicit
     * target host. Otherwise it is sent directly.
     */
    private HttpResponse excuteDownLoad(HttpClient httpClient, HttpGet request, URL u) throws ClientProtocolException, IOException {
        HttpResponse httpRespone;
        String netType = DownloadUtils.initNetWorkType(mContext);
        DownloadLog.i("netType:" + netType);
        if (netType.equals(DownloadUtils.NETWOTK_TYPE_CMWAP) || netType.equals(DownloadUtils.NETWOTK_TYPE_UNIWAP)
                || netType.equals(DownloadUtils.NETWOTK_TYPE_CTWAP) || netType.equals(DownloadUtils.NETWOTK_TYPE_GWAP_3)) {
            String proxyHost = android.net.Proxy.getDefaultHost();
            int port = android.net.Proxy.getDefaultPort();
            if (!TextUtils.isEmpty(proxyHost) && port != -1) {
                HttpHost proxy = new HttpHost(android.net.Proxy.getDefaultHost(), android.net.Proxy.getDefaultPort(), "http");
                // u.getPort() is -1 for a URL with no explicit port, which HttpHost treats as the
                // scheme's default port.
                HttpHost target = new HttpHost(u.getHost(), u.getPort(), "http");
                // The proxy is stored in the client's shared params, so it stays in force for
                // later retries on the same client.
                httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                httpRespone = httpClient.execute(target, request);
            } else {
                httpRespone = httpClient.execute(request);
            }
        } else {
            httpRespone = httpClient.execute(request);
        }
        return httpRespone;
    }

    /**
     * A retry is requested only for a non-null reply whose status falls outside 200–298, and only
     * while count is at most 6. The entity stream is closed first, then the thread sleeps 50 ms;
     * an interrupt during that sleep stops the retries.
     */
    private boolean isReconnect(HttpResponse httpRespone, int count) throws IllegalStateException, IOException {
        if (httpRespone != null) {
            if (httpRespone.getStatusLine().getStatusCode() >= 200 && httpRespone.getStatusLine().getStatusCode() < 299 || count > 6) {
                return false;
            } else {
                httpRespone.getEntity().getContent().close();
                try {
                    Thread.sleep(50);
                    return true;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return false;
            }
        } else {
            return false;
        }
    }
}
