// Stand-in for the app's backend API: teams (companies) and their spaces. A user creates a team
// (owner) or joins one by the invitation of its owner or an admin (deptMember/create: here the
// invited account joins at once; a phone not signed up yet stays invited, and once it signs up it
// waits as an application for an owner or admin to let in), switches between the personal edition
// and a team (user/info then answers with the team's company, role, seats and expiry), and the
// team's members (deptMember) keep spaces (group-namespace) with members and documents
// (spaceDocument). A new team gets the trial edition data.json "teamTrial" {accountCount, days}.
// State is per server, in memory.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

final class Teams {
    private Teams() {}

    /** The answer to deleting a space that still holds documents. */
    static final int SPACE_NOT_EMPTY = 10008;
    static final int OWNER = 1, MEMBER = 3;

    /** Per server: companyId -> team {companyId, companyName, ownerId, accountCount, expireTime, members {userId: roleCode},
     *  joined {userId: time}, invites {phone: time}}. */
    private static final Map<BackendServer, Map<String, JsonObject>> TEAMS = Collections.synchronizedMap(new WeakHashMap<>());
    /** Per server: space id -> space {spaceId, spaceName, userId, companyId, members [userId], documents [...]}. */
    private static final Map<BackendServer, Map<String, JsonObject>> SPACES = Collections.synchronizedMap(new WeakHashMap<>());

    private static Map<String, JsonObject> teams(BackendServer s) {
        return TEAMS.computeIfAbsent(s, k -> new ConcurrentHashMap<>());
    }

    private static Map<String, JsonObject> spaces(BackendServer s) {
        return SPACES.computeIfAbsent(s, k -> new ConcurrentHashMap<>());
    }

    static void register(BackendServer s) {
        s.route("user/create/team", c -> {
            JsonObject u = c.user();
            String name = c.str("teamName").trim();
            if (name.isEmpty()) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "团队名称不能为空");
            for (JsonObject t : teams(s).values())
                if (t.get("ownerId").getAsString().equals(id(u))) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "您已创建过团队");
            JsonObject trial = s.data.getAsJsonObject("teamTrial"), t = new JsonObject(), members = new JsonObject();
            String companyId = "c" + s.newId();
            t.addProperty("companyId", companyId);
            t.addProperty("companyName", name);
            t.addProperty("ownerId", id(u));
            t.addProperty("accountCount", trial.get("accountCount").getAsInt());
            t.addProperty("expireTime", LocalDateTime.now().plusDays(trial.get("days").getAsInt()).format(Docs.TIME));
            members.addProperty(id(u), OWNER);
            t.add("members", members);
            t.add("joined", new JsonObject());
            t.getAsJsonObject("joined").addProperty(id(u), now());
            t.add("invites", new JsonObject());
            teams(s).put(companyId, t);
            return companyId;
        });
        // type 1: the personal edition; 2: a team the user belongs to.
        s.route("user/team/switching", c -> {
            JsonObject u = c.user();
            if (c.num("type", 0) == 2) {
                team(s, c.str("companyId"), u);
                u.addProperty("teamId", c.str("companyId"));
                u.addProperty("sysLoginType", 2);
            } else {
                u.remove("teamId");
                u.addProperty("sysLoginType", 1);
            }
            return null;
        });
        // Invites accounts by phone (comma separated) into the team: owners and admins only.
        s.route("deptMember/create", c -> {
            JsonObject t = team(s, c.str("companyId"), c.user());
            if (role(t, c.user()) == MEMBER) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "无权限邀请成员");
            for (String phone : c.str("phones").split(",")) {
                String id = s.idByPhone.get(phone.trim());
                if (id == null) t.getAsJsonObject("invites").addProperty(phone.trim(), now());
                else join(t, id);
            }
            return null;
        });
        // accountCode 1: the members and the invited phones not signed up yet (2); 3: the applications.
        s.route("deptMember/findCompanyMemberList", c -> {
            JsonObject t = team(s, c.str("companyId"), c.user()), members = t.getAsJsonObject("members");
            boolean applications = c.num("accountCode", 1) == 3;
            JsonArray out = new JsonArray();
            if (!applications)
                for (String id : members.keySet())
                    out.add(member(s.users.get(id), id, members.get(id).getAsInt(), 1, t.getAsJsonObject("joined").get(id).getAsString()));
            for (Map.Entry<String, JsonElement> e : t.getAsJsonObject("invites").entrySet()) {
                String id = s.idByPhone.get(e.getKey());
                if ((id != null) == applications)
                    out.add(member(id == null ? null : s.users.get(id), id == null ? e.getKey() : id, MEMBER, id == null ? 2 : 3, e.getValue().getAsString()));
            }
            return BackendServer.page(out, 1, Math.max(out.size(), 1));
        });
        s.route("companyInfo/findCompanyInfo", c -> {
            JsonObject t = team(s, c.str("id"), c.user()), r = new JsonObject();
            r.addProperty("id", t.get("companyId").getAsString());
            r.addProperty("name", t.get("companyName").getAsString());
            r.addProperty("accountCount", t.get("accountCount").getAsInt());
            r.addProperty("useAccountCount", t.getAsJsonObject("members").size());
            return r;
        });
        // Owners and admins manage only members of a lower role (1 owner, 2 admin, 3 member), and give only such roles.
        s.route("deptMemberRole/update", c -> {
            JsonObject t = team(s, c.str("companyId"), c.user());
            int role = c.num("roleCode", 0);
            if (role <= role(t, c.user()) || role > MEMBER) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "无权限设置该成员");
            t.getAsJsonObject("members").addProperty(below(t, c.user(), c.str("userId")), role);
            return null;
        });
        // The member leaves the team and its spaces; working in the team, the account is back on the personal edition.
        s.route("deptMember/delete", c -> {
            JsonObject t = team(s, c.str("companyId"), c.user());
            for (String id : c.str("users").split(",")) {
                t.getAsJsonObject("members").remove(below(t, c.user(), id.trim()));
                t.getAsJsonObject("joined").remove(id.trim());
                for (JsonObject sp : spaces(s).values())
                    if (sp.get("companyId").getAsString().equals(c.str("companyId"))) sp.getAsJsonArray("members").remove(new com.google.gson.JsonPrimitive(id.trim()));
                JsonObject m = s.users.get(id.trim());
                if (m.has("teamId") && m.get("teamId").getAsString().equals(c.str("companyId"))) {
                    m.remove("teamId");
                    m.addProperty("sysLoginType", 1);
                }
            }
            return null;
        });
        // Withdraws an invitation or refuses an application, in the team the user works in.
        s.route("deptMember/cancel", c -> {
            JsonObject u = c.user(), t = managed(s, u.has("teamId") ? u.get("teamId").getAsString() : "", u);
            t.getAsJsonObject("invites").remove(invite(s, t, c.str("id")));
            return null;
        });
        // Sends the invitation again (its time is now).
        s.route("deptMember/onceMoreSedMessage", c -> {
            JsonObject t = managed(s, c.str("companyId"), c.user());
            t.getAsJsonObject("invites").addProperty(invite(s, t, c.str("id")), now());
            return null;
        });
        // Lets an application in: the account that signed up with an invited phone joins.
        s.route("deptMember/pass", c -> {
            JsonObject t = managed(s, c.str("companyId"), c.user());
            String phone = invite(s, t, c.str("id"));
            if (!s.users.containsKey(c.str("id"))) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "该手机号未注册");
            t.getAsJsonObject("invites").remove(phone);
            join(t, c.str("id"));
            return null;
        });

        // Spaces of the team the user can see: the ones the user is a member of.
        s.route("group-namespace/find/list", c -> {
            JsonObject u = c.user();
            team(s, c.str("companyId"), u);
            JsonArray out = new JsonArray();
            for (JsonObject sp : sorted(s))
                if (sp.get("companyId").getAsString().equals(c.str("companyId")) && sp.getAsJsonArray("members").contains(u.get("id"))) {
                    JsonObject r = new JsonObject();
                    r.addProperty("spaceId", sp.get("spaceId").getAsString());
                    r.addProperty("spaceName", sp.get("spaceName").getAsString());
                    r.addProperty("userId", sp.get("userId").getAsString());
                    r.addProperty("nickName", s.users.get(sp.get("userId").getAsString()).get("nickName").getAsString());
                    r.addProperty("spaceDocuments", sp.getAsJsonArray("documents").size());
                    r.addProperty("spaceMembers", sp.getAsJsonArray("members").size());
                    out.add(r);
                }
            return out;
        });
        s.route("group-namespace/create", c -> {
            JsonObject u = c.user();
            team(s, c.str("companyId"), u);
            JsonObject sp = new JsonObject();
            sp.addProperty("spaceId", "s" + s.newId());
            sp.addProperty("spaceName", name(c));
            sp.addProperty("userId", id(u));
            sp.addProperty("companyId", c.str("companyId"));
            sp.addProperty("createTime", System.nanoTime());
            JsonArray members = new JsonArray();
            members.add(id(u));
            sp.add("members", members);
            sp.add("documents", new JsonArray());
            spaces(s).put(sp.get("spaceId").getAsString(), sp);
            return sp.get("spaceId").getAsString();
        });
        s.route("group-namespace/edit", c -> {
            JsonObject sp = ownSpace(s, c, c.str("id"));
            sp.addProperty("spaceName", name(c));
            return null;
        });
        s.route("group-namespace/remove", c -> {
            JsonObject sp = ownSpace(s, c, c.str("groupNamespaceId"));
            if (sp.getAsJsonArray("documents").size() > 0)
                throw new BackendServer.ApiError(SPACE_NOT_EMPTY, "请先删除空间中所有的稿件");
            spaces(s).remove(sp.get("spaceId").getAsString());
            return null;
        });

        s.route("group-namespace-member/member/list", c -> {
            JsonObject sp = space(s, c, c.str("groupNamespaceId"));
            JsonArray out = new JsonArray();
            for (JsonElement id : sp.getAsJsonArray("members")) {
                JsonObject m = s.users.get(id.getAsString()), r = person(m);
                r.addProperty("userId", id.getAsString());
                int role = id.getAsString().equals(sp.get("userId").getAsString()) ? OWNER : MEMBER;
                r.addProperty("roleCode", String.valueOf(role));
                r.addProperty("roleName", role == OWNER ? "空间创建者" : "成员");
                out.add(r);
            }
            return out;
        });
        // The team's members, to add to a space.
        s.route("group-namespace-member/findUsers", c -> {
            JsonObject t = team(s, c.str("companyId"), c.user());
            JsonArray all = new JsonArray();
            for (String id : t.getAsJsonObject("members").keySet()) {
                JsonObject r = person(s.users.get(id));
                r.addProperty("id", id);
                all.add(r);
            }
            return BackendServer.page(all, 1, Math.max(all.size(), 1));
        });
        s.route("group-namespace-member/create", c -> {
            JsonObject sp = ownSpace(s, c, c.str("groupNamespaceId"));
            JsonObject members = teams(s).get(sp.get("companyId").getAsString()).getAsJsonObject("members");
            for (String id : c.str("users").split(",")) {
                if (!members.has(id.trim())) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "该用户不是团队成员");
                com.google.gson.JsonPrimitive p = new com.google.gson.JsonPrimitive(id.trim());
                if (!sp.getAsJsonArray("members").contains(p)) sp.getAsJsonArray("members").add(p);
            }
            return null;
        });
        // The space's creator removes members; any member removes (exits) only themselves.
        s.route("group-namespace-member/remove", c -> {
            JsonObject u = c.user(), sp = space(s, c, c.str("groupNamespaceId"));
            boolean own = sp.get("userId").getAsString().equals(id(u));
            for (String id : c.str("users").split(",")) {
                if (id.trim().equals(sp.get("userId").getAsString())) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "空间创建者不能退出空间");
                if (!own && !id.trim().equals(id(u))) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "无权限移除成员");
                sp.getAsJsonArray("members").remove(new com.google.gson.JsonPrimitive(id.trim()));
            }
            return null;
        });

        // A new, empty document in the space (the app opens it in the editor).
        s.route("spaceDocument/createDocument", c -> {
            JsonObject u = c.user(), sp = space(s, c, c.str("groupNamespaceId")), d = new JsonObject();
            String now = LocalDateTime.now().format(Docs.TIME);
            d.addProperty("id", "d" + s.newId());
            d.addProperty("name", "未命名文档");
            d.addProperty("content", "");
            d.addProperty("createTime", now);
            d.addProperty("updateTime", now);
            d.addProperty("haveAudit", 0);
            d.addProperty("nickName", u.get("nickName").getAsString());
            d.addProperty("userId", id(u));
            d.addProperty("wordNum", 0);
            sp.getAsJsonArray("documents").add(d);
            JsonObject r = new JsonObject();
            r.addProperty("id", d.get("id").getAsString());
            return r;
        });
        // The space's documents whose name holds the keyword, newest first.
        s.route("spaceDocument/findDocumentList", c -> {
            JsonObject sp = space(s, c, c.str("groupNamespaceId"));
            JsonArray docs = sp.getAsJsonArray("documents"), out = new JsonArray();
            for (int i = docs.size() - 1; i >= 0; i--)
                if (docs.get(i).getAsJsonObject().get("name").getAsString().contains(c.str("name"))) out.add(docs.get(i).deepCopy());
            return out;
        });
        s.route("spaceDocument/updateDocument", c -> {
            JsonObject d = doc(s, c, c.str("id"), false)[1];
            d.addProperty("name", name(c));
            d.addProperty("updateTime", now());
            return null;
        });
        // The user's own documents leave their space.
        s.route("spaceDocument/remove", c -> {
            JsonObject sp = space(s, c, c.str("groupNamespaceId"));
            for (String id : c.str("docIds").split(",")) {
                JsonObject[] f = doc(s, c, id.trim(), true);
                if (f[0] != sp) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "文档不存在");
                sp.getAsJsonArray("documents").remove(f[1]);
            }
            return null;
        });
        // The user's own documents go to the space groupNamespaceId.
        s.route("spaceDocument/move", c -> {
            JsonObject to = space(s, c, c.str("groupNamespaceId"));
            for (String id : c.str("docIds").split(",")) {
                JsonObject[] f = doc(s, c, id.trim(), true);
                f[0].getAsJsonArray("documents").remove(f[1]);
                to.getAsJsonArray("documents").add(f[1]);
            }
            return null;
        });
        // A copy of each document, made the user's own, goes to the space groupNamespaceId.
        s.route("spaceDocument/copy", c -> {
            JsonObject u = c.user(), to = space(s, c, c.str("groupNamespaceId"));
            for (String id : c.str("docIds").split(",")) {
                JsonObject d = doc(s, c, id.trim(), false)[1].deepCopy();
                d.addProperty("id", "d" + s.newId());
                d.addProperty("createTime", now());
                d.addProperty("updateTime", now());
                d.addProperty("nickName", u.get("nickName").getAsString());
                d.addProperty("userId", id(u));
                to.getAsJsonArray("documents").add(d);
            }
            return null;
        });
    }

    /** user/user/team: the teams the user belongs to, after the personal edition. */
    static JsonArray of(BackendServer s, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonObject t : teams(s).values()) {
            if (!t.getAsJsonObject("members").has(id(u))) continue;
            JsonObject r = new JsonObject();
            r.addProperty("id", id(u));
            r.addProperty("deptId", t.get("companyId").getAsString());
            r.addProperty("companyId", t.get("companyId").getAsString());
            r.addProperty("companyName", t.get("companyName").getAsString());
            r.addProperty("roleCode", role(t, u));
            r.addProperty("type", 2);
            r.addProperty("viewType", "团队版");
            r.addProperty("remark", "");
            out.add(r);
        }
        return out;
    }

    /** user/info while the user works in a team: the team's company, the user's role, its seats and expiry. */
    static void overlay(BackendServer s, JsonObject info) {
        JsonObject t = info.has("teamId") ? teams(s).get(info.get("teamId").getAsString()) : null;
        if (t == null) return;
        info.addProperty("companyId", t.get("companyId").getAsString());
        info.addProperty("company", t.get("companyName").getAsString());
        info.addProperty("roleCode", String.valueOf(role(t, info)));
        info.addProperty("accountCount", t.get("accountCount").getAsInt());
        info.addProperty("expireTime", t.get("expireTime").getAsString());
        info.addProperty("expire", LocalDateTime.parse(t.get("expireTime").getAsString(), Docs.TIME).isBefore(LocalDateTime.now()));
    }

    private static String id(JsonObject u) {
        return u.get("id").getAsString();
    }

    private static int role(JsonObject t, JsonObject u) {
        return t.getAsJsonObject("members").get(id(u)).getAsInt();
    }

    private static String now() {
        return LocalDateTime.now().format(Docs.TIME);
    }

    private static void join(JsonObject t, String id) {
        if (t.getAsJsonObject("members").has(id)) return;
        t.getAsJsonObject("members").addProperty(id, MEMBER);
        t.getAsJsonObject("joined").addProperty(id, now());
    }

    /** A row of the team's member list; [u] null for a phone not signed up yet. */
    private static JsonObject member(JsonObject u, String id, int role, int accountCode, String time) {
        JsonObject r = u == null ? new JsonObject() : person(u);
        r.addProperty("id", id);
        if (u == null) {
            r.addProperty("nickName", "");
            r.addProperty("phone", id);
            r.addProperty("portrait", "");
        }
        r.addProperty("roleCode", String.valueOf(role));
        r.addProperty("roleName", new String[] {"", "创建者", "管理员", "成员"}[role]);
        r.addProperty("joinTime", time);
        r.addProperty("createTime", time);
        r.addProperty("accountCode", String.valueOf(accountCode));
        r.addProperty("accountName", new String[] {"", "已加入", "待加入", "待同意"}[accountCode]);
        return r;
    }

    /** The team, which the user must own or administer. */
    private static JsonObject managed(BackendServer s, String companyId, JsonObject u) throws BackendServer.ApiError {
        JsonObject t = team(s, companyId, u);
        if (role(t, u) == MEMBER) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "无权限管理成员");
        return t;
    }

    /** [id]: a member of a lower role than the user's. */
    private static String below(JsonObject t, JsonObject u, String id) throws BackendServer.ApiError {
        JsonElement role = t.getAsJsonObject("members").get(id);
        if (role == null || role.getAsInt() <= role(t, u)) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "无权限管理该成员");
        return id;
    }

    /** The invited phone [id] names: the phone itself, or the account that signed up with it. */
    private static String invite(BackendServer s, JsonObject t, String id) throws BackendServer.ApiError {
        String phone = s.users.containsKey(id) ? s.users.get(id).get("phone").getAsString() : id;
        if (!t.getAsJsonObject("invites").has(phone)) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "邀请不存在");
        return phone;
    }

    /** The document [id] in a space the user is a member of, {space, document}; [own]: one the user wrote. */
    private static JsonObject[] doc(BackendServer s, BackendServer.Call c, String id, boolean own) throws BackendServer.ApiError {
        JsonObject u = c.user();
        for (JsonObject sp : spaces(s).values())
            if (sp.getAsJsonArray("members").contains(u.get("id")))
                for (JsonElement d : sp.getAsJsonArray("documents"))
                    if (d.getAsJsonObject().get("id").getAsString().equals(id)) {
                        if (own && !d.getAsJsonObject().get("userId").getAsString().equals(id(u)))
                            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "仅文档创建者可操作");
                        return new JsonObject[] {sp, d.getAsJsonObject()};
                    }
        throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "文档不存在");
    }

    private static String name(BackendServer.Call c) throws BackendServer.ApiError {
        String name = c.str("name").trim();
        if (name.isEmpty()) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "名称不能为空");
        return name;
    }

    /** The team, which the user must belong to. */
    private static JsonObject team(BackendServer s, String companyId, JsonObject u) throws BackendServer.ApiError {
        JsonObject t = teams(s).get(companyId);
        if (t == null || !t.getAsJsonObject("members").has(id(u))) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "您不是该团队成员");
        return t;
    }

    /** A space the signed-in user is a member of. */
    private static JsonObject space(BackendServer s, BackendServer.Call c, String spaceId) throws BackendServer.ApiError {
        JsonObject u = c.user(), sp = spaces(s).get(spaceId);
        if (sp == null || !sp.getAsJsonArray("members").contains(u.get("id"))) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "空间不存在");
        return sp;
    }

    /** A space the signed-in user created. */
    private static JsonObject ownSpace(BackendServer s, BackendServer.Call c, String spaceId) throws BackendServer.ApiError {
        JsonObject sp = space(s, c, spaceId);
        if (!sp.get("userId").getAsString().equals(id(c.user()))) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "仅空间创建者可操作");
        return sp;
    }

    private static JsonObject person(JsonObject u) {
        JsonObject r = new JsonObject();
        r.addProperty("nickName", u.get("nickName").getAsString());
        r.addProperty("phone", u.get("phone").getAsString());
        r.addProperty("portrait", u.get("portrait").getAsString());
        return r;
    }

    /** Spaces in the order they were made. */
    private static List<JsonObject> sorted(BackendServer s) {
        List<JsonObject> l = new ArrayList<>(spaces(s).values());
        l.sort((a, b) -> Long.compare(a.get("createTime").getAsLong(), b.get("createTime").getAsLong()));
        return l;
    }
}
