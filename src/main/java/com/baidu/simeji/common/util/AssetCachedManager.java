package com.baidu.simeji.common.util;

import android.content.Context;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The file lists of the app's asset folders, read once and then kept: the asset manager lists a
 * folder slowly, and the themes ask for the same folders again and again. An asset path is a
 * folder when it lists anything.
 */
public final class AssetCachedManager {

    private static final Map<String, String[]> LISTS = new ConcurrentHashMap<>();

    private AssetCachedManager() {
    }

    /** The names in the asset folder; empty for a file or a path that is not there. */
    public static String[] list(Context context, String path) {
        String key = trim(path);
        String[] names = LISTS.get(key);
        if (names == null) {
            try {
                names = context.getAssets().list(key);
            } catch (IOException e) {
                names = null;
            }
            if (names == null) {
                names = new String[0];
            }
            LISTS.put(key, names);
        }
        return names;
    }

    /** The names in the asset folder that the filter accepts. */
    public static String[] list(Context context, String path, FilenameFilter filter) {
        String[] names = list(context, path);
        if (filter == null) {
            return names.clone();
        }
        File dir = new File(trim(path));
        List<String> accepted = new ArrayList<>();
        for (String name : names) {
            if (filter.accept(dir, name)) {
                accepted.add(name);
            }
        }
        return accepted.toArray(new String[0]);
    }

    public static boolean isDirectory(Context context, String path) {
        return list(context, path).length > 0;
    }

    public static boolean isDirectoryExist(Context context, String path) {
        return isDirectory(context, path);
    }

    private static String trim(String path) {
        String key = path == null ? "" : path;
        while (key.endsWith("/")) {
            key = key.substring(0, key.length() - 1);
        }
        return key;
    }
}
