/*
 * Sends requests through RequestExecutor to a local HttpServer and checks what goes over the wire
 * and what reaches the callback. setUp fixes the API key, channel id and session client that
 * NetConfig turns into headers and the encrypted req parameter. send() builds the request from a
 * RequestOption and an IHusky, runs the main looper until the callback reports the end, and checks
 * the event order. The tests cover POST_URL and GET, a refused connection, and a compressed reply.
 */
package com.velralio.framework.netmid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.velralio.framework.net.error.NetFrameworkError;
import com.velralio.framework.netmid.api.IHusky;
import com.velralio.framework.netmid.api.ReqType;
import com.velralio.framework.netmid.process.ISessionClient;
import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.IResponseCallback;
import com.velralio.framework.netmid.response.StringResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestExecutorTest {

    /**
     * Set as the API key in setUp and used by decrypt to read the req parameter back.
     */
    private static final String KEY = "0123456789abcdef";

    /** A request's own field, which goes into the encrypted JSON. */
    public static class CardReq extends RequestOption {
        /**
         * Public field of the request; it must show up in the decrypted JSON as "42".
         */
        public String CardNo = "42";
    }

    private HttpServer server;
    /**
     * Filled on the server's thread, so adds happen under a lock on this list.
     */
    private final List<HttpExchange> arrived = new ArrayList<HttpExchange>();
    private final List<String> bodies = new ArrayList<String>();
    /**
     * The reply body; aCompressedReplyIsReadBackWhole replaces it before sending.
     */
    private byte[] reply = "{\"IsError\":false}".getBytes();

    /**
     * Callback events in order; send clears it and expects ready, doing, end.
     */
    private final List<String> events = new ArrayList<String>();
    /**
     * Last result of onTaskPost, or onTaskError for error; neither is reset between sends.
     */
    private IResponse<?> response;
    private NetFrameworkError error;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system choose a free port, read back in each test.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                synchronized (arrived) {
                    arrived.add(exchange);
                    bodies.add(new String(readAll(exchange.getRequestBody()), "utf-8"));
                }
                // The reply length is sent as a fixed content length before the body is written.
                exchange.sendResponseHeaders(200, reply.length);
                exchange.getResponseBody().write(reply);
                exchange.close();
            }
        });
        server.start();

        // The stored channel id is what the ChannelId header check expects, "test".
        Context context = RuntimeEnvironment.getApplication();
        // The channel id the program stores once it has read it from the manifest.
        context.getSharedPreferences("HttpHeader", Context.MODE_PRIVATE).edit()
                .putString("channelId", "test").commit();
        NetConfig.init(context);
        NetConfig.setApiKey(KEY);
        // Supplies the SessionToken, DeviceId and Version headers checked below.
        NetConfig.setSessionClient(new ISessionClient() {
            @Override
            public String getSession() {
                return "token-1";
            }

            @Override
            public String getDeviceId() {
                return "device-1";
            }

            @Override
            public String getApiVersion() {
                return "9.7.0";
            }
        });
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void postUrlAndGetRequestsCarryTheEncryptedJsonAndHeadersAndTheReplyComesBack() throws Exception {
        // Base path plus the husky name gives the request path "/myelong/customers".
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/myelong/";
        // POST_URL and GET are both expected to carry req in the query and send an empty body.
        send(new CardReq(), husky("customers", base, ReqType.JAVA_POST_URL));
        send(new CardReq(), husky("customers", base, ReqType.JAVA_GET));

        assertEquals(2, arrived.size());
        String[] methods = {"POST", "GET"};
        for (int i = 0; i < 2; i++) {
            HttpExchange exchange = arrived.get(i);
            assertEquals(methods[i], exchange.getRequestMethod());
            assertEquals("/myelong/customers", exchange.getRequestURI().getPath());
            String query = exchange.getRequestURI().getRawQuery();
            // The query has the form "req=<encoded>&randomId=<id>"; substring(4) skips "req=",
            // e.g. "req=ab%3D&randomId=x1" gives "ab=" to decrypt.
            String req = URLDecoder.decode(query.substring(4, query.indexOf("&randomId=")), "utf-8");
            JSONObject json = JSONObject.parseObject(decrypt(req));
            assertEquals("42", json.getString("CardNo"));
            // Framework fields of RequestOption must not leak into the request JSON.
            assertFalse(json.containsKey("url") || json.containsKey("httpHeader") || json.containsKey("husky"));
            // "&randomId=" is 10 characters, so this takes the id, which must equal the TraceId
            // header.
            assertEquals(query.substring(query.indexOf("&randomId=") + 10),
                    exchange.getRequestHeaders().getFirst("TraceId"));
            assertEquals("token-1", exchange.getRequestHeaders().getFirst("SessionToken"));
            assertEquals("device-1", exchange.getRequestHeaders().getFirst("DeviceId"));
            assertEquals("9.7.0", exchange.getRequestHeaders().getFirst("Version"));
            assertEquals("3", exchange.getRequestHeaders().getFirst("ClientType"));
            assertEquals("test", exchange.getRequestHeaders().getFirst("ChannelId"));
            // Without a compress override the header is "false".
            assertEquals("false", exchange.getRequestHeaders().getFirst("compress"));
            // Nothing is sent in the body for either method.
            assertEquals("", bodies.get(i));
        }
        // The result from the second send, returned as plain text because of the StringResponse
        // bean class.
        assertEquals("{\"IsError\":false}", ((StringResponse) response).getContent());
    }

    @Test
    public void aRefusedConnectionEndsInOnTaskError() throws Exception {
        // Binding port 0 and closing the socket leaves a port with nothing listening, so
        // connecting is refused.
        ServerSocket socket = new ServerSocket(0);
        int closedPort = socket.getLocalPort();
        socket.close();

        send(new CardReq(), husky("customers", "http://127.0.0.1:" + closedPort + "/", ReqType.JAVA_GET));

        // send has already checked ready, doing, end, so an error also ends with "end".
        assertEquals(NetFrameworkError.ERROR_NO_CONNECTION, error.getErrorCode());
    }

    @Test
    public void aCompressedReplyIsReadBackWhole() throws Exception {
        // LZSS: flag byte 0xFF, eight literals; flag byte 0x0D: literal 'c', a copy of 9 bytes
        // from window position 0xFF4 (where the first 'a' went), literals '"' and '}'.
        reply = new byte[] {(byte) 0xFF, '{', '"', 's', '"', ':', '"', 'a', 'b',
                0x0D, 'c', (byte) 0xF4, (byte) 0xF6, '"', '}'};
        // Overriding getCompress asks for a compressed reply, sent as the compress header.
        RequestOption option = new CardReq() {
            @Override
            public String getCompress() {
                return "true";
            }
        };

        send(option, husky("customers", "http://127.0.0.1:" + server.getAddress().getPort() + "/", ReqType.JAVA_GET));

        assertEquals("true", arrived.get(0).getRequestHeaders().getFirst("compress"));
        // The 15 reply bytes must expand to the whole 20-character JSON, so a cut-short
        // decompression fails.
        assertEquals("{\"s\":\"abcabcabcabc\"}", ((StringResponse) response).getContent());
    }

    /**
     * Sends the request the way the screens do and runs the main looper until it has ended; the
     * callback must see ready, doing, then the reply or the error.
     */
    private void send(RequestOption option, IHusky husky) throws InterruptedException {
        // Cleared per call so each send checks only its own events.
        events.clear();
        // Makes onTaskPost receive a StringResponse, which the tests cast to.
        option.setBeanClass(StringResponse.class);
        option.setHusky(husky);
        // process() turns the option into the request that executeRequest runs.
        RequestExecutor.executeRequest(option.process(), new IResponseCallback() {
            @Override
            public void onTaskReady(ElongRequest request) {
                events.add("ready");
            }

            @Override
            public void onTaskDoing(ElongRequest request) {
                events.add("doing");
            }

            @Override
            public void onTaskPost(ElongRequest request, IResponse<?> result) {
                events.add("end");
                response = result;
            }

            @Override
            public void onTaskError(ElongRequest request, NetFrameworkError e) {
                events.add("end");
                error = e;
            }

            @Override
            public void onTaskCancel(ElongRequest request) {
                events.add("cancel");
            }

            @Override
            public void onTaskTimeoutMessage(ElongRequest request) {
                events.add("timeout");
            }
        });
        // Callbacks are posted to the main looper, which Robolectric runs only on idle(); the
        // short sleep lets the network thread progress, with a 10 s limit.
        long end = System.currentTimeMillis() + 10000;
        while (!events.contains("end") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The exact list also proves no cancel or timeout event came.
        assertEquals("[ready, doing, end]", events.toString());
    }

    private static IHusky husky(final String name, final String url, final ReqType type) {
        return new IHusky() {
            // Held in a field because IHusky lets the executor change the URL through setUrl.
            private String mUrl = url;

            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getUrl() {
                return mUrl;
            }

            @Override
            public void setUrl(String url) {
                mUrl = url;
            }

            @Override
            public ReqType getType() {
                return type;
            }

            @Override
            public int getQueneLev() {
                // Every request made here uses queue level 1.
                return 1;
            }
        };
    }

    /**
     * Reverses the req encoding: Base64, then AES/CBC with PKCS5 padding under KEY and a 16-byte
     * IV of new byte[16].
     */
    private static String decrypt(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(), "AES"),
                new IvParameterSpec(new byte[16]));
        return new String(cipher.doFinal(Base64.decode(base64, Base64.DEFAULT)), "utf-8");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        // Reads in 1024-byte chunks until read returns -1 at the end of the stream.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
