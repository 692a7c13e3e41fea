package com.baidu.input.lazy;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.AppConfig3;
import com.baidu.FilePathManager;
import com.baidu.LazyInfoUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
        LAZY_MY(-2),
        /** The phrases of the New Year campaign, delivered with the corpus list while it runs. */
        LAZY_NEW_YEAR(-3);

        private final int type;

        DefaultLazy(int type) {
            this.type = type;
        }

        /** The corpus id of this built-in corpus. */
        public int getType() {
            return type;
        }

        /** Same as {@link #getType()}: the corpus id (LazyInfo.mUID). */
        public int getUid() {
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

    /**
     * Makes sure the user's own corpus has a stored file (an empty list at first), so that it can
     * be read, added to and written back.
     */
    public static void prepare() {
        File file = new File(getCacheFilePath(DefaultLazy.LAZY_MY.getType()));
        if (file.exists()) {
            return;
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        LazyInfo info = new LazyInfo();
        info.mUID = DefaultLazy.LAZY_MY.getType();
        info.mList = new ArrayList<>();
        LazyInfoUtils.saveInfo(file.getPath(), info);
    }

    /** Path of the stored (downloaded or edited) corpus file of the given type, in its sync directory. */
    public static String getCacheFilePath(int type) {
        return getSyncDir(type) + "corpus.ini";
    }

    /** Directory that holds the stored corpus of the given type. */
    public static String getSyncDir(int type) {
        return FilePathManager.getInstance().getInternalFilesPath(CORPUS_DIR + type + "/");
    }

    /** Directory that the downloaded corpus archives are written to. */
    public static String getDownloadDir() {
        return FilePathManager.getInstance().getInternalFilesPath(CORPUS_DIR + "download/");
    }

    /** Directory that the downloaded archive of the given corpus is unpacked into. */
    public static String getUnzipDir(int type) {
        return FilePathManager.getInstance().getInternalFilesPath(CORPUS_DIR + "unzip/" + type + "/");
    }

    /** The corpus file of the given type as unpacked from its download. */
    public static String getCorpusPath(int type) {
        return getUnzipDir(type) + "corpus.ini";
    }

    /** File listing the downloaded corpora that wait to be merged into the corpus list. */
    public static String getUpdateListPath() {
        return FilePathManager.getInstance().getInternalFilesPath(CORPUS_DIR + "update.json");
    }

    /** Path prefix of the files that back up the corpus of the given type to the account. */
    public static String getBackupPathPrefix(int type) {
        return FilePathManager.getInstance().getInternalFilesPath(CORPUS_DIR + "backup/" + type + "_");
    }

    /** Asset path of the corpus of the given type that ships with the app. */
    public static String getDefaultPath(int type) {
        return ASSET_DIR + type + ".txt";
    }

    // ---- the corpus list shown by the panel ----

    /** File (in the corpus directory) that lists the corpora, as {"data":[...]}. */
    private static final String LIST_FILE = "list.json";
    private static final String PREFS = "lazy_corpus";
    private static final String KEY_LAST_UID = "last_selected_uid";
    /** Recently used phrases kept at most. */
    public static final int MAX_RECENT = 20;

    private final ArrayList<LazyInfo> lazyInfos = new ArrayList<>();
    /** Package of the app being typed into; corpora meant for it come first. */
    private static volatile String currentPackage;

    /** Loads the corpus list (heads only), with the recent list first. */
    public static void init() {
        getInstance().loadInfos();
    }

    private synchronized void loadInfos() {
        lazyInfos.clear();
        lazyInfos.add(recentInfo);
        String path = getListPath();
        // Until a list is stored, the one that ships with the app is read.
        String text = LazyInfoUtils.readText(AppConfig3.getApplication(),
                new File(path).exists() ? path : ASSET_DIR + LIST_FILE);
        if (text == null || text.isEmpty()) {
            return;
        }
        try {
            JSONArray array = new JSONObject(text).optJSONArray("data");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                LazyInfo info = item == null ? null : LazyInfoUtils.parseInfo(item, false);
                if (info != null && info.mUID != recentInfo.mUID) {
                    lazyInfos.add(info);
                }
            }
        } catch (JSONException e) {
            // A broken list leaves only the recent phrases.
        }
        // Corpora downloaded since the list was stored join it (updated or added).
        if (com.baidu.LazyCorpusUpdater.syncLazyCorpus(lazyInfos)) {
            saveChanges();
        }
    }

    private static String getListPath() {
        return FilePathManager.getInstance().getInternalFilesPath(CORPUS_DIR + LIST_FILE);
    }

    /** The corpora of the panel, in list order; empty until init. */
    public synchronized ArrayList<LazyInfo> getLazyInfos() {
        return new ArrayList<>(lazyInfos);
    }

    private synchronized LazyInfo findInfo(int uid) {
        for (LazyInfo info : lazyInfos) {
            if (info.mUID == uid) {
                return info;
            }
        }
        return null;
    }

    /** Whether the New Year corpus is in the list and shown. */
    public static boolean isNewYearActive() {
        LazyInfo info = getInstance().findInfo(DefaultLazy.LAZY_NEW_YEAR.getUid());
        return info != null && !info.mIsHide;
    }

    /** Whether the user has phrases of their own. */
    public static boolean hasMyCorpus() {
        ArrayList<LazyInfo.Item> items = LazyInfoUtils.getLazyList(DefaultLazy.LAZY_MY.getType());
        return items != null && !items.isEmpty();
    }

    public static void setCurrentPackage(String packageName) {
        currentPackage = packageName;
    }

    /** Whether the corpus is meant for the app being typed into (named in its app list). */
    public static boolean isPreferredCategory(LazyInfo info) {
        String pkg = currentPackage;
        if (info == null || info.mAppList == null || pkg == null || pkg.isEmpty()) {
            return false;
        }
        for (String app : info.mAppList.split("[,;\\s]+")) {
            if (pkg.equals(app)) {
                return true;
            }
        }
        return false;
    }

    private static SharedPreferences prefs() {
        return AppConfig3.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The corpus id shown last time the panel closed; the recent list when none. */
    public static int getLastSelectedUid() {
        return prefs().getInt(KEY_LAST_UID, DefaultLazy.LAZY_RECENT.getType());
    }

    public static void setLastSelectedUid(int uid) {
        prefs().edit().putInt(KEY_LAST_UID, uid).apply();
    }

    /** Puts a used phrase first in the recent list (once), keeping at most MAX_RECENT. */
    public synchronized void recordTagUse(LazyInfo.Item item) {
        if (item == null || item.name == null) {
            return;
        }
        ArrayList<LazyInfo.Item> recent = recentInfo.mList;
        for (int i = recent.size() - 1; i >= 0; i--) {
            if (item.name.equals(recent.get(i).name)) {
                recent.remove(i);
            }
        }
        recent.add(0, item);
        while (recent.size() > MAX_RECENT) {
            recent.remove(recent.size() - 1);
        }
        recentInfo.flag = 1;
    }

    /** Writes the corpus list (with its hidden flags and flags) back to its file. */
    public synchronized void saveChanges() {
        ArrayList<LazyInfo> stored = new ArrayList<>();
        for (LazyInfo info : lazyInfos) {
            if (info != recentInfo) {
                stored.add(info);
            }
        }
        File dir = new File(getListPath()).getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        LazyInfoUtils.saveList(stored, getListPath());
    }

    /**
     * Takes the list in its new order and with its hidden flags (as getLazyInfos gave it, the
     * recent phrases first) and writes it back.
     */
    public static void saveCorpusList(java.util.List<LazyInfo> list) {
        LazyCorpusManger manager = getInstance();
        synchronized (manager) {
            manager.lazyInfos.clear();
            manager.lazyInfos.addAll(list);
        }
        manager.saveChanges();
    }

    /** Lets go of the loaded list; the recent phrases stay. */
    public synchronized void release() {
        lazyInfos.clear();
    }
    /**
     * Puts the used phrase first in the recent list (dropping an earlier copy of the same text)
     * and keeps at most {@link #MAX_RECENT} of them.
     */
    public synchronized void recordUsage(LazyInfo.Item item) {
        if (item == null || item.name == null) {
            return;
        }
        if (recentInfo.mList == null) {
            recentInfo.mList = new ArrayList<>();
        }
        java.util.Iterator<LazyInfo.Item> it = recentInfo.mList.iterator();
        while (it.hasNext()) {
            LazyInfo.Item old = it.next();
            if (old != null && item.name.equals(old.name)) {
                it.remove();
            }
        }
        recentInfo.mList.add(0, item);
        while (recentInfo.mList.size() > MAX_RECENT) {
            recentInfo.mList.remove(recentInfo.mList.size() - 1);
        }
    }
}
