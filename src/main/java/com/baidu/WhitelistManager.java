/*
 * Keeps per-package game keyboard corpus beans as files, seeds them from a whitelist file or a
 * bundled asset, records which packages were added or edited, and rewrites typed text through a
 * replacement map loaded from a harmony corpus. Public async methods run disk work on the IO pool
 * from getExecutor and post results to one main-looper Handler, so callbacks run on the main
 * thread. Beans go to one of two stores chosen by the flag passed to getBeanPath: true for the
 * whitelist store, false for the local store used by typed input. Only saveBeanFiles and
 * saveBeanString synchronize on the instance.
 */
package com.baidu;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.input.gamekeyboard.beans.GameCorpusBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class WhitelistManager {

    /**
     * Returns the instance held by InstanceHolder, which is created when that nested class is
     * first initialized.
     */
    public static final WhitelistManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * In-memory whitelist; setCorpusBeans swaps its contents in place, and findMatchingBean falls
     * back to parsing the whitelist file while it is empty.
     */
    public List<GameCorpusBean> corpusBeans = new ArrayList();
    /**
     * Raw whitelist bytes under the external game/ directory; loadWhitelistAsync creates this file
     * from the bundled asset when it is absent.
     */
    public String whitelistPath = FilePathManager.getInstance().getExternalFilesPath("game/") + "game_" + "keyboard_" + "whitelist";
    /**
     * Local-store bean last loaded by correctInputAsync; reused only while its package name equals
     * the current app package.
     */
    public GameCorpusBean cachedBean;
    /**
     * One static Handler on the main looper; every result in this class and its task classes is
     * posted through it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Contents of the added_game_list file, null until recordPackage first loads it.
     */
    public List<String> addedGamePkgs;
    /**
     * Replacement map for correctText; null means not loaded, and correctText then schedules a
     * background load.
     */
    public Map<String, String> replacements;


    /**
     * A null or empty list is ignored, so the previous whitelist stays in place instead of being
     * wiped.
     */
    public void setCorpusBeans(List<GameCorpusBean> list) {

        if (list != null && !list.isEmpty()) {
            this.corpusBeans.clear();
            this.corpusBeans.addAll(list);
        }

    }


    /**
     * Reads from the local store (flag false), the same store updateInputLocal writes to.
     */
    public final GameCorpusBean loadBean(String str) {

        return CorpusStorage.readBean(CorpusStorage.getBeanPath(str, false));

    }

    public Executor getExecutor() {

        final ExecutorService ioThreadPool = ThreadPool2.getIoThreadPool();

        return ioThreadPool;

    }

    /**
     * Queues a background write of at most the first 20 beans into the whitelist store.
     */
    public void saveBeans(List<GameCorpusBean> list) {

        saveBeanSnapshots(list, true);

    }


    /**
     * Loads the local-store bean on the IO pool and delivers it, possibly null, to the callback on
     * the main thread.
     */
    public void findBeanAsync(final String str, final Callback3<GameCorpusBean> callback) {

        getExecutor().execute(new Runnable() {
            public void run() {

                GameCorpusBean findBean = WhitelistManager.this.loadBean(str);

                getMainHandler().post(new Runnable() {
                    public void run() {

                        if (callback != null) {
                            callback.onCallback(findBean);
                        }

                    }
                });
            }
        });

    }

    /**
     * When whitelistPath is missing, the bundled asset is copied there and parsed; otherwise the
     * stored copy is parsed. Either way the beans are merged into the whitelist store with stale
     * files pruned; corpusBeans is not updated here.
     */
    public void loadWhitelistAsync() {

        getExecutor().execute(new Runnable() {
            public void run() {

                File whiteListFile = new File(whitelistPath);
                List<GameCorpusBean> list;
                if (whiteListFile.exists()) {
                    // parseBeanFile gives null for empty text, and saveBeanFiles returns at once
                    // for null.
                    list = WhitelistManager.this.parseBeanFile(whiteListFile);
                    WhitelistManager.this.saveBeanFiles(list, true);
                } else {
                    // The same bytes are both saved and parsed, so the next run takes the file
                    // branch.
                    byte[] assetBytes = AssetUtils.readAssetBytes(AppConfig3.getApplication(), "game_" + "keyboard_whitelist");
                    FileUtil.writeFile(whitelistPath, assetBytes);
                    list = CorpusStorage.parseBeans(assetBytes);
                    WhitelistManager.this.saveBeanFiles(list, true);
                }

            }
        });

    }


    /**
     * Edits a bean in the whitelist store and, when updateBean reports success, marks the current
     * corpus name as user-edited so saveBeanFiles later keeps its stored list. The callback is
     * called without a null check, so it must be non-null.
     */
    public void updateInputAsync(final GameCorpusBean bean, final String text, final String oldText, final Callback3<Boolean> callback) {
        getExecutor().execute(new Runnable() {
            public void run() {

                // Also true when text equals oldText, because updateBean treats that as a no-op
                // success, so the package is still marked edited.
                final boolean updateBean = WhitelistManager.this.updateBean(bean, text, oldText, true);
                if (updateBean) {
                    WhitelistManager.this.addUpdatedPackage(CorpusEditorState.getCorpusName());
                }

                getMainHandler().post(new Runnable() {
                    public void run() {

                        callback.onCallback(updateBean);

                    }
                });
            }
        });

    }



    /**
     * The next correctInputAsync then reads the bean from disk again.
     */
    public void clearCachedBean() {

        this.cachedBean = null;

    }



    public void clearCache() {

        this.cachedBean = null;
        mainHandler.removeCallbacks(null);

    }

    /**
     * Any non-null map, even an empty one, stops correctText from scheduling the harmony load.
     */
    public void setReplacements(Map<String, String> map) {

        this.replacements = map;

    }


    /**
     * The next correctText call then schedules a reload of the harmony corpus.
     */
    public void clearReplacements() {

        this.replacements = null;

    }




    /**
     * Names the bean after the base name plus the last dot-separated part of the current corpus
     * name in parentheses. Example: corpus "com.example.game" and base "Game" give "Game(game)".
     * With no dot, lastIndexOf returns -1 so the start is 0 and the whole corpus name is used; a
     * trailing dot leaves an empty part and the bare base name.
     */
    public final void decorateBeanName(GameCorpusBean gameCorpusBean, String str) {

        int length = CorpusEditorState.getCorpusName().lastIndexOf(".") + 1;
        if (length > CorpusEditorState.getCorpusName().length()) {
            length = CorpusEditorState.getCorpusName().length();
        }
        String substring = CorpusEditorState.getCorpusName().substring(length);
        gameCorpusBean.setName(!TextUtils.isEmpty(substring) ? str + "(" + substring + ")" : str);

    }

    /**
     * Returns the live list, so later setCorpusBeans calls show through to callers.
     */
    public List<GameCorpusBean> getCorpusBeans() {

        return this.corpusBeans;

    }



    public static Handler getMainHandler() {

        return mainHandler;

    }



    /**
     * Adds a package to the added-games list and its file. On first use the list is read from disk
     * first and the add runs in the main-thread callback; an empty list is started when the read
     * gives nothing.
     */
    public void recordPackage(final String str) {

        List<String> list = this.addedGamePkgs;
        if (list == null) {
            loadUpdatedPackagesAsync(new Callback3<List<String>>() {
                @Override
                public void onCallback(List<String> list) {

                    // Re-checked because an earlier callback may have filled the list while this
                    // read was pending; the first loaded list is kept.
                    if (WhitelistManager.this.addedGamePkgs == null) {
                        WhitelistManager.this.addedGamePkgs = list;
                    }

                    if (WhitelistManager.this.addedGamePkgs == null) {
                        WhitelistManager.this.addedGamePkgs = new ArrayList();
                    }

                    // Runs on the main thread, so the file write in addPackage happens there too.
                    addPackage(WhitelistManager.this.addedGamePkgs, str);

                }
            });
        } else {

            // Runs on the caller's thread, including the file write.
            addPackage(list, str);

        }

    }




    /**
     * Returns false without writing for a name already present; otherwise appends it, rewrites the
     * whole list file and returns that write's result. The in-memory list keeps the name even when
     * the write fails.
     */
    public final boolean addPackage(List<String> list, String str) {

        if (list.contains(str)) {
            return false;
        }
        list.add(str);

        String exPathString = CorpusStorage.getRootDir() + "added_game_list";
        ensureParentDir(exPathString);

        return CorpusStorage.writeStringList(list, exPathString);

    }


    /**
     * Holder idiom: the JVM initializes this class, and so the singleton, on its first use, and
     * class initialization runs only once even when threads race.
     */
    public static class InstanceHolder {
        public static final WhitelistManager instance = new WhitelistManager();

        public static WhitelistManager getInstance() {
            return instance;
        }
    }


    /**
     * Makes the path's parent a directory: a plain file with that name is deleted first, then any
     * missing directories are created.
     */
    public final void ensureParentDir(String str) {

        File file = new File(str);
        if (file.getParentFile().exists() && file.getParentFile().isFile()) {
            file.getParentFile().delete();
        }
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

    }



    /**
     * Corrects the text, or the current selection when the text is empty, on the IO pool; see
     * SelectionCorrectTask for the result rules.
     */
    public void correctSelectionAsync(String str, Callback3<String> callback) {

        getInstance().getExecutor().execute(new SelectionCorrectTask(this, str, callback));

    }



    /**
     * Reads the whitelist-store bean for a package. When there is none, it takes the first
     * whitelist entry (in memory, else parsed from whitelistPath) whose package name is a strict
     * prefix of the requested one and returns a new bean for the requested package with that
     * entry's stored corpus list, named through decorateBeanName from the current corpus name.
     * Returns null when nothing is found.
     */
    public GameCorpusBean findMatchingBean(String str) {

        GameCorpusBean deserializeBeanFromBytes = CorpusStorage.readBean(CorpusStorage.getBeanPath(str, true));

        if (deserializeBeanFromBytes == null) {
            List<GameCorpusBean> whiteList = corpusBeans;
            if (whiteList == null || whiteList.isEmpty()) {
                whiteList = parseBeanFile(new File(whitelistPath));
            }

            if (whiteList != null && !whiteList.isEmpty()) {
                Iterator<GameCorpusBean> it = whiteList.iterator();

                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    GameCorpusBean bean = it.next();
                    // Plain startsWith, so "com.game" also matches "com.gamer". Only the first
                    // match is tried: if its stored file is missing the loop breaks and null is
                    // returned.
                    if (bean != null && str != null && !str.equals(bean.getPackageName()) && str.startsWith(bean.getPackageName())) {
                        deserializeBeanFromBytes = CorpusStorage.readBean(CorpusStorage.getBeanPath(bean.getPackageName(), true));
                        if (deserializeBeanFromBytes != null) {
                            GameCorpusBean gameCorpusBean = new GameCorpusBean();
                            gameCorpusBean.setPackageName(str);
                            decorateBeanName(gameCorpusBean, deserializeBeanFromBytes.getName());
                            gameCorpusBean.setCorpusList(deserializeBeanFromBytes.getCorpusList());
                            return gameCorpusBean;
                        }
                        break;
                    }
                }
            }
        }

        return deserializeBeanFromBytes;

    }


    /**
     * Runs findMatchingBean on the IO pool and posts the result, possibly null, to the callback on
     * the main thread.
     */
    public void searchBeanAsync(final String str, final Callback3<GameCorpusBean> callback) {

        getExecutor().execute(new Runnable() {
            public void run() {

                final GameCorpusBean findMatchingBean = WhitelistManager.this.findMatchingBean(str);
                getMainHandler().post(new Runnable() {
                    public void run() {

                        if (callback != null) {
                            callback.onCallback(findMatchingBean);
                        }

                    }
                });

            }
        });

    }


    /**
     * Each call rereads the update_game_corpus_pkgs preference; nothing is cached in memory.
     */
    public final List<String> loadUpdatedPackages() {

        String str = AppPrefs.defaultLog.getString("update_game_corpus_pkgs", null);
        return CorpusStorage.parseStringList(str);
    }



    /**
     * Adds a package to the edited-packages preference and counts the event under the current
     * corpus name. A duplicate returns early, so it is neither saved nor counted again.
     */
    public void addUpdatedPackage(String str) {

        List<String> loadUpdatedPackages = loadUpdatedPackages();

        if (loadUpdatedPackages == null) {
            loadUpdatedPackages = new ArrayList<>();
            loadUpdatedPackages.add(str);
        } else if (loadUpdatedPackages.contains(str)) {
            return;
        } else {

            loadUpdatedPackages.add(str);

        }

        String serialized = CorpusStorage.serializeStringList(loadUpdatedPackages);

        AppPrefs.defaultLog.putString("update_game_corpus_pkgs", serialized).apply();

        BehaviorLogger.getInstance().addCount(50169, CorpusEditorState.getCorpusName());

    }



    /**
     * Returns null when the file text is empty; otherwise the text is re-encoded with the platform
     * default charset before parsing.
     */
    public final List<GameCorpusBean> parseBeanFile(File file) {

        String fileToString = FileUtils8.readFileAsString(file);

        if (!TextUtils.isEmpty(fileToString)) {
            return CorpusStorage.parseBeans(fileToString.getBytes());
        }

        return null;

    }


    /**
     * A null bean yields false without touching disk; otherwise the bean goes to the whitelist
     * store under its package name.
     */
    public void saveBeanAsync(final GameCorpusBean bean, final Callback3<Boolean> callback) {

        getExecutor().execute(new Runnable() {
            public void run() {

                final boolean saveBeanString = bean != null ? saveBeanString(bean, CorpusStorage.getBeanPath(bean.getPackageName(), true)) : false;
                getMainHandler().post(new Runnable() {
                    public void run() {

                        if (callback != null) {
                            callback.onCallback(saveBeanString);
                        }

                    }
                });

            }
        });

    }



    /**
     * Example: a 25-bean list writes indexes 0 to 19 and drops the rest; null entries are skipped,
     * and each write's result is discarded.
     */
    public final void saveBeanSnapshots(final List<GameCorpusBean> list, final boolean useWhitelist) {

        getExecutor().execute(new Runnable() {
            public void run() {

                int size = list.size() > 20 ? 20 : list.size();
                for (int i = 0; i < size; i++) {
                    GameCorpusBean bean = list.get(i);
                    if (bean != null) {

                        String path = CorpusStorage.getBeanPath(bean.getPackageName(), useWhitelist);

                        saveBeanString(bean, path);

                    }
                }

            }
        });

    }


    /**
     * Applies one corpus edit and saves the bean. Empty text returns false; text equal to oldText
     * returns true without writing. A missing bean is created for the current corpus name and, for
     * the whitelist store, seeded by initBean. With oldText null the text moves or goes to the
     * front; otherwise the slot at the editor's page index is replaced or removed.
     */
    public final boolean updateBean(GameCorpusBean gameCorpusBean, String text, String oldText, boolean useWhitelist) {

        if (!TextUtils.isEmpty(text)) {
            if (text.equals(oldText)) {

                return true;

            } else if (gameCorpusBean == null) {
                gameCorpusBean = new GameCorpusBean();
                gameCorpusBean.setPackageName(CorpusEditorState.getCorpusName());
                gameCorpusBean.setPreset(false);
                if (useWhitelist) {
                    initBean(gameCorpusBean);
                }
            }
            List<String> list = gameCorpusBean.getCorpusList();
            if (list == null) {
                // Capacity 20 matches the 20-slot limit used by the edits below.
                gameCorpusBean.setCorpusList(new ArrayList(20));
                list = gameCorpusBean.getCorpusList();
            }
            int indexOf = list.indexOf(text);
            int pageIndex = CorpusEditorState.getPageIndex();

            if (oldText == null) {
                // Only the first 20 positions count as present; a copy at index 20 or later stays
                // and a new one is added at the front.
                if (indexOf < 0 || indexOf >= 20) {
                    // Example: with 20 entries, index 19 is dropped and the list stays at 20; with
                    // 7 it grows to 8.
                    if (list.size() + 1 > 20) {
                        list.remove(19);
                        list.add(0, text);
                    } else {
                        list.add(0, text);
                    }
                } else {
                    list.remove(indexOf);
                    list.add(0, text);
                }
            } else if (indexOf < 0 || indexOf >= 20) {
                // Text not yet listed overwrites the edited slot, falling back to slot 0 when the
                // page index is outside 0 to 19.
                list.set(pageIndex >= 0 && pageIndex <= 19 ? pageIndex : 0, text);
            } else {
                // The text already exists, so the edited slot is removed and the existing copy
                // moves to the front instead of appearing twice.
                list.remove(pageIndex);
                int newIndex = list.indexOf(text);
                if (newIndex >= 0) {
                    list.remove(newIndex);
                    list.add(0, text);
                } else {
                    list.add(0, text);
                }
            }

            // A newly created bean is saved under the current corpus name set above.
            return saveBeanString(gameCorpusBean, CorpusStorage.getBeanPath(gameCorpusBean.getPackageName(), useWhitelist));
        }
        return false;

    }

    /**
     * Seeds a new bean from the first whitelist entry whose package name prefixes the current
     * corpus name, copying its decorated name and corpus list. An empty whitelist file gives an
     * empty list; with entries but no match the list stays null and updateBean supplies one.
     */
    public final void initBean(GameCorpusBean gameCorpusBean) {

        List<GameCorpusBean> parseBeanFile = parseBeanFile(new File(whitelistPath));
        if (parseBeanFile != null && !parseBeanFile.isEmpty()) {


            for (GameCorpusBean bean : parseBeanFile) {
                if (!(bean == null || CorpusEditorState.getCorpusName() == null || !CorpusEditorState.getCorpusName().startsWith(bean.getPackageName()))) {

                    decorateBeanName(gameCorpusBean, bean.getName());
                    gameCorpusBean.setCorpusList(bean.getCorpusList());

                    break;
                }
            }

        } else {

            gameCorpusBean.setCorpusList(new ArrayList(20));

        }
    }


    /**
     * Same edit as updateInputAsync but into the local store, without marking the package edited;
     * a null callback is allowed.
     */
    public void updateInputLocal(final GameCorpusBean bean, final String text, final String oldText, final Callback3<Boolean> callback) {

        getExecutor().execute(new Runnable() {
            public void run() {

                final boolean updateBean = WhitelistManager.this.updateBean(bean, text, oldText, false);

                getMainHandler().post(new Runnable() {
                    public void run() {

                        if (callback != null) {
                            callback.onCallback(updateBean);
                        }
                    }
                });

            }
        });

    }

    /**
     * Schedules a load only while the map is empty; each call made before the load finishes
     * schedules its own.
     */
    public void ensureHarmonyLoaded() {

        if (CollectionUtils2.isEmpty(this.replacements)) {
            getExecutor().execute(new Runnable() {
                public void run() {

                    loadHarmonyCorpus();

                }
            });
        }

    }


    /**
     * buildReplacements returns null when there are no groups, leaving correctText in its unloaded
     * state.
     */
    public final void loadHarmonyCorpus() {

        List<CorpusGroup> groups = CorpusStorage.readCorpusGroups(FilePathManager.getInstance().getExternalFilesPath("game/") + "harmony_corpus");

        this.replacements = buildReplacements(groups);
    }


    /**
     * Flattens the groups into a synchronized, insertion-ordered map from each entry's first
     * element to its second. Entries with fewer than two elements are skipped, extra elements
     * ignored, and a later duplicate key replaces the value but keeps its first position.
     */
    public Map<String, String> buildReplacements(List<CorpusGroup> list) {
        Map<String, String> replacementMap = null;
        if (!CollectionUtils2.isEmpty(list)) {
            replacementMap = Collections.synchronizedMap(new LinkedHashMap<>());
            for (CorpusGroup corpusGroup : list) {
                if (!(corpusGroup == null || CollectionUtils2.isEmpty(corpusGroup.getEntries()))) {
                    for (List<String> pair : corpusGroup.getEntries()) {
                        if (!CollectionUtils2.isEmpty(pair) && pair.size() >= 2) {
                            replacementMap.put(pair.get(0), pair.get(1));
                        }
                    }
                }
            }
        }
        return replacementMap;

    }



    /**
     * Returns the input unchanged while the map is unloaded and schedules a load, so early calls
     * never correct. Once loaded, replacements apply only when CorpusManager.startsWithCorpus
     * accepts the current package name.
     */
    public String correctText(String str) {

        String replaceWithMap;

        if (this.replacements == null) {

            ensureHarmonyLoaded();

        } else {

            if (!CorpusManager.getInstance().startsWithCorpus(AppConfig3.getPackageName2())) {
                return str;
            }

            replaceWithMap = replaceWithMap(str, this.replacements);

            return replaceWithMap;

        }

        return str;

    }




    /**
     * Deletes whitelist-store files for packages absent from the list, then rewrites the rest.
     */
    public void saveAllBeans(List<GameCorpusBean> list) {

        saveBeansAsync(list, true);

    }



    /**
     * pruneStale decides whether bean files for packages absent from the list are deleted.
     */
    public void saveBeansAsync(final List<GameCorpusBean> list, final boolean pruneStale) {

        getExecutor().execute(new Runnable() {
            public void run() {

                saveBeanFiles(list, pruneStale);

            }
        });

    }




    /**
     * Records typed text at the front of the current app's local bean. A null loaded bean is
     * cached as null; updateBean then creates one for the corpus name, and the next call loads
     * again.
     */
    public void correctInputAsync(final String str) {

        if (cachedBean != null && AppConfig3.getPackageName2().equals(cachedBean.getPackageName())) {

            updateInputLocal(cachedBean, str, null, null);

        } else {

            getInstance().findBeanAsync(AppConfig3.getPackageName2(), new Callback3<GameCorpusBean>() {
                @Override
                public void onCallback(GameCorpusBean gameCorpusBean) {

                    WhitelistManager.this.cachedBean = gameCorpusBean;
                    updateInputLocal(WhitelistManager.this.cachedBean, str, null, null);

                }
            });


        }

    }


    /**
     * The path is relative to CorpusStorage's base directory; the result arrives on the main
     * thread.
     */
    public void deleteFileAsync(Callback3<Boolean> callback, String str) {

        getExecutor().execute(new FileDeleteTask(this, str, callback));

    }




    /**
     * Entries run in map order, each on the previous output. For example, {"ab"->"x", "x"->"y"}
     * turns "abc" into "xc" and then "yc". contains checks the key literally, and replace also
     * matches the key and inserts the value literally.
     */
    public final String replaceWithMap(String str, Map<String, String> map) {

        String replaceAll = null;

        // Empty input or an empty map returns the input as it is.
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        if (CollectionUtils2.isEmpty(map)) {
            return str;
        }
        boolean replaced = false;
        for (Map.Entry<String, String> entry : map.entrySet()) {

            // A replacement can empty the string, for example "ab"->"" on "ab"; the loop then
            // stops and returns "".
            if (TextUtils.isEmpty(str)) {
                return replaceAll;
            }
            String key = entry.getKey();
            if (str.contains(key)) {

                replaceAll = str.replace(key, entry.getValue());

                replaced = true;
                str = replaceAll;
            }
            // Until a key matches, replaceAll follows str, so a map with no matching key returns
            // the input.
            if (!replaced) {
                replaceAll = str;
            }

        }

        return replaceAll;

    }




    /**
     * Reads the added_game_list file, not the edited-packages preference. A non-empty in-memory
     * list goes straight to the callback on the caller's thread; otherwise the file is read on the
     * IO pool and the callback runs on the main thread. The result is not stored in addedGamePkgs
     * here.
     */
    public void loadUpdatedPackagesAsync(Callback3<List<String>> callback) {

        if (!CollectionUtils2.isEmpty(addedGamePkgs)) {

            if (callback != null) {
                callback.onCallback(addedGamePkgs);
            }

            return;

        }

        getExecutor().execute(new ReadAddedPkgTask(this, callback));

    }




    /**
     * Rereads the preference each time; saveBeanFiles calls it once for each bean and file pair.
     */
    public boolean isUpdatedPackage(String str) {

        List<String> loadUpdatedPackages = loadUpdatedPackages();
        boolean updated = !CollectionUtils2.isEmpty(loadUpdatedPackages) && loadUpdatedPackages.contains(str);

        return updated;

    }


    /**
     * Fire and forget: no result is reported.
     */
    public void writeFileAsync(final String str, final byte[] data) {

        getExecutor().execute(new Runnable() {
            public void run() {

                FileUtil.writeFile(str, data);

            }
        });

    }



    /**
     * True only when the bean directory exists and lists at least one entry, file or subdirectory.
     */
    public boolean hasSavedBeans() {

        File file = new File(CorpusStorage.getBeanDir());
        if (file.exists()) {
            if (CollectionUtils2.isEmpty(file.list())) {
                return false;
            }
            return true;
        }

        return false;

    }



    /**
     * Merges a whitelist into the whitelist store. With no directory or no files it queues a
     * snapshot of up to 20 beans. Otherwise, with pruneStale, files named after packages not in
     * the list are deleted first, and every bean is then rewritten, with no 20 cap. Packages the
     * user edited keep their stored corpus list, so whitelist updates do not undo edits.
     */
    public final synchronized void saveBeanFiles(List<GameCorpusBean> list, boolean pruneStale) {

        if (list == null) {
            return;
        }

        File file = new File(CorpusStorage.getBeanDir());
        if (!file.exists()) {
            saveBeans(list);
            return;
        }

        String[] fileNames = file.list();
        if (CollectionUtils2.isEmpty(fileNames)) {
            saveBeans(list);
            return;
        }
        // 已有文件
        List<String> existingFiles = new ArrayList<>(Arrays.asList(fileNames));

        if (pruneStale) {
            List<String> whitelistPkgs = new ArrayList();

            for (GameCorpusBean bean : list) {
                if (bean != null && !TextUtils.isEmpty(bean.getPackageName())) {
                    whitelistPkgs.add(bean.getPackageName());
                }
            }

            Iterator<String> it = existingFiles.iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (!whitelistPkgs.contains(next)) {
                    // File names are package names, so getBeanPath rebuilds the exact
                    // whitelist-store path to delete.
                    FileUtils8.forceDelete(CorpusStorage.getBeanPath(next, true));
                    it.remove();
                }
            }
        }

        boolean isEmpty = CollectionUtils2.isEmpty(existingFiles);

        if (isEmpty) {
            saveBeans(list);
            return;
        }

        for (GameCorpusBean gameCorpusBean : list) {
            if (gameCorpusBean != null) {
                Iterator<String> fileIterator = existingFiles.iterator();
                boolean saved = false;
                while (true) {
                    if (!fileIterator.hasNext()) {
                        break;
                    }
                    String fileName = fileIterator.next();

                    if (!TextUtils.isEmpty(fileName)) {
                        // A bean gets its stored corpus list only when a file with its package
                        // name exists and that package is in the edited-packages preference.
                        if (!fileName.equals(gameCorpusBean.getPackageName()) || !isUpdatedPackage(fileName)) {
                            saved = false;
                        } else {

                            GameCorpusBean findMatchingBean = findMatchingBean(gameCorpusBean.getPackageName());

                            if (findMatchingBean != null) {
                                gameCorpusBean.setCorpusList(findMatchingBean.getCorpusList());
                            }

                            saveBeanString(gameCorpusBean, CorpusStorage.getBeanPath(gameCorpusBean.getPackageName(), true));
                            saved = true;

                        }
                    }
                }

                if (!saved) {
                    saveBeanString(gameCorpusBean, CorpusStorage.getBeanPath(gameCorpusBean.getPackageName(), true));
                }
            }
        }

    }



    /**
     * Returns false for a null bean or an empty path, otherwise whatever writeBean reports. Being
     * synchronized on this instance, writes through it never run at the same time.
     */
    public final synchronized boolean saveBeanString(GameCorpusBean gameCorpusBean, String str) {

        if (gameCorpusBean == null) {
            return false;
        }

        if (TextUtils.isEmpty(str)) {
            return false;
        }
        ensureParentDir(str);

        return CorpusStorage.writeBean(gameCorpusBean, str);

    }


}
