package com.baidu;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Makes URLs of server images at a wanted width. Only images on Baidu Object Storage (hosts ending
 * in bcebos.com) can be resized by the server, through its x-bce-process image parameter; for
 * any other URL there is no sized form and callers fall back to the URLs they have.
 */
public final class ImageUrlHelper {
    private static final String BOS_HOST_SUFFIX = "bcebos.com";
    private static final String PROCESS_PARAM = "x-bce-process";

    private ImageUrlHelper() {
    }

    /**
     * Returns url asking the server for the image scaled to width pixels, or null when url is
     * empty, width is not positive, the URL already carries a processing step or its host cannot
     * resize.
     */
    public static String getSizedUrl(String url, int width) {
        if (TextUtils.isEmpty(url) || width <= 0) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null || !host.endsWith(BOS_HOST_SUFFIX)
                || uri.getQueryParameter(PROCESS_PARAM) != null) {
            return null;
        }
        return uri.buildUpon()
                .appendQueryParameter(PROCESS_PARAM, "image/resize,w_" + width)
                .build()
                .toString();
    }
}
