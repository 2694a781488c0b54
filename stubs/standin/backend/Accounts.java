// Stand-in for the app's backend API: start-up, SMS codes, sign-in and the user's profile.
package standin.backend;

import com.google.gson.JsonObject;

final class Accounts {
    private Accounts() {}

    static void register(BackendServer s) {
        s.route("app/bootstrap", c -> null);
        s.route("tourist/save", c -> {
            s.tourists.put(c.str("equipmentNo"), c.str("equipmentNo"));
            return null;
        });
        s.route("sms/send", c -> {
            String phone = c.str("phone");
            if (!phone.matches("1\\d{10}")) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "手机号格式不正确");
            String code = s.sixDigits();
            s.smsCodes.put(phone, code);
            // No message is sent: the code only goes to the log, so a client signing in with
            // loginType 1 or 3 must take it from there. The code stays valid until checkCode
            // matches it once.
            BackendServer.LOG.info("sms/send " + phone + " code " + code);
            return null;
        });
        s.route("auth/login", c -> login(s, c));
        s.route("auth/updatePassword", c -> {
            JsonObject user = c.user();
            checkCode(s, user.get("phone").getAsString(), c.str("smsCode"));
            String password = Login.decrypt(c.str("newPassword"), Login.PROFILE_KEY);
            if (password.isEmpty()) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "密码不能为空");
            user.addProperty("password", password);
            user.addProperty("isSetPassword", true);
            return null;
        });
        s.route("user/info", c -> {
            JsonObject u = c.user().deepCopy();
            Teams.overlay(s, u);
            u.remove("password");
            return u;
        });
        s.route("user/ext/info", c -> {
            c.user();
            return new JsonObject();
        });
    }

    private static void checkCode(BackendServer s, String phone, String code) throws BackendServer.ApiError {
        String sent = s.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "验证码错误");
        s.smsCodes.remove(phone);
    }

    /** The answer to a WeChat sign-in whose WeChat no account holds yet: the app then binds a phone. */
    static final int WECHAT_UNBOUND = 100232;

    /**
     * loginType 1: phone + SMS code (registers a new phone); 2: phone + password (the SHA-1 the app
     * encrypts, compared with the one set through auth/updatePassword); 3: WeChat (unionid, openidCode):
     * the account holding that WeChat, or with phone + SMS code the phone's account, which then holds it;
     * 7: one-tap token.
     */
    private static Object login(BackendServer s, BackendServer.Call c) throws BackendServer.ApiError {
        int type = c.num("loginType", 0);
        String phone = c.str("phone");
        boolean register = false;
        switch (type) {
            case 1:
                checkCode(s, phone, c.str("smsCode"));
                break;
            case 2: {
                String id = s.idByPhone.get(phone);
                JsonObject u = id == null ? null : s.users.get(id);
                if (u == null || !u.has("password") || !u.get("password").getAsString().equals(Login.decrypt(c.str("password"), Login.LOGIN_KEY)))
                    throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "账号或密码错误");
                break;
            }
            case 3: {
                JsonObject bound = null;
                for (JsonObject u : s.users.values()) if (!c.str("unionid").isEmpty() && c.str("unionid").equals(u.get("wechatUnionId").getAsString())) bound = u;
                if (bound != null) {
                    phone = bound.get("phone").getAsString();
                    break;
                }
                if (phone.isEmpty()) throw new BackendServer.ApiError(WECHAT_UNBOUND, "请绑定手机号");
                checkCode(s, phone, c.str("smsCode"));
                break;
            }
            case 7: {
                String t = c.str("loginToken");
                if (!t.startsWith("jv-token:")) throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "一键登录失败");
                phone = t.substring("jv-token:".length());
                break;
            }
            default:
                throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "不支持的登录方式");
        }
        String id = s.idByPhone.get(phone);
        if (id == null) {
            register = true;
            id = s.newId();
            s.users.put(id, newUser(id, phone));
            s.idByPhone.put(phone, id);
        }
        if (type == 3) {
            s.users.get(id).addProperty("wechatUnionId", c.str("unionid"));
            s.users.get(id).addProperty("wechatAppOpenId", c.str("openidCode"));
        }
        JsonObject t = new JsonObject();
        t.addProperty("token", s.newToken(id));
        t.addProperty("userId", id);
        t.addProperty("isRegister", register);
        t.addProperty("register", register);
        t.addProperty("showSelectVersion", register);
        return t;
    }

    static JsonObject newUser(String id, String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("amount", 0);
        u.addProperty("portrait", "");
        u.addProperty("nickName", "用户" + phone.substring(phone.length() - 4));
        for (String k : new String[] {"wechatUnionId", "wechatId", "wechatOpenId", "wechatAppOpenId", "areaCode", "areaName",
                "company", "birthday", "sysWork", "industry", "industryView", "roleCode", "companyId", "lastLoginTime", "channel",
                "channelWord", "memberCategory", "memberExpirationDate", "expireTime", "packageName", "token", "name"})
            u.addProperty(k, "");
        u.addProperty("userName", phone);
        u.addProperty("phone", phone);
        for (String k : new String[] {"sex", "gender", "status", "sysLoginType", "userType", "accountCount", "packageType", "type",
                "improveRewards", "payCount"})
            u.addProperty(k, 0);
        u.addProperty("sysLoginType", 1); // the personal edition (2: a team, see Teams)
        for (String k : new String[] {"expire", "popup", "member", "tourist", "isGuide", "refuelingBagFlag", "receiveShareAward", "isSetPassword"})
            u.addProperty(k, false);
        // A new user starts on the trial edition (type 0, 体验版) until this time.
        u.addProperty("expireTime", java.time.LocalDateTime.now().plusDays(7).format(Docs.TIME));
        return u;
    }
}
