// Stand-in for the app's backend API: the task centre (tasks, points, point details), the invite
// task and invitation gifts. The tasks, the invite task and its
// gift come from data.json ("tasks", "inviteTask"); whether a task is complete is computed from what
// the user did here (signed in, invited friends, redeemed codes, paid orders, reading time); the
// answer to the request that completes one names it in taskPopup (popup()). Friends arrive through
// the invite landing page (WeChat mini program, outside the app): see invited().
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

final class Tasks {
    private Tasks() {}

    /** Gift record types as the app reads them: 1 to claim, 2 claimed. */
    static final int GIFT_OPEN = 1, GIFT_CLAIMED = 2;

    /**
     * Per server: user id -> {points, log[{changeDesc, points, createTime}] newest first, claimed[task ids],
     * invited[{id, userName, portrait, createTime, type, number}], readSeconds}; under "" the gifts all
     * users claimed (the scrolling list), newest first.
     */
    private static final Map<BackendServer, Map<String, JsonObject>> STATE = Collections.synchronizedMap(new WeakHashMap<>());

    static JsonObject state(BackendServer s, String userId) {
        return STATE.computeIfAbsent(s, k -> new ConcurrentHashMap<>()).computeIfAbsent(userId, k -> {
            JsonObject o = new JsonObject();
            o.addProperty("points", 0L);
            o.addProperty("readSeconds", 0);
            for (String a : new String[] {"log", "claimed", "invited"}) o.add(a, new JsonArray());
            return o;
        });
    }

    /** The landing page registered [friend] through [inviter]'s link: a record and a gift for the inviter. */
    static void invited(BackendServer s, JsonObject inviter, JsonObject friend) {
        JsonObject st = state(s, inviter.get("id").getAsString()), r = new JsonObject();
        r.addProperty("id", s.newId());
        r.addProperty("userName", friend.get("nickName").getAsString());
        r.addProperty("portrait", friend.get("portrait").getAsString());
        r.addProperty("createTime", LocalDateTime.now().format(Docs.TIME));
        r.addProperty("type", GIFT_OPEN);
        r.addProperty("number", s.data.getAsJsonObject("inviteTask").get("quota").getAsInt());
        synchronized (st) {
            st.getAsJsonArray("invited").add(r);
        }
    }

    static void register(BackendServer s) {
        s.route("points/getTotalPoints", c -> state(s, c.user().get("id").getAsString()).get("points").getAsLong());
        s.route("points/queryPointDetails", c -> {
            JsonObject st = state(s, c.user().get("id").getAsString());
            synchronized (st) {
                return BackendServer.page(st.getAsJsonArray("log").deepCopy(), c.num("pageNo", 1), c.num("pageSize", 10));
            }
        });
        // The tasks by sort; each "换一换" (changeCount) starts the list one page further on.
        s.route("task/queryRecommendedTasks", c -> {
            JsonObject u = c.user();
            JsonArray all = tasks(s, u), out = new JsonArray();
            int size = c.num("pageSize", 4), from = all.size() == 0 ? 0 : c.num("changeCount", 0) * size % all.size();
            for (int i = 0; i < all.size(); i++) out.add(all.get((from + i) % all.size()));
            return BackendServer.page(out, c.num("pageNo", 1), size);
        });
        s.route("task/receiveReward", c -> {
            JsonObject u = c.user(), st = state(s, u.get("id").getAsString()), task = null;
            for (JsonElement e : tasks(s, u))
                if (e.getAsJsonObject().get("progressId").getAsString().equals(c.str("progressId"))) task = e.getAsJsonObject();
            if (task == null) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "任务不存在");
            if (task.get("isCompleted").getAsInt() == 0) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "任务未完成");
            synchronized (st) {
                if (task.get("isClaimed").getAsInt() == 1 || st.getAsJsonArray("claimed").contains(task.get("id")))
                    throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "奖励已领取");
                st.getAsJsonArray("claimed").add(task.get("id"));
                addPoints(st, "完成任务：" + task.get("name").getAsString(), task.get("points").getAsInt());
            }
            return null;
        });
        // Time spent reading (seconds): what the reading task counts.
        s.route("task/reading", c -> {
            JsonObject st = state(s, c.user().get("id").getAsString());
            synchronized (st) {
                st.addProperty("readSeconds", st.get("readSeconds").getAsInt() + Math.max(0, c.num("value", 0)));
            }
            return null;
        });
        s.route("task/queryInviteTask", c -> {
            JsonObject u = c.user(), o = s.data.getAsJsonObject("inviteTask").deepCopy();
            JsonArray users = new JsonArray();
            for (JsonElement e : invitedOf(s, u)) {
                JsonObject r = e.getAsJsonObject(), f = new JsonObject();
                for (String k : new String[] {"userName", "portrait", "createTime"}) f.add(k, r.get(k));
                users.add(f);
            }
            o.remove("quota");
            o.addProperty("inviteUrl", u.get("id").getAsString());
            o.add("userList", users);
            return o;
        });
        // The friends the user invited, newest first (statusStr: registered).
        s.route("user-invitation-record/list", c -> BackendServer.page(records(s, c.user(), "已注册"), c.num("pageNo", 1), c.num("pageSize", 10)));
        // The gifts those invitations earned (type 1 to claim, 2 claimed).
        s.route("user-invitation-record/receive/list", c -> BackendServer.page(records(s, c.user(), null), c.num("pageNo", 1), c.num("pageSize", 10)));
        s.route("user-invitation-record/not/receive", c -> {
            JsonArray ids = new JsonArray();
            for (JsonElement e : invitedOf(s, c.user()))
                if (e.getAsJsonObject().get("type").getAsInt() == GIFT_OPEN) ids.add(e.getAsJsonObject().get("id"));
            return ids;
        });
        s.route("user-invitation-record/receive", c -> {
            JsonObject u = c.user(), st = state(s, u.get("id").getAsString()), all = state(s, "");
            JsonArray ids = c.body.has("ids") ? c.body.getAsJsonArray("ids") : new JsonArray();
            if (ids.isEmpty()) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "暂无可领取礼品");
            synchronized (st) {
                for (JsonElement id : ids) {
                    JsonObject r = null;
                    for (JsonElement e : st.getAsJsonArray("invited")) if (e.getAsJsonObject().get("id").equals(id)) r = e.getAsJsonObject();
                    if (r == null || r.get("type").getAsInt() != GIFT_OPEN) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "礼品不可领取");
                }
                for (JsonElement e : st.getAsJsonArray("invited")) {
                    JsonObject r = e.getAsJsonObject();
                    if (!ids.contains(r.get("id"))) continue;
                    r.addProperty("type", GIFT_CLAIMED);
                    JsonObject g = new JsonObject();
                    g.add("id", r.get("id"));
                    g.addProperty("quota", r.get("number").getAsString());
                    g.addProperty("name", u.get("nickName").getAsString());
                    g.addProperty("portrait", u.get("portrait").getAsString());
                    synchronized (all) {
                        all.getAsJsonArray("log").add(g);
                    }
                }
            }
            return null;
        });
        s.route("user-invitation-record/receive/all", c -> {
            c.user();
            JsonObject all = state(s, "");
            synchronized (all) {
                return BackendServer.page(reversed(all.getAsJsonArray("log")), c.num("pageNo", 1), c.num("pageSize", 100));
            }
        });
    }

    /** The ids of the tasks [u] has completed. */
    static java.util.Set<String> completed(BackendServer s, JsonObject u) {
        java.util.Set<String> done = new java.util.HashSet<>();
        for (JsonElement e : tasks(s, u)) if (e.getAsJsonObject().get("isCompleted").getAsInt() == 1) done.add(e.getAsJsonObject().get("id").getAsString());
        return done;
    }

    /** A task [u] completed that was not in [before], as the envelope's taskPopup {id, name, progressId}; else "". */
    static String popup(BackendServer s, JsonObject u, java.util.Set<String> before) {
        for (JsonElement e : tasks(s, u)) {
            JsonObject t = e.getAsJsonObject(), p = new JsonObject();
            if (t.get("isCompleted").getAsInt() == 0 || before.contains(t.get("id").getAsString())) continue;
            for (String k : new String[] {"id", "name", "progressId"}) p.add(k, t.get(k));
            return p.toString();
        }
        return "";
    }

    private static void addPoints(JsonObject st, String why, int points) {
        st.addProperty("points", st.get("points").getAsLong() + points);
        JsonObject l = new JsonObject();
        l.addProperty("changeDesc", why);
        l.addProperty("points", points);
        l.addProperty("createTime", LocalDateTime.now().format(Docs.TIME));
        JsonArray log = new JsonArray();
        log.add(l);
        log.addAll(st.getAsJsonArray("log"));
        st.add("log", log);
    }

    /** The words of writing quota the invitation gifts [u] claimed give ("每邀请1位好友注册，得5000字写作配额"). */
    static long claimedQuota(BackendServer s, JsonObject u) {
        long words = 0;
        for (JsonElement e : invitedOf(s, u))
            if (e.getAsJsonObject().get("type").getAsInt() == GIFT_CLAIMED) words += e.getAsJsonObject().get("number").getAsLong();
        return words;
    }

    private static JsonArray invitedOf(BackendServer s, JsonObject u) {
        JsonObject st = state(s, u.get("id").getAsString());
        synchronized (st) {
            return reversed(st.getAsJsonArray("invited"));
        }
    }

    private static JsonArray reversed(JsonArray a) {
        JsonArray out = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) out.add(a.get(i).deepCopy());
        return out;
    }

    /** The invitation records in the app's ReceiveRecordBean shape; statusStr null: the gift's state. */
    private static JsonArray records(BackendServer s, JsonObject u, String status) {
        JsonArray out = new JsonArray();
        for (JsonElement e : invitedOf(s, u)) {
            JsonObject r = e.getAsJsonObject(), o = new JsonObject();
            o.add("id", r.get("id"));
            o.add("createTime", r.get("createTime"));
            o.addProperty("createTimeStr", r.get("createTime").getAsString().substring(0, 16));
            o.add("invitedUserName", r.get("userName"));
            o.add("number", r.get("number"));
            o.add("type", r.get("type"));
            o.addProperty("statusStr", status != null ? status : r.get("type").getAsInt() == GIFT_OPEN ? "待领取" : "已领取");
            out.add(o);
        }
        return out;
    }

    /** The tasks (data.json "tasks") by sort, in the app's TaskInfoBean shape, with the user's progress. */
    private static JsonArray tasks(BackendServer s, JsonObject u) {
        JsonObject st = state(s, u.get("id").getAsString());
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : s.list("tasks")) list.add(e.getAsJsonObject());
        list.sort(java.util.Comparator.comparingInt(t -> t.get("sort").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject t : list) {
            long done = progress(s, u, st, t.remove("metric").getAsString());
            t.addProperty("progressId", t.get("id").getAsString() + "-" + u.get("id").getAsString());
            t.addProperty("currentValue", String.valueOf(Math.min(done, t.get("targetValue").getAsLong())));
            t.addProperty("isCompleted", done >= t.get("targetValue").getAsLong() ? 1 : 0);
            synchronized (st) {
                t.addProperty("isClaimed", st.getAsJsonArray("claimed").contains(t.get("id")) ? 1 : 0);
            }
            out.add(t);
        }
        return out;
    }

    private static long progress(BackendServer s, JsonObject u, JsonObject st, String metric) {
        String id = u.get("id").getAsString();
        switch (metric) {
            case "login":
                return 1;
            case "invite":
                synchronized (st) {
                    return st.getAsJsonArray("invited").size();
                }
            case "redeem":
                return s.redeemed.values().stream().filter(code -> code.get("userId").getAsString().equals(id)).count();
            case "pay": {
                long n = 0;
                for (JsonElement o : s.orders.getOrDefault(id, new JsonArray()))
                    if (o.getAsJsonObject().get("orderStatus").getAsInt() == Shop.PAID) n++;
                return n;
            }
            case "reading":
                synchronized (st) {
                    return st.get("readSeconds").getAsInt() / 60;
                }
            default:
                return 0;
        }
    }
}
