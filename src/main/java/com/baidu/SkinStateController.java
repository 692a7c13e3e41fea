/*
 * Ties skin loading, keyboard-view refresh and skin-change effects to the input method's lifecycle
 * callbacks. onCreate installs the input-mode and candidate controllers, marks a first load as
 * pending through ImeGlobal.cachedKeyboardType and ImeGlobal.isSplitMode, and creates the
 * SkinLoadHandler that later async loads are posted to. On each input start, onStartInput and
 * onStartInputView decide whether a skin reload is needed and let loadPendingSkin consume the
 * pending flag bits, and onInitFinish then runs onInputViewReady to rebuild keymaps, refresh
 * candidate and keyboard views and replay skin-change effects. The static counters hiddenCount and
 * savedHiddenCount are shared across instances: onWindowHidden increments the first,
 * applySkinChange's caller copies it into the second, and configuration changes reset both, so the
 * effects replay once per hide or reset. loadSkinResAsync tracks completion through loadFinished
 * and wakes waiters on loadLock.
 */
package com.baidu;

import com.baidu.util.ScreenStatusUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input.ime.filetransfer.FileTransferManager;
import com.baidu.input.ime.searchservice.event.DelegateShowReqEvent;
import com.baidu.input.imemember.api.privilege.PrivilegeEnum;
import com.baidu.input.modular.ObservableImeService;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input.shop.ui.skin.detail.SkinDetailActivity;
import com.baidu.input.skin.SkinLoadHandler;
import com.baidu.input.skin.SkinPreviewHandler;
import com.baidu.input_vivo.R;
import com.baidu.skinrender.SkinType;
import com.baidu.input.theme.ThemeInfo;
import com.facebook.soloader.SoLoader;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class SkinStateController extends ImeServiceBase implements TaskExecutor, ImeService.CandStateChangeListener {
    public ImeService imeService;
    public SkinLoadHandler skinLoadHandler;
    /**
     * Starts true so isSkinLoadFinished reports done before any async load; loadSkinResAsync sets
     * it false, then true again once the posted work ends normally or by any throwable.
     */
    public AtomicBoolean loadFinished;
    /**
     * Reset on every onWindowHidden when non-null; it comes from the constructor and may be null.
     */
    public Resettable sessionState;
    /**
     * Monitor that loadSkinResAsync notifies, under its own lock, after each async load ends, so a
     * thread waiting on it can recheck loadFinished.
     */
    public final Object loadLock;
    /**
     * Static count of onWindowHidden calls since the last resetCounters; shared by every instance
     * of this class.
     */
    public static int hiddenCount;
    /**
     * Value of hiddenCount recorded when onInputViewReady last ran applySkinChange; -1 after a
     * reset, so 0 != -1 makes isHiddenCountChanged true and the next view-ready replays the skin
     * change. Example: reset gives 0/-1 (changed), apply saves 0 (unchanged), one hide gives 1/0
     * (changed again).
     */
    public static int savedHiddenCount;
    /**
     * Night-mode state seen by the last isDarkModeChanged call that passed its early exit; starts
     * false, so the first dark reading counts as a change.
     */
    public static boolean lastDarkMode;

    static {
        // Sets the same starting values as resetCounters, inside an AppMethodBeat i/o pair with a
        // matching id, a pairing every method here keeps on each exit path.
        AppMethodBeat.i(142948);
        hiddenCount = 0;
        savedHiddenCount = -1;
        AppMethodBeat.o(142948);
    }

    /**
     * The service must be an ImeService, or the cast below throws ClassCastException.
     */
    public SkinStateController(ObservableImeService service, Resettable resettable) {
        super(service);
        AppMethodBeat.i(142890);
        this.loadFinished = new AtomicBoolean(true);
        this.loadLock = new Object();
        this.imeService = (ImeService) service;
        // Registration here is undone in onDestroy; without the removal the service would keep
        // calling a destroyed module.
        this.imeService.addCandStateChangeListener(this);
        this.sessionState = resettable;
        AppMethodBeat.o(142890);
    }

    @Override
    public boolean isCritical() {
        return true;
    }

    @Override
    public void onCandStateChanged(CandState oldState, final CandState newState) {
        AppMethodBeat.i(142892);
        // The check is posted to the main handler, so it reads the tiny-voice state and anim
        // handler as they are when the post runs, not when the callback fired.
        ThreadPool2.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(142947);
                // Setting CandidateSlideController.visible here also makes the next
                // onInputViewReady take the applySkinChange branch, whatever the hide counters
                // say.
                if (newState == SkinStateController.this.imeService.getTinyVoiceCandState() && SkinStateController.this.imeService.getAnimHandler() != null) {
                    CandidateSlideController.visible = true;
                    ImeGlobal.imeService.getAnimHandler().startAnim();
                }
                AppMethodBeat.o(142947);
            }
        });
        AppMethodBeat.o(142892);
    }

    @Override
    public boolean isIdle() {
        AppMethodBeat.i(142891);
        SkinLoadHandler handler = this.skinLoadHandler;
        // Idle only when the base module is idle and no skin load is running; a null handler, as
        // before onCreate, counts as not loading.
        boolean ready = super.isIdle() && (handler == null || !handler.isLoading());
        AppMethodBeat.o(142891);
        return ready;
    }

    @Override
    public ExecutorService getExecutor() {
        AppMethodBeat.i(142895);
        ExecutorService executor = ThreadPool2.getBackgroundExecutor();
        AppMethodBeat.o(142895);
        return executor;
    }

    @Override
    public void execute(Runnable runnable) {
        AppMethodBeat.i(142932);
        // Tasks go through the base class's submitTask rather than straight to getExecutor's pool.
        submitTask(runnable);
        AppMethodBeat.o(142932);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(142893);
        // The base class is torn down before the listener is removed, so a cand-state callback can
        // still arrive in between.
        super.onDestroy();
        this.imeService.removeCandStateChangeListener(this);
        AppMethodBeat.o(142893);
    }

    @Override
    public void onInitFinish(EditorInfo editorInfo, boolean restarting) {
        AppMethodBeat.i(142906);
        onInputViewReady(restarting);
        AppMethodBeat.o(142906);
    }

    public static void initSoLoader() {
        AppMethodBeat.i(142934);
        try {
            // Flags 0 is passed; an IOException is only logged, so later native loads that depend
            // on this init are left to fail on their own.
            SoLoader.init(AppConfig3.getApplication(), 0);
        } catch (IOException e) {
            Logger11.logException(e);
        }
        AppMethodBeat.o(142934);
    }

    public static void loadAcgFont() {
        AppMethodBeat.i(142900);
        final Context application = AppConfig3.getApplication();
        final PreferenceStore preferenceStore = AppPrefs.legacyLog;
        // Returns before applying offsets when the app context or preference store is missing, or
        // when a punctuation typeface is already set, so after one successful font load later
        // calls do nothing.
        if (application == null || preferenceStore == null || PunctuationTypeface.getInstance().getTypeface() != null) {
            AppMethodBeat.o(142900);
            return;
        }
        final String currentFontName = DialogHelper.getCurrentFontName();
        // Preference 358 supplies the preview text, falling back to the resource string; only the
        // custom-font branch uses it.
        String previewText = preferenceStore.getString(358, application.getString(R.string.acgfont_preview));
        // With no current font name no typeface is requested, but applyOffsetsIfNeeded below still
        // runs.
        if (currentFontName != null) {
            // A null typeface leaves PunctuationTypeface unset, so the guard above lets the next
            // call try again.
            FontLoadListener<Typeface> listener = (key, typeface) -> {
                AppMethodBeat.i(142946);
                if (typeface != null) {
                    PunctuationTypeface.getInstance().setTypeface(typeface);
                }
                AppMethodBeat.o(142946);
            };
            // Order of choice: the acg font, then a system-font token, then the system font when
            // flag 2811 is off, and only otherwise a font built from the stored name and preview
            // text.
            if (DialogHelper.isAcgFont(currentFontName)) {
                DialogHelper.loadAcgFont(application, listener);
            } else if (DialogHelper.isSystemFontToken(currentFontName)) {
                DialogHelper.setSystemFont(application, listener);
            } else if (!ImeGlobal.abTestConfig.getFlag(2811)) {
                DialogHelper.setSystemFont(application, listener);
            } else {
                DialogHelper.createFont(application, currentFontName, previewText, listener);
            }
        }
        DialogHelper.applyOffsetsIfNeeded();
        AppMethodBeat.o(142900);
    }

    public static void initResources() {
        AppMethodBeat.i(142933);
        // SoLoader is initialised before fonts are loaded, the order this method keeps.
        initSoLoader();
        loadAcgFont();
        AppMethodBeat.o(142933);
    }

    /**
     * Called on configuration changes; after it, the next onInputViewReady sees 0 != -1 and
     * replays the skin change even if the window was never hidden.
     */
    public static void resetCounters() {
        hiddenCount = 0;
        savedHiddenCount = -1;
    }

    public final boolean isDarkModeChanged() {
        AppMethodBeat.i(142901);
        boolean nightModeEnabled = SettingsManager2.getInstance().isNightModeEnabled();
        // Returns false without touching lastDarkMode when night mode is off, no couple skin is in
        // use and the keyboard does not follow the system mode; every other case reads the system
        // night state.
        if (!nightModeEnabled && !CoupleSkinState.isUsingCoupleSkin() && !isDynamicFlagSupported()) {
            AppMethodBeat.o(142901);
            return false;
        }
        boolean previous = lastDarkMode;
        boolean nightMode = VivoNightModeHelper.isNightModeEnabled(AppConfig3.getApplication());
        if (isDynamicFlagSupported()) {
            // When flag 32 disagrees with the system, the system value is copied into the
            // candidate-enabled setting and night mode, and stored in flag 32 only while
            // isWechatShown is false; this path returns true without updating lastDarkMode.
            if (ImeGlobal.abTestConfig.getFlag(32) != nightMode) {
                ImeSettingsLoader.setCandidateEnabled(nightMode);
                if (!ImeGlobal.isWechatShown) {
                    ImeGlobal.abTestConfig.setFlag(32, nightMode);
                }
                SettingsManager2.getInstance().setNightMode(ImeSettingsLoader.candidateEnabled);
                AppMethodBeat.o(142901);
                return true;
            }
            // When flag 32 already matches, a night-mode setting that is on and a dark system
            // re-sync the flag from candidateEnabled, again only while isWechatShown is false.
            if (SettingsManager2.getInstance().isNightModeEnabled() && nightMode) {
                ImeSettingsLoader.setCandidateEnabled(nightMode);
                if (!ImeGlobal.isWechatShown) {
                    ImeGlobal.abTestConfig.setFlag(32, ImeSettingsLoader.candidateEnabled);
                }
            }
            SettingsManager2.getInstance().setNightMode(ImeSettingsLoader.candidateEnabled);
        }
        // Example: lastDarkMode false and the system turns dark with night mode enabled but not
        // following the system; this stores true and returns true, and the next call returns
        // false.
        lastDarkMode = nightMode;
        boolean changed = previous != nightMode;
        AppMethodBeat.o(142901);
        return changed;
    }

    public final boolean isDynamicFlagSupported() {
        AppMethodBeat.i(142902);
        // Following the system mode is only honoured from Android 10 (Q) on; older versions always
        // report false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            AppMethodBeat.o(142902);
            return false;
        }
        boolean isFollowSystemMode = ImeSettingsLoader.isFollowSystemMode();
        AppMethodBeat.o(142902);
        return isFollowSystemMode;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        AppMethodBeat.i(142904);
        super.onConfigurationChanged(configuration);
        // Counters are reset after the base handling so the next input-view-ready treats the skin
        // as changed.
        resetCounters();
        AppMethodBeat.o(142904);
    }

    @Override
    public void onConfigurationUpdated(Configuration configuration) {
        AppMethodBeat.i(142905);
        super.onConfigurationUpdated(configuration);
        resetCounters();
        AppMethodBeat.o(142905);
    }

    /**
     * True only with a live input connection, the package name equal to the literal vivo package,
     * and prefixByte equal to 3.
     */
    public static final boolean isVivoInputActive() {
        AppMethodBeat.i(142911);
        InputConnection currentInputConnection = ImeGlobal.imeService.getCurrentInputConnection();
        if (currentInputConnection == null || !"com.baidu.input_vivo".equals(AppConfig3.getPackageName2())) {
            AppMethodBeat.o(142911);
            return false;
        }
        boolean active = AppConfig3.prefixByte == 3;
        AppMethodBeat.o(142911);
        return active;
    }

    /**
     * A SceneDirPath provider forces the default skin with the normal type; otherwise the type
     * comes from preference key 145, defaulting to the normal ordinal.
     */
    public final void applySkinFromPreference() {
        AppMethodBeat.i(142898);
        PrimaryConfig config = SettingsManager2.getInstance().getProvider();
        if (config instanceof SceneDirPath) {
            SettingsManager2.getInstance().setDefaultSkinApplied(true);
            SettingsManager2.getInstance().setSkinType(SkinType.SKIN_NORMAL);
        } else {
            PreferenceStore preferenceStore = AppPrefs.legacyLog;
            if (preferenceStore != null) {
                // The stored int is narrowed to a byte before SkinType.fromByte, so only its low 8
                // bits count.
                int skinType = preferenceStore.getInt(PreferenceKeys.getInstance().getKey(145), SkinType.SKIN_NORMAL.ordinal());
                SettingsManager2.getInstance().setSkinType(SkinType.fromByte((byte) skinType));
            }
        }
        // Config apply and skin reload run on both branches, even when the preference store is
        // null and the skin type was left unchanged.
        SettingsManager2.getSkinConfig().apply(config);
        ImeGlobal.imeService.reloadSkin();
        AppMethodBeat.o(142898);
    }

    public static void resetPanelBackAnim() {
        AppMethodBeat.i(142916);
        // Does nothing without a current keymap or when its panel icon is not a
        // FirstFrameDrawable.
        KeyboardPanel panel = ImeGlobal.imeService.keyboardView.currentKeymap;
        if (panel != null) {
            DrawableItem panelIconView = panel.getPanelIconView();
            if (panelIconView instanceof FirstFrameDrawable) {
                FirstFrameDrawable firstFrameDrawable = (FirstFrameDrawable) panelIconView;
                firstFrameDrawable.setNeedReset(true);
                firstFrameDrawable.loadFirstFrame();
            }
        }
        AppMethodBeat.o(142916);
    }

    /**
     * Runs the panel reset on the single executor and blocks the caller for at most 500 ms; on
     * timeout or interrupt it returns anyway, so the animation applySkinChange starts next may
     * begin before the first frame is reloaded.
     */
    public static void runPanelResetAndWait() {
        AppMethodBeat.i(142915);
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        ThreadPool2.getSingleExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(142945);
                SkinStateController.resetPanelBackAnim();
                countDownLatch.countDown();
                AppMethodBeat.o(142945);
            }
        });
        try {
            System.nanoTime();
            countDownLatch.await(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(142915);
    }

    public final boolean checkSkinPrivilege() {
        AppMethodBeat.i(142935);
        // Users with the ads-free privilege, or with no expired skin, skip the interstitial and
        // get false.
        if (ServiceLocator2.get(MemberApi.class).getPrivilegeChecker().hasPrivilege(PrivilegeEnum.ADS_FREE)) {
            AppMethodBeat.o(142935);
            return false;
        }
        final String skinId = ServiceLocator2.get(SkinService.class).getExpiredSkinId();
        if (skinId == null) {
            AppMethodBeat.o(142935);
            return false;
        }
        // Returns whether the interstitial was shown; onWindowShown uses that to suppress the auto
        // popup. The first callback marks the reward, switches to the default skin and then opens
        // the shop on the expired skin; the second only switches.
        boolean shown = ServiceLocator2.get(RewardVideoAdApi.class).showInterstitial(1, skinId, FeatureFlags3.getAdSceneId(), () -> {
            AppMethodBeat.i(142941);
            ServiceLocator2.get(RewardVideoAdApi.class).setRewarded(true);
            switchToDefaultSkin(false, new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(142942);
                    SkinStateController.this.openSkinShop(skinId);
                    AppMethodBeat.o(142942);
                }
            });
            AppMethodBeat.o(142941);
            return null;
        }, () -> {
            AppMethodBeat.i(142940);
            switchToDefaultSkin(false, null);
            AppMethodBeat.o(142940);
            return null;
        });
        AppMethodBeat.o(142935);
        return shown;
    }

    /**
     * Hides a visible soft input first, then applies the default theme. On failure it shows a
     * toast with the stage and result and retries once after 200 ms with isRetry true, so there
     * are at most two attempts; the runnable runs only after a successful apply.
     */
    public final void switchToDefaultSkin(final boolean isRetry, final Runnable runnable) {
        AppMethodBeat.i(142936);
        final ImeService service = ImeGlobal.imeService;
        if (service != null && service.isInputViewShown()) {
            service.hideSoft(true);
        }
        // fileType 3 is the default skin (see ThemeApplyTask.runInstallByType).
        ThemeInfo defaultSkin = new ThemeInfo((byte) 0);
        defaultSkin.fileType = 3;
        new ThemeApplyTask((stage, result) -> {
            AppMethodBeat.i(142938);
            // A result of 1 is the only one this callback treats as success.
            if (result != 1) {
                AdRuntimeConfig.INSTANCE.showToastAndLog(service, "skin", "切换默认皮肤失败" + stage + ":" + result);
                if (!isRetry) {
                    ThreadPool2.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppMethodBeat.i(142939);
                            SkinStateController.this.switchToDefaultSkin(true, runnable);
                            AppMethodBeat.o(142939);
                        }
                    }, 200);
                }
            } else if (runnable != null) {
                runnable.run();
            }
            AppMethodBeat.o(142938);
        }, defaultSkin, ImeGlobal.imeService).start2();
        AppMethodBeat.o(142936);
    }

    public final void openSkinShop(String skinId) {
        AppMethodBeat.i(142937);
        Intent intent = null;
        // The detail-page intent is only built for a non-empty skin id and is flagged as coming
        // from the expired-skin path.
        if (!TextUtils.isEmpty(skinId)) {
            intent = SkinDetailActivity.Companion.createRouteRequest(this.imeService, null, skinId, null).createIntent(this.imeService, java.util.Collections.<String, Object>emptyMap());
            intent.putExtra("isFromExpiredSkin", 1);
        }
        // Matching package names start the detail activity directly; otherwise the router opens
        // the shop's main page on the skin tab and passes the intent as the redirect extra.
        boolean samePackage = TextUtils.equals(AppConfig3.getApplication().getPackageName(), AppConfig3.getPackageName2());
        InputMethodService inputMethodService = this.imeService;
        if (inputMethodService != null) {
            if (samePackage) {
                // NEW_TASK is needed because the activity is started from a service context, not
                // an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                inputMethodService.startActivity(intent);
            } else {
                ARouter.getInstance().build("/shop/main").withString(IntentExtraKeys.instance.getTabKey().getKey(), "skin_shop").withParcelable(IntentExtraKeys.instance.getRedirectIntentKey().getKey(), intent).withBoolean(IntentExtraKeys.instance.getNoAdsKey().getKey(), true).withString(IntentExtraKeys.instance.getOpenAppFromKey().getKey(), "皮肤过期弹窗").withFlags(268435456).withString(IntentExtraKeys.instance.getSubTabKey().getKey(), "skin_shop").navigation(this.imeService);
            }
        }
        AppMethodBeat.o(142937);
    }

    /**
     * Leaves pad hard mode only when it is active and no hardware keyboard is connected, and
     * reports whether it did; needReloadSkin treats true as a reason to reload.
     */
    public final boolean exitPadHardModeIfNeeded() {
        AppMethodBeat.i(142909);
        if (!DeviceRomInfo.isPadHardMode() || DeviceRomInfo.isHardKeyboardConnected()) {
            AppMethodBeat.o(142909);
            return false;
        }
        this.imeService.exitPadHardMode(false);
        AppMethodBeat.o(142909);
        return true;
    }

    public final void updateKeyboardSizeFlag() {
        AppMethodBeat.i(142918);
        // Only touches the setting when the system has a vibrator switch. Enabled: the stored
        // size, or the page size when that is 0 or less, is kept if positive. Example: stored 0,
        // page size 3 gives 3. Disabled: 0.
        if (VibratorHelper.hasSysVibratorSwitch()) {
            if (VibratorHelper.isSysImeVibratorEnabled()) {
                int vibrateSize = ImeConfig.getVibrateSize(AppPrefs.legacyLog);
                if (vibrateSize <= 0) {
                    vibrateSize = PageSizeHelper.getPageSize();
                }
                if (vibrateSize > 0) {
                    // The byte cast keeps the low 8 bits, so sizes above 127 wrap.
                    ImeSettingsLoader.vibrateSize = (byte) vibrateSize;
                }
            } else {
                ImeSettingsLoader.vibrateSize = 0;
            }
        }
        AppMethodBeat.o(142918);
    }

    public final void triggerSkinSceneUpdate() {
        AppMethodBeat.i(142912);
        // Plays touch effect 5 on window hide unless a view already exists for prebuilt trigger 2.
        if (!CandidateSlideController.hasViewFor(EventTrigger.getPrebuilt((byte) 2))) {
            TouchEffect effect = SoundManager.getTouchEffect();
            effect.setSoundEffect(5);
            effect.playEffect(ImeGlobal.imeService.getApplicationContext(), 5);
        }
        AppMethodBeat.o(142912);
    }

    /**
     * With keyboardMode 1 or pad hard mode and no current panel, this returns early. Everything
     * after is skipped, including the pending InputViewShownEvent and the scene refresh.
     */
    public final void onInputViewReady(boolean restarting) {
        AppMethodBeat.i(142917);
        // Panel preload and the vibrate-size refresh come before any keymap work below.
        this.imeService.keyboardPanel.preload();
        updateKeyboardSizeFlag();
        // Inline input is enabled only on a vivo ROM whose inline state reads 0.
        VIVOUtils.isInlineInputEnabled = VIVOUtils.isVivoRom() && VIVOUtils.getInlineInputState(AppConfig3.getApplication()) == 0;
        // Mode 1 or pad hard mode reloads keymaps from the current panel's keymap and refreshes
        // the panel; mode 2 uses the generated loader, clears cached bitmaps and updates hard
        // params; other modes skip keymap work.
        if (ImeGlobal.keyboardMode == 1 || DeviceRomInfo.isPadHardMode()) {
            KeyboardPanel panel = ImeGlobal.imeService.keyboardView.currentKeymap;
            if (panel == null) {
                AppMethodBeat.o(142917);
                return;
            }
            applyKeymapLoader(panel.getCurrentKeymap());
            this.imeService.keyboardPanel.refreshPanel();
        } else if (ImeGlobal.keyboardMode == 2) {
            DeviceLevel loader = SettingsManager2.getGenKeymapLoader();
            if (loader != null) {
                applyKeymapLoader(loader);
                DeviceLevel.clearBitmapCache();
                this.imeService.setHardParams(loader.getLayout());
            }
        }
        ToolbarIndexManager.getInstance().ensureInitialized();
        this.imeService.getCandViewWrapper().init();
        ImeInputController imeInputController = this.imeService.inputController;
        // The current input state is re-initialised only when the candidates float, the input type
        // is 37, or the enter key type is not 2.
        if (!(imeInputController == null || imeInputController.currentState == null)) {
            ImeService imeService2 = this.imeService;
            if (imeService2.candidateManager.isFloating || AppConfig3.getInputType() == 37 || ImeSettingsLoader.enterKeyType != 2) {
                this.imeService.inputController.currentState.init();
            }
        }
        // An emotion scene as current keymap needs the emotion module preloaded and the background
        // theme applied before the views refresh.
        if (this.imeService.keyboardView.currentKeymap instanceof EmotionScene) {
            ServiceLocator2.get(IEmotion.class).preload();
            ThemeStyleFactory.applyBackgroundTheme();
        }
        this.imeService.getCandViewWrapper().refresh();
        this.imeService.keyboardView.refreshLayout();
        if (this.imeService.getCandViewWrapper() instanceof CandidateView2) {
            ((CandidateView2) this.imeService.getCandViewWrapper()).updateLayout();
        }
        this.imeService.inputController.resetState();
        ImeService imeService3 = this.imeService;
        // needRefreshEvent is cleared before posting, so InputViewShownEvent goes out once per
        // request.
        if (imeService3.needRefreshEvent) {
            imeService3.needRefreshEvent = false;
            EventBus3.getDefault().post(new InputViewShownEvent());
        }
        updateNaFeatures();
        // With no hide since the last apply and the slide not visible, only a changed editor
        // outside a restart updates or finishes the scene animation; otherwise applySkinChange
        // runs and the counter is saved so it does not repeat until the next hide or reset.
        if (!isHiddenCountChanged() && !CandidateSlideController.visible) {
            if (this.imeService.isChangedEditor() && !restarting) {
                if (ImeKeyUtil.hasSceneAnim() && ImeGlobal.imeService.needShowSceneAnimEditor()) {
                    ImeGlobal.imeService.getAnimHandler().updateAnim();
                } else {
                    ImeKeyUtil.finishSceneAnim();
                }
                PanelAnimTracker.reset();
            }
        } else {
            applySkinChange(restarting);
            savedHiddenCount = hiddenCount;
        }
        // The skin's scenes that play when the keyboard shows hear it now, on the scene layers.
        if (SettingsManager2.getInstance().getSceneConfig() != null && SettingsManager2.getInstance().getSceneConfig().isSceneEnabled()
                && ImeGlobal.imeService.getAnimHandler() == null) {
            // The scene anim handler is created only once, while the scene config is enabled and
            // none is installed.
            SceneAnimHandler animHandler = new SceneAnimHandler();
            animHandler.setScene(SettingsManager2.getInstance().getSceneConfig());
            ImeGlobal.imeService.setAnimHandler(animHandler);
        }
        // A SettingToggle with enabled true is posted on the event bus each time the view is
        // ready.
        SettingToggle shown = new SettingToggle();
        shown.setEnabled(true);
        EventBus3.getDefault().post(shown);
        VIVOUtils.syncInlineState();
        refreshSceneManager();
        FoldSplitGuide.checkFoldSplitGuide();
        // Pad event 4 carries the restarting flag to the core platform env.
        IptCoreManager.getPlatformEnv().sendPadEvent(4, restarting);
        AppMethodBeat.o(142917);
    }

    /**
     * Handles pending bit 4: clears keymaps with false, rebuilds all layouts, and clears cached
     * bitmaps only when the hard key show style is not 0.
     */
    public final void resetSkinAndKeys(byte flags) {
        AppMethodBeat.i(142924);
        this.imeService.cleanKeyMaps(false);
        ScaleConfigProvider.rebuildAllLayouts();
        if (ModuleManager2.get(ConfigService.class).getSettings().getHardKeyShowStyle() != 0) {
            DeviceLevel.clearBitmapCache();
        }
        AppMethodBeat.o(142924);
    }

    /**
     * Handles pending bit 2: hides popup and candidates, clears keymaps with true, refreshes the
     * layout and queues keyboard-image loading.
     */
    public final void resetInputState(byte flags) {
        AppMethodBeat.i(142925);
        ImeService imeService2 = this.imeService;
        CandidateManager candidateManager = imeService2.candidateManager;
        candidateManager.popupShown = false;
        candidateManager.candShown = false;
        imeService2.cleanKeyMaps(true);
        ScaleConfigProvider.tryRefreshLayout();
        loadKeyboardImages();
        AppMethodBeat.o(142925);
    }

    public final void restoreImeSession() {
        AppMethodBeat.i(142922);
        // The scene editor and IME session are restored only when the current skin session is not
        // already the IME's own.
        if (!ImeGlobal.imeService.isImeSkinSession(SettingsManager2.getSkinSession())) {
            if (SettingsManager2.getInstance().getSceneEditor() != null) {
                SettingsManager2.getInstance().getSceneEditor().restore();
            }
            ImeGlobal.imeService.restoreImeSession();
        }
        AppMethodBeat.o(142922);
    }

    public final void refreshSceneManager() {
        AppMethodBeat.i(142930);
        this.imeService.getSceneManager().refresh();
        AppMethodBeat.o(142930);
    }

    /**
     * Unless restarting with the slide hidden, it resets IME state and returns early outside
     * keyboard mode 1, skipping the sound and scene-editor steps below. In mode 1 it either shows
     * candidates and plays effect 4, or resets the panel and starts the panel animation;
     * restarting with the slide hidden only reaches the sound and scene-editor steps.
     */
    public static void applySkinChange(boolean restarting) {
        AppMethodBeat.i(142913);
        boolean effectPlayed = false;
        if (!restarting || CandidateSlideController.visible) {
            ImeKeyUtil.resetImeState();
            if (ImeGlobal.keyboardMode != 1) {
                AppMethodBeat.o(142913);
                return;
            }
            boolean isVivoInputActive = isVivoInputActive();
            // With no anim handler or hidden candidates the candidates are shown; otherwise the
            // panel animation path runs.
            if (ImeGlobal.imeService.getAnimHandler() == null || !CandidateSlideController.isCandidateVisible()) {
                CandidateSlideController.showCandidates(isVivoInputActive);
                if ((CandidateSlideController.getInstance() == null || CandidateSlideController.getInstance().isStateActive(true)) && ScreenStatusUtils.isScreenOn()) {
                    TouchEffect effect = SoundManager.getTouchEffect();
                    effect.setSoundEffect(4);
                    effect.playEffect(ImeGlobal.imeService.getApplicationContext(), 4);
                    effectPlayed = true;
                }
            } else {
                runPanelResetAndWait();
                if (ImeGlobal.imeService.keyboardView != null) {
                    Logger5.debug("PanelBackAnim", "have PanelBackAnim and start Anim");
                    ImeGlobal.imeService.getAnimHandler().prepareAnim(ImeGlobal.imeService.keyboardView.currentKeymap);
                    ImeGlobal.imeService.getAnimHandler().startAnim(ImeGlobal.imeService.keyboardView.currentKeymap);
                }
                PanelAnimTracker.reset();
            }
        }
        // effectPlayed keeps effect 4 from playing twice when the candidate branch above already
        // played it.
        if (!effectPlayed && (CandidateSlideController.getInstance() == null || CandidateSlideController.getInstance().isStateActive(true)) && ScreenUtils3.isScreenOn()) {
            TouchEffect effect2 = SoundManager.getTouchEffect();
            effect2.setSoundEffect(4);
            effect2.playEffect(ImeGlobal.imeService.getApplicationContext(), 4);
        }
        // The scene editor is taken out of edit mode, and its animation plays only when the
        // service asks for the editor anim.
        if (SettingsManager2.getInstance().getSceneEditor() != null) {
            SettingsManager2.getInstance().getSceneEditor().setEditing(false);
            if (ImeGlobal.imeService.needShowSceneAnimEditor()) {
                SettingsManager2.getInstance().getSceneEditor().playAnim();
            }
        }
        AppMethodBeat.o(142913);
    }

    public final void applyKeymapLoader(DeviceLevel keymapLoader) {
        AppMethodBeat.i(142919);
        // Keymaps are cleared before loading so entries from the previous loader are not mixed
        // with the new ones.
        SettingsManager2.getKeymapManager().clear();
        SettingsManager2.getKeymapManager().load(keymapLoader, SettingsManager2.getCss());
        AppMethodBeat.o(142919);
    }

    public final boolean needReloadSkin(boolean restarting) {
        AppMethodBeat.i(142908);
        // Without an input-mode controller, created in onCreate, nothing is reloaded.
        if (this.imeService.inputModeController == null) {
            AppMethodBeat.o(142908);
            return false;
        }
        if (!restarting && exitPadHardModeIfNeeded()) {
            AppMethodBeat.o(142908);
            return true;
        }
        // Looks up the layout for the keymap id the current input type maps to, to compare its
        // panel with the screen.
        DeviceLevel pd = ScaleConfigProvider.getLayoutAt((int) KeyboardPanel.mapSkinId(this.imeService.inputModeController.mapTypeToKeymapId(false)));
        // In portrait, outside skin and split-screen mode, it reloads when the panel width is 10
        // px or more off the display width, when minHeight is below half candidateMarginEnd, or in
        // mini-map mode when the margins leave -10..display+10. Example: display 1080, panel 1072
        // differs by 8, so width alone does not reload.
        if (AppConfig3.isPortrait && pd != null && pd.getLayout() != null && pd.getLayout().getPanel() != null
                && pd.getLayout().getPanel().bounds != null && !ImeGlobal.isInSkinMode()
                && !SettingsManager.getInstance().isSplitScreenMode()
                && (Math.abs(pd.getLayout().getPanel().bounds.width() - AppConfig3.displayWidth) >= 10
                || AppConfig3.minHeight < ImeGlobal.candidateMarginEnd >> 1
                || ImeGlobal.miniMapMode > 0 && (ImeGlobal.candidateMarginStart <= -10 || ImeGlobal.candidateMarginEnd >= AppConfig3.displayWidth + 10))) {
            Logger11.log("InputWindowDisplay", "ImeService.needReloadSkin(w): isPortrait=true, screenW=" + ((int) AppConfig3.displayWidth) + ", nowKeymapLoader=" + pd + ", genKeymapLoader=" + SettingsManager2.getGenKeymapLoader());
            AppMethodBeat.o(142908);
            return true;
        }
        // Reached only when the portrait check did not reload; the layout is refreshed before the
        // CSS-changed check, which is ignored while tiny voice is on.
        ScaleConfigProvider.tryRefreshLayout();
        if (ResourceStrings.isCssChanged() && !ImeGlobal.imeService.isTinyVoiceOn()) {
            Logger11.log("InputWindowDisplay", "ImeService.needReloadSkin(c): isPortrait=" + AppConfig3.isPortrait + ", screenW=" + ((int) AppConfig3.displayWidth) + ", css=" + SettingsManager2.getCss() + ", genKeymapLoader=" + SettingsManager2.getGenKeymapLoader());
            AppMethodBeat.o(142908);
            return true;
        }
        AppMethodBeat.o(142908);
        return false;
    }

    public final void updateNaFeatures() {
        AppMethodBeat.i(142929);
        // Pushes the current keyboard width and height only while the settings holder is enabled.
        if (SettingsHolder.getInstance().isEnabled()) {
            SettingsHolder.getInstance().update(DeviceLevel.getKeyboardWidth(), DeviceLevel.getKeyboardHeight());
        }
        AppMethodBeat.o(142929);
    }

    @Override
    public void onCreate() {
        AppMethodBeat.i(142894);
        TraceLogHelper.getRecentEvents().appendEntry(6, "AFTER_CREATING");
        // Expired file transfers are cleared on the background task with arguments 3 and 4, unless
        // the service has been destroyed by the time it runs.
        submitTask(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(140838);
                if (SkinStateController.getImeService(SkinStateController.this).isDestroyed()) {
                    AppMethodBeat.o(140838);
                    return;
                }
                FileTransferManager.Companion.clearExpired(3, 4);
                AppMethodBeat.o(140838);
            }
        });
        // Both controllers are created before any input starts; needReloadSkin returns false while
        // inputModeController is null.
        this.imeService.inputModeController = new InputModeController();
        this.imeService.candidateManager = new CandidateManager();
        // 3 sets bits 1 and 2, so the first load resets input state and reloads a visible hardware
        // keyboard. isSplitMode makes the first onStartInputView reload.
        ImeGlobal.cachedKeyboardType = 3;
        ImeGlobal.isSplitMode = true;
        initSkinHandler();
        TraceLogHelper.getRecentEvents().appendEntry(6, "AFTER_CREATED");
        AppMethodBeat.o(142894);
    }

    /**
     * Accessor the inner background task uses to reach the service.
     */
    public static ImeService getImeService(SkinStateController skinStateController) {
        return skinStateController.imeService;
    }

    public final void initSkinHandler() {
        AppMethodBeat.i(142931);
        // Must run before loadSkinResAsync or loadKeyboardImages, which use the handler without a
        // null check.
        this.skinLoadHandler = new SkinLoadHandler(this);
        this.skinLoadHandler.setPreviewHandler(SkinPreviewHandler.getInstance());
        AppMethodBeat.o(142931);
    }

    /**
     * Marks the load unfinished, then posts the work; an Exception is logged and swallowed, while
     * any other throwable still marks the load finished and notifies loadLock before being
     * rethrown.
     */
    public void loadSkinResAsync(final Runnable runnable) {
        AppMethodBeat.i(142926);
        this.loadFinished.set(false);
        this.skinLoadHandler.post(true, "ipo#loadSkinRes", new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(142944);
                try {
                    runnable.run();
                } catch (Exception e) {
                    Logger11.logException(e);
                } catch (Throwable th) {
                    SkinStateController.this.loadFinished.set(true);
                    synchronized (SkinStateController.this.loadLock) {
                        try {
                            SkinStateController.this.loadLock.notifyAll();
                        } catch (Throwable th2) {
                            AppMethodBeat.o(142944);
                            throw th2;
                        }
                    }
                    AppMethodBeat.o(142944);
                    throw th;
                }
                SkinStateController.this.loadFinished.set(true);
                synchronized (SkinStateController.this.loadLock) {
                    SkinStateController.this.loadLock.notifyAll();
                }
                AppMethodBeat.o(142944);
            }
        });
        // Runs on the background executor independently of the posted load, so modules can be told
        // initialisation finished before the skin load completes.
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(142943);
                getService().notifyModuleFinishInitial();
                AppMethodBeat.o(142943);
            }
        });
        AppMethodBeat.o(142926);
    }

    public final void loadKeyboardImages() {
        AppMethodBeat.i(142927);
        // Posts only when icons or bitmaps are missing; the task rechecks each, since another load
        // may have finished before it runs.
        if (!CandIconManager.isLoaded() || !DeviceLevel.isBitmapsReady()) {
            this.skinLoadHandler.post(false, "ikm::startLoadKeyboardImages:icons", new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(123375);
                    if (!CandIconManager.isLoaded()) {
                        CandIconManager.ensureLoaded();
                    }
                    if (!DeviceLevel.isBitmapsReady()) {
                        DeviceLevel.loadBitmapsOnce();
                    }
                    AppMethodBeat.o(123375);
                }
            });
        }
        AppMethodBeat.o(142927);
    }

    public final void loadPendingSkin() {
        AppMethodBeat.i(142921);
        Logger5.info("bdimelog", "skin load process ---> start load gen skin, toLoadSkin:" + ((int) ImeGlobal.cachedKeyboardType));
        // Needs non-zero pending flags and a free install lock; otherwise the flags stay for a
        // later call.
        if (ImeGlobal.cachedKeyboardType != 0 && !ThemeApplyTask.getInstallLock().isLocked()) {
            restoreImeSession();
            OemConfig.prepareSkin(this.imeService);
            // Flags are copied to the service and cleared before the work, so bits set during the
            // work wait for the next load.
            byte pendingFlags = ImeGlobal.cachedKeyboardType;
            this.imeService.loadingSkinFlags = pendingFlags;
            ImeGlobal.cachedKeyboardType = 0;
            // visible set here makes the next onInputViewReady apply the skin change.
            CandidateSlideController.visible = true;
            // Bit 2 takes precedence over bit 4. Example: flags 3 resets input state and, with a
            // visible hardware keyboard, reloads it by bit 1; flags 4 resets skin and keys; flags
            // 6 only resets input state.
            if ((pendingFlags & 2) != 0) {
                resetInputState(pendingFlags);
            } else if ((pendingFlags & 4) != 0) {
                resetSkinAndKeys(pendingFlags);
            }
            Configuration configuration = this.imeService.getResources().getConfiguration();
            // Only reload for a visible hardware keyboard
            boolean hardKeyboardShown = configuration != null && configuration.keyboard != 1 && configuration.hardKeyboardHidden != 2;
            if (hardKeyboardShown && (pendingFlags & 1) != 0) {
                ModuleManager2.get(ConfigService.class).reloadHardKeyboard();
            }
            // Records the current portrait state in orientation slot 2 after the load.
            this.imeService.orientationFlags[2] = AppConfig3.isPortrait;
        }
        AppMethodBeat.o(142921);
    }

    public final void handleKeyboardModeAi(EditorInfo editorInfo) {
        AppMethodBeat.i(142897);
        try {
            // A missing extras bundle throws here; the catch then leaves AI mode and re-applies
            // the preference skin if it was on.
            boolean aiMode = editorInfo.extras.getInt("keyboard_mode_ai") == 1;
            // The skin is re-applied before isWechatShown is updated, only when the AI mode flips.
            if (aiMode != ImeGlobal.isWechatShown) {
                applySkinFromPreference();
                ImeGlobal.isWechatShown = aiMode;
            }
            // Scene 103 is switched to only in AI mode and when the service reports it on.
            if (aiMode && ImeGlobal.imeService.isSceneOn(103)) {
                ImeGlobal.imeService.getSceneManager().setMode(103);
            }
        } catch (Throwable th) {
            if (ImeGlobal.isWechatShown) {
                ImeGlobal.isWechatShown = false;
                applySkinFromPreference();
            }
        } finally {
            // Runs after the flag update even on failure, so the dark-mode check sees the new
            // isWechatShown; a change adds bit 2 to the pending flags for loadPendingSkin.
            if (isDarkModeChanged()) {
                ImeGlobal.cachedKeyboardType |= 2;
            }
            AppMethodBeat.o(142897);
        }
    }

    @Override
    public void onStartInput(EditorInfo editorInfo, boolean restarting) {
        AppMethodBeat.i(142896);
        // A single-hand mode that differs from the system's is synced first; it sets the pending
        // skin bits, which loadPendingSkin below consumes.
        FastSingleManager.getInstance().checkModeConflict();
        // Must precede loadPendingSkin so a dark-mode change can add bit 2 in time.
        handleKeyboardModeAi(editorInfo);
        loadPendingSkin();
        AppMethodBeat.o(142896);
    }

    @Override
    public void onStartInputView(EditorInfo editorInfo, boolean restarting) {
        AppMethodBeat.i(142899);
        // This first layout update decides the reload below; the second, in the non-restarting
        // block, decides the skin config apply.
        boolean updateLayout = SettingsManager.getInstance().updateLayout(editorInfo, ImeGlobal.imeService);
        if (ImeGlobal.imeService.isSceneOn(103)) {
            ImeGlobal.imeService.getSceneManager().hide();
        }
        // Outside isWechatShown mode, flag 32 forces candidate-enabled and night mode on at each
        // view start.
        if (!ImeGlobal.isWechatShown && ImeGlobal.abTestConfig.getFlag(32)) {
            ImeSettingsLoader.setCandidateEnabled(true);
            SettingsManager2.getInstance().setNightMode(true);
        }
        if (!restarting) {
            boolean layoutChanged = SettingsManager.getInstance().updateLayout(editorInfo, ImeGlobal.imeService);
            SettingsManager.getInstance().syncState();
            // The skin config is applied again when float mode changed across the sync or the
            // layout changed.
            boolean floatMode = SettingsManager2.getInstance().isFloatMode();
            boolean floatEnabled = SettingsManager.getInstance().isFloatModeActive(ImeGlobal.imeService);
            SettingsManager2.getInstance().setFloatMode(floatEnabled);
            if (floatMode != floatEnabled || layoutChanged) {
                SettingsManager2.getSkinConfig().apply(SettingsManager2.getInstance().getProvider());
            }
        }
        boolean reload;
        // While isSplitMode is set, the next start reloads and clears it. Otherwise a needed
        // reload, or a layout update outside skin and pad hard mode, replaces all pending bits
        // with 2.
        if (!ImeGlobal.isSplitMode) {
            if (!needReloadSkin(restarting) && (!updateLayout || ImeGlobal.isInSkinMode() || DeviceRomInfo.isPadHardMode())) {
                reload = false;
            } else {
                ImeGlobal.cachedKeyboardType = 2;
                reload = true;
            }
        } else {
            ImeGlobal.isSplitMode = false;
            reload = true;
        }
        if (reload) {
            loadPendingSkin();
            // On a restart after a reload the system state is reset, keeping it only when
            // keep-state is set.
            if (restarting) {
                Logger5.info("bdimelog", "onStartInputView restarting resetSysState");
                if (SettingsManager.getInstance().isKeepState()) {
                    imeService.resetSysState(false);
                } else {
                    imeService.resetSysState(true);
                }
            }
        }
        super.onStartInputView(editorInfo, restarting);
        // A hide since the last apply refreshes the candidate view after the base start, except on
        // restarts.
        if (!restarting && isHiddenCountChanged()) {
            ImeGlobal.imeService.getCandViewWrapper().refresh();
        }
        AppMethodBeat.o(142899);
    }

    @Override
    public void onWindowHidden() {
        AppMethodBeat.i(142903);
        super.onWindowHidden();
        // Incrementing makes isHiddenCountChanged true, so the next onInputViewReady replays the
        // skin change.
        hiddenCount++;
        Resettable resettable = this.sessionState;
        if (resettable != null) {
            resettable.reset();
        }
        triggerSkinSceneUpdate();
        ImeGlobal.getThemeFactory().onHidden();
        AppMethodBeat.o(142903);
    }

    @Override
    public void onWindowShown() {
        AppMethodBeat.i(142907);
        // The expired-skin check runs first and may show an ad, which later suppresses the auto
        // popup.
        boolean adShown = checkSkinPrivilege();
        Dialog dialog = AppConfig3.currentDialog;
        // The auto popup needs the setting on and no showing current dialog; search service, skin
        // edit mode and pad hard mode each turn it off.
        boolean showPopup = SystemModeUtil.isAutoPopupEnabled() && (dialog == null || !dialog.isShowing());
        if (this.imeService.isSearchServiceOn()) {
            showPopup = false;
        }
        if (ImeGlobal.isInSkinMode() && KeyboardContainer.getInstance(ImeGlobal.imeService).isInEditMode()) {
            showPopup = false;
        }
        if (DeviceRomInfo.isPadHardMode()) {
            showPopup = false;
        }
        if (showPopup) {
            ImeService imeService2 = this.imeService;
            CloudPanel popupStateManager = imeService2.inputController.cloudPanel;
            // The popup type is computed before the ad check, so it is set even when an ad then
            // suppresses the popup.
            if (popupStateManager != null) {
                imeService2.candidateManager.popupType = popupStateManager.computePopupType();
            }
        }
        if (adShown) {
            showPopup = false;
        }
        // A pending delegate request is shown once and cleared; without one, the pending cloud
        // popup is reset.
        if (isNoDialogShowing() && showPopup) {
            DelegateShowReqEvent delegateShowReqEvent = this.imeService.keyboardView.pendingDelegate;
            if (delegateShowReqEvent != null) {
                delegateShowReqEvent.showDelegate();
                this.imeService.keyboardView.pendingDelegate = null;
            } else {
                CloudPanel.resetPendingPopup();
            }
        }
        if (ToolbarLogo.getInstance().isAnyLogoActive() || LogoMenuController.getInstance().pendingClick) {
            this.imeService.getCandViewWrapper().refresh();
        }
        ImeService imeService3 = this.imeService;
        // Floating candidates force a keyboard redraw on show.
        if (imeService3.candidateManager.isFloating) {
            imeService3.keyboardView.needsRedraw = true;
        }
        try {
            // Any exception from setting the inline-input core config is ignored, so the steps
            // after still run.
            IptCoreManager.getCoreConfig().set(CoreConfigKeys.VIVO_INLINE_INPUT, this.imeService.isVivoInlineInputAvailable());
        } catch (Exception ignored) {
        }
        ImeGlobal.getThemeFactory().onShown();
        ImeGlobal.imeService.keyboardPanel.onShow();
        // On vivo devices a pending permission request is made on each window show.
        if (DeviceRomInfo.isVivo() && PermissionManager.getInstance().hasPendingRequest()) {
            PermissionManager.getInstance().request();
        }
        AdSwitch.getInstance().refresh();
        EasterEggData.getInstance().load();
        ImeService imeService4 = ImeGlobal.imeService;
        if (imeService4 != null) {
            // Flushes the module tracker only when the global service exists.
            imeService4.moduleHub.getTracker().flush();
        }
        AppMethodBeat.o(142907);
    }

    public final boolean isNoDialogShowing() {
        AppMethodBeat.i(142910);
        // True only when none of the current dialog, active dialog or floating window is showing;
        // a null one counts as not showing.
        if ((AppConfig3.currentDialog == null || !AppConfig3.currentDialog.isShowing()) && ((ImeGlobal.activeDialog == null || !ImeGlobal.activeDialog.isShowing()) && (ImeGlobal.floatingWindowHolder == null || !ImeGlobal.floatingWindowHolder.isShowing()))) {
            AppMethodBeat.o(142910);
            return true;
        }
        AppMethodBeat.o(142910);
        return false;
    }

    public boolean isSkinLoadFinished() {
        AppMethodBeat.i(142928);
        boolean finished = this.loadFinished.get();
        AppMethodBeat.o(142928);
        return finished;
    }

    public final boolean isHiddenCountChanged() {
        // Differs after a hide or a counter reset until onInputViewReady runs applySkinChange and
        // saves the count.
        return savedHiddenCount != hiddenCount;
    }
}
