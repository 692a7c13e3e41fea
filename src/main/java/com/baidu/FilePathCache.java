/*
 * Maps string keys to local file paths in one static HashMap shared by all callers. Paths arrive
 * either through putPath or through cacheFileAsync, whose EmojiVideoCache callback stores the
 * prepared file's absolute path. Both store only paths that pass FileUtils8.exists4, and getPath
 * repeats that check on every read.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.util.HashMap;

public class FilePathCache {
    public static HashMap<String, String> pathMap;

    static {
        AppMethodBeat.i(134045);
        pathMap = new HashMap<>();
        AppMethodBeat.o(134045);
    }

    public static String getPath(String key) {
        AppMethodBeat.i(134042);
        String path = pathMap.get(key);
        // A missing key and an empty stored path both give null. A stored path that no longer
        // passes exists4 also gives null, but its entry stays in the map.
        if (TextUtils.isEmpty(path)) {
            AppMethodBeat.o(134042);
            return null;
        } else if (FileUtils8.exists4(path)) {
            AppMethodBeat.o(134042);
            return path;
        } else {
            AppMethodBeat.o(134042);
            return null;
        }
    }

    public static void cacheFileAsync(final String key, String url) {
        AppMethodBeat.i(134044);
        if (!ShareUtils2.isHttpUrl(url)) {
            AppMethodBeat.o(134044);
            return;
        }
        // onError stores nothing, so the key stays unmapped after a failed preparation.
        EmojiVideoCache.prepareVideo(url, new EmojiVideoCache.VideoCallback() {
            @Override
            public void onReady(File file) {
                AppMethodBeat.i(134066);
                FilePathCache.putPath(key, file.getAbsolutePath());
                AppMethodBeat.o(134066);
            }

            @Override
            public void onError() {
            }
        });
        AppMethodBeat.o(134044);
    }

    public static void putPath(String key, String path) {
        AppMethodBeat.i(134043);
        if (FileUtils8.exists4(path)) {
            pathMap.put(key, path);
        }
        AppMethodBeat.o(134043);
    }
}
