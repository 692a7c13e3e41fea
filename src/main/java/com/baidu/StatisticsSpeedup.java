package com.baidu;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Helpers for the request statistics of the payment module.
 */
public final class StatisticsSpeedup {

    private StatisticsSpeedup() {
    }

    /**
     * The path of a request url without the server part (scheme, host and port) and without the
     * query, so that reports from different servers of one api count together. A url that cannot
     * be parsed comes back as given.
     */
    public static String stripServerFlag(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        if (uri.getHost() == null || path == null) {
            return url;
        }
        return path;
    }
}
