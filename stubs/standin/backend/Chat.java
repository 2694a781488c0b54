// Stand-in for the app's backend API: the AI Q&A chat (小智AI / DeepSeek, its sessions and answers)
// and the agent chat 新华Claw (sessions, messages with attachments, history, abort, the reply stream).
// No served package answers questions: every answer is plain text built from the question, marked
// as made by the stand-in, and streamed as server-sent events in the format the app reads
// (Q&A: "data:{WisdowAnswerBean}" events ending with "data:[DONE]"; Claw: "event: chat" events on
// the session's stream URL, the last one marked done). The daily Claw message allowance is
// curated in data.json ("clawChat"). State per server, in memory.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

final class Chat {
    private Chat() {}

    /** The time the stand-in "thinks" before an answer starts. */
    private static final long THINK_MS = 800;
    private static final long CLAW_MAX_UPLOAD = 10L * 1024 * 1024;

    private static final class State {
        /** user id -> the user's Q&A sessions {sessionId, operationTime, content} */
        final Map<String, JsonArray> qaSessions = new ConcurrentHashMap<>();
        /** Q&A session id -> its answers (AnswerHistoryBean) */
        final Map<String, JsonArray> answers = new ConcurrentHashMap<>();
        /** session id (Q&A or Claw) -> owner user id */
        final Map<String, String> owners = new ConcurrentHashMap<>();
        /** Claw session id -> the session (XinHuaClawBootstrapBean) */
        final Map<String, JsonObject> claws = new ConcurrentHashMap<>();
        /** Claw session id -> its messages, oldest first (XinHuaClawHistoryItem) */
        final Map<String, JsonArray> clawHistory = new ConcurrentHashMap<>();
        /** Claw session id -> the events waiting for the session's stream */
        final Map<String, LinkedBlockingDeque<String>> events = new ConcurrentHashMap<>();
        /** Claw session id -> whether its running reply was aborted */
        final Map<String, AtomicBoolean> runs = new ConcurrentHashMap<>();
        /** idempotency keys already sent */
        final Set<String> sent = ConcurrentHashMap.newKeySet();
        /** Claw uploads by file id */
        final Map<String, JsonObject> files = new ConcurrentHashMap<>();
        /** user id + day -> Claw messages sent that day */
        final Map<String, Integer> daily = new ConcurrentHashMap<>();
    }

    private static final Map<BackendServer, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    private static State state(BackendServer s) {
        return STATES.computeIfAbsent(s, k -> new State());
    }

    static void register(BackendServer s) {
        State st = state(s);
        // The user's Q&A sessions, the latest question first.
        s.route("userBrowseRecord/sessionPage", c -> {
            JsonArray mine = st.qaSessions.getOrDefault(c.user().get("id").getAsString(), new JsonArray());
            JsonArray out = new JsonArray();
            synchronized (mine) {
                for (int i = mine.size() - 1; i >= 0; i--) out.add(mine.get(i).deepCopy());
            }
            return out;
        });
        // The questions and answers of one of the user's sessions, oldest first.
        s.route("userBrowseRecord/qaPage", c -> {
            String id = c.user().get("id").getAsString();
            if (!id.equals(st.owners.get(c.str("sessionId")))) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "会话不存在");
            JsonArray a = st.answers.get(c.str("sessionId"));
            synchronized (a) {
                return a.deepCopy();
            }
        });
    }

    // ---- Q&A: aiQuestionAnswer/volcano/answer ----

    /** Answers on a thread of its own: the stream outlasts the request. */
    static void answer(BackendServer s, HttpExchange ex) {
        Thread t = new Thread(() -> {
            try {
                streamAnswer(s, state(s), ex);
            } catch (IOException e) {
                BackendServer.LOG.info("answer stream closed: " + e);
            } finally {
                ex.close();
            }
        }, "standin-qa");
        t.setDaemon(true);
        t.start();
    }

    private static void streamAnswer(BackendServer s, State st, HttpExchange ex) throws IOException {
        JsonObject body = json(ex);
        String userId = s.tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("Auth-Token")));
        String question = str(body, "content").trim();
        String sessionId = str(body, "sessionId");
        if (userId == null) {
            envelope(ex, BackendServer.LOGIN_EXPIRED, "登录已失效，请重新登录", null);
            return;
        }
        if (question.isEmpty()) {
            envelope(ex, BackendServer.BAD_REQUEST, "发送内容不能为空", null);
            return;
        }
        if (!sessionId.isEmpty() && !userId.equals(st.owners.get(sessionId))) {
            envelope(ex, BackendServer.BAD_REQUEST, "会话不存在", null);
            return;
        }
        if (sessionId.isEmpty()) sessionId = "qa" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        int mode = body.has("mode") ? body.get("mode").getAsInt() : 2;
        String model = mode == 1 ? "DeepSeek-R1" : "DeepSeek-V3";
        String reasoning = mode == 1 ? "用户问的是“" + question + "”，先说明要点，再给出建议。" : "";
        String answer = Writing.MARK + "关于“" + question + "”（" + model + "）：这是后端替身按问题生成的回答，"
            + "先说明“" + question + "”的要点，再给出可操作的建议。";
        String qaId = s.newId();
        int seconds = reasoning.isEmpty() ? 0 : 1;
        sleep(THINK_MS);
        ex.getResponseHeaders().set("Content-Type", "text/event-stream;charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        OutputStream os = ex.getResponseBody();
        int n = 0;
        for (String part : chunks(reasoning)) {
            os.write(qaEvent(n++, qaId, "", part, false, seconds, sessionId));
            os.flush();
            sleep(40);
        }
        for (String part : chunks(answer)) {
            os.write(qaEvent(n++, qaId, part, "", true, seconds, sessionId));
            os.flush();
            sleep(40);
        }
        os.write("data:[DONE]\n\n".getBytes(StandardCharsets.UTF_8));
        os.flush();
        // The answer is kept once it has been given in full.
        String now = LocalDateTime.now().format(Docs.TIME);
        JsonArray mine = st.qaSessions.computeIfAbsent(userId, k -> new JsonArray());
        synchronized (mine) {
            JsonObject session = null;
            for (int i = 0; i < mine.size(); i++)
                if (mine.get(i).getAsJsonObject().get("sessionId").getAsString().equals(sessionId)) session = mine.remove(i).getAsJsonObject();
            if (session == null) {
                session = new JsonObject();
                session.addProperty("sessionId", sessionId);
                session.addProperty("content", question);
                st.owners.put(sessionId, userId);
                st.answers.put(sessionId, new JsonArray());
            }
            session.addProperty("operationTime", now);
            mine.add(session);
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", qaId);
        a.addProperty("qaId", qaId);
        a.addProperty("content", question);
        a.addProperty("answer", answer);
        a.addProperty("reasoning", reasoning);
        a.addProperty("reasoningTime", String.valueOf(seconds));
        a.addProperty("operationTime", now);
        a.addProperty("userId", userId);
        JsonArray answers = st.answers.get(sessionId);
        synchronized (answers) {
            answers.add(a);
        }
    }

    private static byte[] qaEvent(int n, String id, String result, String reasoning, boolean reasoningEnd, int seconds, String sessionId) {
        JsonObject o = new JsonObject();
        o.addProperty("sentence_id", n);
        o.addProperty("is_end", false);
        o.addProperty("id", id);
        o.addProperty("keyWord", "");
        o.addProperty("result", result);
        o.addProperty("reasoningContents", reasoning);
        o.addProperty("reasoningEnd", reasoningEnd);
        o.addProperty("reasoningTime", seconds);
        o.addProperty("sessionId", sessionId);
        o.addProperty("code", 0);
        o.addProperty("message", "");
        o.addProperty("isFold", false);
        o.add("attachments", new JsonArray());
        return ("data:" + o + "\n\n").getBytes(StandardCharsets.UTF_8);
    }

    // ---- 新华Claw: /api/claw-chat/... (the session travels in the X-Claw-Session-Id header) ----

    static void claw(BackendServer s, HttpExchange ex) throws IOException {
        State st = state(s);
        String path = ex.getRequestURI().getPath().substring("/api/claw-chat/".length());
        String userId = s.tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("Auth-Token")));
        String sessionId = String.valueOf(ex.getRequestHeaders().getFirst("X-Claw-Session-Id"));
        Map<String, String> query = query(ex);
        if (userId == null) {
            envelope(ex, BackendServer.LOGIN_EXPIRED, "登录已失效，请重新登录", null);
            return;
        }
        if (path.equals("stream")) {
            String id = query.getOrDefault("sessionId", sessionId);
            if (!userId.equals(st.owners.get(id)) || !st.claws.containsKey(id)) {
                envelope(ex, BackendServer.BAD_REQUEST, "会话不存在", null);
                return;
            }
            Thread t = new Thread(() -> stream(st, id, ex), "standin-claw-stream");
            t.setDaemon(true);
            t.start();
            return;
        }
        try {
            Object data;
            if (path.equals("session/bootstrap")) {
                data = bootstrap(s, st, userId);
            } else if (path.startsWith("sessions/")) {
                data = session(st, userId, path.substring("sessions/".length())).deepCopy();
            } else if (path.equals("check/quota")) {
                session(st, userId, sessionId);
                JsonObject r = new JsonObject();
                r.addProperty("passed", st.daily.getOrDefault(userId + LocalDate.now(), 0) < allowance(s));
                data = r;
            } else if (path.equals("upload")) {
                data = upload(s, st, session(st, userId, sessionId), ex);
            } else if (path.equals("messages")) {
                data = send(s, st, userId, session(st, userId, sessionId), json(ex));
            } else if (path.equals("messages/abort")) {
                session(st, userId, sessionId);
                AtomicBoolean run = st.runs.get(sessionId);
                if (run != null) run.set(true);
                data = null;
            } else if (path.equals("messages/history")) {
                session(st, userId, sessionId);
                data = history(st, sessionId, query);
            } else {
                throw new BackendServer.ApiError(404, "接口不存在: claw-chat/" + path);
            }
            envelope(ex, 200, "success", data);
        } catch (BackendServer.ApiError e) {
            envelope(ex, e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            envelope(ex, 500, "服务异常: " + e, null);
        }
    }

    private static JsonObject bootstrap(BackendServer s, State st, String userId) {
        String id = "claw" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String expires = Instant.now().plus(2, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString();
        JsonObject o = new JsonObject();
        o.addProperty("sessionId", id);
        o.addProperty("conversationId", "conv" + id.substring(4));
        o.addProperty("expiresAt", expires);
        o.addProperty("streamExpiresAt", expires);
        o.addProperty("streamUrl", s.apiUrl() + "claw-chat/stream?sessionId=" + id);
        st.owners.put(id, userId);
        st.clawHistory.put(id, new JsonArray());
        st.events.put(id, new LinkedBlockingDeque<>());
        st.claws.put(id, o);
        return o;
    }

    private static JsonObject session(State st, String userId, String id) throws BackendServer.ApiError {
        JsonObject o = st.claws.get(id);
        if (o == null || !userId.equals(st.owners.get(id))) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "会话不存在");
        return o;
    }

    private static int allowance(BackendServer s) {
        JsonObject conf = s.data.has("clawChat") ? s.data.getAsJsonObject("clawChat") : new JsonObject();
        return conf.has("dailyMessages") ? conf.get("dailyMessages").getAsInt() : 0;
    }

    /** A multipart upload (part "file") kept for the session: the attachment the message then names. */
    private static JsonObject upload(BackendServer s, State st, JsonObject session, HttpExchange ex) throws IOException, BackendServer.ApiError {
        String[] file = new String[3];
        byte[] bytes = filePart(ex, file);
        if (bytes == null) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "请选择文件");
        if (bytes.length > CLAW_MAX_UPLOAD) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "文件太大（最大 10.0 MB）");
        String disposition = file[1];
        String id = s.newId();
        JsonObject a = new JsonObject();
        a.addProperty("fileId", "file" + id);
        a.addProperty("fileName", disposition);
        a.addProperty("name", disposition);
        a.addProperty("fileSize", String.valueOf(bytes.length));
        a.addProperty("mimeType", file[0]);
        a.addProperty("relativePath", "uploads/" + session.get("sessionId").getAsString() + "/" + disposition);
        st.files.put("file" + id, a);
        return a;
    }

    /** A user message: kept in the history, then answered on the session's stream. */
    private static JsonObject send(BackendServer s, State st, String userId, JsonObject session, JsonObject body) throws BackendServer.ApiError {
        String id = session.get("sessionId").getAsString();
        String text = str(body, "message").trim();
        JsonArray attachments = new JsonArray();
        if (body.has("attachments") && body.get("attachments").isJsonArray())
            for (JsonElement e : body.getAsJsonArray("attachments")) {
                JsonObject f = st.files.get(str(e.getAsJsonObject(), "fileId"));
                if (f == null) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "附件不存在");
                attachments.add(f.deepCopy());
            }
        if (text.isEmpty() && attachments.isEmpty()) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "发送内容不能为空");
        String runId = "run" + s.newId();
        JsonObject ack = new JsonObject();
        ack.addProperty("accepted", true);
        ack.addProperty("runId", runId);
        if (!str(body, "idempotencyKey").isEmpty() && !st.sent.add(id + ":" + str(body, "idempotencyKey"))) return ack;
        st.daily.merge(userId + LocalDate.now(), 1, Integer::sum);
        JsonArray history = st.clawHistory.get(id);
        synchronized (history) {
            history.add(item("user", text, attachments, "msg" + s.newId()));
        }
        List<String> names = new ArrayList<>();
        for (JsonElement e : attachments) names.add("《" + e.getAsJsonObject().get("fileName").getAsString() + "》");
        String reply = Writing.MARK + "新华Claw收到"
            + (text.isEmpty() ? "" : "“" + text + "”") + (names.isEmpty() ? "" : (text.isEmpty() ? "" : "和") + "附件" + String.join("、", names))
            + "，这是后端替身按消息生成的回复。";
        AtomicBoolean aborted = new AtomicBoolean(false);
        st.runs.put(id, aborted);
        Thread t = new Thread(() -> reply(st, id, runId, reply, aborted), "standin-claw-reply");
        t.setDaemon(true);
        t.start();
        return ack;
    }

    /** Streams the reply in parts (event "chat"), the last event marked done; an abort stops it. */
    private static void reply(State st, String id, String runId, String reply, AtomicBoolean aborted) {
        LinkedBlockingDeque<String> q = st.events.get(id);
        StringBuilder given = new StringBuilder();
        sleep(THINK_MS);
        for (String part : chunks(reply)) {
            if (aborted.get()) break;
            given.append(part);
            JsonObject m = new JsonObject();
            m.addProperty("role", "assistant");
            m.addProperty("text", part);
            JsonObject o = new JsonObject();
            o.addProperty("streamId", runId);
            o.addProperty("state", "streaming");
            o.add("message", m);
            q.add("event: chat\ndata: " + o + "\n\n");
            sleep(40);
        }
        if (given.length() == 0) return;
        if (!aborted.get()) {
            JsonObject m = new JsonObject();
            m.addProperty("role", "assistant");
            m.addProperty("text", "");
            JsonObject o = new JsonObject();
            o.addProperty("streamId", runId);
            o.addProperty("state", "final");
            o.addProperty("done", true);
            o.add("message", m);
            q.add("event: chat\ndata: " + o + "\n\n");
        }
        JsonArray history = st.clawHistory.get(id);
        synchronized (history) {
            history.add(item("assistant", given.toString(), new JsonArray(), runId));
        }
    }

    /** The session's event stream: waiting events as they come, a comment line while idle; ends after a minute idle. */
    private static void stream(State st, String id, HttpExchange ex) {
        LinkedBlockingDeque<String> q = st.events.get(id);
        try {
            ex.getResponseHeaders().set("Content-Type", "text/event-stream;charset=utf-8");
            ex.sendResponseHeaders(200, 0);
            OutputStream os = ex.getResponseBody();
            os.write("event: connected\ndata: {}\n\n".getBytes(StandardCharsets.UTF_8));
            os.flush();
            for (int idle = 0; idle < 60; ) {
                String event = q.pollFirst(1, TimeUnit.SECONDS);
                try {
                    os.write((event == null ? ": ping\n\n" : event).getBytes(StandardCharsets.UTF_8));
                    os.flush();
                } catch (IOException e) {
                    if (event != null) q.addFirst(event);
                    return;
                }
                idle = event == null ? idle + 1 : 0;
            }
        } catch (IOException | InterruptedException e) {
            BackendServer.LOG.info("claw stream closed: " + e);
        } finally {
            ex.close();
        }
    }

    private static JsonObject history(State st, String id, Map<String, String> query) {
        JsonArray all = st.clawHistory.get(id);
        JsonArray items = new JsonArray();
        int limit = Integer.parseInt(query.getOrDefault("limit", "50"));
        int start;
        synchronized (all) {
            int end = Math.min(all.size(), Integer.parseInt(query.getOrDefault("cursor", String.valueOf(all.size()))));
            start = Math.max(0, end - limit);
            for (int i = start; i < end; i++) items.add(all.get(i).deepCopy());
        }
        JsonObject r = new JsonObject();
        r.add("items", items);
        r.addProperty("nextCursor", start > 0 ? String.valueOf(start) : "");
        return r;
    }

    private static JsonObject item(String role, String text, JsonArray attachments, String eventId) {
        JsonObject o = new JsonObject();
        o.addProperty("eventId", eventId);
        o.addProperty("role", role);
        o.addProperty("text", text);
        o.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        o.add("attachments", attachments);
        return o;
    }

    // ---- helpers ----

    private static List<String> chunks(String text) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < text.length(); i += 8) out.add(text.substring(i, Math.min(text.length(), i + 8)));
        return out;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The bytes of the multipart part named "file"; its content type and file name go into type[0], type[1]. */
    private static byte[] filePart(HttpExchange ex, String[] type) throws IOException {
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = ex.getRequestBody().readAllBytes();
        int b = contentType.indexOf("boundary=");
        if (b < 0) return null;
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + contentType.substring(b + 9).replace("\"", "");
        for (int at = raw.indexOf(delim); at >= 0; ) {
            int next = raw.indexOf(delim, at + delim.length());
            int headEnd = raw.indexOf("\r\n\r\n", at);
            if (next < 0 || headEnd < 0) break;
            String head = new String(body, at, headEnd - at, StandardCharsets.UTF_8);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile(" name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher t = java.util.regex.Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
            if (name.find() && name.group(1).equals("file")) {
                type[0] = t.find() ? t.group(1).trim() : "application/octet-stream";
                type[1] = file.find() ? file.group(1) : "file";
                return java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            }
            at = next;
        }
        return null;
    }

    private static JsonObject json(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> out = new LinkedHashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null)
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) out.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static void envelope(HttpExchange ex, int code, String message, Object data) throws IOException {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("message", message);
        out.put("data", data);
        out.put("taskPopup", "");
        byte[] bytes = BackendServer.GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
