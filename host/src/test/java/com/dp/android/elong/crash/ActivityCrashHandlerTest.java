/*
 * Checks the crash handler end to end against a local HTTP server that receives the monitor
 * reports: a crash is recorded while the process would end, reported on the next init, and a
 * second crash of the same exception type within a day brings no further report. setUp points
 * SERVER_URL at the server and initialises LogWriter with a signed-out user. crash() drives
 * uncaughtException while refusing System.exit, and waitForReports polls the list the server
 * fills.
 */
package com.dp.android.elong.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.Permission;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.dp.android.elong.crash.constants.AppConstants;
import com.dp.android.elong.crash.support.ILogSupport;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityCrashHandlerTest {

    /**
     * Server handler threads add to this list while the test thread reads it, hence a
     * copy-on-write list.
     */
    private final List<String> reports = new CopyOnWriteArrayList<String>();
    private HttpServer server;
    private Application app;
    /**
     * The default uncaught exception handler before the test, put back in tearDown.
     */
    private Thread.UncaughtExceptionHandler original;

    @Before
    public void setUp() throws Exception {
        // The monitor server on this machine, where the server address setting would point.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each request body sent to /monitor/app is kept as one string; the test expects "req="
        // followed by URL-encoded JSON.
        server.createContext("/monitor/app", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                InputStream in = exchange.getRequestBody();
                reports.add(new String(in.readAllBytes(), "UTF-8"));
                // A length of -1 tells HttpServer the reply has no body.
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        server.start();
        original = Thread.getDefaultUncaughtExceptionHandler();
        // Port 0 at create lets the system pick a free port, read back here so reports reach this
        // server.
        com.velralio.myelong.AppConstants.SERVER_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        app = RuntimeEnvironment.getApplication();
        // LoggedOutSupport reports no user, no location and empty version strings.
        LogWriter.init(app, new LoggedOutSupport());
    }

    @After
    public void tearDown() {
        // Restores the handler saved in setUp, so one set during a test does not carry over to
        // later tests.
        Thread.setDefaultUncaughtExceptionHandler(original);
        server.stop(0);
    }

    @Test
    public void aCrashIsSentOnceOnTheNextStartAndARepeatWithinADayNotAtAll() throws Exception {
        ActivityCrashHandler handler = ActivityCrashHandler.getInstance();
        // First init, as at app start, before any crash is stored.
        handler.init(app);
        crash(handler, new IllegalStateException("boom"));

        handler.init(app); // next start
        // The report arrives asynchronously, so the test polls for it.
        waitForReports(1);
        // Strips the "req=" prefix and URL-decodes, e.g. "req=%7B...%7D" gives "{...}", whose
        // AppCrashDetail.ExceptionName must be the thrown class name.
        String req = URLDecoder.decode(reports.get(0).substring("req=".length()), "UTF-8");
        assertEquals("java.lang.IllegalStateException", JSON.parseObject(req)
                .getJSONObject("AppCrashDetail").getString("ExceptionName"));

        handler.init(app); // and the one after
        crash(handler, new IllegalStateException("boom again"));
        handler.init(app);
        // A fixed wait gives any second send time to arrive; the count must still be one.
        Thread.sleep(500);
        assertEquals(1, reports.size());
        // crash.log under CACHEDIR is still there after the repeat.
        assertTrue(new File(AppConstants.CACHEDIR, "crash.log").exists());
    }

    /**
     * Runs the handler as an uncaught exception would, up to the point where it ends the process:
     * the exit is refused and awaited, so crash.log is complete.
     */
    private static void crash(ActivityCrashHandler handler, Throwable t) throws Exception {
        // Counted down when the handler asks to exit, so crash() knows it got that far.
        final CountDownLatch exited = new CountDownLatch(1);
        // A one-element array lets the anonymous manager hand the exiting thread back.
        final Thread[] worker = new Thread[1];
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                worker[0] = Thread.currentThread();
                // The SecurityException below ends that thread; a silent handler on it keeps the
                // exception from reaching the default handler.
                worker[0].setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread thread, Throwable e) {
                    }
                });
                exited.countDown();
                throw new SecurityException("no exit in tests");
            }
        });
        try {
            handler.uncaughtException(Thread.currentThread(), t);
            // Waits up to 10 s for the exit request, then up to 10 s for that thread to end.
            assertTrue(exited.await(10, TimeUnit.SECONDS));
            worker[0].join(10000);
        } finally {
            // In finally, so the manager is removed even when an assertion fails.
            System.setSecurityManager(null);
        }
    }

    private void waitForReports(int n) throws InterruptedException {
        // At most 100 polls of 100 ms, about 10 s in all.
        for (int i = 0; i < 100 && reports.size() < n; i++) {
            Thread.sleep(100);
        }
        // An exact count, so an extra report fails as well as a missing one.
        assertEquals(n, reports.size());
    }

    private static class LoggedOutSupport implements ILogSupport {
        public boolean isLogin() { return false; }
        public String getUserPhoneNo() { return ""; }
        public long getUserCardNo() { return 0; }
        public String getSessionToken() { return ""; }
        public boolean isLocateSuccess() { return false; }
        public String getCityName() { return null; }
        public String getAddressName() { return null; }
        public double getLatitude() { return 0; }
        public double getLongitude() { return 0; }
        public String getPluginsVersionInfo() { return ""; }
        public Activity getTopActivity() { return null; }
        public String getNewApiKey() { return ""; }
        public String getApiVersion() { return ""; }
    }
}
