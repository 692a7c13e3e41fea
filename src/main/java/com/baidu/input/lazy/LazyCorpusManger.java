package com.baidu.input.lazy;

import com.baidu.FilePathManager;

import java.io.File;
import java.util.ArrayList;

/**
 * Keeps the lazy corpora (懒人语料): where each corpus file lives and the list of recently used
 * phrases.
 */
public class LazyCorpusManger {

    /** Directory (in the private files directory) that holds the corpus files. */
    private static final String CORPUS_DIR = ".corpus/";

    /** Asset directory that holds the corpora shipped with the app. */
    private static final String ASSET_DIR = "lazy/";

    private static volatile LazyCorpusManger instance;

    private final LazyInfo recentInfo;

    /** The built-in corpora, each with its fixed type (corpus id). */
    public enum DefaultLazy {
        /** Recently used phrases, kept in memory. */
        LAZY_RECENT(-1),
        /** The user's own phrases. */
        LAZY_MY(-2);

        private final int type;

        DefaultLazy(int type) {
            this.type = type;
        }

        /** The corpus id of this built-in corpus. */
        public int getType() {
            return type;
        }
    }

    private LazyCorpusManger() {
        recentInfo = new LazyInfo();
        recentInfo.mUID = DefaultLazy.LAZY_RECENT.getType();
        recentInfo.mList = new ArrayList<>();
    }

    /** The one manager. */
    public static LazyCorpusManger getInstance() {
        if (instance == null) {
            synchronized (LazyCorpusManger.class) {
                if (instance == null) {
                    instance = new LazyCorpusManger();
                }
            }
        }
        return instance;
    }

    /** The recently used phrases, newest first. */
    public LazyInfo getRecentInfo() {
        return recentInfo;
    }

    /**
     * Path of the corpus of the given type that the panel reads: the stored (downloaded or edited)
     * file when there is one, else the copy that ships with the app.
     */
    public static String getLazyPath(int type) {
        String stored = getCacheFilePath(type);
        if (new File(stored).exists()) {
            return stored;
        }
        return getDefaultPath(type);
    }

    /** Path of the stored (downloaded or edited) corpus file of the given type. */
    public static String getCacheFilePath(int type) {
        return FilePathManager.getInstance().getInternalFilesPath(CORPUS_DIR + type + ".txt");
    }

    /** Asset path of the corpus of the given type that ships with the app. */
    public static String getDefaultPath(int type) {
        return ASSET_DIR + type + ".txt";
    }
}
