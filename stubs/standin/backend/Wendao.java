// Stand-in for the app's backend API: 新华问道, the knowledge search over speeches, expert views
// and articles. The knowledge base is curated content from data.json ("wdHotWords",
// "wdHotQuestions", "wdSpeechScenes", "wdRecentArticles", "wdTerms", "wdSpeeches",
// "wdExpertViews", "wdArticles"); every answer is computed from the question: the terms found in it
// (exact search: the term itself; semantic search: the term or one of its synonyms), what the
// question asks about (meetings: qit 4, places: qit 3) and the entries that carry those terms.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

final class Wendao {
    private Wendao() {}

    static void register(BackendServer s) {
        s.route("wd/getHotwords", c -> pager(s.list("wdHotWords"), c.num("page", 1), c.num("size", 6)));
        s.route("wd/getHotQuestions", c -> pager(s.list("wdHotQuestions"), c.num("page", 1), c.num("size", 6)));
        s.route("wd/getSpeechSceneList", c -> s.list("wdSpeechScenes"));
        s.route("wd/getRecentArticles", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("wdRecentArticles"))
                if (e.getAsJsonObject().get("category").getAsString().equals(c.str("scenecategory"))) out.add(e);
            JsonObject r = new JsonObject();
            r.add("list", out);
            return r;
        });
        s.route("wd/qaSearch", c -> {
            c.user();
            String qs = c.str("qs").trim();
            if (qs.isEmpty()) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "发送内容不能为空");
            boolean exact = c.num("mode", 0) == 1;
            JsonArray terms = new JsonArray();
            String topic = "";
            for (JsonElement e : s.list("wdTerms")) {
                JsonObject t = e.getAsJsonObject();
                boolean found = qs.contains(t.get("name").getAsString());
                if (!exact) for (JsonElement w : t.getAsJsonArray("synonyms")) found |= qs.contains(w.getAsString());
                if (!found) continue;
                if (topic.isEmpty() && t.get("topic").getAsBoolean()) topic = t.get("uid").getAsString();
                JsonObject term = t.deepCopy();
                term.remove("synonyms");
                term.remove("topic");
                terms.add(term);
            }
            int qit = qs.contains("会议") ? 4 : qs.contains("地方") || qs.contains("考察") ? 3 : 1;
            JsonArray speeches = carrying(s.list("wdSpeeches"), terms);
            JsonObject r = new JsonObject();
            r.addProperty("qit", qit);
            r.add("meetingstat", qit == 4 ? grouped(speeches, "meeting") : new JsonArray());
            r.add("placestat", qit == 3 ? placestat(grouped(speeches, "location")) : new JsonArray());
            JsonArray related = new JsonArray();
            for (JsonElement e : s.list("wdHotQuestions")) {
                String q = e.getAsJsonObject().get("question").getAsString();
                boolean near = false;
                for (JsonElement t : terms) near |= q.contains(t.getAsJsonObject().get("name").getAsString());
                for (int i = 0; terms.isEmpty() && i + 2 <= qs.length(); i++) near |= q.contains(qs.substring(i, i + 2));
                if (near && related.size() < 3 && !q.equals(qs)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("showorder", related.size() + 1);
                    o.addProperty("text", q);
                    related.add(o);
                }
            }
            r.add("relatedQuestions", related);
            JsonObject info = new JsonObject();
            info.addProperty("qs", qs);
            info.add("terms", terms);
            info.addProperty("scenecategory", 0);
            info.addProperty("topicuid", topic);
            r.add("relatedqueryinfo", info);
            return r;
        });
        s.route("wd/queryRelatedSpeechList", c -> related(carrying(s.list("wdSpeeches"), terms(c))));
        s.route("wd/queryRelatedQuestionList", c -> related(carrying(s.list("wdExpertViews"), terms(c))));
        s.route("wd/queryRelatedArticleList", c -> related(carrying(s.list("wdArticles"), terms(c))));
        // The outline of one topic: the speeches that carry it.
        s.route("wd/getKGOutlineList", c -> {
            JsonArray one = new JsonArray();
            for (JsonElement e : s.list("wdTerms"))
                if (e.getAsJsonObject().get("uid").getAsString().equals(c.str("uid"))) one.add(e);
            JsonObject o = new JsonObject();
            o.add("list", new JsonArray());
            o.add("speechlist", strip(carrying(s.list("wdSpeeches"), one)));
            JsonArray out = new JsonArray();
            out.add(o);
            return out;
        });
    }

    /** One page in the ApiPagerNewResponse shape {list, curr, size, totals, pages}. */
    private static JsonObject pager(JsonArray all, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        JsonObject p = new JsonObject();
        p.add("list", list);
        p.addProperty("curr", page);
        p.addProperty("size", size);
        p.addProperty("totals", all.size());
        p.addProperty("pages", (all.size() + size - 1) / size);
        return p;
    }

    /** The names of the terms of a request whose body is the search's relatedqueryinfo. */
    private static JsonArray terms(BackendServer.Call c) {
        return c.body.has("terms") && c.body.get("terms").isJsonArray() ? c.body.getAsJsonArray("terms") : new JsonArray();
    }

    /** The entries whose "terms" hold one of the terms' names. */
    private static JsonArray carrying(JsonArray entries, JsonArray terms) {
        JsonArray out = new JsonArray();
        for (JsonElement e : entries) {
            boolean hit = false;
            for (JsonElement t : terms)
                for (JsonElement name : e.getAsJsonObject().getAsJsonArray("terms"))
                    hit |= name.getAsString().equals(t.getAsJsonObject().get("name").getAsString());
            if (hit) out.add(e);
        }
        return out;
    }

    private static JsonArray strip(JsonArray entries) {
        JsonArray out = new JsonArray();
        for (JsonElement e : entries) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove("terms");
            o.remove("meeting");
            out.add(o);
        }
        return out;
    }

    private static JsonObject related(JsonArray entries) {
        JsonObject o = new JsonObject();
        o.add("list", strip(entries));
        o.add("speechlist", new JsonArray());
        return o;
    }

    /** Speeches grouped by a field: [{name, count, meetingtime, speechlist}]. */
    private static JsonArray grouped(JsonArray speeches, String field) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement e : speeches) groups.computeIfAbsent(e.getAsJsonObject().get(field).getAsString(), k -> new JsonArray()).add(e);
        JsonArray out = new JsonArray();
        groups.forEach((name, list) -> {
            JsonObject g = new JsonObject();
            g.addProperty("name", name);
            g.addProperty("count", list.size());
            g.addProperty("meetingtime", list.get(0).getAsJsonObject().get("speechTime").getAsString());
            g.add("speechlist", strip(list));
            out.add(g);
        });
        return out;
    }

    private static JsonArray placestat(JsonArray places) {
        if (places.isEmpty()) return places;
        JsonArray placelist = new JsonArray();
        int count = 0;
        for (JsonElement e : places) {
            JsonObject g = e.getAsJsonObject(), p = new JsonObject();
            p.addProperty("place", g.get("name").getAsString());
            p.addProperty("title", g.get("name").getAsString());
            p.addProperty("count", g.get("count").getAsInt());
            p.add("speechlist", g.get("speechlist"));
            placelist.add(p);
            count += g.get("count").getAsInt();
        }
        JsonObject stat = new JsonObject();
        stat.addProperty("title", "地方考察");
        stat.addProperty("province", "");
        stat.addProperty("speechtime", "");
        stat.addProperty("count", count);
        stat.add("placelist", placelist);
        JsonArray out = new JsonArray();
        out.add(stat);
        return out;
    }
}
