package com.baidu;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Decides whether a url that the keyboard is about to open is blocked (not on the trusted list),
 * whether the app can handle a uri itself, and reports jump urls. {@link UrlBlocker2} reaches the
 * one implementation (WebViewUrlBlocker) through {@link DefaultUrlInterceptor}.
 */
public interface UrlBlocker {
    /** Whether the url is blocked; a null or unparseable url is. */
    boolean shouldBlock(String url);

    /** Whether the uri is blocked. */
    boolean shouldBlock(Uri uri);

    /** Whether the uri has a trusted scheme and an activity of the app resolves it. */
    boolean canHandleIntent(Uri uri);

    /** Reports a jump url; the callback, when given, gets whether the report went through. */
    void reportJumpUrl(String url, Function1<? super Boolean, Unit> callback);
}
