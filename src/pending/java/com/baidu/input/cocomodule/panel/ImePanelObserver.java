/*
 * Connects the IME service lifecycle to panel setup, key maps, hardware keyboard support and usage
 * statistics. Setup that is owed is stored as bits in AppContextHolder.pendingFlags and carried
 * out on input start: bit 0x2 resets key maps, otherwise bit 0x4 reloads them, and bit 0x1 builds
 * the hardware keyboard when a physical keyboard is present. onInitFinish refreshes the candidate
 * and input views or reloads the skin. onWindowShown restores the float view or a pending
 * delegate, and onWindowHidden records statistics. The panelReady flag also serves as a monitor,
 * so callers of waitUntilReady block while a runExclusive task is running.
 */
package com.baidu.input.cocomodule.panel;

import android.content.res.Configuration;
import android.view.inputmethod.EditorInfo;

import com.baidu.ExecutorProvider;
import com.baidu.EventBus3;
import com.baidu.AppConfig;
import com.baidu.AppConfig3;
import com.baidu.ImeServiceHelper;
import com.baidu.InputState;
import com.baidu.PanelFlags;
import com.baidu.CandidateHelper;
import com.baidu.CandidateEngine;
import com.baidu.Key12CandidateEngine;
import com.baidu.Key26CandidateEngine;
import com.baidu.EditModeManager;
import com.baidu.HardKeyboard12;
import com.baidu.HardKeyboard26;
import com.baidu.CandidateState;
import com.baidu.RedrawMonitor;
import com.baidu.HardInputSync;
import com.baidu.KeyMeta;
import com.baidu.HardKeyMaps;
import com.baidu.KeyMapLoader;
import com.baidu.HardCandidateParams;
import com.baidu.SkinTrial;
import com.baidu.SkinTrialType;
import com.baidu.InputViewShownEvent;
import com.baidu.InputResources;
import com.baidu.ImeState;
import com.baidu.StatsRecorder;
import com.baidu.StatsCenter;
import com.baidu.AssetUtil;
import com.baidu.PathManager;
import com.baidu.BaseObserver;
import com.baidu.PermissionInfo;
import com.baidu.ImeInitializer;
import com.baidu.FileUtil2;
import com.baidu.AppContextHolder;
import com.baidu.StringTable;
import com.baidu.ScreenLock;
import com.baidu.input.ImeService;
import com.baidu.input.ImeSkinTryActivity;
import com.baidu.input.common.utils.RomUtil;
import com.baidu.input.modular.ObservableImeService;
import com.baidu.util.ScreenStatusUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public class ImePanelObserver extends BaseObserver {
    private static final String TAG = ImePanelObserver.class.getSimpleName();
    private ImeService imeService;

    private CandidateEngine candidateEngine;
    private HardCandidateParams hardCandidateParams;
    private CandidateHelper candidateHelper;

    /**
     * Starts as true, so waitUntilReady returns at once until runExclusive first clears it. The
     * same object is the lock for wait and notifyAll.
     */
    private AtomicBoolean panelReady = new AtomicBoolean(true);

    public ImePanelObserver(ObservableImeService service) {
        super(service);
        imeService = (ImeService) service;
    }

    @Override
    public void initialize() {
        // Value 3 sets bits 0x1 and 0x2, so the first applyPendingState resets the key maps and,
        // when a physical keyboard is present, builds the hardware keyboard.
        imeService.inputState = new InputState();
        imeService.panelFlags = new PanelFlags();
        ImeService.serviceHelper = new ImeServiceHelper(imeService);
        AppContextHolder.pendingFlags = 3;
        AppContextHolder.applyOnStartView = true;
    }

    @Override
    protected ExecutorService createExecutor() {
        return ExecutorProvider.getExecutor();
    }

    /**
     * Always tries the pending state. Because applyPendingState zeroes the flags, a later call in
     * the same cycle does nothing unless new flags were set.
     */
    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        applyPendingState();
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        // Runs before super so that pending key map and keyboard setup is in place before the base
        // class handles the view start.
        if (AppContextHolder.applyOnStartView) {
            applyPendingState();
        }
        super.onStartInputView(info, restarting);
    }

    @Override
    public void onWindowHidden() {
        super.onWindowHidden();
        onImeHidden();
    }

    @Override
    public void onInitFinish(EditorInfo attribute, boolean restarting) {
        refreshPanel(restarting);
    }

    @Override
    public void onWindowShown() {
        // The main panel counts as shown only if setting 2438 is true and the popup dialog is not
        // visible. Search service mode, or edit mode while floating, overrides this to false.
        boolean isMainPanelShow =
                AppContextHolder.settings.getBoolean(2438)
                        && (AppContextHolder.popupDialog == null || !AppContextHolder.popupDialog.isShowing());

        if (imeService.isSearchServiceOn()) {
            isMainPanelShow = false;
        }

        if (AppContextHolder.isFloatMode()
                && EditModeManager.get(AppContextHolder.imeService).isInEditMode()) {
            isMainPanelShow = false;
        }

        // Saves the float view state so that the restore branch below sees a positive floatState.
        if (isMainPanelShow && imeService.viewManager.floatView != null) {
            imeService.panelFlags.floatState = imeService.viewManager.floatView.getState();
        }

        // If any of the three dialogs is visible, nothing is restored and event 6 is sent instead.
        if (isNoDialogShowing()) {
            // A pending delegate takes priority over restoring the float view and is used only
            // once, because the field is cleared after it is shown.
            if (imeService.inputView.pendingDelegate != null) {
                imeService.inputView.pendingDelegate.showDelegate();
                imeService.inputView.pendingDelegate = null;

            } else if (imeService.panelFlags.floatState > 0 && !imeService.isTinyVoiceOn()) {
                if (imeService.viewManager.floatView != null) {
                    imeService.viewManager.floatView.restore();
                }

                // Reset to 0 so the float view is restored only once per saved state.
                imeService.panelFlags.floatState = 0;
            }

        } else {
            imeService.panelFlags.notifyEvent((byte) 6, false);
        }

        // The candidate view is invalidated only when the redraw monitor or the candidate state
        // reports changes.
        if (RedrawMonitor.getInstance().needsRedraw() || CandidateState.getInstance().dirty) {
            imeService.candidateView.invalidate();
        }

        imeService.inputView.candidateBar.setShown(true);
        AppContextHolder.imeService.inputView.onShown();

        // The permission info reset is limited to custom ROMs whose permission info asks for it.
        if (RomUtil.isCustomRom() && PermissionInfo.getInstance().needsReset()) {
            PermissionInfo.getInstance().reset();
        }

    }

    private boolean isNoDialogShowing() {
        // A null dialog counts as not showing, so the result is true when none of the popup, menu
        // or alert dialogs exists or is visible.
        return (AppContextHolder.popupDialog == null || !AppContextHolder.popupDialog.isShowing()) &&
                (AppContextHolder.menuDialog == null || !AppContextHolder.menuDialog.isShowing()) &&
                (AppContextHolder.alertDialog == null || !AppContextHolder.alertDialog.isShowing());
    }

    private final boolean isVivoInputConnected() {
        // All three conditions must hold: an active input connection, a host package equal to the
        // fixed name, and romType 3.
        return AppContextHolder.imeService.getCurrentInputConnection() != null
                && "com.baidu.input_vivo".equals(AppContextHolder.getHostPackage())
                && AppContextHolder.romType == 3;
    }

    private void onImeHidden() {
        // While the skin trial of type code 2 is active, event 5 is not recorded.
        boolean isTryingSkin = SkinTrial.isActive(SkinTrialType.fromCode((byte) 2));

        if (!isTryingSkin) {
            StatsRecorder statsEvent = StatsCenter.getRecorder();
            statsEvent.setEvent(5);
            statsEvent.commit(AppContextHolder.imeService.getApplicationContext(),
                    statsEvent.getParams());
        }
        // The skin try activity is finished when isVivoInputConnected is false, or when no trial
        // session exists and no trial is active. It stays open only when connected and a session
        // exists or a trial is active.
        if (!isVivoInputConnected() || (SkinTrial.getSession() == null && !isTryingSkin)) {
            if (ImeSkinTryActivity.getInstance() != null) {
                ImeSkinTryActivity.getInstance().finish();
            }
        }
    }

    private void reportShowStat(boolean isRestarting) {
        // Nothing is recorded on a restart. Otherwise event 4 is recorded if there is no session
        // or the session allows reporting, and the screen is on.
        if (!isRestarting) {
            SkinTrial.setVivoConnected(isVivoInputConnected());
            if ((SkinTrial.getSession() == null || SkinTrial.getSession().shouldReport(true))
                    && ScreenStatusUtils.isScreenOn()) {
                StatsRecorder statsEvent = StatsCenter.getRecorder();
                statsEvent.setEvent(4);
                statsEvent.commit(AppContextHolder.imeService.getApplicationContext(),
                        statsEvent.getParams());
            }
        }
    }

    private void refreshPanel(boolean isRestarting) {
        // beforeInit runs first on both branches, and both branches end by syncing the hardware
        // input state and resuming a suspended state.
        imeService.inputView.beforeInit();

        if (imeService.panelFlags.needReloadSkin) {
            // The flag is cleared before reloading so the skin reload happens once. On this branch
            // no show event or statistics are sent.
            imeService.panelFlags.needReloadSkin = false;
            reloadSkin();
            imeService.candidateView.init();
            imeService.candidateView.invalidate();
        } else {
            // The keyboard is reset only in keyboard mode 1, and the candidate and input views are
            // redrawn.
            if (AppContextHolder.keyboardMode == 1) {
                imeService.inputView.resetKeyboard();
            }
            imeService.candidateView.init();
            imeService.candidateView.invalidate();
            imeService.inputView.invalidate();

            if (AppConfig.restoreFloatOnInit) {
                imeService.viewManager.restoreFloat();
            }

            if (imeService.needRefreshEvent) {
                // The flag is cleared first, so InputViewShownEvent is posted once per request.
                imeService.needRefreshEvent = false;
                EventBus3.getDefault().post(new InputViewShownEvent());
            }
            reportShowStat(isRestarting);
        }
        syncHardInputState();
        resumeCurrentState();
    }

    private void reloadSkin() {
        imeService.panelFlags.skinChanged = true;
        // Marks the skin as changed and reloaded, clears update flag 14, starts runner 0, then
        // rebuilds the service views.
        AppContextHolder.updateFlags[14] = false;
        imeService.panelFlags.skinReloaded = true;
        imeService.startRunner(0);
        imeService.viewManager.reloadViews();
    }

    private void applyPendingState() {
        // Nothing runs while the screen is locked. The flags stay set, so a later start applies
        // them.
        if ((AppContextHolder.pendingFlags != 0) && !ScreenLock.getInstance().isLocked()) {
            ImeInitializer.init(imeService);

            byte modes = AppContextHolder.pendingFlags;
            imeService.pendingFlags = modes;
            // The flags are copied to the service and then zeroed, so each set of flags is handled
            // once.
            AppContextHolder.pendingFlags = 0;

            // Reset and update are mutually exclusive. With modes 6, only the reset runs because
            // bit 0x2 is checked first.
            if ((modes & 0x2) != 0) {
                handleKeyMapReset(modes);

            } else if ((modes & 0x4) != 0) {
                handleKeyMapUpdate(modes);
            }

            Configuration conf = imeService.getResources().getConfiguration();
            // Configuration.keyboard 1 means no keys. A physical keyboard must have keys and must
            // not be reported hidden.
            boolean isPhy = conf != null && conf.keyboard != 1 &&
                    conf.hardKeyboardHidden != 2; /*Configuration.HARDKEYBOARDHIDDEN_YES*/

            // With pendingFlags 3 and a visible physical keyboard, bit 0x1 causes initHardKeyboard
            // to run after the key map reset.
            if (isPhy && (modes & 0x1) != 0) {
                initHardKeyboard();
            }

            // Records the current orientation mode in slot 2 each time pending state is applied.
            imeService.modeStates[2] = AppContextHolder.orientationMode;
        }
    }

    public void waitUntilReady() {
        // Blocks on the panelReady monitor until runExclusive's finally block calls notifyAll. An
        // interrupt ends the wait without rethrowing.
        if (!isReady()) {
            synchronized (panelReady) {
                try {
                    panelReady.wait();
                } catch (InterruptedException e) {
                    /*ignored*/
                }
            }
        }
    }

    private void initHardKeyboard() {
        // Waits for any exclusive task to finish first. A hardKeyboardType of 0 means no hardware
        // keyboard is set up.
        waitUntilReady();
        if (AppContextHolder.hardKeyboardType != 0) {
            byte[] program;
            StringBuilder builder = new StringBuilder();

            // A non-default skin reads keycode data from its own path. The default skin uses the
            // asset for its type: type 1 reads "skink/k12" and any other type reads "skink/k26".
            if (!AppConfig.skinName.equals(StringTable.DEFAULT_SKIN)) {
                builder.append(PathManager.getInstance().getPath("keycode"));
                program = FileUtil2.readFile(builder.toString(), false);

            } else {
                builder.append("skink/");

                if (AppContextHolder.hardKeyboardType == 1) {
                    builder.append("k12");
                } else {
                    builder.append("k26");
                }

                program = AssetUtil.readAsset(imeService, builder.toString());
            }

            // Type 1 selects the 12-key classes. For example, type 1 with the default skin gives
            // HardKeyboard12 parsing "skink/k12" and, in setupHardCandidate, a
            // Key12CandidateEngine with actionCap 2.
            if (AppContextHolder.hardKeyboardType == 1) {
                imeService.hardKeyboard = new HardKeyboard12(imeService);
            } else {
                imeService.hardKeyboard = new HardKeyboard26(imeService);
            }

            imeService.hardKeyboard.keyParser.parse(program, true);
            HardKeyMaps.refresh();
            setupHardCandidate();
        }
    }

    private void handleKeyMapUpdate(byte modes) {
        // The maps are cleaned with false and all of them reloaded. The existing candidate engine
        // then receives the current hardware key info, if both exist. No engine is created here.
        imeService.cleanKeyMaps(false);
        KeyMapLoader.reloadAll();

        if (AppContextHolder.hardKeyboardType != 0) {
            HardKeyMaps.refresh();
            if (candidateEngine != null && HardKeyMaps.current != null) {
                candidateEngine.setKeyInfo(HardKeyMaps.current.keyInfo);
            }
        }
    }

    private void handleKeyMapReset(byte modes) {
        // Both keymap flags are cleared before cleaning, so other code sees the maps as not ready.
        // The statistics recorder is also cleared and the loader reset with 0.
        imeService.panelFlags.keymapReady = false;
        imeService.panelFlags.keymapLoaded = false;
        imeService.cleanKeyMaps(true);
        StatsCenter.getRecorder().clear();
        KeyMapLoader.reset((byte) 0);
        // Resource and hardware map loading is scheduled in the background and is not covered by
        // panelReady.
        releaseAsyncTasks();
    }

    public void runExclusive(Runnable runnable) {
        // The flag is cleared before the task is queued, so an isReady call made right after
        // returns false. The finally block restores it and wakes waiters even if the task throws.
        panelReady.set(false);

        runAsync(() -> {
            try {
                runnable.run();

            } catch (Exception e) {
                /*ignored*/
            } finally {
                panelReady.set(true);
                synchronized (panelReady) {
                    panelReady.notifyAll();
                }
            }
        });
    }

    private void releaseAsyncTasks() {
        // Each task is queued only if its part is not already ready or initialized.
        if (!InputResources.isReady()) {
            runAsync(InputResources::prepare);
        }
        if (!HardKeyMaps.isInitialized()) {
            runAsync(HardKeyMaps::initialize);
        }
    }

    private void setupHardCandidate() {
        // The engine and helper are created once and reused. The engine type follows
        // hardKeyboardType only on the first call.
        if (candidateEngine == null) {
            if (AppContextHolder.hardKeyboardType == 1) {
                candidateEngine = new Key12CandidateEngine();
            } else {
                candidateEngine = new Key26CandidateEngine();
            }
        }
        if (candidateHelper == null) {
            candidateHelper = new CandidateHelper();
        }

        // Key map 0 supplies both the key info and hardKeyboardMode. Without it, the engine keeps
        // its previous key info.
        if (KeyMapLoader.get(0) != null) {
            candidateEngine.setKeyInfo(KeyMapLoader.get(0).keyInfo);
            AppContextHolder.hardKeyboardMode = KeyMapLoader.get(0).mode;
        }

        hardCandidateParams = createHardCandidate(((CandidateEngine) candidateEngine).keyMeta);
        imeService.setHardCand(candidateEngine, candidateHelper, hardCandidateParams);
    }

    public static HardCandidateParams createHardCandidate(KeyMeta keyMeta) {
        // The width is the screen width times density, for example 360 × 2.0 = 720.
        float density = AppConfig3.density;
        float candWidth = AppContextHolder.getScreenWidth() * density;

        // actionCap is 3 for all types except type 1, which uses 2.
        byte actionCap = (byte) 3;
        if (AppContextHolder.hardKeyboardType == 1) {
            actionCap = (byte) 2;
        }

        return HardCandidateParams.create(keyMeta, AppContextHolder.candidateStyle, candWidth, actionCap);
    }

    public boolean isReady() {
        // Returns false only while a runExclusive task is pending or running.
        return panelReady.get();
    }

    private void syncHardInputState() {
        // Copies the hardware key codes and states only when hardware input sync is enabled.
        if (HardInputSync.getInstance().isEnabled()) {
            HardInputSync.getInstance().sync(HardKeyMaps.keyCodes, HardKeyMaps.keyStates);
        }
    }

    private void resumeCurrentState() {
        ImeState currentState = imeService.getCurentState();

        // Only a state that exists and is suspended is resumed. Otherwise nothing happens.
        if (currentState != null && currentState.isSuspended()) {
            currentState.resume();
        }
    }
}
