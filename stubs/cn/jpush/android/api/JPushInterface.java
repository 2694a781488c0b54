// Stand-in for the JPush SDK (not served): no push service can be reached here.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.util.UUID;

/**
 * init starts the app's own push service (its JCommonService subclass, found as the SDK finds it
 * by the intent filter "cn.jiguang.user.service.action") and gives the device a registration id.
 * Messages reach the app's JPushMessageReceiver (intent filter RECEIVE_MESSAGE, category: the app's
 * package) as a broadcast of that action with EXTRA_EVENT naming what happened (one of the ACTION_*
 * values) and the EXTRA_* fields of the message or notification.
 */
public class JPushInterface {
    public static final String ACTION_SERVICE = "cn.jiguang.user.service.action";
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EVENT = "cn.jpush.android.EVENT";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    private static String registrationId = "";

    public static void setDebugMode(boolean debug) {
    }

    public static synchronized void init(Context context) {
        if (registrationId.isEmpty()) registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        Intent service = new Intent(ACTION_SERVICE).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(service, 0)) {
            context.startService(new Intent(service).setClassName(info.serviceInfo.packageName, info.serviceInfo.name));
        }
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }
}
