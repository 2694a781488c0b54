// Stand-in for the app's backend API: what the home tab and the Mine tab open besides the lists
// (a topic's detail, the user's recent learning and its clean, claiming the code a notice carries).
// Topics come from data.json ("homeTopics": the home details are the topic's core tab, "customItem"
// its other tabs); what the user learned is the study articles, model essays and column articles the
// user opened, kept per user newest first; claimed notices are kept per user.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

final class HomeMore {
    private HomeMore() {}

    /** Per server: user id -> {learned[RecentlyLearnBean] newest first, received[notice ids]}. */
    private static final Map<BackendServer, Map<String, JsonObject>> STATE = Collections.synchronizedMap(new WeakHashMap<>());

    private static JsonObject state(BackendServer s, JsonObject u) {
        return STATE.computeIfAbsent(s, k -> new ConcurrentHashMap<>()).computeIfAbsent(u.get("id").getAsString(), k -> {
            JsonObject o = new JsonObject();
            o.add("learned", new JsonArray());
            o.add("received", new JsonArray());
            return o;
        });
    }

    /** The user opened [item] (businessType 3 model essay, 4 study article, 6 column article): it moves to the top. */
    static void learned(BackendServer s, JsonObject u, int businessType, JsonObject item) {
        JsonObject st = state(s, u), r = new JsonObject();
        String text = item.has("content") ? item.get("content").getAsString().replace("\n", " ") : "";
        r.addProperty("id", s.newId());
        r.addProperty("businessId", item.get("id").getAsString());
        r.addProperty("businessType", businessType);
        r.addProperty("title", item.get("title").getAsString());
        r.addProperty("content", text.substring(0, Math.min(text.length(), 60)));
        r.addProperty("createTime", LocalDateTime.now().format(Docs.TIME));
        synchronized (st) {
            JsonArray out = new JsonArray();
            out.add(r);
            for (JsonElement e : st.getAsJsonArray("learned")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("businessType").getAsInt() != businessType || !o.get("businessId").equals(r.get("businessId"))) out.add(o);
            }
            st.add("learned", out);
        }
    }

    /** The notices whose code the user claimed. */
    static JsonArray received(BackendServer s, JsonObject u) {
        JsonObject st = state(s, u);
        synchronized (st) {
            return st.getAsJsonArray("received").deepCopy();
        }
    }

    static void register(BackendServer s) {
        s.route("writing-topic/detail", c -> {
            c.user();
            for (JsonElement e : s.list("homeTopics")) {
                JsonObject t = e.getAsJsonObject();
                if (!t.get("id").getAsString().equals(c.str("id"))) continue;
                JsonObject core = new JsonObject();
                core.addProperty("id", t.get("id").getAsString() + "-core");
                core.addProperty("title", t.get("title").getAsString());
                core.add("details", t.remove("details"));
                t.add("coreItem", core);
                if (!t.has("customItem")) t.add("customItem", new JsonArray());
                return t;
            }
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "专题不存在");
        });
        // businessType 0 (absent): everything the user learned.
        s.route("smartWriting/learning/recent/search", c -> {
            JsonObject st = state(s, c.user());
            JsonArray out = new JsonArray();
            synchronized (st) {
                for (JsonElement e : st.getAsJsonArray("learned"))
                    if (c.num("businessType", 0) == 0 || e.getAsJsonObject().get("businessType").getAsInt() == c.num("businessType", 0)) out.add(e.deepCopy());
            }
            return BackendServer.page(out, c.num("pageNo", 1), c.num("pageSize", 10));
        });
        s.route("smartWriting/learning/recent/clean", c -> {
            JsonObject st = state(s, c.user());
            synchronized (st) {
                JsonArray keep = new JsonArray();
                if (c.num("businessType", 0) != 0)
                    for (JsonElement e : st.getAsJsonArray("learned"))
                        if (e.getAsJsonObject().get("businessType").getAsInt() != c.num("businessType", 0)) keep.add(e);
                st.add("learned", keep);
            }
            return null;
        });
        // The body is a bare array of notice ids; each must carry a code not yet claimed.
        s.route("userMessage/receive", c -> {
            JsonObject st = state(s, c.user());
            JsonArray ids = c.body.has("array") ? c.body.getAsJsonArray("array") : new JsonArray();
            synchronized (st) {
                for (JsonElement id : ids) {
                    JsonObject m = null;
                    for (JsonElement e : s.list("messageRecords")) if (e.getAsJsonObject().get("id").equals(id)) m = e.getAsJsonObject();
                    if (m == null || m.get("conversionCode").getAsString().isEmpty()) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "没有可领取的兑换码");
                    if (st.getAsJsonArray("received").contains(id)) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "兑换码已领取");
                }
                st.getAsJsonArray("received").addAll(ids);
            }
            return null;
        });
    }
}
