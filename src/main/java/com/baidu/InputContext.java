/*
 * Keeps an ordered, in-memory catalogue of installed keyboard themes found in two external
 * directories, plus fixed entries (custom, default, dark and a type-6 entry). The constructor
 * starts a thread that first loads the current theme under acgLock. Under lock, that thread then
 * adds the directory files in the order saved in a "skinorder" file, rewrites that file, picks the
 * current theme, stores the directory modification times, and sets ready and notifies waiters.
 * Most readers block on lock until ready is true, and reload clears ready and repeats the scan on
 * a new thread. Removing or refreshing a theme rewrites the order file and the saved times, while
 * recently applied tokens go to preferences.
 */
package com.baidu;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.filetransfer.FileTransferManager;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input.theme.ThemeInfo;
import com.baidu.input_vivo.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;

public class InputContext {
    /**
     * Set once by getInstance under double-checked locking and cleared by release; volatile so
     * other threads see a fully built manager.
     */
    public static volatile InputContext instance;
    /**
     * Monitor for ready and the cache scans: readers wait on it until ready is true, and the
     * loading threads notify it when done.
     */
    public final Object lock;
    /**
     * Separate monitor for the early load of the current theme, so getCustomInfo can return before
     * the slower full directory scan ends.
     */
    public final Object acgLock;
    /**
     * False while a scan is running (from construction, or from the start of reload); set true
     * only by the loading threads, under lock.
     */
    public volatile boolean ready;
    public Context context;
    /**
     * Keyed mostly by theme file name after any rename (for example "foo.ext"); entries added
     * through addThemeInfo use the theme key plus a type suffix instead. Entry order is the
     * display order and is what writeSkinOrder saves.
     */
    public OrderedMap<String, ThemeInfo> themeCache;
    public String skinExtension;
    public String themeExtension;
    public ThemeInfo customInfo;
    public ThemeInfo defaultInfo;
    public ThemeInfo darkInfo;
    public ThemeInfo acgInfo;
    /**
     * Becomes true in loadCustomTheme's finally block, even when that load throws, so
     * getCustomInfo never waits on a failed load.
     */
    public volatile boolean acgReady;
    /**
     * Written by loadCustomTheme, updateCurrentSelection and setCurrentInfo; later writes replace
     * earlier ones.
     */
    public ThemeInfo currentInfo;
    /**
     * Static cache read by resolveCurrentSkinName; setCurrentInfo overwrites it whenever a
     * non-null theme is set.
     */
    public static String currentSkinName;

    /**
     * Invoked by reload on its worker thread, after the lock is released, so the callback may call
     * the blocking readers.
     */
    public interface LoadCallback {
        void onLoaded();
    }

    /**
     * The first call builds the manager, which starts loading in the background; the call returns
     * at once without waiting for ready.
     */
    public static InputContext getInstance() {
        AppMethodBeat.i(132939);
        if (instance == null) {
            synchronized (InputContext.class) {
                if (instance == null) {
                    instance = new InputContext();
                }
            }
        }
        InputContext result = instance;
        AppMethodBeat.o(132939);
        return result;
    }

    /**
     * initFields must run before startInitThread, because the loading thread reads themeCache and
     * both extension fields. In the methods that use them, the AppMethodBeat.i/o calls bracket the
     * body, and every early return first calls o with the same number as the matching i.
     */
    public InputContext() {
        AppMethodBeat.i(132941);
        this.ready = false;
        this.lock = new Object();
        this.acgLock = new Object();
        this.acgReady = false;
        this.ready = false;
        initFields();
        startInitThread();
        AppMethodBeat.o(132941);
    }

    /**
     * Order matters: the current theme is loaded first so getCustomInfo waiters are freed early.
     * Then the whole scan runs under lock, so blocked readers only resume after the upgrade states
     * have also been marked.
     */
    public void startInitThread() {
        AppMethodBeat.i(132942);
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(153216);
                Logger17.debug("bdimelog", "theme init start, install flag:"
                        + (ImeGlobal.abTestConfig != null && ImeGlobal.abTestConfig.getBoolOption(1836)));
                // Runs outside lock but under acgLock, so it cannot block, or be blocked by, the
                // readers that wait on lock.
                InputContext.this.loadCustomTheme();
                synchronized (InputContext.this.lock) {
                    AppInitializer.initExtraParts(null);
                    FileTransferManager.Companion.prepare(3, 4);
                    // The asset copy runs before the directories are read below, so anything it
                    // writes is picked up by the scan.
                    FileUtils4.copySkinAssets(AppConfig3.getApplication());
                    // A null result (no order file yet) makes applyOrderList do a full directory
                    // scan; a list re-adds the saved names in their saved order first.
                    ArrayList<String> list = InputContext.this.readSkinOrder();
                    InputContext.this.applyOrderList(list);
                    InputContext.this.updateCurrentSelection();
                    InputContext.this.saveTimestamps();
                    // Woken waiters cannot take the lock until this block ends, so they also see
                    // the states set by applyUpgradeChecklist.
                    InputContext.this.ready = true;
                    InputContext.this.lock.notifyAll();
                    SkinUpdateHelper.loadUpdateState();
                    // That method calls getThemeList, which waits on lock; this works only because
                    // ready is already true and Java monitors are reentrant.
                    InputContext.this.applyUpgradeChecklist();
                }
                AppMethodBeat.o(153216);
            }
        }).start();
        AppMethodBeat.o(132942);
    }

    /**
     * Builds the fixed entries that buildThemeList prepends to the cached ones. The default and
     * dark entries use their label string as filePath too, which is what getCurrentThemeName
     * returns for them. The type-6 entry gets its path and key from ThemeFileUtils.
     */
    public final void initFields() {
        AppMethodBeat.i(132945);
        context = AppConfig3.getApplication();
        this.themeCache = new OrderedMap<>();
        ResourceStrings.init(context, false);
        this.skinExtension = SkinResourcePaths.extensions[11];
        this.themeExtension = SkinResourcePaths.extensions[1];
        this.customInfo = new ThemeInfo((byte)1);
        this.customInfo.label = null;
        this.customInfo.configPath = FilePathManager.getInstance().getInternalFilesPath("custtb");
        this.customInfo.state = 0;
        this.defaultInfo = new ThemeInfo((byte)3);
        this.defaultInfo.label = this.context.getString(R.string.label_def);
        this.defaultInfo.filePath = this.context.getString(R.string.label_def);
        this.defaultInfo.state = 0;
        this.darkInfo = new ThemeInfo((byte)3);
        this.darkInfo.label = this.context.getString(R.string.label_def_dark);
        this.darkInfo.filePath = this.context.getString(R.string.label_def_dark);
        this.darkInfo.state = 0;
        this.acgInfo = new ThemeInfo((byte)6);
        this.acgInfo.label = context.getString(R.string.label_acg_def);
        this.acgInfo.filePath = ThemeFileUtils.getAcgPath(ThemeFileUtils.getBdsFileName());
        this.acgInfo.state = 0;
        this.acgInfo.skinType = ThemeInfo.SkinType.SKIN_HETERTYPE_CAND;
        this.acgInfo.key = ThemeFileUtils.getBdsKey();
        AppMethodBeat.o(132945);
    }

    /**
     * The resource array is a flat list of pairs: key, then version. For example,
     * ["a","5","b","3"] gives a→5 and b→3. An installed theme with state 3, key "a" and version
     * "4" becomes state 4 because 5 > 4. An empty array or one of odd length changes nothing.
     */
    public final void applyUpgradeChecklist() {
        AppMethodBeat.i(132943);
        String[] buildinSkins = AppConfig3.getApplication().getResources()
                .getStringArray(R.array.buildin_skin_upgrade_checklist);
        if (buildinSkins == null || buildinSkins.length == 0
                || (buildinSkins.length % 2 != 0)) {
            AppMethodBeat.o(132943);
            return;
        }
        List<ThemeInfo> themeList = InputContext.getInstance().getThemeList();
        if (themeList == null || themeList.isEmpty()) {
            AppMethodBeat.o(132943);
            return;
        }
        // Each second element and each matching theme's version are parsed as decimal ints, so
        // both must be numeric.
        HashMap<String, Integer> themeVerMap = new HashMap<String, Integer>(buildinSkins.length / 2);
        for (int i = 0; i < buildinSkins.length; i += 2) {
            themeVerMap.put(buildinSkins[i], Integer.parseInt(buildinSkins[i + 1]));
        }
        for (ThemeInfo theme: themeList) {
            // Only state-3 themes are compared; themes already at state 4, and the fixed entries,
            // are left as they are.
            if (theme.state == 3 && themeVerMap.containsKey(theme.key)) {
                if (themeVerMap.get(theme.key) > Integer.parseInt(theme.version)) {
                    theme.state = 4;
                }
            }
        }
        AppMethodBeat.o(132943);
    }

    /**
     * Used when no order file exists. Files are appended in File.list order, which has no defined
     * sorting. Files in theme/ with skinExtension are added as type 2; files in skins/ with
     * themeExtension or extensions[23] get their type from getThemeType.
     */
    public final void scanAndAddThemes() {
        AppMethodBeat.i(132957);
        String dirPath = FilePathManager.getInstance().getExternalFilesPath("theme/");
        String dirPath2 = FilePathManager.getInstance().getExternalFilesPath("skins/");
        File themeDir = new File(dirPath);
        File skinDir = new File(dirPath2);
        String[] themeFiles = themeDir.list();
        String[] skinFiles = skinDir.list();
        // File.list returns null when a directory is missing or unreadable; each directory is
        // skipped on its own.
        if (themeFiles == null && skinFiles == null) {
            AppMethodBeat.o(132957);
            return;
        }
        if (themeFiles != null) {
            for (String themeFile : themeFiles) {
                if (themeFile.endsWith(this.skinExtension)) {
                    addThemeFile((byte)2, dirPath, themeFile, false);
                }
            }
        }
        if (skinFiles != null) {
            for (String skinFile : skinFiles) {
                if (skinFile.endsWith(this.themeExtension)
                        || skinFile.endsWith(SkinResourcePaths.extensions[23])) {
                    addThemeFile(
                            getThemeType(skinFile.endsWith(this.themeExtension)
                                    ? this.themeExtension
                                    : SkinResourcePaths.extensions[23]), dirPath2, skinFile, false);
                }
            }
        }
        AppMethodBeat.o(132957);
    }


    /**
     * Rebuilds the cache from the saved order, then merges in any files not yet listed. The saved
     * names are appended first, in their saved order.
     */
    public final void syncThemeFiles(ArrayList<String> skins) {
        AppMethodBeat.i(132956);
        String dirPath = FilePathManager.getInstance().getExternalFilesPath("theme/");
        String dirPath2 = FilePathManager.getInstance().getExternalFilesPath("skins/");
        File themeDir = new File(dirPath);
        File skinDir = new File(dirPath2);
        String[] themeFiles = themeDir.list();
        String[] skinFiles = skinDir.list();
        for (int i = 0; i < skins.size(); i++) {
            String skin = skins.get(i);
            if (TextUtils.isEmpty(skin)) {
                continue;
            }
            // A saved name is only tried when its directory could be listed; isValidSkinFile in
            // readSkinOrder has already checked that the file and its companions exist.
            if (themeFiles != null && skin.endsWith(this.skinExtension)) {
                addThemeFile(getThemeType(this.skinExtension), dirPath, skin, false);
            }
            if (skinFiles != null
                    && (skin.endsWith(this.themeExtension)
                            || skin.endsWith(SkinResourcePaths.extensions[23]))) {
                addThemeFile(getThemeType(skin.endsWith(this.themeExtension)
                        ? this.themeExtension
                        : SkinResourcePaths.extensions[23]),
                        dirPath2,
                        skin,
                        false);
            }
        }
        // Walking the listing backwards with addFirst puts new files at the front in listing
        // order. For example, with cache [x, y] and new files [n1, n2]: n2 goes to index 0, then
        // n1, giving [n1, n2, x, y]. Names already cached are only replaced when the new version
        // is higher.
        if (themeFiles != null && themeFiles.length > 0) {
            for (int i = themeFiles.length - 1; i >= 0; i--) {
                if (themeFiles[i].endsWith(this.skinExtension)) {
                    addThemeFile((byte)2, dirPath, themeFiles[i], true);
                }
            }
        }
        if (skinFiles != null && skinFiles.length > 0) {
            for (int i = skinFiles.length - 1; i >= 0; i--) {
                if (skinFiles[i].endsWith(this.themeExtension)
                        || skinFiles[i].endsWith(SkinResourcePaths.extensions[23])) {
                    addThemeFile(getThemeType(skinFiles[i].endsWith(this.themeExtension)
                            ? this.themeExtension
                            : SkinResourcePaths.extensions[23]),
                            dirPath2,
                            skinFiles[i],
                            true);
                }
            }
        }
        AppMethodBeat.o(132956);
    }

    /**
     * Accepts only a name with exactly one dot, such as "abc.ext". It then requires three things
     * in the chosen directory: the file "abc.ext", an entry named "abc" and "abc.txt". "a.b.ext"
     * splits into three parts and is rejected.
     */
    public final boolean isValidSkinFile(String skin) {
        AppMethodBeat.i(132953);
        if (TextUtils.isEmpty(skin) || !skin.contains(".")) {
            AppMethodBeat.o(132953);
            return false;
        }
        String dirPath;
        // Names ending in extensions[11] live in theme/; every other extension is looked up in
        // skins/.
        if (skin.endsWith(SkinResourcePaths.extensions[11])) {
            dirPath = FilePathManager.getInstance().getExternalFilesPath("theme/");
        } else {
            dirPath = FilePathManager.getInstance().getExternalFilesPath("skins/");
        }
        String[] arr = skin.split("\\.");
        if (arr.length == 2) {
            File skinFile = new File(dirPath, skin);
            if (!skinFile.exists()) {
                AppMethodBeat.o(132953);
                return false;
            }
            File skinDirFile = new File(dirPath, arr[0]);
            if (!skinDirFile.exists()) {
                AppMethodBeat.o(132953);
                return false;
            }
            File skinPropFile = new File(dirPath, arr[0] + ".txt");
            boolean exists = skinPropFile.exists();
            AppMethodBeat.o(132953);
            return exists;
        }
        AppMethodBeat.o(132953);
        return false;
    }

    /**
     * Returns null only when the file is absent; a file whose lines all fail isValidSkinFile gives
     * an empty list, which still leads to the directory merge in syncThemeFiles.
     */
    public final ArrayList<String> readSkinOrder() {
        AppMethodBeat.i(132952);
        File skinOrderDir = new File(FilePathManager.getInstance().getInternalConfigDir());
        File skinOrderFile = new File(skinOrderDir, "skinorder");
        if (!skinOrderFile.exists()) {
            AppMethodBeat.o(132952);
            return null;
        }
        ArrayList<String> result = new ArrayList<>();
        FileInputStream fIn = null;
        BufferedReader reader = null;
        try {
            fIn = new FileInputStream(skinOrderFile);
            reader = new BufferedReader(new InputStreamReader(fIn));
            String line;
            // One name per line, as writeSkinOrder writes them; invalid names are dropped and are
            // gone from the file after the next write.
            while ((line = reader.readLine()) != null) {
                if (isValidSkinFile(line)) {
                    result.add(line);
                }
            }
            fIn.close();
            reader.close();
        } catch (Exception e) {
            // ignore
        } finally {
            if (fIn != null) {
                try {
                    fIn.close();
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        AppMethodBeat.o(132952);
        return result;
    }

    /**
     * Under lock, saves the update state and then drops the cache, the fixed entries and the
     * singleton. The next getInstance builds a fresh manager and starts a new loading thread.
     */
    public void release() {
        AppMethodBeat.i(132948);
        synchronized (this.lock) {
            SkinUpdateHelper.saveUpdateState();
            if (this.themeCache != null) {
                this.themeCache.clear();
            }
            this.customInfo = null;
            this.defaultInfo = null;
            this.darkInfo = null;
            this.acgInfo = null;
            instance = null;
        }
        AppMethodBeat.o(132948);
    }

    public boolean isReady() {
        return this.ready;
    }

    /**
     * Blocks until loading is done. Interrupts are swallowed and the wait goes on. A null theme
     * clears currentInfo but leaves currentSkinName as it was.
     */
    public void setCurrentInfo(ThemeInfo currentInfo) {
        AppMethodBeat.i(132988);
        synchronized (this.lock) {
            while (!this.ready) {
                try {
                    this.lock.wait();
                } catch (InterruptedException e2) {
                }
            }
            this.currentInfo = currentInfo;
            if (this.currentInfo != null) {
                // A theme without a key is recorded under a fixed fallback name.
                currentSkinName = (this.currentInfo.key != null ? this.currentInfo.key : "默认");
            }
        }
        AppMethodBeat.o(132988);
    }

    public ThemeInfo getDefaultInfo() {
        return this.defaultInfo;
    }

    /**
     * ready is cleared on the caller's thread before the worker starts, so readers called right
     * after reload wait for the new scan instead of seeing the old cache. Unlike the first load,
     * this does not reload the current theme file or re-mark upgrade states.
     */
    public void reload(LoadCallback callback) {
        AppMethodBeat.i(132974);
        this.ready = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(147220);
                synchronized (InputContext.this.lock) {
                    InputContext.this.themeCache.clear();
                    InputContext.this.applyOrderList(InputContext.this.readSkinOrder());
                    InputContext.this.updateCurrentSelection();
                    InputContext.this.saveTimestamps();
                    InputContext.this.ready = true;
                    InputContext.this.lock.notifyAll();
                }
                if (callback != null) {
                    callback.onLoaded();
                }
                AppMethodBeat.o(147220);
            }
        }).start();
        AppMethodBeat.o(132974);
    }

    /**
     * Waits for loading and saves the directory times first. Builtin or default themes then stop.
     * Otherwise the cache is searched by filePath: a match with a changed state re-syncs just that
     * name, and no match inserts the theme at the front via addThemeInfo.
     */
    public void refreshThemeCache(ThemeInfo theme) {
        AppMethodBeat.i(132976);
        synchronized (this.lock) {
            while (!this.ready) {
                try {
                    // Wakes the other waiters before waiting, so they can recheck ready.
                    this.lock.notifyAll();
                    this.lock.wait();
                } catch (InterruptedException e) {
                }
            }
            saveTimestamps();
        }
        if (theme.isBuiltin() || theme.isDefault()) {
            AppMethodBeat.o(132976);
            return;
        } else if (this.themeCache == null) {
            AppMethodBeat.o(132976);
            return;
        } else {
            synchronized (this.lock) {
                ArrayList<String> skins = this.themeCache.keys();
                int i = 0;
                while (true) {
                    if (i >= skins.size()) {
                        addThemeInfo(theme);
                        break;
                    }
                    String skin = skins.get(i);
                    ThemeInfo info = this.themeCache.get(skin);
                    // The match path returns here; the order file is still rewritten inside
                    // applyOrderList, but the closing writeSkinOrder and saveTimestamps are
                    // skipped.
                    if (theme.filePath.equals(info.filePath)) {
                        if (theme.state != info.state) {
                            ArrayList<String> temp = new ArrayList<>();
                            temp.add(skins.get(i));
                            // A one-name list makes syncThemeFiles reload that file (replacing the
                            // entry only if its version is higher) and re-merge both directories.
                            applyOrderList(temp);
                        }
                        AppMethodBeat.o(132976);
                        return;
                    }
                    i++;
                }
            }
            // Reached only after addThemeInfo, so the new front entry is saved into the order
            // file.
            writeSkinOrder();
            saveTimestamps();
            AppMethodBeat.o(132976);
            return;
        }
    }

    /**
     * Removes the theme from the cache under lock, deleting its files in the background when
     * isDelete is true. It then saves the new order and the directory times.
     */
    public void reloadTheme(ThemeInfo theme, boolean isDelete) {
        AppMethodBeat.i(132980);
        synchronized (this.lock) {
            while (!this.ready) {
                try {
                    this.lock.wait();
                } catch (InterruptedException e) {
                }
            }
            deleteThemeFiles(theme, isDelete);
        }
        writeSkinOrder();
        saveTimestamps();
        AppMethodBeat.o(132980);
    }

    /**
     * The cache entry is removed right away. File deletion, when requested, runs on an RxJava io
     * thread; it is observed on the main thread with an empty subscriber, so this method returns
     * before any file is gone.
     */
    public final void deleteThemeFiles(ThemeInfo theme, boolean isImeService) {
        AppMethodBeat.i(132982);
        removeFromCache(theme);
        if (isImeService) {
            Completable.create(emitter -> {
AppMethodBeat.i(133006);
// tpkName is the last path segment, for example "foo.ext" from "/d/skins/foo.ext".
String tpkName = theme.filePath.substring(theme.filePath.lastIndexOf(File.separator) + 1);
String dirPath = FilePathManager.getInstance().getExternalFilesPath("theme/");
String skinsPath = FilePathManager.getInstance().getExternalFilesPath("skins/");
String acgfilePath = ThemeFileUtils.getAcgPath(tpkName);
File acgZipFile = new File(acgfilePath);
// The separate archive is deleted only when it exists and the name contains the bds key. The first
// cache entry with that key is then removed under lock, matching the entry buildThemeList may have
// put there.
if ((acgZipFile.exists()) && tpkName.contains(ThemeFileUtils.getBdsKey())){
acgZipFile.delete();
synchronized (this.lock) {
ArrayList<ThemeInfo> skins = this.themeCache.values();
for (int i = 0; i < skins.size(); i++) {
if(ThemeFileUtils.getBdsKey().equals(skins.get(i).key)){
this.themeCache.removeAt(i);
break;
}
}
}
}
String[] themeFiles = new File(dirPath).list();
String[] skinsFiles = new File(skinsPath).list();
String extension = "";
boolean isTpk = false;
// Each listed file ending in one of the three theme extensions and equal to tpkName is removed
// with its companions. For "foo.ext" that means skins/foo.ext, the directory skins/foo, the
// companion named foo plus extensions[6], and skins/foo-skin_extra/.
for (int i = 0; skinsFiles != null && i < skinsFiles.length; i++) {
isTpk = false;
if (skinsFiles[i].endsWith(this.themeExtension)) {
isTpk = true;
extension = this.themeExtension;
} else if (skinsFiles[i].endsWith(this.skinExtension)) {
isTpk = true;
extension = this.skinExtension;
} else if (skinsFiles[i].endsWith(SkinResourcePaths.extensions[23])) {
isTpk = true;
extension = SkinResourcePaths.extensions[23];
}
if (isTpk && skinsFiles[i].equals(tpkName)) {
String saveName = skinsFiles[i].substring(0, skinsFiles[i].lastIndexOf("."));
File themeFile = new File(skinsPath, saveName + extension);
if (themeFile.exists()) {
themeFile.delete();
}
File unzipDir = new File(skinsPath, saveName);
if (unzipDir.exists()) {
FileUtils7.deleteRecursively(unzipDir);
}
File propFile = new File(skinsPath, saveName + SkinResourcePaths.extensions[6]);
if (propFile.exists()) {
propFile.delete();
}
FileUtils7.deleteRecursively(new File(skinsPath, saveName + "-skin_extra/"));
}
// Also clears the DIY copy: for "foo.ext" it deletes skins/diy/foo. A name without a dot is only
// logged.
if ("diy".equals(skinsFiles[i])) {
int index = tpkName.lastIndexOf(".");
if (index == -1) {
Logger17.warn("ThemeArranger", "DIY file name invalid:" + tpkName);
} else {
String dirName = tpkName.substring(0, index);
FileUtils7.deleteRecursively(new File(skinsPath + skinsFiles[i], dirName));
}
}
}
// Same cleanup for theme/, where only skinExtension files are matched and no extra directory is
// removed.
for (int i = 0; themeFiles != null && i < themeFiles.length; i++) {
if (themeFiles[i].endsWith(skinExtension) && themeFiles[i].equals(tpkName)) {
String saveName = themeFiles[i].substring(0, themeFiles[i].lastIndexOf("."));
File themeFile = new File(dirPath, saveName + skinExtension);
if (themeFile.exists()) {
themeFile.delete();
}
File unzipDir = new File(dirPath, saveName);
if (unzipDir.exists()) {
FileUtils7.deleteRecursively(unzipDir);
}
File propFile = new File(dirPath, saveName + SkinResourcePaths.extensions[6]);
if (propFile.exists()) {
propFile.delete();
}
}
}
emitter.onComplete();
AppMethodBeat.o(133006);
}).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {});
        }
        AppMethodBeat.o(132982);
    }

    /**
     * Removes only the first entry that isSameTheme matches. Its lock is the cache object, not
     * lock, which reloadTheme already holds when it calls this.
     */
    public final void removeFromCache(ThemeInfo theme) {
        AppMethodBeat.i(132983);
        synchronized (this.themeCache) {
            for (int i = 0; i < this.themeCache.size(); i++) {
                ThemeInfo info = this.themeCache.valueAt(i);
                if (isSameTheme(info, theme)) {
                    this.themeCache.removeAt(i);
                    break;
                }
            }
        }
        AppMethodBeat.o(132983);
    }

    /**
     * File paths decide when both are set. Otherwise two non-empty keys decide, and anything else
     * is unequal. For example, paths null with keys "k" and "k" gives true, while one empty path
     * and one empty key gives false.
     */
    public final boolean isSameTheme(ThemeInfo theme1, ThemeInfo theme2) {
        AppMethodBeat.i(132984);
        String s1 = theme1.filePath;
        String s2 = theme2.filePath;
        String key1 = theme1.key;
        String key2 = theme2.key;
        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
            if (TextUtils.isEmpty(key1) == false && TextUtils.isEmpty(key2) == false) {
                boolean result = key1.equals(key2);
                AppMethodBeat.o(132984);
                return result;
            }
            AppMethodBeat.o(132984);
            return false;
        }
        boolean result = s1.equals(s2);
        AppMethodBeat.o(132984);
        return result;
    }

    /**
     * The file is deleted first, so append mode writes a fresh copy: one cache key per line, in
     * cache order. Errors are swallowed; a missing file makes the next start do a full scan.
     */
    public final void writeSkinOrder() {
        AppMethodBeat.i(132960);
        File skinOrderDir = new File(FilePathManager.getInstance().getInternalConfigDir());
        File skinOrderFile = new File(skinOrderDir, "skinorder");
        if (skinOrderFile.exists()) {
            skinOrderFile.delete();
        }
        ArrayList<String> skinOrder = this.themeCache.keys();
        PrintWriter out = null;
        try {
            out = new PrintWriter(new FileOutputStream(skinOrderFile, true), true);
            int i = 0;
            while (i < skinOrder.size()) {
                out.println(skinOrder.get(i));
                i++;
            }
            out.close();
        } catch (Exception e) {
        } finally {
            if (out != null) {
                out.close();
            }
        }
        AppMethodBeat.o(132960);
    }

    /**
     * Saves the later of the two directory modification times in long option 2673.
     * File.lastModified gives 0 for a missing directory. ImeGlobal.abTestConfig must already be
     * set here; needsRefresh is the only method here that fills it in.
     */
    public final void saveTimestamps() {
        AppMethodBeat.i(132967);
        String dirPath = FilePathManager.getInstance().getExternalFilesPath("skins/");
        String dirPath2 = FilePathManager.getInstance().getExternalFilesPath("theme/");
        long time1 = Math.max(0, new File(dirPath).lastModified());
        long time2 = new File(dirPath2).lastModified();
        time1 = Math.max(time1, time2);
        ImeGlobal.abTestConfig.setLongOption((short) 2673, time1);
        ImeGlobal.abTestConfig.saveOptions(false);
        AppMethodBeat.o(132967);
    }

    /**
     * Reports true when either directory changed more than 2000 ms after the saved time. For
     * example, with 10000 saved, 11500 gives false (12000 ≥ 11500), while 12500 gives true.
     */
    public boolean needsRefresh() {
        AppMethodBeat.i(132969);
        if (ImeGlobal.abTestConfig == null) {
            ImeGlobal.abTestConfig = ImeConfig.getInstance();
        }
        long oldTS = ImeGlobal.abTestConfig.getLongOption((short) 2673) + 2000;
        long newTS1;
        long newTS2;
        String dirPath1 = FilePathManager.getInstance().getExternalFilesPath("skins/");
        String dirPath2 = FilePathManager.getInstance().getExternalFilesPath("theme/");
        newTS1 = new File(dirPath1).lastModified();
        newTS2 = new File(dirPath2).lastModified();
        if (oldTS >= newTS1 && oldTS >= newTS2) {
            AppMethodBeat.o(132969);
            return false;
        }
        AppMethodBeat.o(132969);
        return true;
    }


    /**
     * Builds the path by plain concatenation and may rename the file to its stored save name, so
     * the cache key is the name after any rename. A load that leaves filePath null drops the file.
     */
    public final void addThemeFile(byte type, String dirPath, String skin, boolean addFirst) {
        AppMethodBeat.i(132973);
        String tpkFileStr = dirPath + skin;
        tpkFileStr = renameThemeFiles(tpkFileStr);
        ThemeInfo info = new ThemeInfo(type);
        info.load(tpkFileStr, false);
        if (info.filePath == null) {
            AppMethodBeat.o(132973);
            return;
        }
        skin = tpkFileStr.substring(tpkFileStr.lastIndexOf(File.separator) + 1);
        // New keys go to the end, or to the front when addFirst is true. For an existing key,
        // versions that do not parse count as 0, and the entry is replaced only when the new
        // version is strictly higher; "3" over "2" replaces, "x" over "2" does not.
        if (this.themeCache.containsKey(skin) == false) {
            if (addFirst) {
                this.themeCache.put(0, skin, info);
            } else {
                this.themeCache.put(skin, info);
            }
        } else {
            ThemeInfo oldInfo = this.themeCache.get(skin);
            int oldVer = 0;
            int newVer = 0;
            try {
                oldVer = Integer.parseInt(oldInfo.version);
            } catch (NumberFormatException e) {
            }
            try {
                newVer = Integer.parseInt(info.version);
            } catch (NumberFormatException e) {
            }
            if (oldVer < newVer) {
                this.themeCache.remove(skin);
                this.themeCache.put(skin, info);
            }
        }
        AppMethodBeat.o(132973);
    }

    /**
     * Renames a theme file to the name stored in the theme itself and recreates its companion files.
     * Returns the new path, the unchanged path if no name is stored, or null for an empty file name.
     */
    public static String renameThemeFiles(String tpkFileStr) {
        AppMethodBeat.i(132991);
        if (tpkFileStr == null) {
            AppMethodBeat.o(132991);
            return null;
        }
        // The path must have a dot after its last separator, as the extension-filtered callers
        // ensure. For example, "/d/skins/abc.ext" gives dirPath "/d/skins/", fileName "abc" and
        // suffix ".ext"; with save name "xyz" the result is "/d/skins/xyz.ext".
        int nameStart = tpkFileStr.lastIndexOf(File.separator) + 1;
        String dirPath = tpkFileStr.substring(0, nameStart);
        String fileName = tpkFileStr.substring(nameStart, tpkFileStr.lastIndexOf("."));
        String suffix = tpkFileStr.substring(tpkFileStr.lastIndexOf("."));
        if (fileName.length() == 0) {
            AppMethodBeat.o(132991);
            return null;
        }
        String saveName = ThemeInfo.getSaveName(tpkFileStr, null);
        if (saveName == null) {
            AppMethodBeat.o(132991);
            return tpkFileStr;
        }
        String newPath = dirPath + saveName + suffix;
        if (!newPath.equals(tpkFileStr)) {
            File oldFile = new File(tpkFileStr);
            File newFile = new File(newPath);
            // An existing file at the target name is deleted so renameTo can take its place.
            if (newFile.exists()) {
                newFile.delete();
            }
            oldFile.renameTo(newFile);
            // The old info and extra companion files are deleted, and new ones are written for the
            // renamed archive.
            String oldInfoPath = ThemeInfo.getInfoFilePath(tpkFileStr);
            File oldInfoFile = new File(oldInfoPath);
            if (oldInfoFile.exists()) {
                oldInfoFile.delete();
            }
            ThemeInfo.writeInfoFile(newPath, ThemeInfo.getInfoFilePath(newPath));
            String oldExtraPath = ThemeInfo.getExtraFilePath(tpkFileStr);
            File oldExtraFile = new File(oldExtraPath);
            if (oldExtraFile.exists()) {
                oldExtraFile.delete();
            }
            ThemeInfo.writeExtraFile(newPath, ThemeInfo.getExtraFilePath(newPath));
        }
        AppMethodBeat.o(132991);
        return newPath;
    }

    /**
     * Used when refreshThemeCache finds no cached entry with the theme's path. The renamed file is
     * reloaded with the true flag. The new entry goes to the front, and only if its key is absent.
     * Any exception leaves the cache as it was.
     */
    public final void addThemeInfo(ThemeInfo themeInfo) {
        AppMethodBeat.i(132979);
        String fileFullPath = themeInfo.filePath;
        fileFullPath = renameThemeFiles(fileFullPath);
        if (fileFullPath == null) {
            AppMethodBeat.o(132979);
            return;
        }
        themeInfo.load(fileFullPath, true);
        StringBuilder tempKey = null;
        try {
            // Without a stored key, the file name up to its last '.' (char 46) is used. For
            // example, "/d/skins/abc.ext" gives "abc"; with type 4 the key becomes "abc" plus
            // extensions[1].
            if (TextUtils.isEmpty(themeInfo.key)) {
                int index = fileFullPath.lastIndexOf(File.separator);
                if (index > -1) {
                    String tpkName = fileFullPath.substring(index + 1);
                    int suf = tpkName.lastIndexOf(46);
                    if (suf > -1) {
                        tpkName = tpkName.substring(0, suf);
                        tempKey = new StringBuilder(tpkName);
                    }
                }
            } else {
                tempKey = new StringBuilder(themeInfo.key);
            }
            if (tempKey == null) {
                // A path without a separator or a dot still gets a key, so the insert below is
                // still attempted.
                tempKey = new StringBuilder("error");
            }
            tempKey.append(getTypeSuffix(themeInfo.type));
            if (this.themeCache.containsKey(tempKey.toString()) == false) {
                this.themeCache.put(0, tempKey.toString(), themeInfo);
            }
        } catch (Exception e) {
            // ignore
        }
        AppMethodBeat.o(132979);
    }

    public ThemeInfo getAcgInfo() {
        return this.acgInfo;
    }

    /**
     * Loads the current theme straight from its file before the scan, but only when the name ends
     * in themeExtension or extensions[23] and the file is readable. Names of fixed themes or
     * theme/ files leave currentInfo unset until updateCurrentSelection.
     */
    public final void loadCustomTheme() {
        AppMethodBeat.i(132989);
        synchronized (this.acgLock) {
            ThemeInfo curInfo;
            String curThemeName;
            try {
                curThemeName = getCurrentThemeName();
                File file;
                String extension;
                if (!TextUtils.isEmpty(curThemeName)
                        && (curThemeName.endsWith(this.themeExtension)
                                || curThemeName.endsWith(SkinResourcePaths.extensions[23]))) {
                    file = new File(curThemeName);
                    if (file.exists() && file.canRead()) {
                        extension = this.themeExtension;
                        if (curThemeName.endsWith(this.themeExtension) == false) {
                            extension = SkinResourcePaths.extensions[23];
                        }
                        curInfo = new ThemeInfo(getThemeType(extension));
                        curInfo.load(curThemeName, false);
                        this.currentInfo = curInfo;
                    }
                }
            } catch (Exception e) {
                Logger5.logException(e);
            } finally {
                // Always runs, so waiters in getCustomInfo are released even after an exception.
                this.acgReady = true;
                this.acgLock.notifyAll();
                AppMethodBeat.o(132989);
            }
        }
    }

    /**
     * Waits only for the early load, not for the scan, and returns whatever currentInfo holds at
     * that moment; it may already have been replaced by updateCurrentSelection or setCurrentInfo.
     */
    public ThemeInfo getCustomInfo() {
        AppMethodBeat.i(132990);
        synchronized (this.acgLock) {
            while (!this.acgReady) {
                try {
                    this.acgLock.wait();
                } catch (InterruptedException e2) {
                }
            }
            ThemeInfo themeInfo = this.currentInfo;
            AppMethodBeat.o(132990);
            return themeInfo;
        }
    }

    /**
     * The key is a cache key such as a file name; null when absent.
     */
    public ThemeInfo getThemeInfo(String key) {
        AppMethodBeat.i(132975);
        synchronized (this.lock) {
            while (!this.ready) {
                try {
                    this.lock.wait();
                } catch (InterruptedException e) {
                }
            }
            ThemeInfo themeInfo = this.themeCache.get(key);
            AppMethodBeat.o(132975);
            return themeInfo;
        }
    }

    /**
     * Returns the cache keys, in cache order, of entries with state 3 or 4, the latter being the
     * state applyUpgradeChecklist gives to outdated ones.
     */
    public List<String> getSkinNames() {
        AppMethodBeat.i(132951);
        synchronized (this.lock) {
            while (!this.ready) {
                try {
                    this.lock.wait();
                } catch (InterruptedException e) {
                }
            }
            List<String> list = this.themeCache.keys();
            List<String> result = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ThemeInfo info = this.themeCache.valueAt(i);
                if (info.state == 3 || info.state == 4) {
                    result.add(this.themeCache.keyAt(i));
                }
            }
            AppMethodBeat.o(132951);
            return result;
        }
    }

    /**
     * Maps extensions[23] to 7 and extensions[11] to 2; any other extension, including
     * themeExtension, maps to 4.
     */
    public final byte getThemeType(String extension) {
        byte typeAcg;
        AppMethodBeat.i(132955);
        if (extension.equals(SkinResourcePaths.extensions[23])) {
            typeAcg = (byte)7;
            AppMethodBeat.o(132955);
            return typeAcg;
        } else if (extension.equals(SkinResourcePaths.extensions[11])) {
            typeAcg = (byte)2;
            AppMethodBeat.o(132955);
            return typeAcg;
        } else {
            typeAcg = (byte)4;
            AppMethodBeat.o(132955);
            return typeAcg;
        }
    }

    /**
     * Reverse of getThemeType: 2 gives extensions[11], 7 gives extensions[23], and any other type
     * gives extensions[1]. So type 4 round-trips through themeExtension.
     */
    public final String getTypeSuffix(byte type) {
        byte index;
        if (type == (byte)2) {
            index = 11;
        } else if (type == (byte)7) {
            index = 23;
        } else {
            index = 1;
        }
        return SkinResourcePaths.extensions[index];
    }

    /**
     * Never returns null. It keeps themes whose sourceId passes ThemeInfo.isSkinName, plus those
     * with no sourceId whose label equals the custom theme resource string.
     */
    public ArrayList<ThemeInfo> getCustomThemes() {
        AppMethodBeat.i(132996);
        String userTheme = null;
        ArrayList<ThemeInfo> userThemes = new ArrayList<>();
        synchronized (this.lock) {
            while (!this.ready) {
                try {
                    this.lock.wait();
                } catch (InterruptedException e) {
                    Logger5.logException(e);
                }
            }
        }
        // The lock is released before this call, and getThemeList checks ready again on its own.
        ArrayList<ThemeInfo> themes = getThemeList();
        if (themes == null || themes.isEmpty()) {
            AppMethodBeat.o(132996);
            return userThemes;
        }
        for (ThemeInfo theme : themes) {
            userTheme = theme.sourceId;
            if (userTheme == null || !ThemeInfo.isSkinName(userTheme)) {
                if (theme.sourceId == null && AppConfig3.getApplication()
                        .getString(R.string.custom_theme_info_name).equals(theme.label)) {
                    userThemes.add(theme);
                }
            } else {
                userThemes.add(theme);
            }
        }
        AppMethodBeat.o(132996);
        return userThemes;
    }

    /**
     * After loading, removes the entry whose key equals the black skin resource string. In night
     * mode, with an IME service that has a base context, it replaces the first element with
     * darkInfo. In the non-A/B ordering that first element is defaultInfo.
     */
    public ArrayList<ThemeInfo> getThemeList() {
        AppMethodBeat.i(132995);
        synchronized (this.lock) {
            while (!this.ready) {
                try {
                    this.lock.wait();
                } catch (InterruptedException e2) {
                }
            }
        }
        ArrayList<ThemeInfo> themes = buildThemeList();
        ArrayList<ThemeInfo> visibleThemes = new ArrayList<>();
        for (ThemeInfo theme : themes) {
            if (AppConfig3.getApplication().getResources().getString(R.string.BLACK_SKIN).equals(theme.key)) {
                continue;
            }
            visibleThemes.add(theme);
        }
        InputMethodService inputMethodService = ImeGlobal.imeService;
        if (!(inputMethodService == null || inputMethodService.getBaseContext() == null)
                && VivoNightModeHelper.isNightModeEnabled(ImeGlobal.imeService)) {
            visibleThemes.remove(0);
            visibleThemes.add(0, this.darkInfo);
        }
        AppMethodBeat.o(132995);
        return visibleThemes;
    }

    /**
     * Prepends the fixed entries to the cache values. With the A/B test enabled the order is
     * [type-6 entry if its key is absent, custom, default, cached...]. Otherwise it is [default,
     * custom, type-6 entry if its archive exists and its key is absent, cached...].
     */
    public final ArrayList<ThemeInfo> buildThemeList() {
        AppMethodBeat.i(132997);
        ArrayList<ThemeInfo> themes = this.themeCache.values();
        File acgZipFile = new File(ThemeFileUtils.getAcgPath(ThemeFileUtils.getBdsFileName()));
        if (ImeGlobal.isAbTestEnabled()) {
            themes.add(0, this.defaultInfo);
            themes.add(0, this.customInfo);
            addIfAbsent(themes, this.acgInfo);
        } else {
            if (acgZipFile.exists()) {
                addIfAbsent(themes, this.acgInfo);
                synchronized (this.lock) {
                    // With the archive present, the type-6 entry is also stored in the cache under
                    // the bds key, which is the entry deleteThemeFiles removes by key.
                    this.themeCache.put(ThemeFileUtils.getBdsKey(), this.acgInfo);
                }
            }
            themes.add(0, this.customInfo);
            themes.add(0, this.defaultInfo);
        }
        AppMethodBeat.o(132997);
        return themes;
    }

    /**
     * Inserts info at the front unless an entry has the same non-null key. A null info is ignored,
     * and an info with a null key is always inserted.
     */
    public final void addIfAbsent(ArrayList<ThemeInfo> themeList, ThemeInfo info) {
        AppMethodBeat.i(132998);
        if (info == null) {
            AppMethodBeat.o(132998);
            return;
        }
        boolean exist = false;
        Iterator<ThemeInfo> iterator = themeList.iterator();
        while (iterator.hasNext()) {
            ThemeInfo theme = iterator.next();
            if (theme != null && theme.key != null && theme.key.equals(info.key)) {
                exist = true;
                break;
            }
        }
        if (!exist) {
            themeList.add(0, info);
        }
        AppMethodBeat.o(132998);
    }

    /**
     * Chooses between two stored names by their times. The name under id 142 (default label when
     * unset) is used when id 149 is null or when time 143 is greater than time 150. For example,
     * 143=200 with 150=100 returns the 142 name; equal times return the 149 name. Returns null
     * when both names are empty.
     */
    public static String getCurrentThemeName() {
        AppMethodBeat.i(132994);
        Context context = AppConfig3.getApplication();
        String curThemeName = AppPrefs.legacyLog.getStringById(142, context.getString(R.string.label_def));

        String astCurThemeName = AppPrefs.legacyLog.getStringById(149, null);
        // The default label turns into the dark label while night mode is on.
        if (curThemeName.equals(context.getString(R.string.label_def))
                && VivoNightModeHelper.isNightModeEnabled(context)) {
            curThemeName = context.getString(R.string.label_def_dark);
        }
        if (TextUtils.isEmpty(curThemeName) && TextUtils.isEmpty(astCurThemeName)) {
            AppMethodBeat.o(132994);
            return null;
        } else if (astCurThemeName == null
                || AppPrefs.legacyLog.getLongById(143, 0L)
                > AppPrefs.legacyLog.getLongById(150, 0L)) {
            AppMethodBeat.o(132994);
            return curThemeName;
        } else {
            AppMethodBeat.o(132994);
            return astCurThemeName;
        }
    }

    /**
     * Returns the cached name when set. Otherwise it picks the stored name as getCurrentThemeName
     * does, but reads by PreferenceKeys and has no night-mode swap, then caches the result.
     * Returns null when both stored names are empty, or when the chosen name has no separator and
     * is neither special label.
     */
    public static String resolveCurrentSkinName() {
        AppMethodBeat.i(132999);
        if (currentSkinName != null) {
            String str = currentSkinName;
            AppMethodBeat.o(132999);
            return str;
        } else {
            String resultSkinName = currentSkinName;
            Context context = AppConfig3.getApplication();
            String curThemeName = AppPrefs.legacyLog.getString(
                    PreferenceKeys.getInstance().getKey(142), context.getString(R.string.label_def));
            String astCurThemeName = AppPrefs.legacyLog.getString(
                    PreferenceKeys.getInstance().getKey(149), null);
            if (TextUtils.isEmpty(curThemeName) && TextUtils.isEmpty(astCurThemeName)) {
                AppMethodBeat.o(132999);
                return resultSkinName;
            }
            if (astCurThemeName != null && AppPrefs.legacyLog.getLong(
                            PreferenceKeys.getInstance().getKey(143), 0L)
                    <= AppPrefs.legacyLog.getLong(
                            PreferenceKeys.getInstance().getKey(150),
                            0L)) {
                curThemeName = astCurThemeName;
            }
            if (curThemeName.equals(context.getString(R.string.label_def))) {
                currentSkinName = curThemeName;
            }
            if (curThemeName.equals(context.getString(R.string.label_acg_def))) {
                currentSkinName = ThemeFileUtils.getBdsKey();
            }
            // A path keeps only its last segment without the extension: "/a/b/foo.ext" gives
            // "foo". When the last dot comes before the separator, as in "/a.b/foo", the whole
            // segment "foo" is kept.
            int index = curThemeName.lastIndexOf(File.separator);
            if (index > -1) {
                int end = curThemeName.lastIndexOf(46);
                if (end == -1 || end < index) {
                    end = curThemeName.length();
                }
                currentSkinName = curThemeName.substring(index + 1, end);
            }
            resultSkinName = currentSkinName;
            AppMethodBeat.o(132999);
            return resultSkinName;
        }
    }

    /**
     * Without a saved order the directories are scanned; with one, the saved order is applied
     * first. Either way the resulting cache order is saved back.
     */
    public final void applyOrderList(ArrayList<String> skinOrder) {
        AppMethodBeat.i(132954);
        if (skinOrder == null) {
            scanAndAddThemes();
        } else {
            syncThemeFiles(skinOrder);
        }
        writeSkinOrder();
        AppMethodBeat.o(132954);
    }

    /**
     * Picks currentInfo from the scanned cache to match the stored current name. If nothing
     * matches, the value from loadCustomTheme stays.
     */
    public final void updateCurrentSelection() {
        AppMethodBeat.i(132962);
        String curThemeName = getCurrentThemeName();
        String key = null;
        ArrayList<ThemeInfo> themeInfoList = this.themeCache.values();
        if (TextUtils.isEmpty(curThemeName) == false) {
            // The last segment of the stored name, for example "foo.ext" from "/x/skins/foo.ext",
            // is the cache key for file-based themes; its key lets another file of the same theme
            // be chosen below.
            String lastPathSegment = Uri.fromFile(new File(curThemeName)).getLastPathSegment();
            ThemeInfo themeInfo = this.themeCache.get(lastPathSegment);
            if (themeInfo != null) {
                key = themeInfo.key;
            }
        }
        Iterator<ThemeInfo> iterator = themeInfoList.iterator();
        while (iterator.hasNext()) {
            ThemeInfo themeInfo2 = iterator.next();
            // The first theme in cache order wins: an exact configPath match (type 2, state not 2)
            // or filePath match, else a theme with the same key whose file exists, whose
            // configPath is then saved. If no cache entry matched, key is null and the fallback
            // is skipped.
            if ((themeInfo2.type == (byte)2
                            && themeInfo2.configPath != null
                            && themeInfo2.configPath.equals(curThemeName)
                            && themeInfo2.state != (byte)2)
                    || (themeInfo2.filePath != null
                            && themeInfo2.filePath.equals(curThemeName))) {
                this.currentInfo = themeInfo2;
                break;
            } else if (key != null && TextUtils.equals(key, themeInfo2.key)
                    && themeInfo2.state != (byte)2
                    && TextUtils.equals(curThemeName, themeInfo2.filePath) == false
                    && TextUtils.isEmpty(themeInfo2.filePath) == false
                    && new File(themeInfo2.filePath).exists()) {
                this.currentInfo = themeInfo2;
                // The fallback stores the chosen theme's configPath under id 149 but leaves the
                // time ids unchanged.
                if (AppPrefs.legacyLog != null) {
                    AppPrefs.legacyLog.putString(
                            PreferenceKeys.getInstance().getKey(149),
                            this.currentInfo.configPath);
                    AppPrefs.legacyLog.apply();
                }
                break;
            }
        }
        logThemeInit();
        AppMethodBeat.o(132962);
    }

    /**
     * Logs the chosen name, both stored names, byte option 33 and the current theme, joined with a
     * full-width comma; ImeGlobal.abTestConfig must be set.
     */
    public final void logThemeInit() {
        AppMethodBeat.i(132964);
        String curThemeName = AppPrefs.legacyLog.getStringById(142, AppConfig3.getApplication().getString(R.string.label_def));
        String astCurThemeName = AppPrefs.legacyLog.getStringById(149, null);
        Logger17.info("bdimelog",
                TextUtils.join("，", new Object[]{"init skinInfo->", getCurrentThemeName(),
                        curThemeName, astCurThemeName, Integer.valueOf(ImeGlobal.abTestConfig.getByteOption(33)), this.currentInfo}));
        AppMethodBeat.o(132964);
    }

    /** The theme manager: same as {@link #getInstance()}. */
    public static InputContext get() {
        return getInstance();
    }

    /** The theme in use, or null before one is set. */
    public ThemeInfo getCurrentTheme() {
        return this.currentInfo;
    }

    /** Same as {@link #getCurrentTheme()}. */
    public ThemeInfo getCurrent() {
        return this.currentInfo;
    }

    /** Makes the theme the one in use: same as {@link #setCurrentInfo(ThemeInfo)}. */
    public void setCurrent(ThemeInfo theme) {
        setCurrentInfo(theme);
    }

    /** The theme with this key: same as {@link #getThemeInfo(String)}. */
    public ThemeInfo findTheme(String key) {
        return getThemeInfo(key);
    }

    /**
     * The type of the theme in use (its {@link ThemeInfo#type}), or 0 (a ThemeInfo's unset type)
     * while none is current.
     */
    public static byte getThemeType() {
        // Reads the volatile field rather than calling getInstance, so it never creates the
        // manager or starts loading; it is a static companion to the instance method
        // getThemeType(String).
        InputContext context = instance;
        ThemeInfo info = context == null ? null : context.currentInfo;
        return info == null ? 0 : info.type;
    }

    /** The token of the skin in use (as the scene files and logo items record it), or null. */
    public static String getCurrentSkinToken() {
        // Same direct read as above, so this never triggers construction.
        InputContext context = instance;
        ThemeInfo info = context == null ? null : context.currentInfo;
        return info == null ? null : info.token;
    }

    /**
     * The description text of a theme file: its info companion file, else the info entry of the
     * archive; null when it has neither.
     */
    public static String loadInfoText(String filePath) {
        if (filePath == null) {
            return null;
        }
        File infoFile = new File(ThemeInfo.getInfoFilePath(filePath));
        // A companion file takes precedence; a read error on it returns null instead of falling
        // back to the archive.
        if (infoFile.isFile()) {
            try (FileInputStream in = new FileInputStream(infoFile)) {
                return new String(readFully(in), java.nio.charset.StandardCharsets.UTF_8);
            } catch (IOException e) {
                return null;
            }
        }
        // A file that is not a zip archive makes ZipFile throw an IOException, which gives null.
        // Both branches decode the bytes as UTF-8.
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(filePath)) {
            java.util.zip.ZipEntry entry = zip.getEntry(ThemeInfo.INFO_ENTRY);
            if (entry == null) {
                return null;
            }
            try (java.io.InputStream in = zip.getInputStream(entry)) {
                return new String(readFully(in), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1; the caller owns and closes the
     * stream.
     */
    private static byte[] readFully(java.io.InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Preference that holds the tokens of the recently applied themes, newest first. */
    private static final String KEY_RECENT_SKINS = "recent_skins";
    /** How many recently applied themes are remembered. */
    private static final int MAX_RECENT = 8;

    /** Notes that the theme was applied: it goes to the front of the recently applied ones. */
    public void addRecent(ThemeInfo theme) {
        // Does nothing without a token or without the default preferences.
        if (theme == null || TextUtils.isEmpty(theme.token) || AppPrefs.defaultLog == null) {
            return;
        }
        List<String> recent = getRecentTokens();
        // Removing first keeps each token once and moves a repeat to the front. For example, [a,
        // b, c] plus b gives [b, a, c], and a ninth distinct token drops the oldest.
        recent.remove(theme.token);
        recent.add(0, theme.token);
        while (recent.size() > MAX_RECENT) {
            recent.remove(recent.size() - 1);
        }
        // Stored as one newline-joined string, which getRecentTokens splits again.
        AppPrefs.defaultLog.putString(KEY_RECENT_SKINS, TextUtils.join("\n", recent)).apply();
    }

    /** The tokens of the recently applied themes, newest first. */
    public List<String> getRecentTokens() {
        // Returns a new mutable list each call, empty when nothing is stored; empty segments are
        // skipped.
        List<String> recent = new ArrayList<>();
        String joined = AppPrefs.defaultLog == null ? null : AppPrefs.defaultLog.getString(KEY_RECENT_SKINS, null);
        if (!TextUtils.isEmpty(joined)) {
            for (String token : joined.split("\n")) {
                if (!token.isEmpty()) {
                    recent.add(token);
                }
            }
        }
        return recent;
    }

    /**
     * Makes the theme the one in use and notes it among the recently applied ones. With
     * refreshCache the theme is first synced into the theme cache (a newly downloaded or updated
     * theme file), so that the list shows it.
     */
    public void applyTheme(ThemeInfo theme, boolean refreshCache) {
        if (theme == null) {
            return;
        }
        // The cache is refreshed before the theme is set, and both calls block until loading is
        // done.
        if (refreshCache) {
            refreshThemeCache(theme);
        }
        setCurrentInfo(theme);
        addRecent(theme);
    }

    /** Whether a theme is in use: the themes are loaded and one of them is the current one. */
    public boolean isThemeActive() {
        // Reads both fields without waiting, so during a reload it reports false even if a theme
        // was set before.
        return ready && currentInfo != null;
    }

    /** The context that the theme manager was set up with, or null before it is made. */
    public static Context current() {
        // Reads the field directly, so it returns null rather than building the manager.
        InputContext manager = instance;
        return manager == null ? null : manager.context;
    }

    /** The file of the skin in use, or null. */
    public static String getCurrentSkinPath() {
        // Direct read as well; null when there is no manager or no current theme.
        InputContext context = instance;
        ThemeInfo info = context == null ? null : context.currentInfo;
        return info == null ? null : info.path;
    }

    /** Runs the task on a thread of its own once the installed skins are loaded. */
    public void runWhenLoaded(Runnable task) {
        // The task runs outside lock on this new thread, never the caller's, so it may call the
        // blocking readers; interrupts during the wait are swallowed.
        new Thread(() -> {
            synchronized (this.lock) {
                while (!this.ready) {
                    try {
                        this.lock.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
            task.run();
        }).start();
    }
}
