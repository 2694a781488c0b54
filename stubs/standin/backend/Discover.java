// Stand-in for the app's backend API: what the home tab opens (columns and their articles, the
// user's recently edited documents) and the notices read or removed by the user. Columns and
// articles come from data.json ("homeCourses", "courseArticles"), notices from "messageRecords";
// which articles the user finished, liked or left a note on and which notices were read or removed
// is kept per user.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

final class Discover {
    private Discover() {}

    /** Per server: user id -> {read[message ids], removed[message ids], finished[article ids], praised[article ids], comments[{id, message, createTime}]}. */
    private static final Map<BackendServer, Map<String, JsonObject>> STATE = Collections.synchronizedMap(new WeakHashMap<>());

    private static JsonObject state(BackendServer s, JsonObject u) {
        return STATE.computeIfAbsent(s, k -> new ConcurrentHashMap<>()).computeIfAbsent(u.get("id").getAsString(), k -> {
            JsonObject o = new JsonObject();
            for (String a : new String[] {"read", "removed", "finished", "praised", "comments"}) o.add(a, new JsonArray());
            return o;
        });
    }

    /** The notices as the user sees them: those not removed, marked read as the user read them. */
    static JsonArray messages(BackendServer s, JsonObject u) {
        JsonObject st = state(s, u);
        JsonArray out = new JsonArray(), received = HomeMore.received(s, u);
        synchronized (st) {
            for (JsonElement e : s.list("messageRecords")) {
                JsonObject m = e.getAsJsonObject();
                if (st.getAsJsonArray("removed").contains(m.get("id"))) continue;
                if (st.getAsJsonArray("read").contains(m.get("id"))) {
                    m.addProperty("isRead", 1);
                    m.addProperty("readStatus", 1);
                    m.addProperty("isReadView", "已读");
                }
                if (received.contains(m.get("id"))) m.addProperty("conversionCodeStatus", 1);
                out.add(m);
            }
        }
        return out;
    }

    static void register(BackendServer s) {
        s.route("message-record/read", c -> mark(s, c, "read"));
        s.route("message-record/remove", c -> mark(s, c, "removed"));
        s.route("course/detail", c -> {
            c.user();
            return course(s, c.str("id"));
        });
        // A column's articles in order; onlyNotLearn 1 leaves out the ones the user finished.
        s.route("course/articlePage", c -> {
            JsonObject u = c.user(), st = state(s, u);
            course(s, c.str("courseId"));
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("courseArticles")) {
                JsonObject a = article(s, u, st, e.getAsJsonObject());
                if (!a.get("courseId").getAsString().equals(c.str("courseId"))) continue;
                if (c.num("onlyNotLearn", 0) == 1 && a.get("isFinish").getAsInt() == 1) continue;
                if (!c.str("startTime").isEmpty() && a.get("publishTime").getAsString().compareTo(c.str("startTime")) < 0) continue;
                a.remove("content");
                out.add(a);
            }
            return BackendServer.page(out, c.num("pageNo", 1), c.num("pageSize", 20));
        });
        s.route("course/articleDetail", c -> {
            JsonObject u = c.user(), st = state(s, u);
            JsonArray all = s.list("courseArticles");
            for (int i = 0; i < all.size(); i++) {
                JsonObject a = article(s, u, st, all.get(i).getAsJsonObject());
                if (!a.get("id").getAsString().equals(c.str("id"))) continue;
                JsonObject course = course(s, a.get("courseId").getAsString());
                a.addProperty("courseName", course.get("name").getAsString());
                a.addProperty("courseImgUrl", course.get("imgUrl").getAsString());
                a.addProperty("courseTime", a.get("publishTime").getAsString());
                for (String k : new String[] {"favoritesCount", "shareCount"}) a.addProperty(k, 0);
                // the likes of all users, and whether this user liked it
                int praises = 0;
                for (JsonObject other : STATE.get(s).values()) {
                    synchronized (other) {
                        if (other.getAsJsonArray("praised").contains(a.get("id"))) praises++;
                    }
                }
                a.addProperty("praiseCount", praises);
                synchronized (st) {
                    a.addProperty("isPraise", st.getAsJsonArray("praised").contains(a.get("id")) ? 1 : 0);
                }
                HomeMore.learned(s, u, 6, a);
                a.add("previousArticle", neighbour(s, u, st, all, i - 1, a));
                a.add("nextArticle", neighbour(s, u, st, all, i + 1, a));
                return a;
            }
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "文章不存在");
        });
        s.route("course/learnFinish", c -> {
            JsonObject st = state(s, c.user());
            synchronized (st) {
                JsonArray finished = st.getAsJsonArray("finished");
                if (!finished.contains(c.body.get("id"))) finished.add(c.str("id"));
            }
            return null;
        });
        // A like on an article, once per user, and its cancel.
        s.route("course/articlePraise", c -> praise(s, c, true));
        s.route("course/articleCancelPraise", c -> praise(s, c, false));
        // A note left on an article (留言板).
        s.route("course/articleComment", c -> {
            JsonObject st = state(s, c.user()), n = new JsonObject();
            if (c.str("message").isBlank()) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "请先填写内容");
            n.addProperty("id", articleOf(s, c.str("id")).get("id").getAsString());
            n.addProperty("message", c.str("message"));
            n.addProperty("createTime", java.time.LocalDateTime.now().format(Docs.TIME));
            synchronized (st) {
                st.getAsJsonArray("comments").add(n);
            }
            return null;
        });
        // The user's latest documents (not in the recycle bin), newest edit first, at most limit.
        s.route("document-info/recommendation/page", c -> {
            JsonArray mine = Docs.docs(s, c.user()), out = new JsonArray();
            java.util.List<JsonObject> docs = new java.util.ArrayList<>();
            synchronized (mine) {
                for (JsonElement e : mine) if (e.getAsJsonObject().get("isRecycle").getAsInt() == 0) docs.add(e.getAsJsonObject().deepCopy());
            }
            docs.sort((a, b) -> str(b, "updateTime").compareTo(str(a, "updateTime")));
            for (JsonObject d : docs.subList(0, Math.min(docs.size(), Math.max(1, c.num("limit", 10))))) {
                JsonObject o = new JsonObject();
                for (String k : new String[] {"companyId", "createTime", "id", "name", "top", "down", "updateTime", "userId"}) o.addProperty(k, str(d, k));
                o.addProperty("docType", d.has("docType") ? d.get("docType").getAsInt() : 0);
                o.addProperty("type", d.get("type").getAsInt());
                out.add(o);
            }
            return out;
        });
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static Object mark(BackendServer s, BackendServer.Call c, String as) throws BackendServer.ApiError {
        JsonObject st = state(s, c.user());
        JsonArray ids = c.body.has("request") ? c.body.getAsJsonArray("request") : new JsonArray();
        synchronized (st) {
            for (JsonElement id : ids) {
                boolean known = false;
                for (JsonElement m : s.list("messageRecords")) known |= m.getAsJsonObject().get("id").equals(id);
                if (!known) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "消息不存在");
                if (!st.getAsJsonArray(as).contains(id)) st.getAsJsonArray(as).add(id);
            }
        }
        return null;
    }

    private static Object praise(BackendServer s, BackendServer.Call c, boolean on) throws BackendServer.ApiError {
        JsonObject st = state(s, c.user());
        JsonElement id = articleOf(s, c.str("id")).get("id");
        synchronized (st) {
            JsonArray praised = st.getAsJsonArray("praised");
            if (praised.contains(id) == on) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, on ? "已点赞" : "尚未点赞");
            if (on) praised.add(id);
            else praised.remove(id);
        }
        return null;
    }

    private static JsonObject articleOf(BackendServer s, String id) throws BackendServer.ApiError {
        for (JsonElement e : s.list("courseArticles"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "文章不存在");
    }

    private static JsonObject course(BackendServer s, String id) throws BackendServer.ApiError {
        for (JsonElement e : s.list("homeCourses"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "专栏不存在");
    }

    /** An article in the app's CourseArticleBean shape, with the user's finished/favourite marks. */
    private static JsonObject article(BackendServer s, JsonObject u, JsonObject st, JsonObject a) {
        synchronized (st) {
            a.addProperty("isFinish", st.getAsJsonArray("finished").contains(a.get("id")) ? 1 : 0);
        }
        boolean fav = false;
        JsonArray favs = Library.favourites(s, u);
        synchronized (favs) {
            for (JsonElement f : favs) fav |= str(f.getAsJsonObject(), "businessId").equals(a.get("id").getAsString());
        }
        a.addProperty("isFavorites", fav ? 1 : 0);
        a.addProperty("isLastLearn", 0);
        a.addProperty("articleCount", "");
        return a;
    }

    /** The article before or after in the same column, or null. */
    private static JsonElement neighbour(BackendServer s, JsonObject u, JsonObject st, JsonArray all, int i, JsonObject of) {
        if (i < 0 || i >= all.size()) return null;
        JsonObject a = all.get(i).getAsJsonObject();
        if (!a.get("courseId").equals(of.get("courseId"))) return null;
        JsonObject n = article(s, u, st, a.deepCopy());
        n.remove("content");
        return n;
    }
}
