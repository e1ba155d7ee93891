// Stand-in for the app's backend, which can't be had here: a small working HTTP server on
// 127.0.0.1 with the actions the program's jobs call. It keeps what clients send in memory and
// answers from it, in the formats the client code builds (framework.netmid.process) and reads.
package com.velralio.server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Requests come as the client's process classes send them: the action name after the base URL
 * (or in the body as action=, the DOTNET_POST form), and the request JSON AES-encrypted with the
 * app's api key, Base64, URL-encoded, as the req= parameter of the query string or the body.
 * Each action name has one handler (see {@link #on}); it answers plain JSON, uncompressed. Calls
 * whose last path part is not unique (payment/pay, quickpay/pay) go by their whole path.
 */
public class StubServer {

    /**
     * The keys the app passes to NetConfig.setApiKey (host and journey, usercenter).
     */
    private static final String[] DEFAULT_API_KEYS = {"YOUR_API_KEY", "YOUR_NEW_API_KEY"};

    private final Map<String, Action> actions = new HashMap<String, Action>();
    private final Store store = new Store();
    private final String[] apiKeys;
    private HttpServer http;

    /**
     * @param apiKeys the api keys the clients encrypt with; none given means the app's own.
     */
    public StubServer(String... apiKeys) {
        this.apiKeys = apiKeys.length > 0 ? apiKeys : DEFAULT_API_KEYS;
        AccountActions.register(this);
        UserCenterActions.register(this);
        OrderActions.register(this);
        TravellerActions.register(this);
        PaymentActions.register(this);
        JourneyActions.register(this);
        InvoiceActions.register(this);
        CardActions.register(this);
        CashActions.register(this);
        MonitorActions.register(this);
    }

    /**
     * Arguments: the port (default 18080), then optionally the api keys.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        String[] keys = new String[Math.max(0, args.length - 1)];
        System.arraycopy(args, Math.min(1, args.length), keys, 0, keys.length);
        port = new StubServer(keys).start(port);
        System.out.println("Server stand-in listening on http://127.0.0.1:" + port + "/");
    }

    /**
     * Starts listening on 127.0.0.1; port 0 takes a free one.
     *
     * @return the port
     */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.createContext(Store.CODE_IMAGE_PATH, this::serveCodeImage);
        http.createContext(CashActions.WITHDRAW_PATH, this::serveWithdrawal);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /**
     * Registers the handler of one action name.
     */
    void on(String action, Action handler) {
        actions.put(action, handler);
    }

    // ---- for tests (and people): what the stand-in holds ----

    /**
     * The last SMS code sent to this number (the stand-in is the phone), or null.
     */
    public String lastSmsCode(String mobileNo) {
        synchronized (store) {
            return store.lastSmsCode(mobileNo);
        }
    }

    /**
     * The code shown on the last graph verify code image handed out, or null.
     */
    public String lastGraphCode() {
        synchronized (store) {
            return store.lastGraphCode();
        }
    }

    /**
     * Adds one entry (a JSON object) to a list of reference data, e.g. "areacodes".
     */
    public void addReference(String name, String json) {
        synchronized (store) {
            store.reference(name).add(JSONObject.parseObject(json));
        }
    }

    /**
     * Sets the version the upgrade check offers to clients older than it; mode "1" forces it.
     */
    public void setLatestVersion(String versionName, String apkDownloadUrl, String description, String mode) {
        synchronized (store) {
            store.setLatestVersion(versionName, apkDownloadUrl, description, mode);
        }
    }

    /**
     * The feedback received (each as its request JSON), oldest first.
     */
    public List<JSONObject> feedback() {
        synchronized (store) {
            return new ArrayList<JSONObject>(store.feedback());
        }
    }

    /**
     * The analytics records received (each as its form fields), oldest first.
     */
    public List<JSONObject> analytics() {
        synchronized (store) {
            return new ArrayList<JSONObject>(store.analytics());
        }
    }

    /**
     * The crash reports received (each as its req JSON), oldest first.
     */
    public List<JSONObject> crashReports() {
        synchronized (store) {
            return new ArrayList<JSONObject>(store.crashReports());
        }
    }

    /**
     * Sets the cash account of the member with this card number: its payment password (null for
     * none) and balance.
     */
    public void setCashAccount(long cardNo, String password, double balance) {
        synchronized (store) {
            Account member = store.find(String.valueOf(cardNo));
            member.cashPassword = password;
            member.cashBalance = balance;
        }
    }

    /**
     * What the stand-in holds, for code beside it (the tests' own).
     */
    Store store() {
        return store;
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> form = new HashMap<String, String>();
            readForm(exchange.getRequestURI().getRawQuery(), form);
            readForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
            String path = exchange.getRequestURI().getPath();
            String name = form.containsKey("action") ? form.get("action") : path.substring(path.lastIndexOf('/') + 1);
            Action action = actions.containsKey(name) ? actions.get(name) : actions.get(path.substring(1));
            if (action == null) {
                reply(exchange, 404, Action.error("no_action", "The server stand-in has no action " + name));
                return;
            }
            JSONObject params = new JSONObject();
            if (form.containsKey("req")) {
                // The crash log (LogWriter) sends its req as plain JSON.
                String json = form.get("req").startsWith("{") ? form.get("req") : decrypt(form.get("req"));
                if (json == null) {
                    reply(exchange, 400, Action.error("bad_request", "req is not encrypted with a known api key"));
                    return;
                }
                params = JSONObject.parseObject(json);
            }
            JSONObject answer;
            synchronized (store) {
                answer = action.answer(new Call(exchange, form, params, store));
            }
            reply(exchange, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, 500, Action.error("server_error", String.valueOf(e)));
        }
    }

    private void serveCodeImage(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String code;
        synchronized (store) {
            code = store.codeOfImage(path.substring(path.lastIndexOf('/') + 1).replace(".png", ""));
        }
        byte[] png = code == null ? null : CodeImage.png(code);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(png == null ? 404 : 200, png == null ? -1 : png.length);
        if (png != null) {
            exchange.getResponseBody().write(png);
        }
        exchange.close();
    }

    /**
     * The withdrawal web page the app opens (a form, and what its submission asks for).
     */
    private void serveWithdrawal(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        readForm(exchange.getRequestURI().getRawQuery(), form);
        readForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
        String page;
        synchronized (store) {
            page = CashActions.withdrawal(store, form);
        }
        byte[] body = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static void reply(HttpExchange exchange, int status, JSONObject answer) throws IOException {
        byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static void readForm(String text, Map<String, String> form) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * Undoes ProcessUtils.encryptByKey: Base64, then AES/CBC/PKCS7 with a zero IV and the api key
     * cut or padded with '0' to 16 characters. Tries each known key; null if none gives JSON.
     */
    private String decrypt(String req) {
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(req);
        } catch (IllegalArgumentException e) {
            return null;
        }
        for (String key : apiKeys) {
            StringBuilder key16 = new StringBuilder(key.length() > 16 ? key.substring(0, 16) : key);
            while (key16.length() < 16) {
                key16.append('0');
            }
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key16.toString().getBytes(StandardCharsets.UTF_8), "AES"),
                        new IvParameterSpec(new byte[16]));
                String json = new String(cipher.doFinal(data), StandardCharsets.UTF_8);
                if (json.startsWith("{")) {
                    return json;
                }
            } catch (Exception e) {
                // not this key
            }
        }
        return null;
    }
}
