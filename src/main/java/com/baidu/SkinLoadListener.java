/*
 * Implements the skin-loading callbacks (ChannelListener) and the keyboard-host queries
 * (KeyboardHost) that the skin engine calls on the input method service. A load runs roughly in
 * this order. onInit clears loadedSkins. onMessage and onPacketDispatched fire as each keymap
 * starts loading and gets its scale computed. onPacketFlag finishes the keymap and adds it to
 * loadedSkins. onPacketResponse scales it, releases patched layouts and loads the keyboard.
 * onConnect applies fonts, sound volume and animation at the end of the style load. Errors go to
 * the static lastErrorMessage. Most host getters read ImeGlobal.imeService and return null or a
 * default when a link in that chain is missing.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeDeveloperActivity;
import com.baidu.input.ime.cand.business.CandSwitchRepository;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input.simulation.MechanicalKbUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SkinLoadListener implements ChannelListener, KeyboardHost {
    /**
     * Set by onThrowable, onWarning and onError. It is static, so every instance shares it and
     * each later error overwrites it.
     */
    public static String lastErrorMessage;
    public static String debugInfo;
    /**
     * Layouts whose keymap load finished (added in onPacketFlag) and whose patch has not yet been
     * applied. onInit empties it, and releaseSkin removes an entry after calling applyPatch on it.
     */
    public final List<DeviceLevel> loadedSkins;

    /**
     * Each method wraps its body in AppMethodBeat.i/o with one id per method, and every early
     * return calls o first, so a new return path needs the same o call.
     */
    public SkinLoadListener() {
        AppMethodBeat.i(147919);
        this.loadedSkins = new ArrayList<>();
        AppMethodBeat.o(147919);
    }

    /**
     * Handles a style load failure. It always stores the code in the OEM helper's cssErrorCode and
     * records the message plus extension debug info. th must be non-null, because its stack trace
     * is printed at the end.
     */
    @Override
    public void onThrowable(int i, String str, Throwable th) {
        AppMethodBeat.i(147921);
        VIVOUtils.cssErrorCode = i;
        Logger5.logStep("bdimelog", "skin load process ---> on css load error, msg:" + str);
        // Code 0 removes the key-142 preference, but only when neither skin mode nor title state
        // is active. Code 1 is sent to StatLogger. Any other code is only logged.
        if (i != 0) {
            if (i == 1) {
                StatLogger.report(i, str);
            }
        } else if (!ImeGlobal.isInSkinMode() && !ImeGlobal.isCurrentStateTitle()) {
            AppPrefs.prefs.remove(PreferenceKeys.getInstance().getKey(142)).apply();
        }
        // getExtsDebugInfo may reload the resource arrays as a side effect when the extension list
        // is still null.
        lastErrorMessage = str + getExtsDebugInfo();
        Logger5.logInfo("bdimelog", "css error:" + i + " ex:" + lastErrorMessage + " " + ImeGlobal.isInSkinMode() + " " + ImeGlobal.isCurrentStateTitle());
        th.printStackTrace();
        AppMethodBeat.o(147921);
    }

    /**
     * Keymap load failure. Unlike onThrowable, it stores the bare message without extension info.
     * exc must be non-null.
     */
    @Override
    public void onWarning(int i, String str, Exception exc) {
        AppMethodBeat.i(147928);
        Logger5.logStep("bdimelog", "skin load process ---> on keymap load error, errorMessage=" + str);
        lastErrorMessage = str;
        exc.printStackTrace();
        AppMethodBeat.o(147928);
    }

    /**
     * Returns the scene bitmap from the animation handler, or null when the service or its handler
     * does not exist yet.
     */
    @Override
    public Bitmap getSnapshotBitmap() {
        AppMethodBeat.i(147958);
        if (ImeGlobal.imeService == null || ImeGlobal.imeService.getAnimHandler() == null) {
            AppMethodBeat.o(147958);
            return null;
        }
        Bitmap keySnapshotBitmap = ImeGlobal.imeService.getAnimHandler().getSceneBitmap();
        AppMethodBeat.o(147958);
        return keySnapshotBitmap;
    }

    /**
     * Applies the patch only to layouts still in loadedSkins, then removes them, so each entry is
     * patched at most once until it is added again. Example: with loadedSkins [A, B], layout A and
     * previous layout B, both are patched and the list ends empty. A second call does nothing.
     * remove drops only the first occurrence if a layout was added twice.
     */
    public final void releaseSkin(DeviceLevel layout) {
        AppMethodBeat.i(147937);
        if (this.loadedSkins.contains(layout)) {
            layout.applyPatch();
            this.loadedSkins.remove(layout);
        }
        DeviceLevel prevLayout = SettingsManager2.getPreviousLayout();
        if (prevLayout != null && this.loadedSkins.contains(prevLayout)) {
            prevLayout.applyPatch();
            this.loadedSkins.remove(prevLayout);
        }
        AppMethodBeat.o(147937);
    }

    /**
     * Returns the input connection's current task as the keyboard view. It skips the trace calls
     * and returns null when the service or connection is absent.
     */
    @Override
    public View getKeyboardView() {
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.inputConnection != null) {
            return ImeGlobal.imeService.inputConnection.currentTask;
        }
        return null;
    }

    /**
     * Container of the more-candidates panel, or null without the service or that panel.
     */
    @Override
    public View getPopupView() {
        AppMethodBeat.i(147941);
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.moreCandView != null) {
            KeyboardContainerView mixPannelView = ImeGlobal.imeService.moreCandView.getContainerView();
            AppMethodBeat.o(147941);
            return mixPannelView;
        }
        AppMethodBeat.o(147941);
        return null;
    }

    /**
     * Container of the animation handler's back transition. Null if the service, handler or
     * transition is missing.
     */
    @Override
    public View getFloatingView() {
        AppMethodBeat.i(147943);
        if (ImeGlobal.imeService == null) {
            AppMethodBeat.o(147943);
            return null;
        }
        if (ImeGlobal.imeService.getAnimHandler() == null || ImeGlobal.imeService.getAnimHandler().getBackTransition() == null) {
            AppMethodBeat.o(147943);
            return null;
        }
        View scrollView = ImeGlobal.imeService.getAnimHandler().getBackTransition().getContainer();
        AppMethodBeat.o(147943);
        return scrollView;
    }

    @Override
    public byte getCurrentInputType() {
        AppMethodBeat.i(147944);
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.inputModeController != null) {
            byte mode = ImeGlobal.imeService.inputModeController.getEffectiveType();
            // Maps the effective input type to the skin's type code: 17→2, 33→1, 34→3, 35→4, 36
            // and 37→5, 38→6, 39→7, 40→8. Every other value gives 0, and so does a missing service
            // or mode controller.
            if (mode != 17) {
                switch (mode) {
                    case 33:
                        AppMethodBeat.o(147944);
                        return (byte) 1;
                    case 34:
                        AppMethodBeat.o(147944);
                        return (byte) 3;
                    case 35:
                        AppMethodBeat.o(147944);
                        return (byte) 4;
                    case 36:
                    case 37:
                        AppMethodBeat.o(147944);
                        return (byte) 5;
                    case 38:
                        AppMethodBeat.o(147944);
                        return (byte) 6;
                    case 39:
                        AppMethodBeat.o(147944);
                        return (byte) 7;
                    case 40:
                        AppMethodBeat.o(147944);
                        return (byte) 8;
                    default:
                        AppMethodBeat.o(147944);
                        return (byte) 0;
                }
            }
            AppMethodBeat.o(147944);
            return (byte) 2;
        }
        AppMethodBeat.o(147944);
        return (byte) 0;
    }

    /**
     * Current panel of the keyboard view's current keymap. Null if any of the three is missing.
     */
    @Override
    public KeyMapParams getInputConfig() {
        AppMethodBeat.i(147952);
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.keyboardView != null && ImeGlobal.imeService.keyboardView.currentKeymap != null) {
            KeyMapParams currentPanel = ImeGlobal.imeService.keyboardView.currentKeymap.getCurrentPanel();
            AppMethodBeat.o(147952);
            return currentPanel;
        }
        AppMethodBeat.o(147952);
        return null;
    }

    @Override
    public void onInit() {
        AppMethodBeat.i(147920);
        Logger5.logStep("bdimelog", "skin load process ---> on css load start");
        // Clearing here keeps releaseSkin from patching layouts left over from an earlier load.
        this.loadedSkins.clear();
        try {
            PreferenceStore st = AppPrefs.prefs;
            if (st != null) {
                // Logs four stored values (ids 142, 144, 209, 143). Any Throwable from the store
                // is swallowed so that logging can never abort the load.
                Logger5.logInfo("bdimelog", "skin info:" + st.getString(142, "default") + " " + st.getString(144, "default") + " " + st.getString(209, "-1") + " " + st.getLong(143, 0L));
            }
        } catch (Throwable th) {
        }
        AppMethodBeat.o(147920);
    }

    /**
     * Delegates to the agreement checker.
     */
    @Override
    public boolean isPrivacyAgreed() {
        AppMethodBeat.i(147963);
        boolean agree = CtaAgreementChecker.isAgreed();
        AppMethodBeat.o(147963);
        return agree;
    }

    /**
     * Returns 1 only when the mode controller's sub mode is 2. Otherwise, including when there is
     * no service, it returns 0.
     */
    @Override
    public byte getKeyboardType() {
        AppMethodBeat.i(147945);
        if (ImeGlobal.imeService == null || ImeGlobal.imeService.inputModeController == null) {
            AppMethodBeat.o(147945);
            return (byte) 0;
        }
        int subMode = ImeGlobal.imeService.inputModeController.getSubMode();
        if (subMode == 2) {
            AppMethodBeat.o(147945);
            return (byte) 1;
        }
        AppMethodBeat.o(147945);
        return (byte) 0;
    }

    /**
     * Always false while LatinInputBridge is enabled. Otherwise it reflects the static showHints
     * setting.
     */
    @Override
    public boolean isInputActive() {
        AppMethodBeat.i(147946);
        if (LatinInputBridge.isEnabled()) {
            AppMethodBeat.o(147946);
            return false;
        }
        boolean isShowSkinInputHint = ImeSettingsLoader.showHints;
        AppMethodBeat.o(147946);
        return isShowSkinInputHint;
    }

    @Override
    public void onLogin() {
        AppMethodBeat.i(147925);
        // onLogin and onRelease toggle the same static flag shared by every DeviceLevel.
        DeviceLevel.sBitmapLoading.set(false);
        AppMethodBeat.o(147925);
    }

    @Override
    public void onRelease() {
        AppMethodBeat.i(147926);
        DeviceLevel.sBitmapLoading.set(true);
        AppMethodBeat.o(147926);
    }

    /**
     * Runs when the style load completes. Typeface comes first, then any pending sound volume, the
     * stored index, the frame animation and, last, a posted scene resume.
     */
    @Override
    public void onConnect() {
        AppMethodBeat.i(147923);
        Logger5.logStep("bdimelog", "skin load process ---> on css load complete");
        applyTypeface();
        // The pending sound change is consumed once. A mechanical keyboard saves the volume for
        // its current sound type. Otherwise a skin with mechanical sound saves volume 3. The flag
        // is cleared in both cases.
        if (SettingsManager2.getSkinConfig().soundPending) {
            if (MechanicalKbUtils.isMechanicalKeyboard()) {
                KeyboardDefaults.saveMachineVolume(MechanicalKbUtils.getSoundVolume(Integer.valueOf(MechanicalKbUtils.getSoundType())));
            } else if (SettingsManager2.getSkinConfig().hasMechanicalSound()) {
                KeyboardDefaults.saveMachineVolume(3);
            }
            SettingsManager2.getSkinConfig().soundPending = false;
        }
        // -1 marks no candidate index, and loadSkinIndex runs only when one is set.
        if (DeviceLevel.sCandidateIndex != -1) {
            loadSkinIndex();
        }
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.getCandViewWrapper() != null) {
            BitmapFrameAnimator paopaoManger = ImeGlobal.imeService.getCandViewWrapper().getFrameAnimator();
            // Frames load only when the animator reports the feature as enabled.
            if (paopaoManger.isFeatureEnabled()) {
                paopaoManger.loadFrames((byte) 1);
            }
        }
        // Posted to the main looper, and service and handler are checked again inside because they
        // may change before the post runs.
        ThreadPool2.getMainHandler().post(() -> {
            AppMethodBeat.i(147969);
            if (ImeGlobal.imeService != null && ImeGlobal.imeService.getAnimHandler() != null) {
                ImeGlobal.imeService.getAnimHandler().resumeScene();
            }
            AppMethodBeat.o(147969);
        });
        AppMethodBeat.o(147923);
    }

    /**
     * Delegates to SkinTaskManager.refresh.
     */
    @Override
    public void onRefresh() {
        AppMethodBeat.i(147956);
        SkinTaskManager.refresh();
        AppMethodBeat.o(147956);
    }

    /**
     * Only the default state can be visible, and only when isSuspendedState is false, meaning no
     * custom skin is selected. Press, popup, hint and shadow are always hidden.
     */
    @Override
    public KeyStyle2 createDefaultConfig() {
        AppMethodBeat.i(147966);
        KeyStyle2 defaultVisible = new KeyStyle2();
        defaultVisible.setDefaultVisible(!isSuspendedState());
        defaultVisible.setPressVisible(false);
        defaultVisible.setPopupVisible(false);
        defaultVisible.setHintVisible(false);
        defaultVisible.setShadowVisible(false);
        AppMethodBeat.o(147966);
        return defaultVisible;
    }

    @Override
    public View getToolbarView() {
        AppMethodBeat.i(147942);
        if (ImeGlobal.imeService == null) {
            AppMethodBeat.o(147942);
            return null;
        }
        if (ImeGlobal.imeService.getAnimHandler() == null || ImeGlobal.imeService.getAnimHandler().getFrontTransition() == null) {
            AppMethodBeat.o(147942);
            return null;
        }
        View frontView = ImeGlobal.imeService.getAnimHandler().getFrontTransition().getContainer();
        AppMethodBeat.o(147942);
        return frontView;
    }

    /**
     * Returns the candidate view's layout manager as the theme info. Null if the wrapper or its
     * candidate view is missing.
     */
    @Override
    public SkinBackground getThemeInfo() {
        AppMethodBeat.i(147951);
        if (ImeGlobal.imeService == null || ImeGlobal.imeService.getCandViewWrapper() == null || ImeGlobal.imeService.getCandViewWrapper().getCandView() == null) {
            AppMethodBeat.o(147951);
            return null;
        }
        CandidateLayoutManager info = ImeGlobal.imeService.getCandViewWrapper().getCandView().getLayoutManager();
        AppMethodBeat.o(147951);
        return info;
    }

    /**
     * Unlike the other getters, this one has no null guards, so it may only be called while
     * imeService and its keyboardView exist.
     */
    @Override
    public View getContainerView() {
        AppMethodBeat.i(147939);
        KeyboardContainerView keyboardUi = ImeGlobal.imeService.keyboardView.getKeymapContainer();
        AppMethodBeat.o(147939);
        return keyboardUi;
    }

    @Override
    public int getKeyboardWidth() {
        return ImeGlobal.statusBarHeight;
    }

    /**
     * Candidate task view from the candidate wrapper. Null without the service or wrapper.
     */
    @Override
    public View getRootView() {
        AppMethodBeat.i(147940);
        if (ImeGlobal.imeService == null || ImeGlobal.imeService.getCandViewWrapper() == null) {
            AppMethodBeat.o(147940);
            return null;
        }
        KeyboardContainerView candTaskView = ImeGlobal.imeService.getCandViewWrapper().getCandTaskView();
        AppMethodBeat.o(147940);
        return candTaskView;
    }

    /**
     * Builds a debug string. Example: extensions {"a","b"} gives ">>> exts =[a, b]<<<". When the
     * list is null, it reloads it from the application resources and reports ">>> exts null,
     * reload=[...]<<<". That shows "null" if the reload left it null.
     */
    public final String getExtsDebugInfo() {
        AppMethodBeat.i(147922);
        if (SkinResourcePaths.extensions != null) {
            String info = ">>> exts =" + Arrays.toString(SkinResourcePaths.extensions) + "<<<";
            AppMethodBeat.o(147922);
            return info;
        }
        SkinResourcePaths.loadResourceArrays(AppConfig3.getApplication().getResources());
        String info = ">>> exts null, reload=" + Arrays.toString(SkinResourcePaths.extensions) + "<<<";
        AppMethodBeat.o(147922);
        return info;
    }

    /**
     * True when a custom skin is selected. createDefaultConfig uses it to hide default key
     * visuals.
     */
    public boolean isSuspendedState() {
        AppMethodBeat.i(147960);
        boolean isPrev = ImeGlobal.isCustomSkinSelected();
        AppMethodBeat.o(147960);
        return isPrev;
    }

    public final void loadSkinIndex() {
        AppMethodBeat.i(147950);
        PreferenceStore st = AppPrefs.prefs;
        // The stored int at key 215, or sCandidateIndex when absent, is narrowed to a byte, so the
        // -1 test below compares the low 8 bits.
        ImeSettingsLoader.vibrateSize = (byte) st.getInt(PreferenceKeys.getInstance().getKey(215), DeviceLevel.sCandidateIndex);
        // A stored -1 is replaced by the candidate index and written back. Example: stored -1 with
        // index 3 sets both the field and the preference to 3.
        if (ImeSettingsLoader.vibrateSize == -1) {
            ImeSettingsLoader.vibrateSize = DeviceLevel.sCandidateIndex;
            st.putInt(PreferenceKeys.getInstance().getKey(215), DeviceLevel.sCandidateIndex);
            st.apply();
        }
        AppMethodBeat.o(147950);
    }

    /**
     * Does nothing unless the skin config asks for a font reload. The chosen typeface goes to
     * FacadeDrawer after the disabled flag is stored.
     */
    public final void applyTypeface() {
        AppMethodBeat.i(147934);
        if (SettingsManager2.getSkinConfig().isFontReloadNeeded()) {
            boolean disabled = !DialogHelper.isSystemFontActive();
            Typeface tf = null;
            // When the system font is not active, the punctuation typeface is used. Otherwise a
            // font file is tried and then the current system typeface.
            if (disabled) {
                tf = PunctuationTypeface.getInstance().getTypeface();
            } else {
                if (SettingsManager2.getFontConfig().fontPath != null) {
                    // createFromFile throws a RuntimeException on a bad or unreadable file. That
                    // is caught and treated as no font, so the fallback below applies.
                    try {
                        tf = Typeface.createFromFile(SettingsManager2.getFontConfig().fontPath);
                    } catch (RuntimeException re) {
                        tf = null;
                    }
                }
                if (tf == null) {
                    tf = DialogHelper.getCurrentTypeface();
                }
            }
            SettingsManager2.getSkinConfig().setSystemFontDisabled(disabled);
            FacadeDrawer.setTypeface(tf);
        }
        AppMethodBeat.o(147934);
    }

    /**
     * Does nothing for a missing or destroyed service. Otherwise it creates the scene handler on
     * first use and always sets its scene to the skin config's current scene.
     */
    public final void ensureAnimHandler(DeviceLevel layout) {
        AppMethodBeat.i(147964);
        if (ImeGlobal.imeService == null || ImeGlobal.imeService.isDestroyed()) {
            AppMethodBeat.o(147964);
            return;
        }
        if (ImeGlobal.imeService.getAnimHandler() == null) {
            SceneAnimHandler animHandler = new SceneAnimHandler();
            animHandler.setScene(SettingsManager2.getSkinConfig().getCurrentScene());
            ImeGlobal.imeService.setAnimHandler(animHandler);
        } else {
            ImeGlobal.imeService.getAnimHandler().setScene(SettingsManager2.getSkinConfig().getCurrentScene());
        }
        AppMethodBeat.o(147964);
    }

    /**
     * Detaches and then re-attaches the same layout with SkinTaskManager, in that order.
     */
    public final void cleanupSkinTask(DeviceLevel layout) {
        AppMethodBeat.i(147965);
        SkinTaskManager.detach(layout);
        SkinTaskManager.attach(layout);
        AppMethodBeat.o(147965);
    }

    /**
     * No duplicate check, so the same layout can appear twice, and releaseSkin removes one
     * occurrence per call.
     */
    public final void addLoadedSkin(DeviceLevel layout) {
        AppMethodBeat.i(147932);
        this.loadedSkins.add(layout);
        AppMethodBeat.o(147932);
    }

    /**
     * Each call returns a new Canvas with no bitmap, after the night-mode helper has configured it
     * for the service.
     */
    @Override
    public Canvas getDrawCanvas() {
        AppMethodBeat.i(147953);
        Canvas customCanvas = new Canvas();
        VivoNightModeHelper.applyCanvasNightMode(ImeGlobal.imeService, customCanvas);
        AppMethodBeat.o(147953);
        return customCanvas;
    }

    @Override
    public void onMessage(byte b, String str) {
        AppMethodBeat.i(147927);
        Logger5.logStep("bdimelog", "skin load process ---> on keymap load start, skinId=" + ((int) b) + ", filepath=" + str);
        // Developer option: simulate a slow synchronous skin load
        if (ImeDeveloperActivity.isMockSyncLoadSkinSuspend()) {
            // Math.random() in [0,1) gives a pause of 0 up to just under 4000 ms on whatever
            // thread delivers this callback.
            SystemClock.sleep((long) (Math.random() * 4000.0d));
        }
        AppMethodBeat.o(147927);
    }

    /**
     * Same answer as isInputModeEnabled for the given type.
     */
    @Override
    public boolean isEditorModeEnabled(int i) {
        AppMethodBeat.i(147962);
        boolean z = isInputModeEnabled(i);
        AppMethodBeat.o(147962);
        return z;
    }

    /**
     * Stores and logs the message. No extension info is added. e must be non-null.
     */
    @Override
    public void onError(int packetType, String errorMessage, Exception e) {
        AppMethodBeat.i(147929);
        lastErrorMessage = errorMessage;
        Logger5.logInfo("bdimelog", errorMessage);
        e.printStackTrace();
        AppMethodBeat.o(147929);
    }

    /**
     * Forwards every argument unchanged to ScaleConfigProvider.computeLayoutScale.
     */
    @Override
    public void onPacketDispatched(DeviceLevel layout, byte b, int i, BaseStyleLoader styleLoader, DeviceLevel.LayoutInfo layoutInfo) {
        AppMethodBeat.i(147930);
        ScaleConfigProvider.computeLayoutScale(layout, b, i, styleLoader, layoutInfo);
        AppMethodBeat.o(147930);
    }

    /**
     * Keymap load finished. The key rect is scaled only for a nonzero skin id whose key info is
     * presentable. Scrolling is applied when enabled. Special keys are marked. Adding to
     * loadedSkins comes last so that releaseSkin in onPacketResponse can patch this layout.
     */
    @Override
    public void onPacketFlag(byte b, DeviceLevel keymapLoader) {
        AppMethodBeat.i(147931);
        Logger5.logStep("bdimelog", "skin load process ---> on keymap load complete, skinId=" + ((int) b));
        if (b != 0 && CandidateView5.isPresentable(keymapLoader.getLayout().getKeyInfo())) {
            ScrollHelper.scaleRect(keymapLoader.getLayout().getKeyInfo());
        }
        if (SettingsManager2.getSkinConfig().isScrollEnabled()) {
            ScrollHelper.applyScroll(keymapLoader, b);
        }
        KeyboardKeyBuilder.markSpecialKeys(keymapLoader.getLayout());
        addLoadedSkin(keymapLoader);
        AppMethodBeat.o(147931);
    }

    /**
     * Queues the task on the ImeHost task runner and always reports success.
     */
    @Override
    public boolean postLoadTask(Runnable runnable) {
        AppMethodBeat.i(147933);
        ModuleManager2.get(ImeHost.class).postTask(() -> {
            AppMethodBeat.i(147968);
            // Developer option: simulate a slow asynchronous css load
            if (ImeDeveloperActivity.isEnableMockAsyncLoadCssSuspend()) {
                SystemClock.sleep((long) (Math.random() * 4000.0d));
            }
            // Resources are set up and counters reset only after the runnable returns, on the same
            // task. If the runnable throws, both steps are skipped.
            runnable.run();
            SkinStateController.initResources();
            SkinStateController.resetCounters();
            AppMethodBeat.o(147968);
        });
        AppMethodBeat.o(147933);
        return true;
    }

    /**
     * Ignored until the service exists and has finished its initial setup. Scaling and the ratio
     * come first because releaseSkin, setScale and the keyboard load below all use the scaled
     * layout.
     */
    @Override
    public void onPacketResponse(DeviceLevel layout, BaseStyleLoader styleLoader) {
        AppMethodBeat.i(147935);
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.isServiceInitialFinished()) {
            ScaleConfigProvider.applyScaleToLayout(layout);
            SettingsManager2.getSkinConfig().setRatio(layout.getRatioX());
            if (styleLoader != null) {
                styleLoader.scaleFonts(layout.getRatioX());
            }
            // For map index 20, the candidate key region is cleared whenever an inner layout
            // exists.
            if (layout.getMapIndex() == 20 && layout.getLayout() != null) {
                layout.getLayout().setKeyInfo((CandidateRegion) null);
            }
            // Patches this layout and the previous one if they are still in loadedSkins.
            releaseSkin(layout);
            layout.setScale(layout.getRatioX());
            // Index 87 is the layout applyScaleFactor rescales itself. For that layout, setScale
            // above has already applied the ratio.
            if (layout.getMapIndex() != 87) {
                applyScaleFactor(layout.getRatioX());
            }
            ensureAnimHandler(layout);
            KeyboardDefaults.refreshVolume();
            // Pending tasks are cleared before the layout is re-attached.
            if (SkinTaskManager.hasPending()) {
                SkinTaskManager.clearPending();
                cleanupSkinTask(layout);
            }
            // Same deferred scene resume as in onConnect, checked again on the main thread.
            ThreadPool2.getMainHandler().post(() -> {
                AppMethodBeat.i(147967);
                if (ImeGlobal.imeService != null && ImeGlobal.imeService.getAnimHandler() != null) {
                    ImeGlobal.imeService.getAnimHandler().resumeScene();
                }
                AppMethodBeat.o(147967);
            });
            KeyboardKeyBuilder.getInstance().loadKeyboard(layout);
            EventBus3.getDefault().post(new NonStickyMarker());
            FoldSplitGuide.checkFoldSplitGuide();
        }
        AppMethodBeat.o(147935);
    }

    /**
     * Rescales the layout at index 87 and restyles its keys through the current panel's
     * dispatcher. This happens only with a service, a controller locked in some mode, and
     * prefixByte 2.
     */
    public final void applyScaleFactor(float ratio) {
        AppMethodBeat.i(147936);
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.inputModeController.isLockedAny() && AppConfig3.prefixByte == 2) {
            DeviceLevel boardLayout = ScaleConfigProvider.getLayoutAt(87);
            MoreCandView morePannelView = ImeGlobal.imeService.moreCandView;
            // Every link must exist: the more-candidates view, its current panel, the index-87
            // layout and its inner layout. A null dispatcher still allows the scale to be set.
            if (morePannelView != null && morePannelView.currentPanel != null && boardLayout != null && boardLayout.getLayout() != null) {
                boardLayout.setScale(ratio);
                PageCallback keyboardDispatcher = ImeGlobal.imeService.moreCandView.currentPanel.dispatcher;
                if (keyboardDispatcher != null) {
                    keyboardDispatcher.applyStyle(boardLayout.getLayout().getKeys());
                }
            }
        }
        AppMethodBeat.o(147936);
    }

    /**
     * Row scaling runs only for map indexes whose page is enabled. The candidate switch repository
     * is refreshed every time.
     */
    @Override
    public void onPacket(DeviceLevel keymapLoader) {
        AppMethodBeat.i(147938);
        if (ImeGlobal.isPageEnabled(keymapLoader.getMapIndex())) {
            ScaleConfigProvider.applyScaleToRow(keymapLoader.getLayout(), keymapLoader.getScaleX());
        }
        CandSwitchRepository.INSTANCE.refresh();
        AppMethodBeat.o(147938);
    }

    /**
     * s indexes featureFlags directly, so a value outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public boolean isSymbolModeEnabled(short s) {
        return ImeGlobal.featureFlags[s];
    }

    /**
     * size and offset are in-out arrays of at least two entries. Types 1 to 4 overwrite size. Any
     * other type leaves both arrays alone and returns null. Type 4 sets the display size but also
     * returns null.
     */
    @Override
    public ViewGroup createPanelView(int i, int[] size, int[] offset) {
        AppMethodBeat.i(147947);
        ViewGroup parent = null;
        switch (i) {
            case 1:
                // Example: minWidth 800, statusBarHeight 100 and keyboard height 300 give size[1]
                // = 600. In mini-map mode, size[0] is the stored limit minus the stored Y
                // position.
                size[1] = AppConfig3.minWidth + ImeGlobal.statusBarHeight - ImeGlobal.getKeyboardHeight();
                size[0] = !ImeGlobal.isMiniMapMode() ? AppConfig3.minHeight : CloudBarSettings.getStoredLimit() - CloudBarSettings.getPositionY();
                break;
            case 2:
                size[1] = ImeGlobal.statusBarHeight;
                size[0] = !ImeGlobal.isMiniMapMode() ? AppConfig3.minHeight : CloudBarSettings.getStoredLimit() - CloudBarSettings.getPositionY();
                break;
            case 3:
                size[1] = AppConfig3.minWidth - ImeGlobal.getKeyboardHeight();
                size[0] = !ImeGlobal.isMiniMapMode() ? AppConfig3.minHeight : CloudBarSettings.getStoredLimit() - CloudBarSettings.getPositionY();
                break;
            case 4:
                size[0] = AppConfig3.displayWidth;
                size[1] = AppConfig3.displayHeight;
                break;
        }
        // Types 1 to 3 pick a parent. Outside skin mode it is the service window's content view.
        // In skin mode it is the keyboard container's view.
        if (i == 1 || i == 2 || i == 3) {
            if (!ImeGlobal.isInSkinMode()) {
                parent = (ViewGroup) ImeGlobal.imeService.getWindow().getWindow().findViewById(android.R.id.content);
            } else {
                parent = (ViewGroup) KeyboardContainer.getInstance(AppConfig3.getApplication()).getKeyboardView();
            }
            // Outside skin mode, only one horizontal shift applies: mini-map mode adds the Y
            // position, otherwise split screen adds its left offset.
            if (!ImeGlobal.isInSkinMode()) {
                if (ImeGlobal.isMiniMapMode()) {
                    offset[0] = offset[0] + CloudBarSettings.getPositionY();
                } else if (SettingsManager.getInstance().isSplitScreenMode()) {
                    offset[0] = offset[0] + SettingsManager.getInstance().getLeftOffset();
                }
            }
            // Example: for type 3 with incoming offset[1] 0, candidate offset 10 and
            // statusBarHeight 50, offset[1] ends at 60.
            offset[1] = offset[1] + ImeGlobal.getCandidateOffset();
            if (i == 3) {
                offset[1] = offset[1] + ImeGlobal.statusBarHeight;
            }
        }
        AppMethodBeat.o(147947);
        return parent;
    }

    @Override
    public AbstractPriorityItem getKeyRegion(byte b, Rect rect) {
        AppMethodBeat.i(147948);
        // The rect is set on every call, even when null is returned below.
        int top = ImeGlobal.statusBarHeight - ImeGlobal.keyboardBaseHeight;
        short minHeight = AppConfig3.minHeight;
        short screenWidth = ImeGlobal.screenWidthBase;
        // A non-positive base width falls back to minWidth. Example: statusBarHeight 600,
        // keyboardBaseHeight 500, minHeight 1080, base width 0 and minWidth 400 give the rect (0,
        // 100, 1080, 1000).
        if (screenWidth <= 0) {
            screenWidth = AppConfig3.minWidth;
        }
        rect.set(0, top, minHeight, screenWidth + ImeGlobal.statusBarHeight);
        if (ImeGlobal.imeService == null || ImeGlobal.imeService.getAnimHandler() == null) {
            AppMethodBeat.o(147948);
            return null;
        }
        // Layer by code: 2 is the back view, 3 the front animation and 1 the back animation. Any
        // other value gives the front view.
        if (b == 2) {
            LayerRender backView = ImeGlobal.imeService.getAnimHandler().getBackView();
            AppMethodBeat.o(147948);
            return backView;
        }
        if (b == 3) {
            AnimationOverlay frontAnim = ImeGlobal.imeService.getAnimHandler().getFrontAnim();
            AppMethodBeat.o(147948);
            return frontAnim;
        }
        if (b == 1) {
            AnimationOverlay backAnim = ImeGlobal.imeService.getAnimHandler().getBackAnim();
            AppMethodBeat.o(147948);
            return backAnim;
        }
        LayerRender frontView = ImeGlobal.imeService.getAnimHandler().getFrontView();
        AppMethodBeat.o(147948);
        return frontView;
    }

    /**
     * Returns false for an anim controller or scene item while keyboardMode is 2 or install is
     * enabled.
     */
    @Override
    public boolean handleKeyEvent(DrawableItem drawable) {
        AppMethodBeat.i(147949);
        if ((drawable instanceof DrawableAnimController) && (ImeGlobal.keyboardMode == 2 || ThemeApplyTask.isInstallEnabled())) {
            AppMethodBeat.o(147949);
            return false;
        }
        // A scene item that passes that check returns true. Any other drawable, including an anim
        // controller that passed the first check, returns false while the keyboard view has a
        // nonzero pending keymap index.
        if (drawable instanceof SceneDrawableItem) {
            if (ImeGlobal.keyboardMode == 2 || ThemeApplyTask.isInstallEnabled()) {
                AppMethodBeat.o(147949);
                return false;
            }
        } else if (ImeGlobal.imeService != null && ImeGlobal.imeService.keyboardView != null && ImeGlobal.imeService.keyboardView.pendingKeymapIdx != 0) {
            AppMethodBeat.o(147949);
            return false;
        }
        AppMethodBeat.o(147949);
        return true;
    }

    /**
     * Returns false for a missing or destroyed service, keyboardMode 2, landscape, or when the
     * service does not need the scene animation editor.
     */
    @Override
    public boolean isKeyboardShown() {
        AppMethodBeat.i(147954);
        boolean result = false;
        if (ImeGlobal.imeService == null || ImeGlobal.imeService.isDestroyed()) {
            AppMethodBeat.o(147954);
            return false;
        }
        if (ImeGlobal.keyboardMode != 2 && AppConfig3.isPortrait && ImeGlobal.imeService.needShowSceneAnimEditor()) {
            boolean isAnnoucementShow = ImeGlobal.floatingWindowHolder != null && ImeGlobal.floatingWindowHolder.isWindowShowing();
            boolean isViewEmpty = false;
            InputConnection2 provider = ImeGlobal.imeService.inputConnection;
            CharSequence content = provider.getProvider().getText();
            // isViewEmpty is set only when the provider holds text but the panel manager is not
            // showing. Empty text leaves it false.
            if (!TextUtils.isEmpty(content)) {
                CandidateView4 candViewWrapper = provider.getPanelManager();
                if (!candViewWrapper.isShowing()) {
                    isViewEmpty = true;
                }
            }
            boolean isInEditMode = KeyboardContainer.getInstance(ImeGlobal.imeService).isInEditMode();
            boolean isSkinMode = ImeGlobal.isInSkinMode();
            boolean isInputManagerAlive = ImeKeyUtil.isSpecialInputState();
            boolean isModuleEnabled = ModuleManager2.get(ImeCoreApi.class).getFeatureSwitch().isEnabled();
            ImeState currentView = ImeGlobal.imeService.inputConnection.currentTask;
            boolean isViewCreated = currentView != null && currentView.isPopupShowing();
            boolean isModuleDownloaded = ImeGlobal.imeService.keyboardView != null && ImeGlobal.imeService.keyboardView.hasGlobalKeymap();
            boolean isApiKeymap = EasterEggData.getInstance().isActive();
            // True only in the special input state with none of these present: floating window,
            // popup, that hidden-panel case, edit mode, skin mode, the font check, tiny voice,
            // handwriting popup, the core feature switch, a global keymap or an active easter-egg
            // entry.
            if (isInputManagerAlive && !isAnnoucementShow && !isViewCreated && !isViewEmpty && !isInEditMode && !isSkinMode && !ImeGlobal.isSimejiFontEnabled() && !ImeGlobal.imeService.isTinyVoiceOn() && !HandwritingPopupManager.isPopupShowing() && !isModuleEnabled && !isModuleDownloaded && !isApiKeymap) {
                result = true;
            }
            AppMethodBeat.o(147954);
            return result;
        }
        AppMethodBeat.o(147954);
        return false;
    }

    @Override
    public void setSuggestions(String[] suggestions) {
        AppMethodBeat.i(147955);
        SceneDownloader.touchCacheEntries(suggestions);
        AppMethodBeat.o(147955);
    }

    /**
     * Only plays the scene animation with replacementEnd. It does nothing without a handler.
     */
    @Override
    public void commitText(String text, int replacementEnd) {
        AppMethodBeat.i(147957);
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.getAnimHandler() != null) {
            ImeGlobal.imeService.getAnimHandler().playAnim(true, replacementEnd);
        }
        AppMethodBeat.o(147957);
    }

    /**
     * Null means no label override, and it is also returned for a missing or destroyed service.
     */
    @Override
    public String getKeyLabel(byte b, boolean v) {
        AppMethodBeat.i(147959);
        if (ImeGlobal.imeService == null || ImeGlobal.imeService.isDestroyed()) {
            AppMethodBeat.o(147959);
            return null;
        }
        // With the alternate layout, code 29 takes the label for code 11 in sub mode 2 and for
        // code 10 otherwise. The capital flag comes from the key config. This check runs before
        // the big-enter one.
        if (SettingsManager.getInstance().isAltLayoutEnabled() && b == 29) {
            boolean originIncludeCapital = SettingsManager2.getKeyConfig().isCapitalIncluded();
            int subKeyboardType = ImeGlobal.imeService.inputModeController.getSubMode();
            if (subKeyboardType == 2) {
                String label = DeviceLevel.getStringFor((byte) 11, v, originIncludeCapital);
                AppMethodBeat.o(147959);
                return label;
            }
            String defaultLabel = DeviceLevel.getStringFor((byte) 10, v, originIncludeCapital);
            AppMethodBeat.o(147959);
            return defaultLabel;
        }
        // Big-enter labels need keyboardMode 1, big enter enabled, no keymap, code 1 or 10, and
        // preference 366 set. Example: code 10 gives getStringFor(10, v, false) + "_bigenter".
        if (ImeGlobal.keyboardMode == 1 && SettingsManager2.getSkinConfig().isBigEnterEnabled() && !ImeGlobal.isKeymapEnabled() && (b == 1 || b == 10)
                && AppPrefs.prefs.getBoolean(PreferenceKeys.getInstance().getKey(366), false)) {
            String bigEnterLabel = DeviceLevel.getStringFor(b, v, false) + "_bigenter";
            AppMethodBeat.o(147959);
            return bigEnterLabel;
        }
        AppMethodBeat.o(147959);
        return null;
    }

    /**
     * Only type 1 can return true, and an unavailable network returns true at once.
     */
    @Override
    public boolean isInputModeEnabled(int type) {
        AppMethodBeat.i(147961);
        boolean result = false;
        if (type == 1) {
            if (AppInitializer.isNetworkUnavailable(ImeGlobal.imeService)) {
                AppMethodBeat.o(147961);
                return true;
            }
            // Otherwise a positive bottom height and the "PANEL_HIGHER" preference must both hold.
            // That preference defaults to FeatureSwitch.isDisabled() when unset.
            if (PanelHeight.getBottomHeight() > 0 && AppPrefs.prefs.getBoolean("PANEL_HIGHER", FeatureSwitch.isDisabled())) {
                result = true;
            }
            AppMethodBeat.o(147961);
            return result;
        }
        AppMethodBeat.o(147961);
        return false;
    }

    @Override
    public int getKeyboardHeight() {
        return 0;
    }

    @Override
    public boolean isFullscreen() {
        return true;
    }

    /** The candidate bar's view, when the service's candidate wrapper has one; null otherwise. */
    @Override
    public View getCandidateView() {
        // instanceof is false for a null wrapper, so no separate null check is needed.
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.getCandViewWrapper() instanceof CandidateView2) {
            return ((CandidateView2) ImeGlobal.imeService.getCandViewWrapper()).getCandidateView();
        }
        return null;
    }

    /** Redraws the keyboard view, from any thread. */
    @Override
    public void refreshKeyboard() {
        View keyboardView = getKeyboardView();
        if (keyboardView != null) {
            // Does nothing when getKeyboardView returns null.
            keyboardView.postInvalidate();
        }
    }
}
