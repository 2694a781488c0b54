// Stand-in for the JVerification SDK (not served): auth page events (2 opened, 1 closed).
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int code, String msg);
}
