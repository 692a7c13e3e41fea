package com.baidu;

import android.content.Context;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Where the files of operating content (campaign icons, banners) are stored: one folder per kind
 * under the app's files folder, each file named after the hash of its URL. Files are removed in
 * batches: {@link #remove} marks, {@link #flush} deletes.
 */
public final class OperatingFileManager {
    /** Folder of the operating files, under the app's files folder. */
    public static final String DIR = "operating";
    /** Kinds of files whose copies are removed with their URL. */
    private static final byte[] KINDS = {1, 2, 3};

    private static final OperatingFileManager INSTANCE = new OperatingFileManager();

    private final Set<String> removed = new LinkedHashSet<>();

    private OperatingFileManager() {
    }

    public static OperatingFileManager getInstance() {
        return INSTANCE;
    }

    /** The path of the file of this kind downloaded from the URL; "" without a context or URL. */
    public static String getFilePath(byte kind, String url) {
        Context context = AppHolder.getApplication();
        if (context == null || url == null) {
            return "";
        }
        File dir = new File(new File(context.getFilesDir(), DIR), String.valueOf(kind));
        return new File(dir, Integer.toHexString(url.hashCode())).getAbsolutePath();
    }

    /** Marks the files of the URL for deletion. */
    public synchronized void remove(String url) {
        if (url != null) {
            removed.add(url);
        }
    }

    /** Deletes the files marked for deletion. */
    public synchronized void flush() {
        for (String url : removed) {
            for (byte kind : KINDS) {
                String path = getFilePath(kind, url);
                if (!path.isEmpty()) {
                    new File(path).delete();
                }
            }
        }
        removed.clear();
    }
}
