// Stand-in for the outside services the app's sign-in meets beside its own API: WeChat's OAuth
// access_token (served by this same server under /sns/, where the app sends it when api.host points
// it here), and the AES the password screens use, which the real server undoes to check a password.
package standin.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class Login {
    private Login() {}

    /** The AES key PasswordLoginActivity encrypts the password with (as the app gives it). */
    static final String LOGIN_KEY = "YOUR_AES_KEY_16B";
    /** The AES key PersonalActivity's password dialog encrypts the new password with (as the app gives it). */
    static final String PROFILE_KEY = "AES_KEY_16_BYTES";

    /** Codes WeChat handed out that were already exchanged (a code is good once). */
    private static final Set<String> usedCodes = ConcurrentHashMap.newKeySet();

    /**
     * GET /sns/oauth2/access_token?appid&secret&code&grant_type=authorization_code, answered bare as
     * WeChat does. The code WeChat gives names the WeChat user: the text before its last ':' (all of it
     * without one), so "alice:1" and "alice:2" are two codes of one WeChat user.
     */
    static void wechatOAuth(HttpExchange ex) throws IOException {
        JsonObject q = new JsonObject();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.addProperty(pair.substring(0, i), java.net.URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        String code = q.has("code") ? q.get("code").getAsString() : "";
        JsonObject out = new JsonObject();
        if (!ex.getRequestURI().getPath().equals("/sns/oauth2/access_token") || !q.has("appid")
                || !"authorization_code".equals(q.has("grant_type") ? q.get("grant_type").getAsString() : "")) {
            out.addProperty("errcode", 40013);
            out.addProperty("errmsg", "invalid request");
        } else if (code.isEmpty()) {
            out.addProperty("errcode", 40029);
            out.addProperty("errmsg", "invalid code");
        } else if (!usedCodes.add(code)) {
            out.addProperty("errcode", 40163);
            out.addProperty("errmsg", "code been used");
        } else {
            String who = code.contains(":") ? code.substring(0, code.lastIndexOf(':')) : code;
            out.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
            out.addProperty("expires_in", 7200);
            out.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            out.addProperty("openid", "openid-" + who);
            out.addProperty("scope", "snsapi_userinfo");
            out.addProperty("unionid", "unionid-" + who);
        }
        byte[] bytes = BackendServer.GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The text the app encrypted (Base64 of AES/ECB/PKCS7 with key): what the real server reads. */
    static String decrypt(String base64, String key) throws BackendServer.ApiError {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding"); // PKCS7 on 16-byte blocks
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "账号或密码错误");
        }
    }
}
