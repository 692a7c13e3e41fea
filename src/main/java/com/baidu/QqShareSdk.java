package com.baidu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Shares a link to QQ (platform 3) or QZone (platform 4). The QQ open SDK is not part of the app,
 * so the share is handed to the QQ app as a plain send intent built from the same bundle keys
 * ("title", "summary", "targetUrl", "imageUrl"); the callback set with {@link #setCallback} hears
 * completion once the QQ app took the share, or failure code 2 when it is not installed.
 */
public final class QqShareSdk {

    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private static Context appContext;
    private static ShareCallback2 callback;

    private QqShareSdk() {
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Receives the outcome of the next share. */
    public static void setCallback(ShareCallback2 shareCallback) {
        callback = shareCallback;
    }

    /** Shares to a QQ chat. */
    public static void shareToQq(Bundle params, Activity activity) {
        send(params, activity);
    }

    /** Shares to QZone: the same bundle with "imageUrl" as a list. */
    public static void share(Bundle params, Activity activity) {
        send(params, activity);
    }

    private static void send(final Bundle params, final Activity activity) {
        StringBuilder text = new StringBuilder();
        append(text, params.getString("title"));
        append(text, params.getString("summary"));
        append(text, params.getString("targetUrl"));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(QQ_PACKAGE);
        intent.putExtra(Intent.EXTRA_SUBJECT, params.getString("title"));
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        Context context = activity != null ? activity : appContext;
        if (context == null) {
            notifyFailed(1);
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            notifyFailed(2);
            return;
        }
        ShareCallback2 cb = callback;
        callback = null;
        if (cb != null) {
            cb.onShareComplete();
        }
    }

    private static void append(StringBuilder text, String part) {
        if (TextUtils.isEmpty(part)) {
            return;
        }
        if (text.length() > 0) {
            text.append('\n');
        }
        text.append(part);
    }

    private static void notifyFailed(int code) {
        ShareCallback2 cb = callback;
        callback = null;
        if (cb != null) {
            cb.onShareFailed(code);
        }
    }
}
