/*
 * Stand-in for the ad SDK's link helper (com.baidu.AdLinkOpener), which is not available: it
 * gives the link info and token that the ad SDK keeps, the user agent that ad requests send, and
 * opens an ad's landing link. Without the SDK there is no link info and no token.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Stand-in: the ad SDK's link helper. */
public final class AdLinkOpener {
    private AdLinkOpener() {
    }

    /** The ad SDK's link info for the input core; empty without the SDK. */
    public static String getLinkInfo() {
        return "";
    }

    /** The ad SDK's token for an ad request; null without the SDK. */
    public static String fetchAdToken() {
        return null;
    }

    /** The user agent of the system's HTTP stack. */
    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    /** Opens the landing link with the app that handles it; false when there is none. */
    public static boolean open(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
