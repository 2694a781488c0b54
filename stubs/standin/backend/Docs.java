// Stand-in for the app's backend API: the signed-in user's documents ("我的文档"). Documents are
// saved through document-info/update/line (step-by-step writing, "apply" of an AI answer; 新华Claw's
// "apply" into the user's Claw document, id "clawbot", made at its first save), listed,
// searched, renamed, moved to the recycle bin, restored or deleted for good, shared (a link the
// user switches on and off) and exported (a .docx of its text, downloaded from the address
// exportCommentDoc hands out). State is per server and per user, in memory.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Docs {
    private Docs() {}

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** DocBean.contentType (row layout) and type (2: folder, as MineDocActivity reads it). */
    static final int CONTENT_DOC = 1, TYPE_DOC = 1;
    /** The id 新华Claw's editor saves under: the user's Claw document. */
    static final String CLAW_DOC = "clawbot";

    /** Per server: user id -> the user's documents in the app's DocBean shape, oldest first. */
    private static final Map<BackendServer, Map<String, JsonArray>> DOCS = Collections.synchronizedMap(new WeakHashMap<>());

    /** The signed-in user's documents (synchronize on the array to change it). */
    static JsonArray docs(BackendServer s, JsonObject user) {
        return DOCS.computeIfAbsent(s, k -> new ConcurrentHashMap<>())
            .computeIfAbsent(user.get("id").getAsString(), k -> new JsonArray());
    }

    static void register(BackendServer s) {
        // Saves a document: a new one when id is empty, else the user's document with that id.
        s.route("document-info/update/line", c -> {
            JsonObject u = c.user();
            JsonArray mine = docs(s, u);
            String now = LocalDateTime.now().format(TIME);
            String content = c.str("content");
            String name = c.str("name").isBlank() ? plain(content) : c.str("name");
            synchronized (mine) {
                JsonObject d;
                boolean claw = c.str("id").equals(CLAW_DOC) && mine.asList().stream().noneMatch(e -> e.getAsJsonObject().get("id").getAsString().equals(CLAW_DOC));
                if (c.str("id").isEmpty() || claw) {
                    d = newDoc(s, u, now);
                    if (claw) d.addProperty("id", CLAW_DOC);
                    mine.add(d);
                } else {
                    d = find(mine, c.str("id"));
                }
                d.addProperty("name", name.length() > 50 ? name.substring(0, 50) : name);
                d.addProperty("content", content);
                d.addProperty("createType", c.num("createType", 1));
                d.addProperty("docType", c.num("type", 2));
                d.addProperty("wordNum", plain(content).length());
                d.addProperty("updateTime", now);
                d.addProperty("updateTimeYmd", now.substring(0, 10));
                JsonObject r = new JsonObject();
                r.addProperty("id", d.get("id").getAsString());
                r.addProperty("lastSaveTime", now);
                return r;
            }
        });
        // The user's documents in a folder (parentId, empty: the top level) whose name holds `name`,
        // newest first.
        s.route("document-info/query/document", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : newestFirst(docs(s, c.user()))) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("isRecycle").getAsInt() == 0 && d.get("parentId").getAsString().equals(c.str("parentId"))
                        && d.get("name").getAsString().contains(c.str("name"))) out.add(d);
            }
            return BackendServer.page(out, c.num("pageNo", 1), c.num("pageSize", 20));
        });
        s.route("document-info/rename", c -> {
            JsonArray mine = docs(s, c.user());
            if (c.str("name").isBlank()) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "名称不能为空");
            synchronized (mine) {
                find(mine, c.str("id")).addProperty("name", c.str("name"));
            }
            return null;
        });
        s.route("document-info/move/recycle", c -> recycle(s, c, 1));
        s.route("document-info/revert", c -> recycle(s, c, 0));
        // The bin: documents and the user's deleted recordings (Audio), last put in first.
        s.route("document-info/list/recycle", c -> {
            List<JsonObject> bin = Audio.recycled(s, c.user(), c.str("name"));
            for (JsonElement e : newestFirst(docs(s, c.user()))) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("isRecycle").getAsInt() == 1 && d.get("name").getAsString().contains(c.str("name"))) bin.add(d);
            }
            bin.sort((a, b) -> b.get("recycleTime").getAsString().compareTo(a.get("recycleTime").getAsString()));
            JsonArray out = new JsonArray();
            bin.forEach(out::add);
            return BackendServer.page(out, c.num("pageNo", 1), c.num("pageSize", 20));
        });
        s.route("document-info/delete/recycle", c -> {
            JsonArray mine = docs(s, c.user());
            synchronized (mine) {
                for (JsonElement e : requested(c)) {
                    JsonObject d = find(mine, e.getAsJsonObject().get("id").getAsString());
                    if (d.get("isRecycle").getAsInt() != 1) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "文档不在回收站中");
                    mine.remove(d);
                }
            }
            return null;
        });
        // The share details of a document; its link is made the first time and kept.
        s.route("document/share/generate", c -> {
            JsonArray mine = docs(s, c.user());
            synchronized (mine) {
                JsonObject d = find(mine, c.str("documentId"));
                if (d.get("shareLink").getAsString().isEmpty())
                    d.addProperty("shareLink", "https://docs.example/share/" + s.newId());
                return share(d, d.get("shareLink").getAsString());
            }
        });
        // Switches sharing on (1) or off (0); the answer holds the link only while it is on.
        s.route("document/share/maintain", c -> {
            JsonArray mine = docs(s, c.user());
            int status = c.num("shareStatus", 0);
            synchronized (mine) {
                JsonObject d = find(mine, c.str("documentId"));
                if (d.get("shareLink").getAsString().isEmpty())
                    d.addProperty("shareLink", "https://docs.example/share/" + s.newId());
                d.addProperty("shareStatus", status);
                d.addProperty("shareId", status == 1 ? d.get("shareLink").getAsString() : "");
                return share(d, status == 1 ? d.get("shareLink").getAsString() : "");
            }
        });
        // The address the document's export (with its comments) is downloaded from.
        s.route("documentInfo/exportCommentDoc", c -> {
            JsonObject d = find(docs(s, c.user()), c.str("id"));
            return s.apiUrl() + "document-info/export/" + d.get("id").getAsString() + ".docx";
        });
    }

    /**
     * document-info/export/{id}.docx (a download, not in the envelope): the document's text as a
     * Word document, one paragraph per paragraph, heading or line break of its HTML.
     */
    static void export(BackendServer s, HttpExchange ex) throws IOException {
        String id = ex.getRequestURI().getPath().replaceAll(".*/|\\.docx$", "");
        JsonObject d = null;
        for (JsonArray mine : DOCS.getOrDefault(s, Map.of()).values())
            synchronized (mine) {
                for (JsonElement e : mine) if (e.getAsJsonObject().get("id").getAsString().equals(id)) d = e.getAsJsonObject();
            }
        if (d == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        StringBuilder body = new StringBuilder();
        for (String p : d.get("content").getAsString().split("(?i)</p>|</h\\d>|<br\\s*/?>")) {
            String text = plain(p).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            if (!text.isEmpty()) body.append("<w:p><w:r><w:t xml:space=\"preserve\">").append(text).append("</w:t></w:r></w:p>");
        }
        ByteArrayOutputStream docx = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(docx)) {
            part(zip, "[Content_Types].xml", "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                + "<Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                + "<Override PartName=\"/word/document.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml\"/></Types>");
            part(zip, "_rels/.rels", "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                + "<Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument\" Target=\"word/document.xml\"/></Relationships>");
            part(zip, "word/document.xml", "<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>"
                + body + "</w:body></w:document>");
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        ex.sendResponseHeaders(200, docx.size());
        try (OutputStream os = ex.getResponseBody()) {
            docx.writeTo(os);
        }
    }

    private static void part(ZipOutputStream zip, String name, String xml) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" + xml).getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    static JsonObject newDoc(BackendServer s, JsonObject u, String now) {
        JsonObject d = new JsonObject();
        d.addProperty("id", s.newId());
        d.addProperty("contentType", CONTENT_DOC);
        d.addProperty("type", TYPE_DOC);
        d.addProperty("createTime", now);
        d.addProperty("createUserId", u.get("id").getAsString());
        d.addProperty("createUserName", u.get("nickName").getAsString());
        d.addProperty("userId", u.get("id").getAsString());
        d.addProperty("parentId", "");
        d.addProperty("parentName", "");
        d.addProperty("isDeleted", 0);
        d.addProperty("isRecycle", 0);
        d.addProperty("recycleTime", "");
        d.addProperty("haveAudit", 0);
        d.addProperty("quotaStatus", 0);
        d.addProperty("status", 1);
        d.addProperty("shareId", "");
        d.addProperty("shareLink", "");
        d.addProperty("shareStatus", 0);
        for (String k : new String[] {"current", "size", "total", "totalPage"}) d.addProperty(k, "");
        return d;
    }

    /** Moves the requested documents into (1) or out of (0) the recycle bin. */
    private static Object recycle(BackendServer s, BackendServer.Call c, int into) throws BackendServer.ApiError {
        JsonArray mine = docs(s, c.user());
        synchronized (mine) {
            for (JsonElement e : requested(c)) {
                JsonObject d = find(mine, e.getAsJsonObject().get("id").getAsString());
                d.addProperty("isRecycle", into);
                d.addProperty("recycleTime", into == 1 ? LocalDateTime.now().format(TIME) : "");
            }
        }
        return null;
    }

    private static JsonArray requested(BackendServer.Call c) throws BackendServer.ApiError {
        JsonElement r = c.body.get("request");
        if (r == null || !r.isJsonArray() || r.getAsJsonArray().isEmpty())
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "请选择文档");
        return r.getAsJsonArray();
    }

    private static JsonObject share(JsonObject d, String link) {
        JsonObject r = new JsonObject();
        r.addProperty("channelName", "");
        r.addProperty("documentId", d.get("id").getAsString());
        String text = plain(d.get("content").getAsString());
        r.addProperty("documentPreviewContent", text.length() > 100 ? text.substring(0, 100) : text);
        r.addProperty("documentTitle", d.get("name").getAsString());
        r.addProperty("qrCode", "");
        r.addProperty("shareLink", link);
        r.addProperty("shareStatus", d.get("shareStatus").getAsInt());
        return r;
    }

    static JsonObject find(JsonArray docs, String id) throws BackendServer.ApiError {
        synchronized (docs) {
            for (JsonElement e : docs)
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "文档不存在");
    }

    private static JsonArray newestFirst(JsonArray docs) {
        JsonArray out = new JsonArray();
        synchronized (docs) {
            for (int i = docs.size() - 1; i >= 0; i--) out.add(docs.get(i));
        }
        return out;
    }

    /** The text of an HTML fragment. */
    static String plain(String html) {
        return html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
    }
}
