/*
 * Static hub that owns shared keyboard-side stores and services for the rest of the input method.
 * Three stores are built eagerly in the static block; ConfigManager and EditorInfoCache are built
 * lazily on first request with double-checked locking on volatile fields. User presence is read
 * live through checkUserAbsent, or through a cached flag in isUserAbsent that changes only when
 * refreshUserAbsent runs. Session readiness and login state both come from
 * AccountManager2.getInstance().
 */
package com.baidu;

import android.app.Dialog;
import android.view.inputmethod.EditorInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 输入法业务中心
 * 统一维护输入法业务相关中心
 *
 */
public class ImeEventHub extends AppConfig3 {
    public static Dialog currentDialog2;
    public static short shortStateX;
    public static short shortStateY;
    public static short shortStateZ;
    public static int counterA;
    public static int counterB;
    public static int counterC;
    public static int counterD;
    public static boolean sInitialized;
    public static volatile ConfigManager fqSingleton;
    public static volatile EditorInfoCache qwSingleton;
    public static boolean isUserAbsent;
    /**
     * Final, so the UserPhraseManager built at class load is the only instance for the process;
     * dataStore and serviceHolder are not final and can be replaced.
     */
    public static final ImeProductRepository stateStore;
    public static EmotionDataSource2 dataStore;
    public static RecentImageStore serviceHolder;

    static {
        AppMethodBeat.i(139525);
        stateStore = new UserPhraseManager();
        new Placeholder3();
        dataStore = new EmotionPackManager();
        serviceHolder = new RecentItemRepository();
        AppMethodBeat.o(139525);
    }

    public static void logHint(EditorInfo paramEditorInfo) {
        CharSequence localCharSequence = paramEditorInfo.hintText;
    }

    /**
     * 获取适配的OS VERSION_CODE
     *
     * @return int
     */
    public static int getVersionCode() {
        AppMethodBeat.i(139502);
        // The OS version code that the keyboard adapts to: the system's SDK level.
        int versionCode = AppConfig3.getSdkVersion();
        AppMethodBeat.o(139502);
        return versionCode;
    }

    /**
     * 获取M态
     *
     * @return ImeProductRepository
     */
    public static ImeProductRepository getStateStore() {
        return stateStore;
    }

    /**
     * 获取本地数据源
     *
     * @return EmotionDataSource2
     */
    public static EmotionDataSource2 getDataStore() {
        return dataStore;
    }

    /**
     * 获取ConfigManager单例
     *
     * @return ConfigManager
     */
    public static ConfigManager getFqSingleton() {
        AppMethodBeat.i(139505);
        // The unlocked null check skips synchronization once built; volatile makes the fully
        // constructed ConfigManager visible to other threads.
        if (fqSingleton == null) {
            synchronized (ConfigManager.class) {
                if (fqSingleton == null) {
                    // AppContext.getContext() is read on the first call only, so it must be ready by
                    // then.
                    fqSingleton = new ConfigManager(AppContext.getContext());
                }
            }
        }
        ConfigManager instance = fqSingleton;
        AppMethodBeat.o(139505);
        return instance;
    }

    /**
     * 获取EditorInfoCache单例
     *
     * @return EditorInfoCache
     */
    public static EditorInfoCache getQwSingleton() {
        AppMethodBeat.i(139507);
        // Same double-checked pattern as getFqSingleton, locking on EditorInfoCache.class, so at
        // most one cache is created even under concurrent first calls.
        if (qwSingleton == null) {
            synchronized (EditorInfoCache.class) {
                if (qwSingleton == null) {
                    qwSingleton = new EditorInfoCache();
                }
            }
        }
        EditorInfoCache instance = qwSingleton;
        AppMethodBeat.o(139507);
        return instance;
    }

    /**
     * 获取view
     *
     * @return RecentImageStore
     */
    public static RecentImageStore getServiceHolder() {
        return serviceHolder;
    }

    /**
     * 上次记录的用户是否为空
     *
     * @return boolean
     */
    public static boolean isUserAbsent() {
        // Returns the last value stored by refreshUserAbsent, false until that first runs; use
        // checkUserAbsent for the live state.
        return isUserAbsent;
    }

    /**
     * 当前会话是否就绪
     *
     * @return boolean
     */
    public static boolean isSessionReady() {
        AppMethodBeat.i(139500);
        boolean ready = AccountManager2.getInstance().isReady();
        AppMethodBeat.o(139500);
        return ready;
    }

    /**
     * 当前用户是否为空
     *
     * @return boolean
     */
    public static boolean checkUserAbsent() {
        AppMethodBeat.i(139522);
        // Absent means not logged in, so a logged-in user gives false.
        boolean isAbsent = !AccountManager2.getInstance().isLoggedIn();
        AppMethodBeat.o(139522);
        return isAbsent;
    }

    /**
     * 重新拉取表情推荐
     */
    public static void resetSession() {
        AppMethodBeat.i(139520);
        EmoticonRecommendManager.fetchRecommend(false);
        AppMethodBeat.o(139520);
    }

    /**
     * 更新用户状态
     */
    public static void refreshUserAbsent() {
        AppMethodBeat.i(139524);
        // Takes a fresh reading from AccountManager2 into the cached flag read by isUserAbsent.
        isUserAbsent = checkUserAbsent();
        AppMethodBeat.o(139524);
    }

    public static void noop() {
    }


    /** The top of the keyboard's panel in its window. */
    public static int getTopMargin() {
        return counterA;
    }
}
