// Stand-in for the app's backend API: what the main screen and its tabs ask for when they open
// (home banner and lists, app config, new-year activity, start-up popups, unread count, the user's
// teams and invitation code). Curated content comes from data.json ("homeConfig", "homeCourses",
// "homeTopics", "sysconfig", "newYearActivity", "compensateActivity", "eventBanners"; the study
// list is the study garden "libraryStudy"); the rest is computed from the signed-in user.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;

final class Home {
    private Home() {}

    static void register(BackendServer s) {
        // Home banner and tool config: [{type, name, contents[{imageUrl, skipType, skipUrl, sort}]}]
        s.route("mobile/config/home/list", c -> s.list("homeConfig"));
        // The study garden's newest articles as the home study list.
        s.route("home-recommended/appList", c -> {
            JsonArray learning = new JsonArray();
            for (JsonElement e : newestStudy(s)) {
                JsonObject a = e.getAsJsonObject(), r = new JsonObject();
                r.addProperty("businessId", a.get("id").getAsString());
                r.addProperty("title", a.get("title").getAsString());
                r.addProperty("source", a.get("source").getAsString());
                r.addProperty("publishTime", a.get("publishTime").getAsString());
                learning.add(r);
                if (learning.size() == 3) break;
            }
            JsonObject o = new JsonObject();
            o.add("learningList", learning);
            o.add("wdList", new JsonArray());
            return o;
        });
        // Recommended columns; periodList (the columns the user studied) stays empty: nothing here records study.
        // The current columns, and the past ones ("period": 1) in the history row.
        s.route("course/homeRecommend", c -> {
            JsonObject o = new JsonObject();
            JsonArray current = new JsonArray(), past = new JsonArray();
            for (JsonElement e : s.list("homeCourses")) (e.getAsJsonObject().has("period") ? past : current).add(e);
            o.add("recommendList", current);
            o.add("periodList", past);
            return o;
        });
        s.route("writing-topic/appHome", c -> s.list("homeTopics"));
        // Study garden articles published in the last 7 days.
        s.route("smartWriting/learningGarden/getLastWeekAddCount", c -> {
            LocalDate from = LocalDate.now().minusDays(7);
            int n = 0;
            for (JsonElement e : s.list(Library.STUDY))
                if (!LocalDate.parse(e.getAsJsonObject().get("publishTime").getAsString().substring(0, 10)).isBefore(from)) n++;
            return String.valueOf(n);
        });
        // The notices (data.json "messageRecords") not yet read.
        s.route("message-record/unRead", c -> {
            int n = 0;
            for (JsonElement e : Discover.messages(s, c.user())) if (e.getAsJsonObject().get("isRead").getAsInt() == 0) n++;
            return n;
        });
        // App settings by name (update info, personal-centre links, ICP filing, QR code...): null when not configured.
        s.route("sysconfig/content", c -> {
            JsonObject conf = s.data.has("sysconfig") ? s.data.getAsJsonObject("sysconfig") : new JsonObject();
            return conf.has(c.str("name")) ? conf.get(c.str("name")).deepCopy() : null;
        });
        s.route("active-page-config/new/year/activeList", c -> s.data.get("newYearActivity").deepCopy());
        // The compensation popup shows while a compensation campaign runs, once per user.
        s.route("pop/compensate", c -> {
            JsonObject u = c.user(), o = s.data.getAsJsonObject("compensateActivity").deepCopy();
            boolean active = o.remove("active").getAsBoolean();
            o.addProperty("popCompensate", active && !u.has("compensated"));
            if (active) u.addProperty("compensated", true);
            return o;
        });
        // Team-edition cards given to the user and not yet shown: none is given here.
        s.route("cardGiving/queryTeamEditionBenefits", c -> {
            c.user();
            return false;
        });
        // The limited-time discount is offered to users who have not paid yet, while it runs.
        s.route("package/queryDiscount", c -> {
            JsonObject u = c.user();
            return s.data.get("discountActive").getAsBoolean() && u.get("payCount").getAsInt() == 0;
        });
        // The user's invitation code, made on first ask.
        s.route("user-invitation-record/program/code", c -> {
            JsonObject u = c.user();
            if (!u.has("invitationCode")) u.addProperty("invitationCode", "XH" + u.get("id").getAsString());
            return u.get("invitationCode").getAsString();
        });
        // The user's editions: the personal one first, then the teams the user belongs to.
        s.route("user/user/team", c -> {
            JsonObject u = c.user(), personal = new JsonObject();
            personal.addProperty("id", u.get("id").getAsString());
            personal.addProperty("deptId", "");
            personal.addProperty("companyId", u.get("companyId").getAsString());
            personal.addProperty("companyName", u.get("nickName").getAsString());
            personal.addProperty("roleCode", 0);
            personal.addProperty("type", 1);
            personal.addProperty("viewType", "个人版");
            personal.addProperty("remark", "");
            JsonArray out = new JsonArray();
            out.add(personal);
            out.addAll(Teams.of(s, u));
            return out;
        });
        s.route("activity-adv/list", c -> s.list("eventBanners"));
    }

    /** The study garden, newest first. */
    private static JsonArray newestStudy(BackendServer s) {
        java.util.List<JsonElement> all = new java.util.ArrayList<>();
        s.list(Library.STUDY).forEach(all::add);
        all.sort((a, b) -> b.getAsJsonObject().get("publishTime").getAsString().compareTo(a.getAsJsonObject().get("publishTime").getAsString()));
        JsonArray out = new JsonArray();
        all.forEach(out::add);
        return out;
    }
}
