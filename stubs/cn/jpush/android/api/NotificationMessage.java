// Stand-in for the JPush SDK (not served): a notification shown or tapped.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
