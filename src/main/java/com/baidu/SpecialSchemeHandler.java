package com.baidu;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Links that neither the app's scheme pages nor its browser open: links with a scheme of their
 * own that is no web (http, https), local (file, content, data, javascript) or app scheme
 * (baiduinput...): other apps' deep links. The system opens them (ACTION_VIEW), so UrlOpener adds
 * no global id or trigger word to them.
 */
public final class SpecialSchemeHandler {

    private SpecialSchemeHandler() {
    }

    /** Whether the link is another app's deep link (see the class comment). */
    public static boolean canHandle(String url) {
        if (url == null) {
            return false;
        }
        int colon = url.indexOf("://");
        if (colon <= 0) {
            return false;
        }
        String scheme = url.substring(0, colon).toLowerCase(java.util.Locale.ROOT);
        if (!scheme.matches("[a-z][a-z0-9+.-]*")) {
            return false;
        }
        switch (scheme) {
            case "http":
            case "https":
            case "file":
            case "content":
            case "data":
            case "javascript":
                return false;
            default:
                return !scheme.startsWith("baiduinput");
        }
    }

    /** Lets the system open the link; nothing happens when no app takes it. */
    public static void handle(Context context, String url) {
        if (context == null || url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger5.log(e);
        }
    }
}
