/*
 * Rewrites image URLs so they carry a processing query parameter that asks for a resize, a format
 * and a quality. resizeImageUrl rounds a requested width up to a step in RESIZE_WIDTHS and calls
 * buildResizedUrl. That method leaves the URL untouched unless its host is one of the listed hosts
 * and its path is not a gif. Otherwise it strips any "@" suffix and the query, then appends the
 * parameter through appendResizeParams.
 */
package com.baidu;

import android.net.Uri;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Locale;

public class ImageUrlUtils
{
    /**
     * The widths must stay ascending, because the loop in resizeImageUrl picks the first width
     * that fits.
     */
    public static final int[] RESIZE_WIDTHS = { 50, 100, 150, 200, 250, 300, 400, 500, 600, 700, 800, 900, 1080 };

    public static String resizeImageUrl(String urlString, int targetWidth) {
        AppMethodBeat.i(57786);
        // Example: a target of 320 gives 400. Any target of 50 or less, including 0 or negative,
        // gives 50, and anything above 1080 keeps this cap.
        int resizeWidth = 1080;
        for (int i = 0; i < ImageUrlUtils.RESIZE_WIDTHS.length; ++i) {
            if (ImageUrlUtils.RESIZE_WIDTHS[i] >= targetWidth) {
                resizeWidth = ImageUrlUtils.RESIZE_WIDTHS[i];
                break;
            }
        }
        String resizedUrl = buildResizedUrl(urlString, resizeWidth, 85, "webp");
        AppMethodBeat.o(57786);
        return resizedUrl;
    }

    public static boolean isResizableHost(Uri uri) {
        AppMethodBeat.i(57854);
        // The lowercased host is checked against eight fixed hosts; a URI without a host is never
        // resizable.
        if (TextUtils.isEmpty(uri.getHost())) {
			AppMethodBeat.o(57854);
			return false;
        }
        switch (uri.getHost().toLowerCase()) {
            case "imeres.baidu.com":
            case "res.mi.baidu.com":
            case "imeres.cdn.bcebos.com":
            case "pub.mi.baidu.com":
            case "imeinner.bj.bcebos.com":
            case "imeres.bj.bcebos.com":
            case "userimg.bj.bcebos.com":
			case "userimg.cdn.bcebos.com":
                AppMethodBeat.o(57854);
                return true;
            default:
                AppMethodBeat.o(57854);
                return false;
        }
    }

    public static Uri stripImageSuffix(Uri uri) {
        AppMethodBeat.i(57830);
        String path = uri.getPath();
        // Example: "/img/a.jpg@w_100" becomes "/img/a.jpg". The whole query is dropped too, so
        // earlier parameters never pile up.
        int lastIndex = path.lastIndexOf("@");
        if (lastIndex > -1) {
            path = path.substring(0, lastIndex);
        }
        Uri stripped = uri.buildUpon().path(path).query(null).build();
        AppMethodBeat.o(57830);
        return stripped;
    }

    public static String buildResizedUrl(String urlString, int targetWidth, int quality, String format) {
        AppMethodBeat.i(57800);
        // Null input and non-positive widths pass through unchanged, as do foreign hosts and gif
        // paths below.
        if (urlString == null || targetWidth <= 0) {
            AppMethodBeat.o(57800);
            return urlString;
        }
        Uri uri = Uri.parse(urlString);
        if (!isResizableHost(uri)) {
			AppMethodBeat.o(57800);
			return urlString;
		}
        if (!isNotGif(uri)) {
			AppMethodBeat.o(57800);
			return urlString;
		}
        uri = stripImageSuffix(uri);
        String resizedUrl = appendResizeParams(uri, targetWidth, quality, format);
        AppMethodBeat.o(57800);
        return resizedUrl;
    }

    public static boolean isNotGif(Uri uri) {
        AppMethodBeat.i(57805);
        // Only the last three letters are tested, case-insensitively, so any path ending in "gif"
        // is left alone, even without a dot.
        boolean notGif = !uri.getPath().toLowerCase().endsWith("gif");
        AppMethodBeat.o(57805);
        return notGif;
    }

    public static String appendResizeParams(Uri uri, int targetWidth, int quality, String format) {
        AppMethodBeat.i(57819);
        // Locale.US keeps the digits ASCII. With width 400, quality 85 and "webp" the value reads
        // "image/resize,m_lfit,w_400,limit_1/format,f_webp/quality,q_85", and appendQueryParameter
        // encodes it into the URL.
        String params = String.format(Locale.US, "image/resize,m_lfit,w_%d,limit_1/format,f_%s/quality,q_%d", targetWidth, format, quality);
        String resizedUrl = uri.buildUpon().appendQueryParameter("x-bce-process", params).build().toString();
        AppMethodBeat.o(57819);
        return resizedUrl;
    }
}
