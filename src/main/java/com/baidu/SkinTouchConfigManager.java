/*
 * Lazily created singleton that keeps a skin touch configuration cached as JSON in internal files.
 * loadAsync and ensureLoaded read the cache into touchBean once, and saveTouchBean replaces it
 * both in memory and on disk. updateEnabledState sets enabled when the default skin is in use or
 * the current skin token is listed in the bean's content. refreshTouchArea and disableTouch
 * forward to KeyboardStateManager, and enabled gates the refresh. The lock serializes the cache
 * file's read and write.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.network.bean.SkinDynamicTouchBean;
import com.google.gson.Gson;

import java.io.File;

public class SkinTouchConfigManager {
    /**
     * volatile is what makes the double-checked creation in getInstance publish a fully built
     * instance to other threads.
     */
    public static volatile SkinTouchConfigManager instance;
    public String skinKey;
    public SkinDynamicTouchBean touchBean;
    public final Object lock;
    public boolean enabled;

    public SkinTouchConfigManager() {
        AppMethodBeat.i(69335);
        this.lock = new Object();
        this.enabled = false;
        // Fills skinKey now if AppConfig3.hintText is already set; otherwise it is filled on a
        // later call.
        getSkinKey();
        AppMethodBeat.o(69335);
    }

    /**
     * The second null check inside the class lock stops two threads that both saw null from
     * creating two instances. The catch only closes the trace and rethrows.
     */
    public static SkinTouchConfigManager getInstance() {
        AppMethodBeat.i(69331);
        if (instance == null) {
            try {
                synchronized (SkinTouchConfigManager.class) {
                    if (instance == null) {
                        instance = new SkinTouchConfigManager();
                    }
                }
            } catch (Throwable t) {
                AppMethodBeat.o(69331);
                throw t;
            }
        }
        SkinTouchConfigManager skinTouchConfigManager = instance;
        AppMethodBeat.o(69331);
        return skinTouchConfigManager;
    }

    public final String getSkinKey() {
        AppMethodBeat.i(69339);
        // Stays null until AppConfig3.hintText is set. It then becomes "<hintText>-default" and
        // is never recomputed.
        if (this.skinKey == null && AppConfig3.hintText != null) {
            this.skinKey = AppConfig3.hintText + "-default";
        }
        String key = this.skinKey;
        AppMethodBeat.o(69339);
        return key;
    }

    public final String getCachePath() {
        AppMethodBeat.i(69410);
        String path = FilePathManager.getInstance().getInternalFilesPath("dynamic_skin_touch_data");
        AppMethodBeat.o(69410);
        return path;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Double-checked under lock so that concurrent callers read the cache file only once. After
     * this, touchBean is non-null because fetchDynamicSkinConfig never returns null.
     */
    public final void ensureLoaded() {
        AppMethodBeat.i(69403);
        if (this.touchBean == null) {
            try {
                synchronized (this.lock) {
                    if (this.touchBean == null) {
                        this.touchBean = fetchDynamicSkinConfig();
                    }
                }
            } catch (Throwable t) {
                AppMethodBeat.o(69403);
                throw t;
            }
        }
        AppMethodBeat.o(69403);
    }

    public void refreshTouchArea() {
        AppMethodBeat.i(69375);
        // Touch areas are refreshed only while enabled is set.
        if (isEnabled()) {
            KeyboardStateManager.getInstance().refreshTouchArea();
        }
        AppMethodBeat.o(69375);
    }

    /**
     * This method only ever sets enabled to true; clearing it is left to disableTouch. For a
     * non-default skin the result depends on touchBean being loaded, since matchesSkin returns
     * false before loading.
     */
    public void updateEnabledState() {
        AppMethodBeat.i(69355);
        boolean portrait = AppConfig3.isPortrait;
        // For the default skin the id becomes "<hintText>-default", but that branch passes the
        // check below without needing a match.
        String skinId = SettingsManager2.getInstance().isUsingDefaultSkin() ? AppConfig3.hintText + "-default" : InputContext.getCurrentSkinToken();
        if (SettingsManager2.getInstance().isUsingDefaultSkin() || matchesSkin(skinId)) {
            this.enabled = true;
        }
        AppMethodBeat.o(69355);
    }

    public void loadAsync() {
        AppMethodBeat.i(69382);
        // Unsynchronized fast path. Repeated calls before the load finishes may queue several
        // tasks, but ensureLoaded's re-check under the lock makes the extra ones do nothing.
        if (this.touchBean == null) {
            ThreadPool2.fileExecutor().execute(this::ensureLoaded);
        }
        AppMethodBeat.o(69382);
    }

    public void disableTouch() {
        AppMethodBeat.i(69370);
        KeyboardStateManager.getInstance().clearTouchArea();
        this.enabled = false;
        AppMethodBeat.o(69370);
    }

    /**
     * A read or parse failure, or a null result from Gson (as for an empty file), yields
     * SkinDynamicTouchBean.EMPTY. A failed load is therefore cached and not retried.
     */
    public final SkinDynamicTouchBean fetchDynamicSkinConfig() {
        AppMethodBeat.i(69408);
        SkinDynamicTouchBean skinDynamicTouchBean = null;
        try {
            String json = FileUtils8.readFileToString(new File(getCachePath()));
            skinDynamicTouchBean = new Gson().fromJson(json, SkinDynamicTouchBean.class);
        } catch (Exception unused) {
        }
        SkinDynamicTouchBean result = skinDynamicTouchBean == null ? SkinDynamicTouchBean.EMPTY : skinDynamicTouchBean;
        AppMethodBeat.o(69408);
        return result;
    }

    public void resetDefaults() {
        AppMethodBeat.i(69347);
        // Deletes both default touch-area correction files and writes an empty string to
        // preference key 260.
        String touchAreaPath = FilePathManager.getInstance().getInternalFilesPath("skin_extra/default_touch_area_correct.ini");
        FileUtils8.forceDelete(new File(touchAreaPath));
        String acgTouchAreaPath = FilePathManager.getInstance().getInternalFilesPath("skin_extra/default_acg_touch_area_correct.ini");
        FileUtils8.forceDelete(new File(acgTouchAreaPath));
        AppPrefs.legacyLog.putString(260, "").apply();
        AppMethodBeat.o(69347);
    }

    /**
     * Exact, case-sensitive comparison against the loaded content list. Returns false for null or
     * empty input, no loaded bean, or a null list.
     */
    public final boolean matchesSkin(String str) {
        AppMethodBeat.i(69366);
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(69366);
            return false;
        }
        SkinDynamicTouchBean skinDynamicTouchBean = this.touchBean;
        if (skinDynamicTouchBean != null) {
            String[] content = skinDynamicTouchBean.content;
            if (content != null) {
                for (String skinId : content) {
                    if (str.equals(skinId)) {
                        AppMethodBeat.o(69366);
                        return true;
                    }
                }
            }
        }
        AppMethodBeat.o(69366);
        return false;
    }

    public void saveTouchBean(SkinDynamicTouchBean skinDynamicTouchBean) {
        AppMethodBeat.i(69419);
        // The in-memory bean is replaced before the file write. Writing under the lock keeps it
        // from overlapping the cache read in ensureLoaded.
        this.touchBean = skinDynamicTouchBean;
        try {
            synchronized (this.lock) {
                String json = new Gson().toJson(skinDynamicTouchBean);
                String path = getCachePath();
                FileUtils8.writeStringToFile(json, new File(path));
            }
        } catch (Throwable t) {
            AppMethodBeat.o(69419);
            throw t;
        }
        AppMethodBeat.o(69419);
    }
}
