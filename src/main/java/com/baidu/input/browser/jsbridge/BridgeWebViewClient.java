package com.baidu.input.browser.jsbridge;

import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.JsBridgeUtils;
import com.baidu.JsMessageHandler;
import com.baidu.JsonCallback;
import com.baidu.NullResultCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The web pages' JS bridge. The page script (assets/baiduInputJSBridge.js, injected when a page has
 * loaded) queues each call of baiduInputJSBridge.callHandler(name, data, callback) and signals the
 * queue with a "baiduinput://" navigation; the client then fetches the queue, which the page hands
 * back as "baiduinput://return/_fetchQueue/[messages]". Each message {handlerName, data, callbackId}
 * goes to the handler registered under its name (a name that nothing registered goes to the default
 * handler, which answers null), and the handler's result is sent back to the page's callback as
 * {responseId, responseData}.
 */
public class BridgeWebViewClient extends WebViewClient {
    public static final String SCHEME = "baiduinput://";
    public static final String RETURN_DATA = "baiduinput://return/";
    public static final String FETCH_QUEUE = "_fetchQueue";
    public static final String BRIDGE_SCRIPT = "baiduInputJSBridge.js";
    public static final String JS_FETCH_QUEUE = "javascript:baiduInputJSBridge._fetchQueue();";
    public static final String JS_HANDLE_MESSAGE = "javascript:baiduInputJSBridge._handleMessageFromNative(%s);";

    private final Map<String, JsMessageHandler> handlers = new HashMap<>();
    private final JsMessageHandler defaultHandler = new NullResultCallback();

    public void registerHandler(String name, JsMessageHandler handler) {
        if (handler != null) {
            handlers.put(name, handler);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || !url.startsWith(SCHEME)) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return true;
        }
        if (url.startsWith(RETURN_DATA)) {
            if (FETCH_QUEUE.equals(JsBridgeUtils.extractReturnName(url))) {
                dispatchMessages(view, JsBridgeUtils.extractReturnParam(url));
            }
        } else {
            view.loadUrl(JS_FETCH_QUEUE);
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        JsBridgeUtils.executeJs(view, BRIDGE_SCRIPT);
    }

    /** Hands each message of the page's queue (a JSON array) to its handler; a malformed queue is dropped. */
    public void dispatchMessages(WebView view, String queue) {
        if (TextUtils.isEmpty(queue)) {
            return;
        }
        JSONArray messages;
        try {
            messages = new JSONArray(queue);
        } catch (JSONException e) {
            return;
        }
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.optJSONObject(i);
            if (message != null) {
                dispatch(view, message.optString("handlerName"), message.optString("data"),
                        message.optString("callbackId"));
            }
        }
    }

    public void dispatch(final WebView view, String name, String data, final String callbackId) {
        JsMessageHandler handler = handlers.get(name);
        if (handler == null) {
            handler = defaultHandler;
        }
        handler.onMessage(data, new JsonCallback() {
            @Override
            public void onResult(String result) {
                if (!TextUtils.isEmpty(callbackId)) {
                    sendResponse(view, callbackId, result);
                }
            }
        });
    }

    private void sendResponse(final WebView view, String callbackId, String result) {
        JSONObject response = new JSONObject();
        try {
            response.put("responseId", callbackId);
            response.put("responseData", result == null ? JSONObject.NULL : result);
        } catch (JSONException e) {
            return;
        }
        final String script = String.format(JS_HANDLE_MESSAGE, JSONObject.quote(response.toString()));
        if (Looper.myLooper() == Looper.getMainLooper()) {
            view.loadUrl(script);
        } else {
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.loadUrl(script);
                }
            });
        }
    }
}
