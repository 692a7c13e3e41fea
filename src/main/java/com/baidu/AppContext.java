package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * SDK全局的ApplicationContext和CuidProvider
 */
public class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    /** The SDK's context holder, for the calls that it answers as an object. */
    public static AppContext getInstance() {
        return INSTANCE;
    }

    /**
     * A new emoji set was installed: the emoji table is read again and the emoji panels are told
     * (event "emoji_refresh").
     */
    public void notifyEmojiUpdated() {
        EmojiDictionary.getInstance().loadEmojis2();
        EngineProvider.getInstance().post("emoji_refresh", new EmojiRefreshEvent());
    }

    /**
     * 返回SDK的Application Context
     * @return Context全局实例
     */
    /** The entry that the emotion panel was last opened from (4: the make-AR button of my emotions). */
    public int emotionEntry;

    public void setEmotionEntry(int entry) {
        emotionEntry = entry;
    }

    public static Context getContext() {
        // Each getter brackets its read with AppMethodBeat.i and .o using the same id.
        AppMethodBeat.i(248);
        Context context = AppGlobals.getContext();
        AppMethodBeat.o(248);
        return context;
    }

    /**
     * 返回SDK的CuidProvider
     */
    public static CuidProvider getConfig() {
        AppMethodBeat.i(250);
        // Returns whatever delegate AppGlobals holds at call time.
        CuidProvider delegate = AppGlobals.getDelegate();
        AppMethodBeat.o(250);
        return delegate;
    }

    /**
     * 是否处于可用状态
     */
    public static boolean isFeatureEnabled() {
        AppMethodBeat.i(252);
        // Reads AppGlobals on every call; nothing is cached here.
        boolean enabled = AppGlobals.isEnabled();
        AppMethodBeat.o(252);
        return enabled;
    }

    /** Sender of the skin and main screens' usage events; made by the main screen when it opens. */
    public static SkinEventSender eventSender;

    /** The application's context; the same as {@link #getContext()}. */
    public static Context getAppContext() {
        return getContext();
    }

    /** The activity that attached last (the main screen, when it is created); held weakly. */
    private static volatile java.lang.ref.WeakReference<android.app.Activity> sActivity;

    /** Records the activity being created, so app code can reach the screen that is open. */
    public static void attachActivity(android.app.Activity activity) {
        sActivity = activity == null ? null : new java.lang.ref.WeakReference<>(activity);
    }

    /** The activity that attached last, or null when none is attached or it has been collected. */
    public static android.app.Activity getAttachedActivity() {
        java.lang.ref.WeakReference<android.app.Activity> ref = sActivity;
        return ref == null ? null : ref.get();
    }

    /**
     * Whether a screen being created should close at once: it was started again from the launcher
     * (ACTION_MAIN with CATEGORY_LAUNCHER) on top of a task of the app that is already open, so
     * that task is shown as it was instead of a second copy of the screen.
     */
    public static boolean shouldFinish(android.app.Activity activity) {
        if (activity == null || activity.isTaskRoot()) {
            return false;
        }
        android.content.Intent intent = activity.getIntent();
        return intent != null && android.content.Intent.ACTION_MAIN.equals(intent.getAction())
                && intent.hasCategory(android.content.Intent.CATEGORY_LAUNCHER);
    }

    private static final PanelHelper panelHelper = new PanelHelper();

    /** The holder of the emotion candidate bar's content (see {@link PanelHelper}). */
    public static PanelHelper getPanelHelper() {
        return panelHelper;
    }

    /** The AR maker's look, in the style the emotion panel was set up with. */
    public ArConfig getArConfig() {
        return ArConfig.current();
    }

    /** The dialog shown over the keyboard's window now (the AR maker's download prompt), or null. */
    public static android.app.Dialog currentDialog;

    /** The keyboard's window as the AR maker's panels place themselves in it. */
    public static KeymapViewManager getPanelManager() {
        return ImeGlobal.imeService.getKeymapViewManager();
    }

    /** The keyboard's window, whose size the AR panels set. */
    public static KeymapViewManager getInputPanel() {
        return getPanelManager();
    }

    /** The input method service. */
    public static com.baidu.input.ImeService getIme() {
        return ImeGlobal.imeService;
    }

    /** Sets up the AR SDK (its licence and config) before the AR maker's first view. */
    public void init() {
        ArSdkHelper.init(getContext(), ARMakeView.cameraConfig);
    }

    /** Whether the language of the device is written right to left. */
    public static boolean isRtl() {
        return android.text.TextUtils.getLayoutDirectionFromLocale(java.util.Locale.getDefault())
                == android.view.View.LAYOUT_DIRECTION_RTL;
    }
}
