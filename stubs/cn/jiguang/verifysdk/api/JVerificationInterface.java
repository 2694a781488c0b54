// Stand-in for the JVerification one-tap sign-in SDK (not served): answers as the carrier SDK would on a phone with a SIM.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * init succeeds; verification is enabled; preLogin answers 7000 and leaves a valid pre-login cache;
 * loginAuth (the user taps the one-tap button on the auth page) answers 6000 with the token
 * "jv-token:" + System.getProperty("jverify.phone", "13800000000"), which the backend stand-in's
 * auth/login with loginType 7 accepts as that phone number. loginAuth consumes the pre-login cache.
 * With the system property jverify.tap naming the text of a custom view of the page (such as
 * "其他登录方式 >"), the user taps that view instead: its callback runs, and a view that closes the
 * page makes loginAuth answer 6002 (cancelled).
 * Page events: 2 when the auth page opens, 1 when it closes (only if LoginSettings.isAutoFinish).
 * All callbacks arrive on the main thread.
 */
public class JVerificationInterface {

    private static final String OPERATOR = "CM";

    private static boolean initSuccess;
    private static boolean preLoginCache;
    private static JVerifyUIConfig portraitConfig;
    private static JVerifyUIConfig landscapeConfig;

    public static void init(Context context) {
        initSuccess = true;
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static boolean checkVerifyEnable(Context context) {
        return true;
    }

    public static boolean isValidePreloginCache(Context context) {
        return preLoginCache;
    }

    public static void preLogin(boolean enableSms, Context context, int timeout, PreLoginListener listener) {
        post(() -> {
            preLoginCache = true;
            listener.onResult(7000, "preLogin success", operatorReturn());
        });
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        final AuthPageEventListener events = settings.getAuthPageEventListener();
        post(() -> {
            if (events != null) events.onEvent(2, "auth page opened");
            preLoginCache = false;
            String tap = System.getProperty("jverify.tap");
            if (tap != null && portraitConfig != null && portraitConfig.tap(context, tap)) {
                listener.onResult(6002, "user canceled", OPERATOR, operatorReturn());
                if (events != null) events.onEvent(1, "auth page closed");
                return;
            }
            String token = "jv-token:" + System.getProperty("jverify.phone", "13800000000");
            listener.onResult(6000, token, OPERATOR, operatorReturn());
            if (events != null && settings.isAutoFinish()) events.onEvent(1, "auth page closed");
        });
    }

    private static JSONObject operatorReturn() {
        JSONObject json = new JSONObject();
        try {
            json.put("operator", OPERATOR);
        } catch (org.json.JSONException ignored) {
        }
        return json;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
