package com.baidu;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The parts of the cloud suggestion (the service cards over the candidate bar) that the service
 * holds for the presenter: the popup control, the suggestion bar view and the cache of the
 * cards' images. The views are set when the candidate bar makes them.
 */
public class CloudSugComponents {

    /** Maps a card's image url to the file it is cached in, under the app's cache folder. */
    public static class CacheManager {
        private final Context context;

        /** {@code context} gives the cache folder when a path is asked (not at construction). */
        public CacheManager(Context context) {
            this.context = context;
        }

        /** The file path that the image at {@code url} is (or is to be) cached in; null for no url. */
        public String getCachePath(String url) {
            if (url == null || url.isEmpty()) {
                return null;
            }
            File dir = new File(context.getCacheDir(), "cloud_sug");
            return new File(dir, hash(url)).getAbsolutePath();
        }

        private static String hash(String url) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5")
                        .digest(url.getBytes(StandardCharsets.UTF_8));
                StringBuilder sb = new StringBuilder(digest.length * 2);
                for (byte b : digest) {
                    sb.append(Character.forDigit((b >> 4) & 0xF, 16))
                            .append(Character.forDigit(b & 0xF, 16));
                }
                return sb.toString();
            } catch (NoSuchAlgorithmException e) {
                return Integer.toHexString(url.hashCode());
            }
        }
    }

    private final CacheManager cacheManager;

    /** The popup control of the cards, null until the candidate bar makes it. */
    public PopupControl popupControl;

    /** The suggestion bar view, null until the candidate bar makes it. */
    public SugBarView sugBarView;

    public CloudSugComponents(Context context) {
        this.cacheManager = new CacheManager(context);
    }

    public PopupControl getPopupControl() {
        return popupControl;
    }

    public SugBarView getSugBarView() {
        return sugBarView;
    }

    /** The suggestion bar, as {@link #getSugBarView()}. */
    public SugBarView getSugBar() {
        return sugBarView;
    }

    public CacheManager getCacheManager() {
        return cacheManager;
    }

    /** Drops the cards shown on the suggestion bar. */
    public void resetSugState() {
        SugBarView view = sugBarView;
        if (view != null) {
            view.dismissCards();
        }
    }
}
