package com.baidu.mint.util.download;

import java.io.IOException;
import java.util.Locale;

/**
 * Fetches the zip of a template named by a URL, choosing the source by the URL's scheme.
 */
public interface RemoteTemplateLoader {

    /**
     * Returns the path of a local file that holds the template's zip named by {@code url}.
     *
     * @throws IOException when the source cannot be read
     * @throws UnsupportedOperationException when the loader does not serve the URL's scheme
     */
    String loadTemplate(String url) throws IOException, UnsupportedOperationException;

    /**
     * The URL schemes that a template can come from; UNKNOWN for any other.
     */
    enum Scheme {
        HTTP("http"),
        HTTPS("https"),
        FILE("file"),
        ASSETS("assets"),
        /** An app drawable by resource id, as the image loaders read "drawable://<id>". */
        DRAWABLE("drawable"),
        UNKNOWN("");

        private final String prefix;

        Scheme(String scheme) {
            this.prefix = scheme + "://";
        }

        /** The scheme that {@code url} starts with, ignoring case; UNKNOWN for none. */
        public static Scheme fromUrl(String url) {
            if (url != null) {
                String lower = url.toLowerCase(Locale.US);
                for (Scheme scheme : values()) {
                    if (scheme != UNKNOWN && lower.startsWith(scheme.prefix)) {
                        return scheme;
                    }
                }
            }
            return UNKNOWN;
        }

        /** {@code path} with this scheme's prefix, e.g. "file:///sdcard/a.png" for "/sdcard/a.png". */
        public String wrap(String path) {
            return prefix + path;
        }

        /** {@code url} without this scheme's prefix, e.g. "/sdcard/a.json" for "file:///sdcard/a.json". */
        public String crop(String url) {
            if (this == UNKNOWN || url.length() < prefix.length()
                    || !url.regionMatches(true, 0, prefix, 0, prefix.length())) {
                return url;
            }
            return url.substring(prefix.length());
        }
    }
}
