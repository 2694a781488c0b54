// Stand-in for the app's backend API (the real server can't be had): one small HTTP server on
// loopback answering the app's relative paths under /api/ in its envelope {code, message, data}
// (code 200 = OK), with real state in memory. Start it, then point the app at apiUrl() with the
// system property api.host before the Application starts.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public final class BackendServer {
    static final Logger LOG = Logger.getLogger("backend");
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** An answer with a code other than 200. */
    public static final class ApiError extends Exception {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its JSON (or form/query) fields, the files it uploads and the caller's token. */
    public final class Call {
        public final String path;
        public final JsonObject body;
        public final String token;
        /** A multipart request's files by part name: {content type, bytes}. */
        final Map<String, Object[]> files;

        Call(String path, JsonObject body, String token, Map<String, Object[]> files) {
            this.path = path;
            this.body = body;
            this.token = token;
            this.files = files;
        }

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        public int num(String key, int def) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? def : e.getAsInt();
        }

        /** The signed-in user; a missing or unknown token is the login-expired error. */
        public JsonObject user() throws ApiError {
            String id = token == null ? null : tokens.get(token);
            if (id == null) throw new ApiError(LOGIN_EXPIRED, "登录已失效，请重新登录");
            return users.get(id);
        }
    }

    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    public static final int LOGIN_EXPIRED = 401;
    public static final int BAD_REQUEST = 400;

    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** users by id; phone -> id; token -> id; phone -> last SMS code */
    final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    final Map<String, String> idByPhone = new ConcurrentHashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, String> tourists = new ConcurrentHashMap<>();
    /** user id -> the user's orders (JSON objects in the app's OrderListBean shape) */
    final Map<String, com.google.gson.JsonArray> orders = new ConcurrentHashMap<>();
    /** redeem code -> the redemption (who, when) */
    final Map<String, JsonObject> redeemed = new ConcurrentHashMap<>();
    /** user id -> what the user used (JSON objects in the app's UseDetailBean shape), oldest first */
    final Map<String, com.google.gson.JsonArray> used = new ConcurrentHashMap<>();

    /** Content the server curates (courses, articles, materials, products, ...): data.json beside this class. */
    final JsonObject data;

    private BackendServer(int port) throws IOException {
        // a streamed answer's parts leave as each is flushed, as a generating server sends them (no Nagle delay)
        System.setProperty("sun.net.httpserver.nodelay", "true");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::serve);
        try (java.io.InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        Accounts.register(this);
        Home.register(this);
        Writing.register(this);
        Docs.register(this);
        server.createContext("/api/document-info/export/", ex -> Docs.export(this, ex));
        server.createContext("/api/ai-new-writing/generate/text", ex -> Writing.streamText(this, ex));
        Shop.register(this);
        Offers.register(this);
        Library.register(this);
        Lists.register(this);
        Profile.register(this);
        Audio.register(this);
        Tasks.register(this);
        Discover.register(this);
        HomeMore.register(this);
        Teams.register(this);
        Chat.register(this);
        server.createContext("/api/aiQuestionAnswer/volcano/answer", ex -> Chat.answer(this, ex));
        server.createContext("/api/claw-chat/", ex -> Chat.claw(this, ex));
        Wendao.register(this);
        server.createContext("/oss/", Profile::oss);
        server.createContext("/sns/", Login::wechatOAuth);
    }

    /** A list from the data file (empty when the file holds none). */
    com.google.gson.JsonArray list(String key) {
        return data.has(key) ? data.getAsJsonArray(key).deepCopy() : new com.google.gson.JsonArray();
    }

    /** One page in the app's ApiPagerResponse shape {records, pageNo, pageSize, total}. */
    static JsonObject page(com.google.gson.JsonArray all, int pageNo, int pageSize) {
        com.google.gson.JsonArray records = new com.google.gson.JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) records.add(all.get(i));
        JsonObject p = new JsonObject();
        p.add("records", records);
        p.addProperty("pageNo", pageNo);
        p.addProperty("pageSize", pageSize);
        p.addProperty("total", all.size());
        return p;
    }

    /** Starts on the given port (0: a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.server.start();
        LOG.info("backend stand-in on " + s.apiUrl());
        return s;
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers a user with this phone if new and signs them in: the token the app would hold. */
    public String signIn(String phone) {
        String id = idByPhone.computeIfAbsent(phone, p -> {
            String n = newId();
            users.put(n, Accounts.newUser(n, p));
            return n;
        });
        return newToken(id);
    }

    /** The last SMS code made for a phone (what the SMS would deliver). */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Whether tourist/save recorded this device id (what the app reports at first start). */
    public boolean isTourist(String equipmentNo) {
        return tourists.containsKey(equipmentNo);
    }

    void route(String path, Handler h) {
        if (routes.put(path, h) != null) throw new IllegalStateException("two handlers for " + path);
    }

    String newId() {
        return Long.toString(100000 + random.nextInt(900000)) + (users.size() + 1);
    }

    String newToken(String userId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, userId);
        return t;
    }

    String sixDigits() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        Map<String, Object> out = new LinkedHashMap<>();
        String token = ex.getRequestHeaders().getFirst("Auth-Token");
        JsonObject user = token == null || !tokens.containsKey(token) ? null : users.get(tokens.get(token));
        java.util.Set<String> done = user == null ? null : Tasks.completed(this, user);
        try {
            Handler h = routes.get(path);
            if (h == null) throw new ApiError(404, "接口不存在: " + path);
            Map<String, Object[]> files = new HashMap<>();
            Object data = h.handle(new Call(path, fields(ex, files), token, files));
            out.put("code", 200);
            out.put("message", "success");
            out.put("data", data);
        } catch (ApiError e) {
            out.put("code", e.code);
            out.put("message", e.getMessage());
            out.put("data", null);
        } catch (RuntimeException e) {
            out.put("code", 500);
            out.put("message", "服务异常: " + e);
            out.put("data", null);
        }
        // the task this request completed, for the app's task popup
        out.put("taskPopup", user == null ? "" : Tasks.popup(this, user, done));
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Query parameters, then a JSON object body, a url-encoded form body or a multipart one (its files into files). */
    private static JsonObject fields(HttpExchange ex, Map<String, Object[]> files) throws IOException {
        JsonObject o = new JsonObject();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) decodeForm(q, o);
        byte[] raw = ex.getRequestBody().readAllBytes();
        String text = new String(raw, StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") && !text.isBlank()) {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> o.add(en.getKey(), en.getValue()));
            else o.add("array", e);
        } else if (type.contains("form-urlencoded")) {
            decodeForm(text, o);
        } else if (type.contains("multipart")) {
            // each file part by its name: the file name it was sent with; its content type and bytes into files
            String bytes = new String(raw, StandardCharsets.ISO_8859_1), end = "\r\n--" + type.replaceFirst(".*boundary=\"?([^\";]*).*", "$1");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile(" name=\"([^\"]*)\"; filename=\"([^\"]*)\"\r\n((?:[^\r\n]+\r\n)*)\r\n").matcher(bytes);
            while (m.find()) {
                o.addProperty(m.group(1), new String(m.group(2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                java.util.regex.Matcher t = java.util.regex.Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(m.group(3));
                files.put(m.group(1), new Object[] {t.find() ? t.group(1) : "application/octet-stream", java.util.Arrays.copyOfRange(raw, m.end(), bytes.indexOf(end, m.end()))});
            }
        }
        return o;
    }

    private static void decodeForm(String s, JsonObject o) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            o.addProperty(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Runs the stand-in by itself: `java ... standin.backend.BackendServer [port]`. */
    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.apiUrl());
        Thread.currentThread().join();
    }
}
