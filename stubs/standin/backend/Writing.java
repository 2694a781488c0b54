// Stand-in for the app's backend API: the AI writing tools (polish, rewrite, extend, continue,
// imitate, abbreviate, outline) and step-by-step long-form writing. No served package generates
// text: every "generated" answer is plain text built from the request (its content, options and
// counts) and marked as made by the stand-in. Options, templates and manuscript kinds are curated
// content from data.json ("writingDicts", "writingTemplates", "manuscriptCategories",
// "manuscriptDetails"). The user's earlier results and quota use are kept per server, in memory.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

final class Writing {
    private Writing() {}

    /** The mark every generated text carries. */
    static final String MARK = "【后端替身生成】";
    /** The line that ends a streamed full text (what the app's step-writing screen waits for). */
    static final String END_MARKER = "作者：新华妙笔";

    /** Per server: the user's tool results (AiHistoryResultBean), the generation tasks and the words used. */
    private static final class State {
        final Map<String, JsonArray> history = new ConcurrentHashMap<>();
        final Map<String, JsonObject> tasks = new ConcurrentHashMap<>();
        final Map<String, Long> used = new ConcurrentHashMap<>();
    }

    private static final Map<BackendServer, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    static void register(BackendServer s) {
        State st = STATES.computeIfAbsent(s, k -> new State());

        s.route("sys_dict_data/list", c -> {
            JsonObject all = s.data.has("writingDicts") ? s.data.getAsJsonObject("writingDicts") : new JsonObject();
            return all.has(c.str("type")) ? all.getAsJsonArray(c.str("type")).deepCopy() : new JsonArray();
        });
        s.route("sys_dict_data/template/list", c -> s.list("writingTemplates"));

        // The six text tools; the history type is the tab's number (1 polish ... 6 abbreviate).
        s.route("writing-tool/ai/polishing", c -> tool(s, st, c, 1, "润色",
            "优化方向：" + join(c, "optimizes") + "；语言风格：" + join(c, "styleLanguages") + "；长度要求：" + c.str("length")));
        s.route("writing-tool/ai/rewriting", c -> tool(s, st, c, 2, "改写",
            "改写要求：" + c.str("rewritingContent") + "；长度要求：" + c.str("length")));
        s.route("writing-tool/ai/extend", c -> tool(s, st, c, 3, "扩写",
            "扩写要求：" + c.str("expansionRequirements") + "；字数：" + c.str("wordsNumber")));
        s.route("writing-tool/ai/continued/writing", c -> tool(s, st, c, 4, "续写",
            "续写要求：" + c.str("expansionRequirements") + "；字数：" + c.str("wordsNumber")));
        s.route("writing-tool/ai/imitating/writing", c -> tool(s, st, c, 5, "仿写",
            "仿写要求：" + c.str("expansionRequirements") + "；字数：" + c.str("wordsNumber")));
        s.route("writing-tool/ai/abbreviation", c -> tool(s, st, c, 6, "缩写", "字数：" + c.str("wordsNumber")));
        // resultsNumber outlines, each with outlineNumber points, following the template (1) or the
        // user's own example (2).
        s.route("writing-tool/ai/outline", c -> {
            JsonObject u = c.user();
            String content = required(c, "content");
            int results = c.num("resultsNumber", 1), points = c.num("outlineNumber", 3);
            if (results < 1 || results > 4 || points < 1 || points > 4)
                throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "数量不正确");
            JsonArray out = new JsonArray();
            for (int r = 1; r <= results; r++) {
                StringBuilder b = new StringBuilder(MARK + "提纲" + r + "：" + content + "<br />");
                b.append(c.num("contentTabs", 1) == 2 ? "参照自定义模板：" : "参照模板：").append(c.str("imitationExample"));
                for (int p = 1; p <= points; p++) b.append("<br />").append(numeral(p)).append("、").append(content).append("（要点").append(p).append("）");
                out.add(b.toString());
                remember(s, st, u, 7, b.toString());
            }
            return out;
        });
        s.route("writing-tool/template/history/all/list", c -> {
            JsonObject u = c.user();
            JsonArray out = new JsonArray();
            JsonArray mine = history(st, u);
            synchronized (mine) {
                for (int i = mine.size() - 1; i >= 0; i--)
                    if (mine.get(i).getAsJsonObject().get("type").getAsInt() == c.num("type", 0)) out.add(mine.get(i));
            }
            return out;
        });

        // Step-by-step writing.
        s.route("ai-writing/manuscript/category", c -> {
            JsonObject r = new JsonObject();
            r.add("items", s.list("manuscriptCategories"));
            return r;
        });
        s.route("ai-writing/manuscript/detail", c -> {
            for (JsonElement e : s.list("manuscriptDetails"))
                if (e.getAsJsonObject().get("id").getAsString().equals(c.str("id"))) return e;
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "文种不存在");
        });
        s.route("ai-new-writing/generate/keywords", c -> {
            c.user();
            String title = required(c, "title");
            JsonArray out = new JsonArray();
            for (int i = 1; i <= c.num("num", 5); i++) out.add(title.substring(0, Math.min(title.length(), 6)) + "关键词" + i);
            return out;
        });
        s.route("ai-new-writing/generate/info", c -> {
            c.user();
            return MARK + "关于“" + required(c, "title") + "”的" + c.str("infoName") + "，围绕" + join(c, "keywords") + "展开。";
        });
        s.route("ai-new-writing/generate/abstract", c -> {
            JsonObject u = c.user();
            String title = required(c, "title");
            JsonObject task = new JsonObject();
            String id = s.newId();
            task.addProperty("userId", u.get("id").getAsString());
            task.addProperty("title", title);
            task.addProperty("categoryId", c.str("categoryId"));
            task.addProperty("attributeId", c.str("attributeId"));
            st.tasks.put(id, task);
            JsonObject r = new JsonObject();
            String supply = c.body.has("supplyInfo") ? join(c.body.getAsJsonObject("supplyInfo"), "infos").replace(MARK, "") : "";
            r.addProperty("abstractInfo", MARK + "本文以“" + title + "”为题，围绕" + join(c, "keywords") + "展开"
                + (supply.isEmpty() ? "" : "，参考补充信息：" + supply) + "。");
            r.addProperty("generateId", id);
            r.addProperty("generateTime", LocalDateTime.now().format(Docs.TIME));
            r.addProperty("sensitiveWords", false);
            return r;
        });
        // Three sections of two points each on the task's title, following the abstract.
        s.route("ai-new-writing/generate/outlines", c -> {
            String title = task(st, c).get("title").getAsString();
            required(c, "abstractInfo");
            JsonArray outlines = new JsonArray();
            for (int g = 1; g <= 3; g++) {
                JsonObject o = new JsonObject();
                o.addProperty("groupTitle", numeral(g) + "、" + MARK + title + "（第" + g + "部分）");
                JsonArray subs = new JsonArray();
                for (int k = 1; k <= 2; k++) subs.add("（" + numeral(k) + "）第" + g + "部分要点" + k);
                o.add("subtitles", subs);
                outlines.add(o);
            }
            JsonObject r = new JsonObject();
            r.add("outlines", outlines);
            r.addProperty("generateId", c.str("generateId"));
            r.addProperty("generateTime", LocalDateTime.now().format(Docs.TIME));
            r.addProperty("sensitiveWords", false);
            return r;
        });
        // A kind written in one step (outlineType 1): the inputs are kept as a task whose outline
        // the server makes from its keywords; the answer names the words it will cost.
        s.route("ai-writing/save/task", c -> {
            JsonObject u = c.user();
            JsonObject task = new JsonObject();
            String id = s.newId();
            task.addProperty("userId", u.get("id").getAsString());
            task.addProperty("title", required(c, "title"));
            task.addProperty("categoryId", c.str("categoryId"));
            task.addProperty("attributeId", c.str("attributeId"));
            task.addProperty("keywords", join(c, "keywords"));
            st.tasks.put(id, task);
            JsonObject r = new JsonObject();
            r.addProperty("generateId", id);
            r.addProperty("wordsRange", 0);
            for (JsonElement e : s.list("manuscriptDetails"))
                if (e.getAsJsonObject().get("id").getAsString().equals(c.str("attributeId"))) r.add("wordsRange", e.getAsJsonObject().get("wordsRange"));
            return r;
        });
        // Whether the outline can be written out: a turnover id for the streamed text.
        s.route("ai-writing/v2/check", c -> {
            JsonObject task = task(st, c);
            if (!task.has("keywords") && (!c.body.has("outlines") || c.body.getAsJsonArray("outlines").isEmpty()))
                throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "请先填写大纲");
            task.addProperty("turnoverId", s.newId());
            JsonObject r = new JsonObject();
            r.addProperty("result", true);
            r.addProperty("generateId", c.str("generateId"));
            r.addProperty("turnoverId", task.get("turnoverId").getAsString());
            return r;
        });
        // The writing quota: the words the user holds (Shop.held) less what full texts used.
        s.route("user/quota/balance", c -> {
            JsonObject u = c.user();
            JsonObject r = new JsonObject();
            r.addProperty("amount", Math.max(0, Shop.held(s, u).getOrDefault(1, 0L) - used(s, u)));
            r.addProperty("expireTime", u.get("expireTime").getAsString());
            r.addProperty("ifFree", false);
            return r;
        });
    }

    /**
     * ai-new-writing/generate/text: the full text streamed as HTML fragments (not in the envelope),
     * one part per outline group, ending with the author line {@link #END_MARKER}.
     */
    static void streamText(BackendServer s, HttpExchange ex) throws IOException {
        State st = STATES.computeIfAbsent(s, k -> new State());
        com.google.gson.JsonObject body;
        try {
            body = com.google.gson.JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        String userId = s.tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("Auth-Token")));
        JsonObject task = body.has("generateId") ? st.tasks.get(body.get("generateId").getAsString()) : null;
        int status = userId == null ? BackendServer.LOGIN_EXPIRED
            : task == null || !task.get("userId").getAsString().equals(userId) || !task.has("turnoverId")
            || !task.get("turnoverId").getAsString().equals(str(body, "turnoverId")) ? BackendServer.BAD_REQUEST : 200;
        if (status != 200) {
            ex.sendResponseHeaders(status, -1);
            ex.close();
            return;
        }
        List<String> parts = new ArrayList<>();
        String title = str(body, "title");
        parts.add("<h2>" + title + "</h2><p>" + MARK + str(body, "abstractInfo").replace(MARK, "") + "</p>");
        if (task.has("keywords") && (!body.has("outlines") || body.getAsJsonArray("outlines").isEmpty())) {
            String[] keys = task.get("keywords").getAsString().split("、");
            for (int i = 0; i < Math.min(keys.length, 10); i++)
                parts.add("<h3>" + numeral(i + 1) + "、" + keys[i] + "</h3><p>" + MARK + "围绕“" + title + "”论述" + keys[i] + "。</p>");
        }
        if (body.has("outlines"))
            for (JsonElement e : body.getAsJsonArray("outlines")) {
                JsonObject o = e.getAsJsonObject();
                StringBuilder b = new StringBuilder("<h3>" + o.get("groupTitle").getAsString() + "</h3>");
                for (JsonElement sub : o.getAsJsonArray("subtitles"))
                    b.append("<p>").append(sub.getAsString()).append("：围绕“").append(title).append("”展开论述。</p>");
                parts.add(b.toString());
            }
        parts.add("<p>" + END_MARKER + "</p>");
        long words = 0;
        for (String p : parts) words += Docs.plain(p).length();
        st.used.merge(userId, words, Long::sum);
        JsonObject user = s.users.get(userId);
        Shop.used(s, user, 1, "AI写作", words, "字", Math.max(0, Shop.held(s, user).getOrDefault(1, 0L) - used(s, user)));
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream os = ex.getResponseBody()) {
            for (String p : parts) {
                os.write(p.getBytes(StandardCharsets.UTF_8));
                os.flush();
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /** The words [u]'s full texts used. */
    static long used(BackendServer s, JsonObject u) {
        return STATES.computeIfAbsent(s, k -> new State()).used.getOrDefault(u.get("id").getAsString(), 0L);
    }

    private static Object tool(BackendServer s, State st, BackendServer.Call c, int type, String name, String options)
            throws BackendServer.ApiError {
        JsonObject u = c.user();
        String text = MARK + name + "（" + options + "）：" + required(c, "content");
        remember(s, st, u, type, text);
        return text;
    }

    private static void remember(BackendServer s, State st, JsonObject u, int type, String content) {
        String now = LocalDateTime.now().format(Docs.TIME);
        JsonObject h = new JsonObject();
        h.addProperty("id", s.newId());
        h.addProperty("companyId", "");
        h.addProperty("content", content);
        h.addProperty("createTime", now);
        h.addProperty("createTimeStr", now);
        h.addProperty("templateId", "");
        h.addProperty("type", type);
        h.addProperty("updateTime", now);
        h.addProperty("userId", u.get("id").getAsString());
        JsonArray mine = history(st, u);
        synchronized (mine) {
            mine.add(h);
        }
    }

    private static JsonArray history(State st, JsonObject u) {
        return st.history.computeIfAbsent(u.get("id").getAsString(), k -> new JsonArray());
    }

    /** The signed-in user's generation task named by generateId. */
    private static JsonObject task(State st, BackendServer.Call c) throws BackendServer.ApiError {
        JsonObject u = c.user();
        JsonObject t = st.tasks.get(c.str("generateId"));
        if (t == null || !t.get("userId").getAsString().equals(u.get("id").getAsString()))
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "生成任务不存在");
        return t;
    }

    private static String required(BackendServer.Call c, String key) throws BackendServer.ApiError {
        if (c.str(key).isBlank()) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "内容不能为空");
        return c.str(key);
    }

    private static String join(BackendServer.Call c, String key) {
        return join(c.body, key);
    }

    private static String join(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray())
            for (JsonElement e : o.getAsJsonArray(key)) if (!e.getAsString().isEmpty()) out.add(e.getAsString());
        return String.join("、", out);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String numeral(int n) {
        return "一二三四五六七八九十".substring(n - 1, n);
    }
}
