// Stand-in for the app's backend API: the content libraries the server curates (quotes and
// materials, model essays, study garden, tags, hot keywords: data.json "library*"), searched,
// filtered, sorted and paged from the request's fields, and the signed-in user's favourites.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

final class Library {
    private Library() {}

    /** businessType of each curated list: 2 quotes/materials, 3 model essays, 4 study garden, 7 WenDao articles. */
    static final String MATERIALS = "libraryMaterials", ESSAYS = "libraryModelEssays", STUDY = "libraryStudy", WENDAO = "wdArticles";

    /**
     * Per server: user id -> favourites {id, businessId, businessType, title, dataType, courseId,
     * courseName, createTime}, newest last. Course articles (businessType 6) are favourited by the
     * course module through {@link #favourites}.
     */
    private static final Map<BackendServer, Map<String, JsonArray>> FAVOURITES = Collections.synchronizedMap(new WeakHashMap<>());

    /** The signed-in user's favourites (synchronize on the array to change it). */
    static JsonArray favourites(BackendServer s, JsonObject user) {
        return FAVOURITES.computeIfAbsent(s, k -> new ConcurrentHashMap<>())
            .computeIfAbsent(user.get("id").getAsString(), k -> new JsonArray());
    }

    static void register(BackendServer s) {
        Map<String, JsonArray> favourites = FAVOURITES.computeIfAbsent(s, k -> new ConcurrentHashMap<>());

        s.route("smartWriting/famousQuotesSearch", c -> search(s, c, favourites, MATERIALS, "2"));
        s.route("smartWriting/materialSearch", c -> search(s, c, favourites, ESSAYS, "3"));
        s.route("smartWriting/learningGardenSearch", c -> search(s, c, favourites, STUDY, "4"));
        // 妙笔文库: the study garden's articles by one tag (searchText, tag as a string)
        s.route("new-material/list", c -> search(s, c, favourites, STUDY, "4"));
        s.route("smartWriting/materiaDetailNew", c -> detail(s, c, favourites, ESSAYS, "3"));
        s.route("smartWriting/learningGardenDetailNew", c -> detail(s, c, favourites, STUDY, "4"));
        // 新华问道 article by uid (the app sends it cut at its first '_').
        s.route("wd/getArticleDetailNew", c -> {
            JsonObject a = find(s.list(WENDAO), c.str("uid"));
            a.addProperty("isFavorites", favourite(favourites, c, a.get("uid").getAsString(), "7") ? 1 : 0);
            return a;
        });
        s.route("smartWriting/listByTagType", c -> {
            JsonArray types = c.body.has("tagTypes") ? c.body.getAsJsonArray("tagTypes") : null;
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("libraryTags")) {
                JsonObject t = e.getAsJsonObject();
                if (types != null ? !types.contains(t.get("tagType")) : t.get("tagType").getAsInt() != c.num("tagType", 0)) continue;
                if (c.body.has("level") && t.get("level").getAsInt() != c.num("level", 0)) continue;
                if (c.body.has("parentId") && !t.get("parentId").getAsString().equals(c.str("parentId"))) continue;
                out.add(t);
            }
            return out;
        });
        s.route("mobile/config/keyword/list", c -> s.list("libraryHotKeywords"));
        // The popups the server has configured for a scene (data.json "popups": {applicationScene, ...}).
        s.route("popups/list", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("popups"))
                if (e.getAsJsonObject().get("applicationScene").getAsString().equals(c.str("applicationScene"))) out.add(e);
            return out;
        });
        // Copying a quote "buys" it: counted in its useCount (what the useCount sort orders by).
        s.route("smartWriting/famousQuotesPay", c -> {
            c.user();
            JsonObject m = find(s.data.getAsJsonArray(MATERIALS), c.str("id"));
            m.addProperty("useCount", String.valueOf(Integer.parseInt(m.get("useCount").getAsString()) + 1));
            return null;
        });

        s.route("course/favoritesCourse", c -> favouriteCourses(s, c));
        // A column article (data.json "courseArticles") favourited or not: kept as businessType 6 with its column.
        s.route("course/articleFavorites", c -> {
            JsonObject a = find(s.list("courseArticles"), c.str("id"));
            JsonArray mine = favourites(s, c.user());
            synchronized (mine) {
                if (indexOf(mine, c.str("id"), "6") >= 0) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "已收藏");
                JsonObject f = new JsonObject();
                f.addProperty("id", s.newId());
                f.addProperty("businessId", c.str("id"));
                f.addProperty("businessType", "6");
                f.add("title", a.get("title"));
                f.addProperty("dataType", "");
                f.add("courseId", a.get("courseId"));
                f.add("courseName", find(s.list("homeCourses"), a.get("courseId").getAsString()).get("name"));
                f.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                mine.add(f);
            }
            return null;
        });
        s.route("course/articleCancelFavorites", c -> {
            JsonArray mine = favourites(s, c.user());
            synchronized (mine) {
                int i = indexOf(mine, c.str("id"), "6");
                if (i < 0) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "未收藏该内容");
                mine.remove(i);
            }
            return null;
        });
        s.route("user-favorites/create", c -> {
            JsonArray mine = favourites.computeIfAbsent(c.user().get("id").getAsString(), k -> new JsonArray());
            synchronized (mine) {
                if (indexOf(mine, c.str("businessId"), c.str("businessType")) >= 0)
                    throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "已收藏");
                JsonObject f = new JsonObject();
                f.addProperty("id", s.newId());
                for (String k : new String[] {"businessId", "businessType", "title", "dataType", "courseId", "courseName"}) f.addProperty(k, c.str(k));
                f.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                mine.add(f);
            }
            return null;
        });
        // Removes the listed business ids (of the given businessType, when one is sent).
        s.route("user-favorites/remove", c -> {
            JsonArray mine = favourites.computeIfAbsent(c.user().get("id").getAsString(), k -> new JsonArray());
            JsonArray ids = c.body.has("businessIdList") ? c.body.getAsJsonArray("businessIdList") : new JsonArray();
            int removed = 0;
            synchronized (mine) {
                for (int i = mine.size() - 1; i >= 0; i--) {
                    JsonObject f = mine.get(i).getAsJsonObject();
                    if (!ids.contains(f.get("businessId"))) continue;
                    if (!c.str("businessType").isEmpty() && !c.str("businessType").equals(f.get("businessType").getAsString())) continue;
                    mine.remove(i);
                    removed++;
                }
            }
            if (removed == 0) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "未收藏该内容");
            return null;
        });
        // The user's favourites of one businessType whose title holds the key, newest first, each
        // with the fields of the item it points at.
        s.route("user-favorites/search", c -> {
            JsonArray mine = favourites.getOrDefault(c.user().get("id").getAsString(), new JsonArray());
            String key = c.str("title").trim();
            JsonArray out = new JsonArray();
            synchronized (mine) {
                for (int i = mine.size() - 1; i >= 0; i--) {
                    JsonObject f = mine.get(i).getAsJsonObject();
                    if (!f.get("businessType").getAsString().equals(c.str("businessType"))) continue;
                    if (!c.str("courseId").isEmpty() && !c.str("courseId").equals(f.get("courseId").getAsString())) continue;
                    if (!f.get("title").getAsString().contains(key)) continue;
                    String list = listOf(f.get("businessType").getAsString());
                    JsonObject item = list == null ? new JsonObject() : findOrEmpty(s.data.getAsJsonArray(list), f.get("businessId").getAsString()).deepCopy();
                    f.entrySet().forEach(en -> item.add(en.getKey(), en.getValue()));
                    item.addProperty("favoritesTimeYmd", f.get("createTime").getAsString().substring(0, 10));
                    item.addProperty("isFavorites", 1);
                    out.add(item);
                }
            }
            return BackendServer.page(out, c.num("pageNo", 1), c.num("pageSize", 20));
        });
    }

    /** The courses in which the user has favourited articles, in the order first favourited. */
    private static Object favouriteCourses(BackendServer s, BackendServer.Call c) throws BackendServer.ApiError {
        JsonArray mine = favourites(s, c.user());
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        synchronized (mine) {
            for (JsonElement e : mine) {
                JsonObject f = e.getAsJsonObject();
                if (!"6".equals(f.get("businessType").getAsString()) || seen.contains(f.get("courseId").getAsString())) continue;
                seen.add(f.get("courseId").getAsString());
                JsonObject course = new JsonObject();
                course.add("id", f.get("courseId"));
                course.add("name", f.get("courseName"));
                out.add(course);
            }
        }
        return out;
    }

    private static String listOf(String businessType) {
        switch (businessType) {
            case "2": return MATERIALS;
            case "3": return ESSAYS;
            case "4": return STUDY;
            case "6": return "courseArticles";
            case "7": return WENDAO;
            default: return null;
        }
    }

    /** One page of a curated list: by id, or by searchDoc, tags, docType and type; sorted by use when asked. */
    private static Object search(BackendServer s, BackendServer.Call c, Map<String, JsonArray> favourites, String key, String businessType) {
        String text = (c.str("searchDoc") + c.str("searchText")).trim();
        List<String> tags = new ArrayList<>();
        JsonElement tag = c.body.get("tag");
        for (JsonElement t : tag == null || tag.isJsonNull() ? new JsonArray() : tag.isJsonArray() ? tag.getAsJsonArray() : asArray(tag))
            if (!t.getAsString().isEmpty()) tags.add(t.getAsString());
        int docType = c.num("docType", -1);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : s.list(key)) {
            JsonObject m = e.getAsJsonObject();
            if (!c.str("id").isEmpty() && !c.str("id").equals(m.get("id").getAsString())) continue;
            if (!text.isEmpty() && !(m.get("title").getAsString() + m.get("content").getAsString()).contains(text)) continue;
            if (!tags.isEmpty() && tags.stream().noneMatch(t -> tagged(s, m, t))) continue;
            if (docType != -1 && m.has("docType") && m.get("docType").getAsInt() != docType) continue;
            if (!c.str("type").isEmpty() && m.has("type") && !c.str("type").equals(m.get("type").getAsString())) continue;
            m.addProperty("isFavorites", favourite(favourites, c, m.get("id").getAsString(), businessType) ? 1 : 0);
            hits.add(m);
        }
        if ("useCount".equals(c.str("fieldOrder")))
            hits.sort((a, b) -> Integer.compare(b.get("useCount").getAsInt(), a.get("useCount").getAsInt()));
        JsonArray all = new JsonArray();
        hits.forEach(all::add);
        return BackendServer.page(all, c.num("pageNo", 1), c.num("pageSize", 20));
    }

    private static JsonArray asArray(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static Object detail(BackendServer s, BackendServer.Call c, Map<String, JsonArray> favourites, String key, String businessType)
            throws BackendServer.ApiError {
        JsonObject m = find(s.list(key), c.str("id"));
        m.addProperty("isFavorites", favourite(favourites, c, m.get("id").getAsString(), businessType) ? 1 : 0);
        if (c.token != null && s.tokens.containsKey(c.token)) HomeMore.learned(s, c.user(), Integer.parseInt(businessType), m);
        return m;
    }

    /** A tag id names one of the item's tags or a group above it in the tag tree ("0" is its root). */
    private static boolean tagged(BackendServer s, JsonObject m, String tag) {
        for (JsonElement t : m.getAsJsonArray("tag")) {
            for (String id = t.getAsString(); !id.isEmpty(); ) {
                if (id.equals(tag)) return true;
                JsonObject def = findOrEmpty(s.data.getAsJsonArray("libraryTags"), id);
                id = def.has("parentId") ? def.get("parentId").getAsString() : id.equals("0") ? "" : "0";
            }
        }
        return false;
    }

    private static boolean favourite(Map<String, JsonArray> favourites, BackendServer.Call c, String id, String businessType) {
        JsonObject user;
        try {
            user = c.user();
        } catch (BackendServer.ApiError signedOut) {
            return false;
        }
        JsonArray mine = favourites.get(user.get("id").getAsString());
        if (mine == null) return false;
        synchronized (mine) {
            return indexOf(mine, id, businessType) >= 0;
        }
    }

    private static int indexOf(JsonArray favs, String businessId, String businessType) {
        for (int i = 0; i < favs.size(); i++) {
            JsonObject f = favs.get(i).getAsJsonObject();
            if (f.get("businessId").getAsString().equals(businessId) && f.get("businessType").getAsString().equals(businessType)) return i;
        }
        return -1;
    }

    private static JsonObject find(JsonArray list, String id) throws BackendServer.ApiError {
        JsonObject m = findOrEmpty(list, id);
        if (m.size() == 0) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "内容不存在");
        return m;
    }

    /** The entry with this id (新华问道's entries have a uid instead). */
    private static JsonObject findOrEmpty(JsonArray list, String id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get(e.getAsJsonObject().has("id") ? "id" : "uid").getAsString().equals(id)) return e.getAsJsonObject();
        return new JsonObject();
    }
}
