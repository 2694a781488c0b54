// Stand-in for the JsBridge library (not served): only the members the app calls.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView with a message bridge to its page, in the simplest form:
 * <ul>
 * <li>page to app: the page calls {@code AndroidJsBridge.callHandler(handlerName, data)}; the handler
 * registered under that name (or the default handler) runs on the main thread, and its answer is
 * passed to the page function {@code onBridgeResponse(handlerName, answer)} if the page has one;</li>
 * <li>app to page: {@link #callHandler} calls the page's global function of that name with the data,
 * {@link #send} calls the page's {@code onBridgeMessage(data)}; the function's return value (as JSON
 * text) goes to the callback.</li>
 * </ul>
 */
public class BridgeWebView extends WebView {
    private static final String INTERFACE_NAME = "AndroidJsBridge";
    private static final String PAGE_MESSAGE_FUNCTION = "onBridgeMessage";
    private static final String PAGE_RESPONSE_FUNCTION = "onBridgeResponse";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageInterface(), INTERFACE_NAME);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String script = "(function(){var f=window[" + quote(handlerName) + "];"
                + "return typeof f==='function'?f(" + quote(data) + "):null;})()";
        evaluateJavascript(script, value -> {
            if (callBack != null) {
                callBack.onCallBack(value);
            }
        });
    }

    public void send(String data, CallBackFunction callBack) {
        callHandler(PAGE_MESSAGE_FUNCTION, data, callBack);
    }

    private static String quote(String text) {
        return text == null ? "null" : JSONObject.quote(text);
    }

    private class PageInterface {
        @JavascriptInterface
        public void callHandler(String handlerName, String data) {
            mainHandler.post(() -> {
                BridgeHandler handler = handlers.get(handlerName);
                if (handler == null) {
                    handler = defaultHandler;
                }
                if (handler != null) {
                    handler.handler(data, answer -> evaluateJavascript("window." + PAGE_RESPONSE_FUNCTION + "&&"
                            + PAGE_RESPONSE_FUNCTION + "(" + quote(handlerName) + "," + quote(answer) + ")", null));
                }
            });
        }
    }
}
