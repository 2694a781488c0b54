// Stand-in for the app's backend API: meeting recordings (新华妙记: live recordings, their
// transcripts and summaries, the recycle bin, files uploaded in the multipart part "file" of
// audio/upload/file: the pen's name their fileMd5, which audio/list/fileMd5 lists; each is kept and
// served under /oss/ at its objectId, its length read from its MP3 frames) and the
// recorder pen's binding. The live transcription socket runs beside it (Transcription) and files
// its sentences into the recording that opened it. Each user starts with the transcription quota
// of data.json "audioQuota" (seconds). Summaries are stand-in output built from the transcript.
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

final class Audio {
    private Audio() {}

    /** The recordings by task id, for each running stand-in. */
    private static final Map<BackendServer, Map<String, JsonObject>> RECORDS = Collections.synchronizedMap(new WeakHashMap<>());

    static void register(BackendServer s) {
        Map<String, JsonObject> records = new ConcurrentHashMap<>();
        RECORDS.put(s, records);
        Transcription.start(s);
        pen(s);
        s.route("user/quota/realtime/quota", c -> {
            JsonObject q = new JsonObject();
            q.addProperty("remain", remain(s, c.user()));
            q.addProperty("amount", s.data.get("audioQuota").getAsLong());
            q.addProperty("quotaType", 1);
            return q;
        });
        s.route("audio/create/maintain", c -> {
            JsonObject user = c.user();
            String now = now();
            String taskId = s.newId();
            JsonObject r = record(taskId, user, "录音 " + now.substring(0, 16), "meeting-" + taskId, now, 0, 1);
            r.add("summary", null);
            records.put(taskId, r);
            return r;
        });
        s.route("audio/limited", c -> {
            JsonObject l = new JsonObject();
            l.addProperty("isQuota", remain(s, c.user()) > 0);
            return l;
        });
        s.route("audio/start/maintain", c -> {
            own(records, c).addProperty("status", 1);
            return null;
        });
        s.route("audio/pause/maintain", c -> {
            JsonObject r = own(records, c);
            r.addProperty("audioDuration", String.valueOf(c.num("audioDuration", 0)));
            r.addProperty("status", 2);
            return null;
        });
        s.route("audio/end/maintain", c -> {
            JsonObject r = own(records, c);
            r.addProperty("audioDuration", String.valueOf(c.num("audioDuration", 0)));
            r.addProperty("status", 3);
            r.addProperty("updateTime", now());
            return "";
        });
        s.route("consume/audio", c -> {
            JsonObject user = c.user();
            own(records, c);
            long left = Math.max(0, remain(s, user) - c.num("deductionAmount", 0));
            user.addProperty("audioQuota", left);
            if (c.num("deductionAmount", 0) > 0) Shop.used(s, user, 5, "转写时长", (c.num("deductionAmount", 0) + 59) / 60, "分钟", left / 60);
            return left;
        });
        s.route("audio/summary", c -> {
            JsonObject r = own(records, c);
            r.add("summary", summary(r));
            return r.get("summary");
        });
        s.route("audio/update/modify/summary", c -> {
            JsonObject r = own(records, c);
            JsonObject summary = r.get("summary").isJsonNull() ? summary(r) : r.getAsJsonObject("summary");
            for (String k : c.body.keySet()) summary.add(k, c.body.get(k));
            summary.addProperty("updateTime", now());
            r.add("summary", summary);
            return null;
        });
        s.route("audio/list", c -> {
            String userId = c.user().get("id").getAsString();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject r : records.values()) {
                if (r.get("userId").getAsString().equals(userId) && r.get("isDeleted").getAsInt() == 0) mine.add(r);
            }
            mine.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
            JsonArray all = new JsonArray();
            mine.forEach(all::add);
            return BackendServer.page(all, c.num("pageNo", 1), c.num("pageSize", 10));
        });
        s.route("audio/details", c -> own(records, c));
        s.route("audio/list/fileMd5", c -> {
            String userId = c.user().get("id").getAsString();
            JsonArray md5s = new JsonArray();
            for (JsonObject r : records.values()) if (r.get("userId").getAsString().equals(userId) && r.has("fileMd5")) md5s.add(r.get("fileMd5"));
            return md5s;
        });
        s.route("audio/upload/file", c -> {
            JsonObject user = c.user();
            String md5 = c.str("fileMd5").trim(), file = c.str("file");
            if (file.isEmpty()) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "请选择文件");
            for (JsonObject r : records.values()) {
                if (!md5.isEmpty() && r.get("userId").getAsString().equals(user.get("id").getAsString()) && md5.equals(r.has("fileMd5") ? r.get("fileMd5").getAsString() : "")) return null;
            }
            String now = now();
            String taskId = s.newId();
            JsonObject sentence = new JsonObject();
            // An uploaded file is not transcribed. Its transcript is this one fixed sentence
            // naming the file, and the summary built below comes from that sentence.
            sentence.addProperty("fragmentContent", "（转写替身输出）已收到上传的文件" + file);
            sentence.addProperty("fragmentId", "1");
            sentence.addProperty("speaker", "说话人1");
            sentence.addProperty("start", "0");
            sentence.addProperty("taskId", taskId);
            JsonArray sentences = new JsonArray();
            sentences.add(sentence);
            // a file from the pen is sent with its fileMd5; one chosen on the phone is named after its file
            String name = md5.isEmpty() ? file.replaceFirst("\\.[^.]*$", "") : "录音笔录音 " + now.substring(0, 16);
            JsonObject r = record(taskId, user, name, "", now, 3, 2);
            if (!md5.isEmpty()) r.addProperty("fileMd5", md5);
            Profile.files.put("audio/" + taskId, c.files.get("file"));
            r.addProperty("objectId", s.apiUrl().replace("/api/", "/oss/") + "audio/" + taskId);
            r.addProperty("audioDuration", String.valueOf(mp3Millis((byte[]) c.files.get("file")[1])));
            r.addProperty("previewContent", sentence.get("fragmentContent").getAsString());
            r.addProperty("words", String.valueOf(sentence.get("fragmentContent").getAsString().length()));
            r.add("transRecordList", sentences);
            r.add("summary", summary(r));
            records.put(taskId, r);
            return null;
        });
        s.route("audio/rename", c -> {
            String name = c.str("newName").trim();
            if (name.isEmpty()) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "名称不能为空");
            own(records, c).addProperty("name", name);
            return null;
        });
        s.route("audio/delete", c -> {
            JsonObject r = own(records, c);
            r.addProperty("isDeleted", 1);
            r.addProperty("recycleTime", now());
            return null;
        });
        s.route("audio/restore/recycle", c -> {
            for (JsonElement id : c.body.getAsJsonArray("ids")) ownById(records, c, id.getAsString()).addProperty("isDeleted", 0);
            return null;
        });
        s.route("audio/delete/recycle", c -> {
            for (JsonElement id : c.body.getAsJsonArray("ids")) {
                ownById(records, c, id.getAsString());
                records.remove(id.getAsString());
            }
            return null;
        });
    }

    /** The recorder pen bound to the user (user/info's macAddress): bind, rename, modes, unbind. */
    private static void pen(BackendServer s) {
        s.route("miaoJiCard/bind", c -> {
            JsonObject user = c.user();
            String mac = c.str("macAddress").trim().toUpperCase();
            if (!mac.matches("[0-9A-F]{2}(:[0-9A-F]{2}){5}")) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "设备地址不正确");
            user.addProperty("macAddress", mac);
            user.addProperty("deviceName", "新华妙记录音笔");
            user.addProperty("aiTransMode", 1);
            user.addProperty("aiGenMode", 1);
            return null;
        });
        s.route("miaoJiCard/bind/info", c -> {
            JsonObject user = c.user();
            JsonObject d = new JsonObject();
            for (String k : new String[] {"deviceName", "aiTransMode", "aiGenMode"}) d.add(k, user.get(k));
            d.add("mac", user.get("macAddress"));
            return d;
        });
        s.route("miaoJiCard/deviceName/update", c -> {
            String name = c.str("deviceName").trim();
            if (name.isEmpty()) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "设备名称不能为空");
            bound(c).addProperty("deviceName", name);
            return null;
        });
        s.route("miaoJiCard/mode/update", c -> {
            JsonObject user = bound(c);
            for (String k : new String[] {"aiTransMode", "aiGenMode"}) if (c.body.has(k)) user.addProperty(k, c.num(k, 1));
            return null;
        });
        s.route("miaoJiCard/unbind", c -> {
            JsonObject user = c.user();
            for (String k : new String[] {"macAddress", "deviceName", "aiTransMode", "aiGenMode"}) user.remove(k);
            return null;
        });
    }

    private static JsonObject bound(BackendServer.Call c) throws BackendServer.ApiError {
        JsonObject user = c.user();
        if (!user.has("macAddress") || !user.get("macAddress").getAsString().equals(c.str("macAddress").trim().toUpperCase())) {
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "未绑定该设备");
        }
        return user;
    }

    /** Files a finished sentence of the live transcription into the recording with this meeting address. */
    static void transcribed(BackendServer s, String meetingJoinUrl, JsonObject sentence) {
        Map<String, JsonObject> records = RECORDS.get(s);
        if (records == null) return;
        for (JsonObject r : records.values()) {
            if (!r.get("meetingJoinUrl").getAsString().equals(meetingJoinUrl)) continue;
            sentence.addProperty("taskId", r.get("taskId").getAsString());
            r.getAsJsonArray("transRecordList").add(sentence);
            String preview = r.get("previewContent").getAsString();
            if (preview.isEmpty()) r.addProperty("previewContent", sentence.get("fragmentContent").getAsString());
            int words = Integer.parseInt(r.get("words").getAsString()) + sentence.get("fragmentContent").getAsString().length();
            r.addProperty("words", String.valueOf(words));
        }
    }

    static long remain(BackendServer s, JsonObject user) {
        if (!user.has("audioQuota")) user.addProperty("audioQuota", s.data.get("audioQuota").getAsLong());
        return user.get("audioQuota").getAsLong();
    }

    /** A new recording of [user] in the app's AudioFileBean shape, with no transcript yet. */
    private static JsonObject record(String taskId, JsonObject user, String name, String meetingJoinUrl, String now, int status, int transType) {
        JsonObject r = new JsonObject();
        r.addProperty("taskId", taskId);
        r.addProperty("userId", user.get("id").getAsString());
        r.addProperty("companyId", "");
        r.addProperty("meetingJoinUrl", meetingJoinUrl);
        r.addProperty("thirdRequestId", "");
        r.addProperty("thirdTaskId", "");
        r.addProperty("objectId", "");
        r.addProperty("name", name);
        r.addProperty("createTime", now);
        r.addProperty("updateTime", now);
        r.addProperty("audioDuration", "0");
        r.addProperty("status", status);
        r.addProperty("isDeleted", 0);
        r.addProperty("transType", transType);
        r.addProperty("previewContent", "");
        r.addProperty("words", "0");
        r.add("transRecordList", new JsonArray());
        return r;
    }

    /** The user's recordings in the recycle bin whose name holds [name], as the bin lists them (DocBean, contentType 99). */
    static List<JsonObject> recycled(BackendServer s, JsonObject user, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : RECORDS.getOrDefault(s, Collections.emptyMap()).values()) {
            if (!r.get("userId").equals(user.get("id")) || r.get("isDeleted").getAsInt() != 1 || !r.get("name").getAsString().contains(name)) continue;
            JsonObject d = new JsonObject();
            d.add("id", r.get("taskId"));
            d.addProperty("contentType", 99);
            d.addProperty("type", 99);
            d.add("name", r.get("name"));
            d.add("recycleTime", r.get("recycleTime"));
            d.addProperty("isRecycle", 1);
            out.add(d);
        }
        return out;
    }

    private static JsonObject own(Map<String, JsonObject> records, BackendServer.Call c) throws BackendServer.ApiError {
        return ownById(records, c, c.str("taskId"));
    }

    private static JsonObject ownById(Map<String, JsonObject> records, BackendServer.Call c, String taskId) throws BackendServer.ApiError {
        JsonObject r = records.get(taskId);
        if (r == null || !r.get("userId").getAsString().equals(c.user().get("id").getAsString())) {
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "录音不存在");
        }
        return r;
    }

    /** The length in ms of an MP3 file: its MPEG-1/2/2.5 Layer III frames (after an ID3v2 tag) counted from their headers; 0 for other files. */
    private static long mp3Millis(byte[] f) {
        int at = f.length > 10 && f[0] == 'I' && f[1] == 'D' && f[2] == '3' ? 10 + ((f[6] & 0x7f) << 21 | (f[7] & 0x7f) << 14 | (f[8] & 0x7f) << 7 | f[9] & 0x7f) : 0;
        double seconds = 0;
        while (at + 4 <= f.length) {
            int h = (f[at] & 0xff) << 24 | (f[at + 1] & 0xff) << 16 | (f[at + 2] & 0xff) << 8 | f[at + 3] & 0xff;
            int version = h >>> 19 & 3, bitrate = h >>> 12 & 15, rate = h >>> 10 & 3; // version 3: MPEG-1, 2: MPEG-2, 0: MPEG-2.5
            if (h >>> 21 != 0x7ff || version == 1 || (h >>> 17 & 3) != 1 || bitrate == 0 || bitrate == 15 || rate == 3) break;
            int hz = new int[] {44100, 48000, 32000}[rate] >> (version == 3 ? 0 : version == 2 ? 1 : 2), samples = version == 3 ? 1152 : 576;
            int kbps = (version == 3 ? new int[] {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320}
                : new int[] {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160})[bitrate];
            at += samples / 8 * kbps * 1000 / hz + (h >>> 9 & 1);
            seconds += (double) samples / hz;
        }
        return Math.round(seconds * 1000);
    }

    /** Stand-in output: the summary lists what the transcript holds, sentence by sentence. */
    private static JsonObject summary(JsonObject r) {
        JsonArray outline = new JsonArray();
        StringBuilder text = new StringBuilder();
        for (JsonElement e : r.getAsJsonArray("transRecordList")) {
            String line = e.getAsJsonObject().get("fragmentContent").getAsString();
            outline.add(line);
            text.append(line).append('\n');
        }
        JsonObject info = new JsonObject();
        info.addProperty("name", r.get("name").getAsString());
        info.addProperty("participant", "说话人1");
        info.addProperty("time", r.get("createTime").getAsString());
        JsonObject content = new JsonObject();
        content.addProperty("content", "（纪要替身输出）" + r.get("name").getAsString() + "：共" + outline.size() + "句转写。\n" + text);
        content.addProperty("fullAbstract", "（纪要替身输出）共" + outline.size() + "句转写");
        content.add("meetingInfoVo", info);
        content.add("meetingTarget", new JsonArray());
        JsonObject summary = new JsonObject();
        summary.add("contentOutline", outline);
        summary.addProperty("createTime", now());
        summary.add("scheduleContent", new JsonArray());
        summary.add("summaryContent", content);
        summary.addProperty("summaryId", "summary-" + r.get("taskId").getAsString());
        summary.addProperty("taskId", r.get("taskId").getAsString());
        summary.addProperty("updateTime", now());
        return summary;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
