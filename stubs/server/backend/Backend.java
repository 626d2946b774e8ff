package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the operator's backend (the HTTP API, the web pages' host and the websocket push),
 * which commands chargers and can't be had here. It listens on 127.0.0.1 on a free port, keeps its
 * state in memory, seeded from data.json beside this file, and points the app at itself through
 * the system properties ApiUrls and WebSocketManager read. Started once per JVM.
 */
public final class Backend extends Dispatcher {

    /** What a handler throws to answer with an error status and body. */
    public static final class Failure extends RuntimeException {
        final int status;
        final JSONObject body;

        Failure(int status, JSONObject body) {
            super(body.toJSONString());
            this.status = status;
            this.body = body;
        }
    }

    /** One request as a handler sees it. */
    public static final class Call {
        public final String method;
        public final HttpUrl url;
        public final Headers headers;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public JSONObject json;
        public JSONObject user;
        String[] path;

        Call(RecordedRequest request) {
            method = request.getMethod();
            url = request.getRequestUrl();
            headers = request.getHeaders();
            for (String name : url.queryParameterNames()) {
                params.put(name, url.queryParameter(name));
            }
            String type = headers.get("Content-Type") == null ? "" : headers.get("Content-Type");
            byte[] body = request.getBody().readByteArray();
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : text.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        String key = decode(pair.substring(0, eq));
                        params.merge(key, decode(pair.substring(eq + 1)), (a, c) -> key.endsWith("[]") ? a + "," + c : c);
                    }
                }
            } else if (type.startsWith("multipart/")) {
                Multipart.parse(type, body, params, files);
            } else if (text.trim().startsWith("{")) {
                json = JSON.parseObject(text);
                for (String key : json.keySet()) {
                    Object value = json.get(key);
                    if (!(value instanceof JSONObject) && !(value instanceof JSONArray) && value != null) {
                        params.put(key, String.valueOf(value));
                    }
                }
            }
        }

        /** The n-th {placeholder} of the route's path. */
        public String path(int n) {
            return path[n];
        }

        public String param(String name) {
            return params.get(name);
        }

        public String require(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw error(422, name + " 不能为空");
            }
            return value;
        }

        public JSONObject user() {
            if (user == null) {
                throw new Failure(401, new JSONObject().fluentPut("error", "请先登录"));
            }
            return user;
        }

        /** Pages a list by page / page_size (1-based), as the app's paged lists ask. */
        public JSONArray page(List<?> items) {
            int page = param("page") == null ? 1 : Integer.parseInt(param("page"));
            int size = param("page_size") == null ? 10 : Integer.parseInt(param("page_size"));
            JSONArray out = new JSONArray();
            for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
                out.add(items.get(i));
            }
            return out;
        }
    }

    /** A handler answers a call with any object fastjson can write. */
    public interface Handler {
        Object handle(Call call);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replaceAll("\\{[a-z_]+\\}", "([^/]+)"));
            this.handler = handler;
        }
    }

    private static Backend instance;

    private final MockWebServer server = new MockWebServer();
    private final List<Route> routes = new ArrayList<>();
    /** Data files beside this class whose top-level keys are added to the state at each reset. */
    private final List<String> seeds = new ArrayList<>();
    final Push push = new Push(this);
    /** The whole state: seeded from data.json, changed by what the app sends. */
    public JSONObject data;
    /** The last SMS code sent to each phone, where a test reads it as a person reads an SMS. */
    public final Map<String, String> smsCodes = new HashMap<>();

    private Backend() {
        reset();
        StartRoutes.register(this);
        AccountRoutes.register(this);
        WalletRoutes.register(this);
        CarRoutes.register(this);
        MessageRoutes.register(this);
        ReceiptRoutes.register(this);
        ChargingRoutes.register(this);
        HomeRoutes.register(this);
        StationRoutes.register(this);
    }

    /** Starts the server once per JVM and points the app's settings at it. */
    public static synchronized Backend start() {
        if (instance == null) {
            try {
                Backend backend = new Backend();
                backend.server.setDispatcher(backend);
                backend.server.start(InetAddress.getByName("127.0.0.1"), 0);
                String port = String.valueOf(backend.server.getPort());
                for (String prefix : new String[]{"api", "web"}) {
                    System.setProperty(prefix + ".scheme", "http");
                    System.setProperty(prefix + ".host", "127.0.0.1");
                    System.setProperty(prefix + ".port", port);
                }
                System.setProperty("ws.scheme", "ws");
                System.setProperty("ws.host", "127.0.0.1");
                System.setProperty("ws.port", port);
                instance = backend;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    /** Back to the seeded state. */
    public synchronized void reset() {
        data = load("data.json");
        for (String seed : seeds) {
            data.putAll(load(seed));
        }
        smsCodes.clear();
    }

    /** Adds a data file beside this class to the seeded state. */
    public synchronized void seed(String file) {
        seeds.add(file);
        data.putAll(load(file));
    }

    private static JSONObject load(String file) {
        try (InputStream in = Backend.class.getResourceAsStream(file)) {
            return JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(file, e);
        }
    }

    /** Signs in the user of a phone, a new one if there is none, and gives it a fresh token. */
    public synchronized JSONObject signIn(String phone) {
        JSONObject user = null;
        for (Object o : data.getJSONArray("users")) {
            if (phone.equals(((JSONObject) o).getString("mobile"))) {
                user = (JSONObject) o;
            }
        }
        if (user == null) {
            user = new JSONObject().fluentPut("id", "u" + (data.getJSONArray("users").size() + 1)).fluentPut("mobile", phone)
                    .fluentPut("nickName", phone).fluentPut("userType", "normal").fluentPut("oauths", new JSONArray())
                    .fluentPut("balance", 0);
            data.getJSONArray("users").add(user);
        }
        user.put("access_token", java.util.UUID.randomUUID().toString().replace("-", ""));
        return user;
    }

    /** An order's status by trade number, null when there is none. */
    JSONObject orderStatus(String tradeNumber) {
        return data.getJSONObject("orders").getJSONObject(tradeNumber);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    public static Failure error(int status, String message) {
        return new Failure(status, new JSONObject().fluentPut("error", message));
    }

    /** The error shape with a code, which the app reads as NewCommonErrorData. */
    public static Failure error(int status, String code, String message) {
        return new Failure(status, new JSONObject().fluentPut("error_code", code).fluentPut("error_msg", message));
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return push.upgrade(request);
        }
        synchronized (this) {
            Call call = new Call(request);
            call.user = userOf(call);
            String path = call.url.encodedPath();
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (route.method.equals(call.method) && m.matches()) {
                    call.path = new String[m.groupCount() + 1];
                    for (int i = 1; i <= m.groupCount(); i++) {
                        call.path[i] = decode(m.group(i));
                    }
                    try {
                        Object result = route.handler.handle(call);
                        if (result instanceof MockResponse) {
                            return (MockResponse) result;
                        }
                        return json(200, result instanceof String ? (String) result : JSON.toJSONString(result));
                    } catch (Failure f) {
                        return json(f.status, f.body.toJSONString());
                    }
                }
            }
            return json(404, new JSONObject().fluentPut("error", "not found: " + call.method + " " + path).toJSONString());
        }
    }

    /** The user of a token sent either as ?access_token= (with the Basic header) or in Authorization. */
    private JSONObject userOf(Call call) {
        String token = call.param("access_token");
        String auth = call.headers.get("Authorization");
        if (token == null && auth != null && !auth.startsWith("Basic ")) {
            token = auth.startsWith("Bearer ") ? auth.substring(7) : auth;
        }
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (Object o : data.getJSONArray("users")) {
            JSONObject user = (JSONObject) o;
            if (token.equals(user.getString("access_token"))) {
                return user;
            }
        }
        return null;
    }

    private static MockResponse json(int status, String body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
