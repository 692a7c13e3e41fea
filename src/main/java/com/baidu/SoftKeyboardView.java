package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.inputmethodservice.InputMethodService;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.baidu.facemoji.keyboard.external.KeyExt;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.eventbus.ThreadMode;
import com.baidu.input.ime.international.view.LanguageAndInputTypeSettingActivity;
import com.baidu.input.ime.searchservice.event.DelegateShowReqEvent;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input.modular.ObservableImeService;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.theme.ThemeInfo;
import com.baidu.input_vivo.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class SoftKeyboardView extends AbstractImeTouchView implements EventCallback2, KeyboardPanel.TouchHandler {
    /**
     * The panel that is drawn and receives touches; assigned only by switchKeymap and
     * setHandwritingVisibleAndReset and set to null by releaseKeymaps, so code that runs between a
     * release and the next load must allow for null.
     */
    public KeyboardPanel currentKeymap;
    /**
     * Taken from currentKeymap.gestureView in updateKeymapView; onTouchEvent hit-tests it and
     * drawGestureView draws it.
     */
    public CandidateView5 gestureView;
    /**
     * Cache index of the keymap that slides out during a switch; set by setPendingKeymap and put
     * back to -1 when the slide in drawContent completes.
     */
    public byte lastKeymapIdx;
    /**
     * Created by initHandwritingView, dismissed, released and set to null by
     * destroyHandwritingView.
     */
    public TouchTrackView handwritingView;
    public HandWritingCallback handwritingHandler;
    /**
     * Built together with handwritingView; destroyHandwritingView hides it only while
     * featureFlags[73] is set and does not drop it.
     */
    public PanelController2 hwController;
    /**
     * Set true when a pending handwriting update runs; while true, a touch that the gesture path
     * handles clears the handwriting view's draw flag.
     */
    public boolean needsRedraw;
    /**
     * Guards destroyHandwritingView against a second run; isDrawSuspended returns it, so while it
     * is true drawContent draws nothing and canShowPopup is false until initHandwritingView clears
     * it.
     */
    public boolean destroyed;
    /**
     * Request for an updateHandwriting call, set by showTouchTraceView and setNeedsReload and
     * consumed (cleared) by updateKeyboardState or the plain draw path of drawContent.
     */
    public boolean hwUpdatePending;
    /**
     * Set once by onTrailMoved when the trail moves while handwriting shows; consumed in the same
     * places as hwUpdatePending.
     */
    public boolean candidateMoved;
    /**
     * Set by onTrailMoved and consumed near the end of drawContent, where it refreshes the
     * candidate bar state; finishKeymapSetup clears it.
     */
    public boolean refreshPending;
    public Paint paint;
    /**
     * Non-zero while a keymap slide runs; its sign picks the direction in drawContent, which sets
     * it back to 0 when the slide ends.
     */
    public byte slideDirection;
    /**
     * Set by setPendingKeymap; while non-zero a switch keeps the old panel visible, and
     * initKeymapState turns it into slideDirection and clears it.
     */
    public byte pendingKeymapIdx;
    /**
     * 0 means the slide has not drawn a frame yet; the first slide frame stamps the current time
     * here.
     */
    public long slideStartTime;
    /**
     * One-shot request for showSystemHint, read and cleared by updateKeyboardState or drawContent,
     * whichever runs first under the right conditions.
     */
    public boolean pendingFullCheck;
    /**
     * The last type passed to setKeymapType, compared with the next one to detect entering or
     * leaving the 12/13 group.
     */
    public byte keymapType;
    /**
     * A delegate request that arrived while this view was not shown; a later hidden request
     * replaces it.
     */
    public DelegateShowReqEvent pendingDelegate;
    /**
     * Touch-down point, written by the accessibility swipe handler, recordTouchPoint and
     * onKeyPreview; it is the origin for the swipe thresholds and the point onRepeat replays at.
     */
    public int downX;
    public int downY;
    /**
     * When present and allowing, applyKeymapFocus redirects focus instead of drawing the focus
     * overlay.
     */
    public CandidateViewContract.ActionFilter touchListener2;

    /**
     * Last keymap id per orientation: index 0 portrait, index 1 landscape.
     */
    public byte[] keymapIdsByOrientation = new byte[]{-1, -1};

    public boolean pendingVivoDialog = false;
    /**
     * One-shot flag for the forced update dialog, cleared when updateKeyboardState or drawContent
     * acts on it.
     */
    public boolean pendingHwRecover = false;
    /**
     * Key that LatinInputBridge found under the last recordTouchPoint call; onRepeat repeats it
     * and recordHandleKeyDown reads its hint label.
     */
    public KeyExt pressedKey = null;
    /**
     * Whether the last recorded touch point lay inside the key area, in the converted coordinates
     * of recordTouchPoint.
     */
    public boolean touchInKeyArea = false;
    /**
     * Set on each down by shouldInterceptTouch; while true the accessibility swipe and the
     * explore-by-touch intercept leave the touch alone.
     */
    public boolean touchOnHandwriting = false;
    /**
     * Told by onLayoutChanged only when the laid-out height differs from the stored one.
     */
    public ArrayList<LayoutListener> layoutListeners = new ArrayList<>();
    /** The gesture trail was drawn in the last frame. */
    public boolean gestureVisible = false;
    /** A keymap finished loading and its listeners were told. */
    public boolean keymapReady = false;

    /**
     * Passes (byte) 1 to the base view and binds the accessibility manager under slot 1, the same
     * slot detach unbinds; the event subscriptions made here stay active until detach or
     * unregisterEvents runs.
     */
    public SoftKeyboardView(ImeService service, KeyboardContainerView keyboardContainerView) {
        super(service, (byte) 1, keyboardContainerView);
        // Each method brackets its body with AppMethodBeat.i and AppMethodBeat.o using the same
        // number, and every return path calls o before returning, so a new early return needs its
        // own o call to keep the pair matched.
        AppMethodBeat.i(145324);
        setActive(Boolean.valueOf(true));
        AccessibilityTipManager helper = ImeGlobal.currentInputState;
        if (helper != null) {
            helper.bind(1, this);
            // After binding, the manager refreshes its focus so it starts on this view.
            ImeGlobal.currentInputState.refreshFocus();
        }
        registerEventHandlers();
        AppMethodBeat.o(145324);
    }

    /**
     * Does something only when READ_SMS is granted and the SMS check reports no restriction: it
     * then stores the SMS code flag and asks the account manager to start its observer; called
     * after a granted request and from syncContactsAndSms.
     */
    public static void enableSmsFeature() {
        AppMethodBeat.i(145395);
        if (PermissionUtils4.isPermissionGrantedChecked("android.permission.READ_SMS") &&
                !VIVOUtils.isSmsRestricted()) {
            AppPrefs.legacyLog.putBoolean(PrefKeys.smsCodeKey, true).apply();
            AccountManager3.getInstance().startSmsObserverIfAllowed();
        }
        AppMethodBeat.o(145395);
    }

    /**
     * Static trampolines used by the anonymous PermissionCallback3 in checkPermissions; each only
     * forwards to the instance method.
     */
    public static void runScheduleSkinRefresh(SoftKeyboardView softKeyboardView) {
        AppMethodBeat.i(145436);
        softKeyboardView.scheduleSkinRefresh();
        AppMethodBeat.o(145436);
    }

    public static void runFullscreenReset(SoftKeyboardView softKeyboardView) {
        AppMethodBeat.i(145437);
        softKeyboardView.applyFullscreenMode();
        AppMethodBeat.o(145437);
    }

    public static void runSyncContacts(SoftKeyboardView softKeyboardView) {
        AppMethodBeat.i(145438);
        softKeyboardView.syncContactsAndSms();
        AppMethodBeat.o(145438);
    }

    /**
     * Releases the pressed key and then sends a synthetic up (action 1) at (-1, -1), so the panel
     * finishes the touch without hitting any key.
     */
    public void cancelTouch() {
        AppMethodBeat.i(145330);
        clearKeyState();
        dispatchTouchAction(1, -1, -1, 0);
        AppMethodBeat.o(145330);
    }

    /**
     * Float modes 1 and 2 also keep a pressed state in the shared trail renderer, which is reset
     * here as well; other modes only release the panel input.
     */
    public final void clearKeyState() {
        AppMethodBeat.i(145392);
        KeyboardPanel panel = currentKeymap;
        if (panel != null) {
            panel.releaseInput();
        }
        byte mode = ImeGlobal.floatMode;
        if (mode == 1 || mode == 2) {
            AbstractImeTouchView.trailRenderer.resetPressed();
        }
        AppMethodBeat.o(145392);
    }

    public final void clearHandwritingStrokes() {
        AppMethodBeat.i(145390);
        TouchTrackView view = handwritingView;
        if (view != null) {
            view.clearTrack();
        }
        AppMethodBeat.o(145390);
    }

    /**
     * Copies the current keymap's candidates into the candidate list adapter, but only while the
     * accessibility service is enabled and every link from the candidate host to a non-empty list
     * exists.
     */
    public final void syncCandidates() {
        AppMethodBeat.i(145342);
        if (!ImeGlobal.currentInputState.isServiceEnabled()) {
            AppMethodBeat.o(145342);
            return;
        }
        KeyboardPanel panel = currentKeymap;
        if (panel != null && panel.getCandidates() != null
                && !currentKeymap.getCandidates().isEmpty() && getCandidateHost() != null
                && getCandidateHost().getCandidateSource() != null) {
            int currentWordSize = 0;
            // The candidate source is cast to CandidateListAdapter, so any other source type would
            // throw here.
            final CandidateListAdapter listener = (CandidateListAdapter) getCandidateHost().getCandidateSource();
            final List<CandidateItem> newWords = currentKeymap.getCandidates();
            final int newWordSize = newWords.size();
            if (listener.getItems() != null) {
                currentWordSize = listener.getItems().size();
            }
            // Example: the adapter held 5 items and the keymap now has 8, so a second sync is
            // posted 100 ms after the items are set; an empty adapter (0) or an unchanged count of
            // 8 posts nothing.
            final boolean needScroll = currentWordSize != 0 && currentWordSize != newWordSize;
            if (needScroll) {
                postDelayed(() -> {
                    AppMethodBeat.i(145433);
                    currentKeymap.syncCandidates(listener);
                    AppMethodBeat.o(145433);
                }, 100L);
            }
            listener.setItems(newWords);
        }
        AppMethodBeat.o(145342);
    }

    /**
     * Installs and shows the handwriting trace view, or hides it. The handwriting path needs a
     * soft keyboard, a non-zero hw mode and no dark mode; on it the view is (re)built when it was
     * never installed or the engine reports it unavailable, which first destroys the old one.
     */
    public final void updateHwKeyboardView() {
        AppMethodBeat.i(145377);
        boolean physicalKeyboard = inputInfo.isPhysicalKeyboard();
        if (!physicalKeyboard && imeController.inputState.getHwMode() != 0 && !ImeGlobal.isDarkMode) {
            boolean avaliable = EngineFactory.isAvailable(handwritingView);
            if (!keyState.hwInstalled || !avaliable) {
                if (!avaliable) {
                    destroyHandwritingView();
                }
                keyState.hwInstalled = true;
                initHandwritingView();
                // Both string arrays are reloaded from resources each time the view is
                // (re)installed.
                ImeGlobal.cachedLocales = getResources().getStringArray(R.array.BDchar);
                ImeGlobal.cachedLanguageTags = getResources().getStringArray(R.array.FHchar);
            }
            showTouchTraceView(true);
            // A negative hw mode turns fullscreen handwriting off and makes the view touchable;
            // modes 0 and above recompute fullscreen and make it touchable unless featureFlags[1]
            // is set.
            if (imeController.inputState.getHwMode() >= 0) {
                updateFullscreenSettings();
                TouchTrackView view = handwritingView;
                if (view != null) {
                    view.setTouchable(!ImeGlobal.featureFlags[1]);
                }
                // Only modes 3 and 4 set HANDWRITING_MODE to 1; for example mode 2 sets 0 and mode
                // 4 sets 1.
                if (imeController.inputState.getHwMode() != 3 && imeController.inputState.getHwMode() != 4) {
                    IptCoreManager.getCoreConfig().set(CoreConfigKeys.HANDWRITING_MODE, 0);
                } else {
                    IptCoreManager.getCoreConfig().set(CoreConfigKeys.HANDWRITING_MODE, 1);
                }
            } else {
                keyState.fullscreenHw = false;
                TouchTrackView view = handwritingView;
                if (view != null) {
                    view.setTouchable(true);
                }
            }
        } else {
            // Off the handwriting path, fullscreen is still recomputed, and the trace is hidden
            // only when handwriting was installed and the voice entrance is non-zero.
            updateFullscreenSettings();
            final TouchTrackView view = handwritingView;
            boolean isShow = view != null && view.isShow();
            Log.i("bdimelog", "hw viewHwShow :" + isShow + " keymapStat.installHW " + keyState.hwInstalled
                    + " getVoiceEntrance" + VoiceStateHelper.getVoiceEntrance());
            if (keyState.hwInstalled && VoiceStateHelper.getVoiceEntrance() != 0) {
                showTouchTraceView(false);
            }
        }
        AppMethodBeat.o(145377);
    }

    /**
     * Does nothing in simple mode; otherwise asks the system mode utility for its request on the
     * service.
     */
    public final void showSystemHint() {
        AppMethodBeat.i(145400);
        if (SettingsManager2.getInstance().isSimpleMode()) {
            AppMethodBeat.o(145400);
            return;
        }
        SystemModeUtil.requestLctCta(ImeGlobal.imeService);
        AppMethodBeat.o(145400);
    }

    public final KeyItem2 getPressedKey() {
        AppMethodBeat.i(145386);
        KeyboardPanel panel = currentKeymap;
        if (panel != null) {
            KeyItem2 key = panel.getCurrentKey();
            AppMethodBeat.o(145386);
            return key;
        }
        AppMethodBeat.o(145386);
        return null;
    }

    /**
     * Despite its name, only posts a check 100 ms later that shows the fold split guide on
     * foldable devices.
     */
    public final void scheduleSkinRefresh() {
        AppMethodBeat.i(145401);
        postDelayed(() -> {
            AppMethodBeat.i(145428);
            if (ImeGlobal.isFoldable()) {
                FoldSplitGuide.show();
            }
            AppMethodBeat.o(145428);
        }, 100L);
        AppMethodBeat.o(145401);
    }

    /**
     * Refreshes the handwriting view, then shows at most one of two one-shot dialogs (the system
     * hint for pendingFullCheck, or the forced update for pendingHwRecover), each skipped while
     * the device is still encrypted; if neither showed, a pending handwriting update runs.
     */
    public void updateKeyboardState() {
        AppMethodBeat.i(145335);
        updateHwKeyboardView();
        boolean flag = false;
        // The forced update branch is reached only when dialogs are suppressed or neither
        // readiness check holds, so the two dialogs never both show in one call.
        if (!ImeGlobal.dialogSuppressed && (CtaPermissionManager.isAllReady(0) ||
                AccountManager3.getInstance().isSmsFeatureOn())) {
            if (pendingFullCheck) {
                pendingFullCheck = false;
                if (!isDeviceEncrypted()) {
                    flag = true;
                    showSystemHint();
                }
            }
        } else if (VersionGate.Companion.needsUpgrade() && pendingHwRecover) {
            pendingHwRecover = false;
            if (!isDeviceEncrypted()) {
                flag = true;
                ForceUpdateDialogHolder.Companion.showForceUpdate(ImeGlobal.imeService);
            }
        }

        // Keyboard type 27 never gets the handwriting update, and flag keeps the update from
        // running in the same call as a dialog.
        if (!flag && (hwUpdatePending || candidateMoved) && handwritingView != null &&
                currentKeymap != null && currentKeymap.keyboardType != 27) {
            // The request flags are cleared before the update runs, so each request triggers one
            // update.
            hwUpdatePending = false;
            needsRedraw = true;
            candidateMoved = false;
            // Both arguments are false at this point and only appear in the log; when recovery
            // applies, the update is posted to the main looper instead of running inline.
            if (shouldRecoverFromError(hwUpdatePending, candidateMoved)) {
                Logger5.info("bdimelog", "maybeErrorUpdate -> postupdateHW ");
                new Handler(Looper.getMainLooper()).post(this::updateHandwriting);
            } else {
                updateHandwriting();
            }
        }
        AppMethodBeat.o(145335);
    }

    /**
     * A one-time popup: it needs option 70 on, option 2507 still off and portrait; the posted task
     * sets 2507, which stops later calls from repeating it.
     */
    public final void setupPopupHandler() {
        AppMethodBeat.i(145370);
        if (ImeGlobal.abTestConfig.getBoolOption(70) && !ImeGlobal.abTestConfig.getBoolOption(2507)
                && AppConfig3.isPortrait) {
            ThreadPool2.getMainHandler().post(() -> {
                AppMethodBeat.i(145431);
                ImeGlobal.abTestConfig.setBoolOption(2507, true);
                ImeGlobal.abTestConfig.setBoolOption(2515, false);
                ImeGlobal.floatingWindowHolder.setPopupHandler((byte) 0x10);
                ImeGlobal.floatingWindowHolder.showAt(ImeGlobal.imeService.getKeymapViewManager().getAnchorView());
                AppMethodBeat.o(145431);
            });
        }
        AppMethodBeat.o(145370);
    }

    public final void createSettingsDialog() {
        AppMethodBeat.i(145344);
        // The built dialog becomes the shared current dialog that drawContent may later dismiss
        // and replace.
        AppConfig3.currentDialog = new LanguageDialogBuilder(getContext()).build();
        ImeGlobal.attachDialog(AppConfig3.currentDialog);
        AppMethodBeat.o(145344);
    }

    /**
     * Input type 50 gets a plain PointerHandler, every other type a PanelPointerHandler;
     * loadKeymapForSkin calls this last so the tracker matches the type in effect.
     */
    public final void initTouchHelper() {
        AppMethodBeat.i(145406);
        if (imeController.inputState.currentType == 50) {
            touchTracker = new PointerHandler();
        } else {
            touchTracker = new PanelPointerHandler();
        }
        AppMethodBeat.o(145406);
    }

    /**
     * Mirrors the five subscriptions of registerEventHandlers; a new event type must be added to
     * both.
     */
    public final void unregisterEvents() {
        AppMethodBeat.i(145326);
        EventBus3.getDefault().unsubscribe(this, SettingChangeEvent.class);
        EventBus3.getDefault().unsubscribe(this, DelegateShowReqEvent.class);
        EventBus3.getDefault().unsubscribe(this, TypeTabItem.class);
        EventBus3.getDefault().unsubscribe(this, ByteValue.class);
        EventBus3.getDefault().unsubscribe(this, InputViewShownEvent.class);
        AppMethodBeat.o(145326);
    }

    /**
     * Input type 50 never animates; other types defer to the base view.
     */
    @Override
    public boolean canAnimate() {
        AppMethodBeat.i(145403);
        if (imeController.inputState.currentType == 50) {
            AppMethodBeat.o(145403);
            return false;
        }
        boolean result = super.canAnimate();
        AppMethodBeat.o(145403);
        return result;
    }

    /**
     * Redraws only when keyState is not locked, bit 0 of its flags is clear and a keymap exists;
     * for example flags 2 redraws and flags 3 does not (the flags == 0 case is covered by the bit
     * test too).
     */
    public final void refreshIfIdle() {
        AppMethodBeat.i(145360);
        ImeSettings state = keyState;
        if (!state.locked) {
            byte flags = state.flags;
            if ((flags == 0 || (flags & 1) == 0) && currentKeymap != null) {
                redraw();
            }
        }
        AppMethodBeat.o(145360);
    }

    public final void updateHandwriting() {
        AppMethodBeat.i(145336);
        // The floating window holder shows the handwriting popup, or holds it back while one of
        // its own popups is showing.
        Announcement popup = ImeGlobal.floatingWindowHolder;
        if (popup != null) {
            popup.showHwPopup();
        }
        AppMethodBeat.o(145336);
    }

    /**
     * Stores the result of computeFullscreenHw in keyState, where onTouchEvent, drawContent and
     * updateKeymapView read it.
     */
    public void updateFullscreenSettings() {
        AppMethodBeat.i(145376);
        keyState.fullscreenHw = computeFullscreenHw();
        AppMethodBeat.o(145376);
    }

    /**
     * Only resets the theme factory; updateKeymapView calls it after the new keymap is laid out.
     */
    public final void releaseCurrentPanels() {
        AppMethodBeat.i(145371);
        ImeGlobal.getThemeFactory().reset();
        AppMethodBeat.o(145371);
    }

    @Override
    public final void onHide() {
        AppMethodBeat.i(145352);
        KeyboardPanel panel = currentKeymap;
        if (panel != null) {
            panel.setVisible(false);
        }
        AppMethodBeat.o(145352);
    }

    @Override
    public void onRepeat() {
        AppMethodBeat.i(145421);
        KeyExt key = this.pressedKey;
        // repeat only the delete key
        if (key != null && touchInKeyArea && key.mCode == -5) {
            LatinInputBridge.getInstance().onKeyInput(this.pressedKey, downX, downY, true);
        }
        AppMethodBeat.o(145421);
    }

    @Override
    public void onReset() {
        AppMethodBeat.i(145332);
        super.onReset();
        KeyboardPanel panel = currentKeymap;
        if (panel != null) {
            panel.resetTouchState();
        }
        AppMethodBeat.o(145332);
    }

    /**
     * Order: the announcement state is reset, the service updates its fullscreen mode, the shared
     * state becomes 1, and the controller refreshes against that state.
     */
    public final void applyFullscreenMode() {
        AppMethodBeat.i(145402);
        Announcement.reset();
        ImeGlobal.imeService.updateFullscreenMode();
        ImeGlobal.fullscreenState = 1;
        imeController.refreshFullscreen();
        AppMethodBeat.o(145402);
    }

    /**
     * Loads a keymap by id: the id is recorded, resolved to a layout index, its layout checked by
     * createKeymap, and the panel made current by switchKeymap, after which the predictor,
     * settings and touch tracker are reset for it.
     */
    public final void loadKeymapForSkin(byte nexttype, boolean isConsiderAttribute) {
        AppMethodBeat.i(145363);
        Logger5.debug("bdimelog",
                "skin load process ---> enter soft view load keymap, keymapId=" +
                        (int) nexttype + ",isConsiderAttribute=" + isConsiderAttribute);
        // Cancels any hideRunnable that drawContent posted for the skin animation, so it cannot
        // fire against the new keymap.
        removeCallbacks(hideRunnable);
        // Records the requested id before resolution, which is what keymapSwitched is computed
        // from.
        setCurrentKeymapId(nexttype);

        byte index;
        // With isConsiderAttribute off, only ids 6, 7, 32 and 33 are resolved, and only under
        // featureFlags[74]; for example 7 then becomes 37 or 38 when featureFlags[29] is off.
        if (isConsiderAttribute) {
            index = resolveKeymapId(nexttype);
        } else if (ImeGlobal.featureFlags[74] && (nexttype == 6 || nexttype == 7 || nexttype ==
                32 || nexttype == 33)) {
            index = resolveKeymapId(nexttype);
        } else {
            index = nexttype;
        }

        // Tiny voice is closed when resolution changed the id, unless the resolved keymap is 22.
        if (nexttype != index && ImeGlobal.imeService.isTinyVoiceOn() && index != 22) {
            ImeGlobal.imeService.clickTinyVoice(false);
        }

        createKeymap(index);
        // Only keymaps that count as portrait keymaps are remembered, in the slot for the current
        // orientation. createKeymap later reads that slot as "last keymap".
        // isPortraitKeymap counts every keymap but the wide ones.
        if (ImeSettings.isPortraitKeymap(index)) {
            keymapIdsByOrientation[AppConfig3.isPortrait ? 0 : 1] = index;
        }
        // The main layout (slot 0) is dropped with the engines' layouts when the keyboard's layout
        // changes (one-handed mode ...); it loads again first, so the panel edges are recomputed
        // before the keymap is built within them.
        if (ScaleConfigProvider.getLayoutAt(0) == null) {
            ScaleConfigProvider.ensureLayout((byte) 0);
        }
        // The stored keymap type is updated only after the service has finished starting.
        if (ImeGlobal.imeService.isServiceInitialFinished()) {
            setKeymapType(index);
        }

        // Configuration is attached to the controller only for soft keyboard input.
        switchKeymap(index, !inputInfo.isPhysicalKeyboard());
        KeymapSwitcher.handleKey(imeController.inputState.currentType);
        // After the switch, settings are reset and refreshed and the predictor is reset, so state
        // left from the previous keymap is dropped before the touch tracker is rebuilt.
        ImeGlobal.imeService.imeSettings.reset();
        ImeGlobal.imeService.imeSettings.refresh();
        ImeGlobal.imeService.getSmartPredictor().reset();
        initTouchHelper();
        AppMethodBeat.o(145363);
    }

    /**
     * Tears down every cached keymap: the current panel's views, each cache slot (destroyed and
     * cleared), the emotion keymap 18 in the primary engine, the current panel itself, and the
     * controller; currentKeymap is null afterwards until the next load.
     */
    public final void releaseKeymaps() {
        AppMethodBeat.i(145361);
        removeCallbacks(hideRunnable);
        KeyboardPanel panel = currentKeymap;
        if (panel != null) {
            panel.destroyViews();
        }
        // The slot count is read again on every pass and the index is a byte, so the cache is
        // walked in id order from 0.
        for (byte i = 0; i < getKeymapCache().getInputCallbacks().size(); i++) {
            removeKeymap(i);
        }
        removeKeymapFromCache(RenderEngineManager.getPrimaryEngine(), (byte) 18);
        KeyboardPanel current = currentKeymap;
        if (current != null) {
            current.destroyPanel();
            currentKeymap = null;
        }
        ImeInputController factory = imeController;
        if (factory != null) {
            factory.release();
        }
        AppMethodBeat.o(145361);
    }

    /**
     * Always destroys the panel before clearing its slot.
     */
    public final void removeKeymap(byte index) {
        AppMethodBeat.i(145379);
        removeKeymapAt(index, true);
        AppMethodBeat.o(145379);
    }

    /**
     * Runs once per install: destroyed is set here and cleared by initHandwritingView, and it also
     * stops drawContent from drawing until then. The view is dismissed before it is released, and
     * featureFlags[71] and needsRedraw are reset; hwController is kept.
     */
    public final void destroyHandwritingView() {
        AppMethodBeat.i(145355);
        if (destroyed) {
            AppMethodBeat.o(145355);
            return;
        }
        destroyed = true;
        TouchTrackView view = handwritingView;
        if (view != null) {
            view.dismiss(true);
            handwritingView.release();
            handwritingView = null;
        }
        handwritingHandler = null;
        PanelController2 controller = hwController;
        if (controller != null && ImeGlobal.featureFlags[73]) {
            controller.hide();
        }
        ImeGlobal.featureFlags[71] = false;
        needsRedraw = false;
        AppMethodBeat.o(145355);
    }

    /**
     * Handles swipe gestures on the keyboard while touch exploration is on.
     */
    public final boolean handleAccessibilitySwipe(MotionEvent event) {
        AppMethodBeat.i(145329);
        AccessibilityTipManager helper = ImeGlobal.currentInputState;
        boolean handled = true;
        if (helper != null && helper.isExploreByTouch() && !touchOnHandwriting) {
            int action = event.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                // The threshold is 20 px, or the gesture view's touch slop when that is larger; a
                // slop of 16 keeps 20 and a slop of 32 gives 32.
                int threshold = 20;
                if (action != MotionEvent.ACTION_UP) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        int dx = Math.abs((int) event.getX() - downX);
                        int dy = Math.abs((int) event.getY() - downY);
                        int slop = gestureView.getTouchSlop();
                        if (slop > 20) {
                            threshold = slop;
                        }
                        // A move within the threshold on both axes is not a swipe yet and returns
                        // false.
                        if (dx <= threshold && dy <= threshold) {
                            handled = false;
                            AppMethodBeat.o(145329);
                            return handled;
                        }
                        AccessibilityTipManager current = ImeGlobal.currentInputState;
                        if (!current.gestureMoved) {
                            current.gestureMoved = true;
                        }
                        ImeGlobal.currentInputState.gestureHandled = true;
                        AppMethodBeat.o(145329);
                        return handled;
                    }
                    // Pointer actions and others than move, up and cancel return false.
                    if (action != MotionEvent.ACTION_CANCEL) {
                        handled = false;
                        AppMethodBeat.o(145329);
                        return handled;
                    }
                }
                int deltaX = (int) event.getX() - downX;
                int deltaY = (int) event.getY() - downY;
                int dx = Math.abs(deltaX);
                int dy = Math.abs(deltaY);
                int slop = gestureView.getTouchSlop();
                if (slop > 20) {
                    threshold = slop;
                }
                ImeInputController controller;
                // Swipes act only when enabled, a candidate view exists and the controller is not
                // composing.
                if ((dx > threshold || dy > threshold) && isCandidateSwipeEnabled()
                        && ImeGlobal.imeService.getCandViewWrapper() != null
                        && (controller = this.imeController) != null && !controller.isInComposing()) {
                    // Example: down at (100, 50), up at (160, 60): dx 60 > dy 10 with threshold
                    // 20, so the candidates scroll with deltaX > 0 (true); equal dx and dy take
                    // the vertical branch.
                    if (dx > dy) {
                        ImeGlobal.imeService.getCandViewWrapper().scroll(deltaX > 0);
                    } else if (deltaY > 0) {
                        // The announcement choice depends on featureFlags[9] read before
                        // clearCandidates runs.
                        boolean hasPredictions = ImeGlobal.featureFlags[9];
                        this.imeController.clearCandidates();
                        ImeGlobal.currentInputState.announce(hasPredictions ? "\u6e05\u7a7a\u8054\u60f3" : "\u5df2\u5220\u9664");
                        // Focus is reset in a posted task, so it runs after the current event is
                        // done.
                        ThreadPool2.getMainHandler().post(() -> {
                            AppMethodBeat.i(145435);
                            ImeGlobal.currentInputState.resetFocus();
                            AppMethodBeat.o(145435);
                        });
                    } else {
                        ImeGlobal.imeService.getCandViewWrapper().collapse();
                    }
                    ImeGlobal.currentInputState.gestureHandled = true;
                } else {
                    handled = false;
                }
            } else {
                // A new down clears the handled and moved marks only if the last gesture was
                // handled.
                AccessibilityTipManager current = ImeGlobal.currentInputState;
                if (current.gestureHandled) {
                    current.gestureHandled = false;
                    current.gestureMoved = false;
                }
                downX = (int) event.getX();
                downY = (int) event.getY();
                // A new touch drops the one that the candidate view was tracking.
                if (ImeGlobal.imeService.getCandViewWrapper() != null) {
                    ImeGlobal.imeService.getCandViewWrapper().cancelTouch();
                }
                handled = false;
            }
        } else {
            handled = false;
        }
        AppMethodBeat.o(145329);
        return handled;
    }

    /**
     * Runs on every frame of drawContent. A small window or multi-window resets the height;
     * otherwise the PANEL_HIGHER preference (default from the feature switch) is applied: on an
     * expanded fold it is set either way, elsewhere it can only raise the panel.
     */
    public final void updatePanelHeight() {
        AppMethodBeat.i(145396);
        PreferenceStore pref = AppPrefs.legacyLog;
        if (!ScreenUtils.isSmallWindow(ImeGlobal.imeService) && !VIVOUtils.isMultiWindow) {
            boolean panelHigher = pref.getBoolean("PANEL_HIGHER", FeatureSwitch.defaultPanelHigher());
            if (VIVOUtils.isFoldDevice() && VIVOUtils.isFoldExpanded()) {
                PanelHeightHelper.setHigher(panelHigher);
                AppMethodBeat.o(145396);
                return;
            }
            if (panelHigher) {
                PanelHeightHelper.setHigher(true);
            }
        } else {
            PanelHeightHelper.reset();
        }
        AppMethodBeat.o(145396);
    }

    /**
     * Tries the accessibility swipe first, which cancels the key touch and returns true. Otherwise
     * the theme factory (when the keymap is not locked) or the touch router may take the touch; a
     * taken move that shouldInterceptTouch did not claim posts the hint view 50 ms later and
     * releases the keys with a synthetic up.
     */
    public final boolean handlePopupTouch(MotionEvent event) {
        AppMethodBeat.i(145331);
        if (handleAccessibilitySwipe(event)) {
            cancelTouch();
            AppMethodBeat.o(145331);
            return true;
        }
        boolean intercepted = shouldInterceptTouch(event);
        // currentKeymap is dereferenced here before the null check below, so callers check it
        // first, as onTouchEvent does.
        boolean consumed = !currentKeymap.locked && ImeGlobal.getThemeFactory().onTouchEvent(event);
        if (!consumed) {
            consumed = TouchRouter.getInstance().intercept(touchTracker);
        }
        if (consumed && !intercepted && touchTracker.action == MotionEvent.ACTION_MOVE) {
            if (currentKeymap != null) {
                CandidateHintView hint = imeController.hintView;
                if (hint != null) {
                    postDelayed(hint, 50L);
                }
            }
            clearKeyState();
            dispatchTouchAction(1, -1, -1, 0);
            redraw();
        }
        AppMethodBeat.o(145331);
        // Returns false even when the touch was taken, so onTouchEvent still hands it to the input
        // controller.
        return false;
    }

    /**
     * Undoes the constructor: the event subscriptions and the accessibility binding of slot 1.
     */
    public void detach() {
        AppMethodBeat.i(145425);
        unregisterEvents();
        AccessibilityTipManager helper = ImeGlobal.currentInputState;
        if (helper != null) {
            helper.unbind(1);
        }
        AppMethodBeat.o(145425);
    }

    @Override
    public View getView() {
        AppMethodBeat.i(145423);
        KeyboardContainerView view = getContainerView();
        AppMethodBeat.o(145423);
        return view;
    }

    /**
     * On each down it records whether the point lies on the handwriting area. Returns true when
     * explore-by-touch sees two or more pointers, or a handled gesture continuing past its down
     * (&& binds tighter than ||), unless the touch is on handwriting; also when the theme factory
     * shows or the touch router is busy.
     */
    public final boolean shouldInterceptTouch(MotionEvent event) {
        AppMethodBeat.i(145328);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            KeyboardPanel panel = currentKeymap;
            if (panel != null) {
                touchOnHandwriting = panel.isOnHandwriting((int) event.getX(), (int) event.getY());
            }
        }
        if (ImeGlobal.currentInputState.isExploreByTouch() &&
                (event.getPointerCount() >= 2 || ImeGlobal.currentInputState.gestureHandled
                        && event.getAction() != MotionEvent.ACTION_DOWN) && !touchOnHandwriting) {
            AppMethodBeat.o(145328);
            return true;
        }
        if (ImeGlobal.getThemeFactory().isShowing()) {
            AppMethodBeat.o(145328);
            return true;
        }
        if (TouchRouter.getInstance().isBusy()) {
            AppMethodBeat.o(145328);
            return true;
        }
        AppMethodBeat.o(145328);
        return false;
    }

    /**
     * The engine may differ between calls (for example in one-handed mode), so cache lookups
     * always go through this instead of holding a cache.
     */
    public final SwitchCallback getKeymapCache() {
        AppMethodBeat.i(145337);
        SwitchCallback cache = RenderEngineManager.chooseEngine();
        AppMethodBeat.o(145337);
        return cache;
    }

    /**
     * Returns 0 when any link from the panel to its keymap is missing.
     */
    public final byte getCurrentKeymapType() {
        AppMethodBeat.i(145389);
        KeyboardPanel panel = currentKeymap;
        if (panel != null && panel.getCurrentPanel() != null && currentKeymap.getCurrentPanel().getPanel() != null) {
            byte type = currentKeymap.getCurrentPanel().getPanel().keymapType;
            AppMethodBeat.o(145389);
            return type;
        }
        AppMethodBeat.o(145389);
        return 0;
    }

    public final ImeInfo getConfig() {
        return inputInfo;
    }

    /**
     * Builds and starts the permission flow. With the SMS feature on and the agreement accepted,
     * it only requests READ_SMS and returns; with only a partial agreement it asks for permission
     * set 6, and with none it does nothing. With the feature off it asks for set 0.
     */
    public void checkPermissions() {
        AppMethodBeat.i(145399);
        final CtaPermissionManager manager = CtaPermissionManager.with(getContext());
        int[] flags;
        if (AccountManager3.getInstance().isSmsFeatureOn()) {
            if (CtaAgreementChecker.isAgreed()) {
                SmsPermissionCta.markRequested();
                PermissionManager.getInstance().requestPermission("android.permission.READ_SMS", 129,
                        (results, code) -> {
                            AppMethodBeat.i(145429);
                            // Only READ_SMS was requested, so its result is at index 0.
                            if (results[0]) {
                                enableSmsFeature();
                            }
                            AppMethodBeat.o(145429);
                        }, true);
                AppMethodBeat.o(145399);
                return;
            }
            if (!CtaAgreementChecker.isPartiallyAgreed()) {
                AppMethodBeat.o(145399);
                return;
            }
            flags = new int[]{6};
            manager.enablePrompt();
        } else {
            flags = new int[]{0};
        }
        manager.addPermissions(flags);
        // Set 0 is added on every path that reaches here, so with SMS off it is passed twice.
        manager.addPermissions(new int[]{0});
        manager.enablePrompt();
        manager.callback(new PermissionCallback3() {
            @Override
            public void onResult(PermissionCheckStatus status) {
                AppMethodBeat.i(80033);
                runScheduleSkinRefresh(SoftKeyboardView.this);
                runFullscreenReset(SoftKeyboardView.this);
                runSyncContacts(SoftKeyboardView.this);
                AppMethodBeat.o(80033);
            }

            @Override
            public void onDeclined() {
                AppMethodBeat.i(80039);
                runFullscreenReset(SoftKeyboardView.this);
                AppMethodBeat.o(80039);
            }
        });
        manager.start();
        AppMethodBeat.o(145399);
    }

    /**
     * Contacts are uploaded only with READ_CONTACTS granted and config 2439 on; enableSmsFeature
     * always runs and makes its own permission check.
     */
    public final void syncContactsAndSms() {
        AppMethodBeat.i(145394);
        if (PermissionUtils4.isPermissionGrantedChecked("android.permission.READ_CONTACTS") &&
                ImeConfig.getInstance().getBoolean(2439)) {
            new ContactUploadTask(null, (byte) 0, AppConfig3.getApplication(), false).execute();
        }
        enableSmsFeature();
        AppMethodBeat.o(145394);
    }

    public boolean hasPendingDelegate() {
        return pendingDelegate != null;
    }

    public void hideKeymapPanel() {
        AppMethodBeat.i(145353);
        KeyboardPanel panel = currentKeymap;
        if (panel != null) {
            panel.setVisible(false);
        }
        AppMethodBeat.o(145353);
    }

    /**
     * Publishes the new keymap's height and lays it out. The previous height goes to
     * KeyboardPanel.previousHeight and the new one to DisplayGlobal, ImeGlobal and the screen
     * base; for example 600 to 640 gives sizeChanged true, so the manager resizes and a scene
     * layout may be requested. currentKeymap must be non-null.
     */
    public void updateKeymapView() {
        AppMethodBeat.i(145368);
        AccountManager3.getInstance().onKeymapChanged();
        KeyboardPanel.previousHeight = DisplayGlobal.keymapHeight;
        short lastAreaT = DisplayGlobal.keymapHeight;
        DisplayGlobal.keymapHeight = currentKeymap.getKeyboardHeight();
        ImeGlobal.keyboardHeight = DisplayGlobal.keymapHeight;
        // The keyboard's height, as the views laid over the keyboard (the handwriting popup, the
        // panels that take its place) size themselves by it.
        ImeGlobal.screenWidthBase = DisplayGlobal.keymapHeight;
        currentKeymap.measure();
        KeyboardViewApi candViewWrapper = ImeGlobal.imeService.getCandViewWrapper();
        boolean sizeChanged = false;
        boolean noLimitPanel;
        // An expanded candidate view also counts as a reason to lay out again, even at an
        // unchanged height.
        if (candViewWrapper != null) {
            noLimitPanel = ImeGlobal.imeService.getCandViewWrapper().isExpanded();
        } else {
            noLimitPanel = false;
        }
        if (DisplayGlobal.keymapHeight != lastAreaT) {
            sizeChanged = true;
        }
        applyKeymapFocus();
        ImeGlobal.imeService.getKeymapViewManager().onSizeChanged(sizeChanged, noLimitPanel);
        requestLayoutIfNeeded(ImeGlobal.imeService.getKeymapViewManager(), sizeChanged, noLimitPanel);
        currentKeymap.onAttached();
        gestureView = currentKeymap.gestureView;
        // The setup steps run only once the service has finished starting; preloading is skipped
        // while bitmaps are loading.
        if (ImeGlobal.imeService.isServiceInitialFinished()) {
            if (!DeviceLevel.sBitmapLoading.get()) {
                currentKeymap.preload();
            }
            finishKeymapSetup();
            ImeSettings state = keyState;
            // The hint view is initialized only when hints or cloud candidates show.
            if (state.showHint || state.showCloud) {
                CandidateHintView hint = ImeGlobal.imeService.inputController.hintView;
                if (hint != null) {
                    hint.init();
                }
            }
            // The top bar is initialized for fullscreen handwriting, popup state 37 or any popup
            // mode other than 2.
            if (keyState.fullscreenHw || DisplayGlobal.getPopupState() == 37 || ImeSettings2.popupMode != 2) {
                // The toolbar here is the input controller's top bar (its current InputBar).
                InputBar topBar = ImeGlobal.imeService.inputController.currentState;
                if (topBar != null) {
                    topBar.init();
                }
            }
        }
        releaseCurrentPanels();
        AccessibilityTipManager helper = ImeGlobal.currentInputState;
        // Under explore-by-touch the panel routes its touches back through this view.
        if (helper != null && helper.isExploreByTouch()) {
            currentKeymap.setTouchHandler(this);
        }
        setupPopupHandler();
        AppMethodBeat.o(145368);
    }

    /**
     * Events arriving after the service is destroyed, or of types not listed, are dropped.
     */
    @Override
    public void onEvent(Event event) {
        AppMethodBeat.i(145414);
        ObservableImeService service = ImeGlobal.imeService;
        if (service != null && !service.isDestroyed()) {
            if (event instanceof SettingChangeEvent) {
                onSettingEvent((SettingChangeEvent) event);
            } else if (event instanceof DelegateShowReqEvent) {
                onDelegateShowRequest((DelegateShowReqEvent) event);
            } else if (event instanceof TypeTabItem) {
                onStateEvent((TypeTabItem) event);
            } else if (event instanceof ByteValue) {
                onInputStateEvent((ByteValue) event);
            } else if (event instanceof InputViewShownEvent) {
                onInputViewShown((InputViewShownEvent) event);
            }
            AppMethodBeat.o(145414);
            return;
        }
        AppMethodBeat.o(145414);
    }

    /** The drag of the cursor-move mode; made on its first touch. */
    public SwipeGestureHandler cursorSwipe;

    /** Hands a touch of the cursor-move mode to its drag. */
    public final void dispatchCursorSwipe(MotionEvent event) {
        if (cursorSwipe == null) {
            // Made once at the size the view has at the first drag; the bounds are not updated
            // later.
            cursorSwipe = new SwipeGestureHandler(this, 0xFF4D8BF5, new Rect(0, 0, getWidth(), getHeight()));
        }
        // The masked action keeps the pointer index bits from hiding POINTER_DOWN.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cursorSwipe.onTouchDown(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                cursorSwipe.onPointerDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                cursorSwipe.handleTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                cursorSwipe.onTouchEnd(event);
                // The drag ends the mode: the next touch types again.
                imeController.getPanelManager().setCursorMoveMode(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                cursorSwipe.onTouchCancel(event);
                break;
            default:
                break;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The drag's ripples are drawn after the children so they appear on top.
        super.dispatchDraw(canvas);
        if (cursorSwipe != null) {
            cursorSwipe.draw(canvas);
        }
    }

    /**
     * Returns false only when the layout type is not 1 or the slide controller takes the touch;
     * every other path consumes it. Before the keys, each touch may hide the SMS hint, dismiss the
     * card and reset transient settings; a physical keyboard, a zero height or a missing keymap
     * stop it there.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(145327);
        byte layoutType = ImeGlobal.currentLayoutType;
        boolean hintShowing = false;
        if (layoutType != 1) {
            AppMethodBeat.o(145327);
            return false;
        }
        // A down outside the keyboard area closes the SMS hint.
        if (SmsHintBar.getInstance().isShowing() && event.getAction() == MotionEvent.ACTION_DOWN &&
                !ImeGlobal.isInKeyboardArea(event.getY())) {
            AccountManager3.getInstance().showSmsHint(false);
        }
        if (CandidateSlideController.getInstance() != null && CandidateSlideController.getInstance().onTouchEvent(event)) {
            AppMethodBeat.o(145327);
            return false;
        }
        // Any touch dismisses the card and clears the popup flag if it was showing.
        if (IMECard.getInstance() != null) {
            if (IMECard.getInstance().showing) {
                IMECard.getInstance().showing = false;
                SceneDelegate.popupVisible = false;
            }
            IMECard.getInstance().dismiss();
        }
        SettingsHolder.getInstance().reset();
        EasterEggData.getInstance().setActive(false);

        if (inputInfo.isPhysicalKeyboard()) {
            AppMethodBeat.o(145327);
            return true;
        }
        // A zero or negative height means the keyboard is not laid out, so the touch is consumed
        // unused.
        if (ImeGlobal.keyboardHeight <= 0) {
            Logger5.warn("bdimelog", "touch  h < 0");
            AppMethodBeat.o(145327);
            return true;
        }
        if (currentKeymap == null) {
            Logger5.warn("bdimelog", "touch  map is null");
            AppMethodBeat.o(145327);
            return true;
        }
        // Coordinates and action come from the touch tracker's current step, not from the event;
        // the actions use MotionEvent's numbers (0 down, 1 up, 2 move, 3 cancel, 6 pointer up).
        int x = touchTracker.getCurrentPoint(touchTracker.stepCount).x;
        int y = touchTracker.getCurrentPoint(touchTracker.stepCount).y;
        int action = touchTracker.action;
        // pointerReleased needs a released tracker and no cancel; touchActive then stays true
        // across steps until a new down (action 0) arrives without a release.
        currentKeymap.pointerReleased = action != 3 && touchTracker.isReleased();
        currentKeymap.pointerIndex = touchTracker.stepCount;
        currentKeymap.touchActive = currentKeymap.pointerReleased || currentKeymap.touchActive && action != 0;

        // On an up with the accessibility service on, the focused candidate's text is spoken.
        if (action == 1 && ImeGlobal.currentInputState.isServiceEnabled() &&
                getCandidateHost() != null && getCandidateHost().getCandidateSource() != null) {
            CandidateSource candInterface = getCandidateHost().getCandidateSource();
            int index = candInterface.getFocusedIndex();
            if (index >= 0) {
                CandidateItem candItem = candInterface.getItem(index);
                if (candItem != null && !TextUtils.isEmpty(candItem.getText())) {
                    currentKeymap.speak(candInterface.getItem(index).getText());
                }
            }
        }

        // In the candidate panel's cursor-move mode the keys take no touch: a drag across the
        // keyboard steps the editor's cursor (a second finger extends the selection) and leaves
        // ripples along its way.
        CandidateView4 cursorPanel = imeController == null ? null : imeController.getPanelManager();
        if (cursorPanel != null && cursorPanel.isCursorMoveMode()) {
            dispatchCursorSwipe(event);
            AppMethodBeat.o(145327);
            return true;
        }

        // In redirect mode the keys are skipped and only a single step is used: an up commits at
        // the point in one-handed mode or finishes composing, a cancel resets, and any other
        // action moves the cursor to x.
        if (keyState.touchRedirect && !shouldInterceptTouch(event)) {
            if (touchTracker.stepCount > 1) {
                AppMethodBeat.o(145327);
                return true;
            }
            if (action == 1) {
                if (ImeGlobal.isOneHandMode()) {
                    imeController.commitAt(x, y);
                    clearKeyState();
                } else {
                    imeController.finishComposing(null, true, false);
                    clearKeyState();
                    dispatchTouchAction(1, -1, -1, 0);
                }
            } else if (action == 3) {
                KeyboardPanel.touchState.moving = false;
                clearKeyState();
                imeController.cancelInput();
                resetTouchState();
            } else {
                imeController.moveCursor(x);
            }
            redraw();
            AppMethodBeat.o(145327);
            return true;
        }

        // A pressed trail button means the trail renderer owns the touch, so the keys are not
        // dispatched below.
        boolean handwritingActive = AbstractImeTouchView.trailRenderer.hasPressedButton();
        boolean actionHandled = shouldInterceptTouch(event);

        // The gesture view is tried only if it was drawn in the last frame and the panel is
        // neither dragged nor scrolling; the hit box is the 8×8 square above and right of the
        // point, for example (200, 292)-(208, 300) for a touch at (200, 300).
        if (!handwritingActive && gestureVisible && !currentKeymap.dragTouched && !currentKeymap.isScrolling()) {
            Rect nowl = new Rect(x, y - 8, x + 8, y);
            if (Rect.intersects(gestureView.getBounds(), nowl)) {
                if (touchTracker.stepCount > 1) {
                    AppMethodBeat.o(145327);
                    return true;
                }
                // A down unlocks the gesture and plays sound 2 when taken; moves pass only while
                // unlocked; an up cancels a locked gesture or, when taken, releases the keys.
                if (action == 0) {
                    ImeGlobal.gestureLocked = false;
                    actionHandled = gestureView.onTouch(event);
                    if (actionHandled) {
                        SoundManager.getInstance().play(2);
                    }
                } else if (action != 1) {
                    if (!ImeGlobal.gestureLocked) {
                        actionHandled = gestureView.onTouch(event);
                    }
                } else if (ImeGlobal.gestureLocked) {
                    gestureView.cancel(false, false);
                } else {
                    actionHandled = gestureView.onTouch(event);
                    if (actionHandled) {
                        clearKeyState();
                    }
                }
                // A non-zero gesture state in the skin claims the touch whatever the gesture view
                // returned.
                if (SettingsManager2.getSkin().getGestureState() != 0) {
                    actionHandled = true;
                }
            } else {
                // finish the gesture with an up event outside of its area
                MotionEvent event2 = MotionEvent.obtain(event);
                event2.setAction(MotionEvent.ACTION_UP);
                event2.setLocation(-1.0F, -1.0F);
                gestureView.onTouch(event2);
                if (keyState.isGestureBlocking()) {
                    actionHandled = true;
                }
            }
        }

        // A handled touch skips the keys; the shared touch state is reset, and a pending
        // handwriting redraw loses the view's draw flag.
        if (actionHandled) {
            if (needsRedraw) {
                handwritingView.setHasDraw(false);
                ImeGlobal.featureFlags[8] = false;
            }
            KeyboardPanel.touchState.reset();
        } else if (touchTracker.stepCount > 2) {
            AppMethodBeat.o(145327);
            return true;
        } else {
            if (!handwritingActive) {
                // Pressure and size are stored on up and pointer-up only.
                if (action == 1 || action == 6) {
                    KeyboardPanel.touchState.pressure = event.getPressure();
                    KeyboardPanel.touchState.size = event.getSize();
                }
                // The panel gets the first look; only if it declines is the touch recorded and
                // dispatched.
                boolean actionHandled1 = currentKeymap.interceptTouch(event);
                boolean isVoiceBottomHintShown = VoiceGlobal.getVoicePopup() != null && VoiceGlobal
                        .getVoicePopup().isShowing() && VoiceGlobal.getVoicePopup() instanceof VoiceResultView;
                // While the voice result view shows, the event also goes to it unless this view or
                // its top bar button is hovered, and an up becomes a release at (-1, -1) instead
                // of a key hit.
                if (isVoiceBottomHintShown) {
                    View topBarButton = ((VoiceResultView) VoiceGlobal.getVoicePopup()).getTopBarButton();
                    if (!getView().isHovered() && !topBarButton.isHovered()) {
                        ((VoiceResultView) VoiceGlobal.getVoicePopup()).dispatchTouch(event);
                    }
                }

                if (!actionHandled1) {
                    recordTouch(event);
                    if (action == 2) {
                        // A move is dispatched once for each tracked finger, slots 1 to
                        // pointerCount, setting the keymap's pointer index for each.
                        for (int i = 1; i <= Math.min(touchTracker.pointerCount,
                                touchTracker.pointerCount); i++) {
                            currentKeymap.pointerIndex = i;
                            x = touchTracker.getCurrentPoint(i).x;
                            y = touchTracker.getCurrentPoint(i).y;
                            dispatchTouchAction(action, x, y, event.getHistorySize());
                        }
                    } else {
                        if (isVoiceBottomHintShown && action == 1) {
                            clearKeyState();
                            dispatchTouchAction(1, -1, -1, 0);
                        } else {
                            dispatchTouchAction(action, x, y, 0);
                        }
                    }
                }
            }

            // In float mode the long-press tracker and the trail renderer also see the touch, with
            // the panel's passive state telling the renderer whether keys are active.
            if (ImeGlobal.floatMode > 0) {
                if (LongPressTracker.getInstance().onTouch(event)) {
                    LongPressTracker.getInstance().cancel();
                }
                AbstractImeTouchView.trailRenderer.handleTouch(action, x, y, touchTracker.stepCount,
                        !currentKeymap.isPassive());
            }
        }

        // The shared touch offsets are cleared once every finger is up.
        if (touchTracker.isReleased()) {
            AbstractImeTouchView.touchOffsetX = 0;
            AbstractImeTouchView.touchOffsetY = 0;
        }
        CandidateHintView hint = imeController.hintView;
        if (hint != null) {
            hintShowing = hint.isShowing();
        }

        // The popup path is tried only with the Latin bridge off, a popup present and no hint
        // showing.
        if (!LatinInputBridge.isEnabled()) {
            KeyboardPanel panel = currentKeymap;
            if (panel != null && panel.hasPopup() && !hintShowing && handlePopupTouch(event)) {
                AppMethodBeat.o(145327);
                return true;
            }
        }

        // Every path that gets here hands the event to the input controller and consumes it.
        imeController.dispatchMotionEvent(event);
        AppMethodBeat.o(145327);
        return true;
    }

    /**
     * Order: the refresh flag is cleared, the panel is shown, its state set up, its keys
     * published, the handwriting view refreshed unless featureFlags[76], the selection restored,
     * listeners told, and keymapReady set last.
     */
    public final void finishKeymapSetup() {
        AppMethodBeat.i(145375);
        refreshPending = false;
        currentKeymap.onShow();
        initKeymapState();
        // The keys of the keyboard on screen, which the candidate side (the handwriting view's
        // touch regions among them) reads.
        CandidateHolderProvider holder = new CandidateHolderProvider();
        holder.setKeys(currentKeymap.getKeys());
        CandidateHolderProvider.setInstance(holder);
        if (!ImeGlobal.featureFlags[76]) {
            updateHwKeyboardView();
        }
        if (inputStateSet) {
            // Input type 3 restores the session's candidate index unless it is -1; input type 50
            // selects from option 1702 instead.
            if (inputInfo.inputType == 3 && imeController.getInputSession().getCandidateIndex() != -1) {
                inputState.setSelection(imeController.getInputSession().getCandidateIndex());
            }
            if (imeController.inputState.currentType == 50) {
                inputState.setSelection(ImeGlobal.abTestConfig.getByteOption(1702));
            }
            inputState.refresh();
        }
        notifyKeymapLoaded();
        ImeGlobal.keyboardHeight = DisplayGlobal.keymapHeight;
        keymapReady = true;
        AppMethodBeat.o(145375);
    }

    public boolean isSpecialLayout() {
        return DisplayGlobal.layoutMode == 5;
    }

    public boolean hasGlobalKeymap() {
        return AbstractImeTouchView.globalKeymap != null;
    }

    /**
     * Whether the device is still in the encrypted boot stage.
     */
    public final boolean isDeviceEncrypted() {
        AppMethodBeat.i(145346);
        boolean encrypted = false;
        try {
            final Class<?> clazz = Class.forName("android.os.SystemProperties");
            final Object sp = clazz.newInstance();
            final Method getMethod = clazz.getMethod(
                    "get",
                    String.class,
                    String.class);
            // "N/A" is the default passed for a missing property, which matches neither expected
            // value.
            final String encryptState = (String) getMethod.invoke(sp, "ro.crypto.state", "N/A");
            final String decryptReason = (String) getMethod.invoke(sp, "vold.decrypt", "N/A");
            if ("encrypted".equals(encryptState) && "trigger_restart_min_framework".equals(decryptReason)) {
                encrypted = true;
            }
        } catch (Exception x) {
        }
        AppMethodBeat.o(145346);
        return encrypted;
    }

    public boolean isKeymapReady() {
        AppMethodBeat.i(145359);
        boolean ready;
        KeyboardPanel panel;
        // Ready needs a positive height and a current panel whose ready flag is set.
        if (ImeGlobal.keyboardHeight > 0 && (panel = currentKeymap) != null && panel.ready) {
            ready = true;
        } else {
            ready = false;
        }
        AppMethodBeat.o(145359);
        return ready;
    }

    /**
     * The view, its handler and the controller are built only once and reused by later installs;
     * destroyed is cleared, which also lets drawContent draw again.
     */
    public final void initHandwritingView() {
        AppMethodBeat.i(145354);
        final Context context = getContext();
        if (ImeGlobal.hasPendingMode()) {
            ImeGlobal.setPendingMode(0);
        }
        if (handwritingView == null) {
            handwritingView = EngineFactory.createView(context);
            handwritingHandler = handwritingView.getEventHandler();
            hwController = EngineFactory.createController(ImeGlobal.imeService.inputController);
        }
        destroyed = false;
        needsRedraw = false;
        AppMethodBeat.o(145354);
    }

    /**
     * An allowing filter redirects focus on the service's keyboard view panel, otherwise this
     * view's panel draws its focus overlay.
     */
    public final void applyKeymapFocus() {
        AppMethodBeat.i(145372);
        CandidateViewContract.ActionFilter filter = this.touchListener2;
        if (filter != null && filter.allow()) {
            ImeGlobal.imeService.keyboardView.currentKeymap.requestFocusRedirect();
            AppMethodBeat.o(145372);
            return;
        }
        currentKeymap.applyFocusOverlay();
        AppMethodBeat.o(145372);
    }

    /**
     * Starts from the setting AND the key state's allowance; type group 16 forces it off, a forced
     * fullscreen with the setting on forces it back on, and layout type 2 replaces all of that
     * with the float setting AND the allowance. Example: setting and allowance on, group 16, not
     * forced: false.
     */
    public final boolean computeFullscreenHw() {
        AppMethodBeat.i(145378);
        boolean fullscreen = ImeSettings2.hwFullscreen & keyState.hwFullscreenAllowed;
        if (imeController.inputState.typeGroup == 16) {
            fullscreen = false;
        }
        ImeSettings state = keyState;
        if (state != null && state.isForcedFullscreen() && ImeSettings2.hwFullscreen) {
            fullscreen = true;
        }
        if (ImeGlobal.currentLayoutType == 2) {
            ImeSettings floatState = keyState;
            if (floatState != null) {
                fullscreen = ImeSettings2.floatHwFullscreen & floatState.hwFullscreenAllowed;
            }
        }
        AppMethodBeat.o(145378);
        return fullscreen;
    }

    public void refreshKeymapState() {
        AppMethodBeat.i(145364);
        KeyboardPanel panel = currentKeymap;
        if (panel != null) {
            setKeymapType(panel.keyboardType);
        }
        AppMethodBeat.o(145364);
    }

    /**
     * Setting, byte value and shown events are delivered on the posting thread, delegate and tab
     * events on the main thread; unregisterEvents must list the same five types.
     */
    public final void registerEventHandlers() {
        AppMethodBeat.i(145325);
        EventBus3.getDefault().subscribe(this, SettingChangeEvent.class,
                false, 0,
                ThreadMode.PostThread);
        EventBus3.getDefault().subscribe(this,
                DelegateShowReqEvent.class,
                false, 0,
                ThreadMode.MainThread);
        EventBus3.getDefault().subscribe(this, TypeTabItem.class,
                false, 0, ThreadMode.MainThread);
        EventBus3.getDefault().subscribe(this, ByteValue.class,
                false, 0, ThreadMode.PostThread);
        EventBus3.getDefault().subscribe(this, InputViewShownEvent.class,
                false, 0, ThreadMode.PostThread);
        AppMethodBeat.o(145325);
    }

    /**
     * Builds a fresh paint and applies the panel's list items; a pending slide index becomes
     * slideDirection, sets flag 2 for the slide's duration and zeroes the start time so the first
     * frame stamps it.
     */
    public final void initKeymapState() {
        AppMethodBeat.i(145388);
        gestureVisible = false;
        paint = new TypefacePaint();
        setSymbols(currentKeymap.listItems);
        imeController.attach(inputState);
        SoundManager.getInstance().init(getContext(), false);
        byte pending = this.pendingKeymapIdx;
        if (pending != 0) {
            slideDirection = pending;
            this.pendingKeymapIdx = 0;
            keyState.setFlag((byte) 2, true);
            slideStartTime = 0L;
        }
        needsRedraw = false;
        AppMethodBeat.o(145388);
    }

    /**
     * Called with the trail's start and end points. The refresh flag is set only under
     * featureFlags[4] with a physical keyboard or float mode; candidateMoved is set at most once
     * while handwriting shows and the point actually moved, and the engines are resized to the end
     * point either way.
     */
    @Override
    public final void onTrailMoved(int xi, int yi, int xf, int yf) {
        AppMethodBeat.i(145333);
        if (ImeGlobal.featureFlags[4] && (inputInfo.isPhysicalKeyboard() || ImeGlobal.floatMode > 0)) {
            refreshPending = true;
        }
        TouchTrackView view = handwritingView;
        if (view != null && view.isShow() &&
                !candidateMoved && (xi != xf || yi != yf) && !CardUtilsKt.isKindG(currentKeymap)) {
            candidateMoved = true;
            redraw();
        }
        // The end point is passed on as the width and height for resizeKeymaps.
        resizeKeymaps(xf, yf);
        AppMethodBeat.o(145333);
    }

    public void removeLayoutListener(LayoutListener listener) {
        AppMethodBeat.i(145351);
        if (layoutListeners.contains(listener)) {
            layoutListeners.remove(listener);
        }
        AppMethodBeat.o(145351);
    }

    /**
     * The slot may be null; no panel is created here.
     */
    public final KeyboardPanel getKeymapAt(int index) {
        AppMethodBeat.i(145338);
        KeyboardPanel panel = getKeymapCache().getInputCallbacks().get(index);
        AppMethodBeat.o(145338);
        return panel;
    }

    /**
     * Draws the keyboard for one frame and runs the frame's bookkeeping. Nothing is drawn while
     * the handwriting view is destroyed or no keymap exists, a skin preview with a physical
     * keyboard replaces everything, and the slide controller may draw instead.
     */
    @Override
    public final void drawContent(final Canvas canvas) {
        AppMethodBeat.i(145341);
        // While a skin is previewed (as CandidatePanelView draws its bar), the preview replaces
        // all keyboard drawing.
        if (SkinPreviewManager.getInstance().isPreviewing() && inputInfo.isPhysicalKeyboard() && SkinPreviewManager.getPreviewDrawable() != null) {
            SkinPreviewManager.getPreviewDrawable().draw(canvas, new Rect(ImeGlobal.candidateWidthLandscape, 0, ImeGlobal.keyboardPaddingBottom, ImeGlobal.keyboardHeight));
            AppMethodBeat.o(145341);
            return;
        }
        if (!isDrawSuspended() && this.currentKeymap != null) {
            if (CandidateSlideController.getInstance() != null && CandidateSlideController.getInstance().draw((byte) 0, canvas, paint)) {
                AppMethodBeat.o(145341);
                return;
            }
            canvas.save();
            if (slideDirection != 0) {
                // The slide spans candidateWidthLandscape to keyboardPaddingBottom at full width,
                // otherwise 0 to minHeight.
                short leftx = ImeGlobal.candidateWidthLandscape, rightx = ImeGlobal.keyboardPaddingBottom;
                if (!ImeGlobal.isFullWidth()) {
                    rightx = AppConfig3.minHeight;
                    leftx = 0;
                }

                if (slideStartTime == 0L) {
                    slideStartTime = System.currentTimeMillis();
                }

                long cutime = System.currentTimeMillis();
                final int panelWidth = rightx - leftx;
                // The slide lasts 300 ms. Example: 150 ms in gives 0.5, the curve -0.25 + 1.0 =
                // 0.75, so a 1000 px panel is offset by 750 px.
                final float slidePercent = ((cutime - slideStartTime) > 300L) ? 1.0F : (cutime - slideStartTime) / 300.0F;
                int currentOffset;

                // Past 300 ms the slide ends: flag 2 is cleared, the old panel hidden,
                // lastKeymapIdx reset and the offset set to the full width.
                if (slidePercent == 1.0F) {
                    slideDirection = 0;
                    keyState.setFlag((byte) 2, false);
                    final KeyboardPanel lastKeymapView = getKeymapAt((int) lastKeymapIdx);
                    if (lastKeymapView != null) {
                        lastKeymapView.setVisible(false);
                    }
                    lastKeymapIdx = -1;
                    currentOffset = panelWidth;
                } else {
                    // ease-out curve
                    currentOffset = (int) ((-slidePercent * slidePercent + slidePercent * 2.0F) * panelWidth);
                }

                canvas.save();
                int drawOffset;
                // Negative direction: the old panel moves left by the offset and the current one
                // follows from the right at width minus offset; positive direction mirrors it, the
                // old panel moving right and the current one entering from the left.
                if (slideDirection < 0) {
                    drawOffset = -currentOffset;
                    canvas.clipRect(ImeGlobal.candidateWidthLandscape, 0, ImeGlobal.candidateWidthLandscape + drawOffset + panelWidth, ImeGlobal.keyboardHeight);
                } else {
                    canvas.clipRect(ImeGlobal.candidateWidthLandscape + currentOffset, 0, ImeGlobal.keyboardPaddingBottom, ImeGlobal.keyboardHeight);
                    drawOffset = currentOffset;
                }
                KeyboardPanel temkeymap = getKeymapAt((int) lastKeymapIdx);
                // The old panel is drawn only while a valid slide-out index remains.
                if (slideDirection != 0 && lastKeymapIdx >= 0 && temkeymap != null) {
                    temkeymap.drawGestureAndKeys(canvas, paint, drawOffset);
                }
                canvas.restore();

                canvas.save();
                int lastOffset;
                if (slideDirection < 0) {
                    lastOffset = drawOffset + panelWidth;
                    canvas.clipRect(ImeGlobal.candidateWidthLandscape + lastOffset, 0, ImeGlobal.keyboardPaddingBottom, ImeGlobal.keyboardHeight);
                } else {
                    lastOffset = drawOffset - panelWidth;
                    canvas.clipRect(ImeGlobal.candidateWidthLandscape, 0, ImeGlobal.candidateWidthLandscape + lastOffset + panelWidth, ImeGlobal.keyboardHeight);
                }
                this.currentKeymap.drawGestureAndKeys(canvas, paint, lastOffset);
                canvas.restore();

                // In float mode with clipboard records, the special item is drawn outside the
                // panel area by clipping that area out with DIFFERENCE.
                if (ImeGlobal.floatMode > 0 && ClipboardRecordManager.getInstance(ImeGlobal.imeService).count() > 0) {
                    canvas.save();
                    canvas.clipRect(0, 0, AppConfig3.displayWidth, ImeGlobal.keyboardHeight);
                    canvas.clipRect(ImeGlobal.candidateWidthLandscape, 0.0F, ImeGlobal.keyboardPaddingBottom, ImeGlobal.keyboardHeight, Region.Op.DIFFERENCE);
                    DeviceLevel.drawSpecialAt(canvas, null, 0, (byte) 1);
                    canvas.restore();
                }

                drawGestureView(canvas);
                // The current panel is made visible once the offset reaches minHeight while it is
                // hidden.
                if (currentOffset >= AppConfig3.minHeight && this.currentKeymap.isHidden()) {
                    currentKeymap.setVisible(true);
                }
                imeController.refreshFullscreen();
            } else {
                // Skin animation type 1: when allowed it stops skin drawing, marks the animation,
                // fades in and posts hideRunnable after 1.5 s; after the keys are drawn, frames
                // keep redrawing while it runs, and once it finishes the drawing stops and
                // hideRunnable is posted again.
                if (SettingsManager2.getSkin().getAnimationType() == 1 && canAnimate()) {
                    setDrawEnabled(false);
                    setAnimating(true);
                    startAnimation();
                    postDelayed(hideRunnable, 1500L);
                }
                this.currentKeymap.drawGestureAndKeys(canvas, paint, 0);
                // Cleared before drawGestureView, which sets it again only if the gesture view is
                // visible.
                this.gestureVisible = false;
                drawGestureView(canvas);
                if (SettingsManager2.getSkin().getAnimationType() == 1) {
                    if (!isAnimating() && !isAnimationPending()) {
                        if (isAnimationFinished()) {
                            setDrawEnabled(false);
                            removeCallbacks(hideRunnable);
                            postDelayed(hideRunnable, 1500L);
                        }
                        keyState.setFlag((byte) 3, false);
                    } else {
                        redraw();
                    }
                }
                // The preference defaults to true, so the language dialog shows only once the
                // preference was stored as false, and storing true stops it showing again; this
                // frame then returns before its remaining steps.
                if (!AppPrefs.defaultLog.getBoolean("KEY_switch_language_dialog_shown", true)
                        && !SettingsManager.getInstance().isGameMode()
                        && !DeviceRomInfo.isLargeScreen()
                        && ImeGlobal.imeService.getCurentState() != ImeGlobal.imeService.getTinyVoiceCandState()
                        && !ImeGlobal.currentInputState.isExploreByTouch()) {
                    createSettingsDialog();
                    LanguageAndInputTypeSettingActivity.clearDownList();
                    AppPrefs.defaultLog.putBoolean("KEY_switch_language_dialog_shown", true).apply();
                    AppMethodBeat.o(145341);
                    return;
                }
                // The contact import dialog replaces any shown current dialog, and each showing
                // bumps the stored count and time.
                if (!DeviceRomInfo.isRestricted() && ContactImportGuide.shouldShow()) {
                    final Dialog vivoDlg =
                            PermissionManager.getInstance().createDialog(getContext(), getAnchorView().getWindowToken());
                    final Dialog dialog = AppConfig3.currentDialog;
                    if (dialog != null && dialog.isShowing()) {
                        AppConfig3.currentDialog.dismiss();
                    }
                    AppConfig3.currentDialog = vivoDlg;
                    AppConfig3.currentDialog.show();
                    AppConfig3.currentDialog.setOnDismissListener(dialog1 -> {
                        // The identity check keeps a dialog that was dismissed late from clearing
                        // a newer current dialog.
                        if (AppConfig3.currentDialog == dialog1) {
                            AppConfig3.currentDialog = null;
                        }
                    });
                    PreferenceStore pref = AppPrefs.defaultLog;
                    pref.putLong("import_contact_clock", System.currentTimeMillis());
                    pref.putInt("import_contact_noti_times", pref.getInt("import_contact_noti_times", 0) + 1);
                    pref.apply();
                }

                if (pendingVivoDialog) {
                    pendingVivoDialog = false;
                    if (!CtaPermissionManager.isNoneDenied(0)) {
                        AppPrefs.legacyLog.getBoolean("pref_key_show_vivo_collect_data_dialog", false);
                    }
                }

                // The same dialog choice as in updateKeyboardState, with the fold split guide as a
                // third, last choice.
                boolean showOtherDialog = false;
                if (!ImeGlobal.dialogSuppressed && (CtaPermissionManager.isAllReady(0) ||
                        AccountManager3.getInstance().isSmsFeatureOn())) {
                    if (pendingFullCheck) {
                        pendingFullCheck = false;
                        if (!isDeviceEncrypted()) {
                            showOtherDialog = true;
                            showSystemHint();
                        }
                    }
                } else if (VersionGate.Companion.needsUpgrade() && pendingHwRecover) {
                    pendingHwRecover = false;
                    if (!isDeviceEncrypted()) {
                        showOtherDialog = true;
                        ForceUpdateDialogHolder.Companion.showForceUpdate(ImeGlobal.imeService);
                    }
                } else if (FoldSplitGuide.shouldShow()) {
                    FoldSplitGuide.show();
                }

                // Runs the pending handwriting update directly, without the recovery check, and
                // then the fold guide check once more.
                if (!showOtherDialog && (hwUpdatePending || candidateMoved) && handwritingView != null
                        && currentKeymap != null && currentKeymap.keyboardType != 27) {
                    hwUpdatePending = false;
                    needsRedraw = true;
                    candidateMoved = false;
                    updateHandwriting();
                    if (FoldSplitGuide.shouldShow()) {
                        FoldSplitGuide.show();
                    }
                }
            }
            updatePanelHeight();
            canvas.restore();
            if (ImeGlobal.floatMode > 0) {
                // The top border is left out while the suggestion list's popup shows.
                if (imeController.getCandidateHolder() != null && imeController.getCandidateHolder().getSugMoreView() != null ? imeController.getCandidateHolder().getSugMoreView().isPopupShowing() : false) {
                    drawFloatBorder(canvas, paint, ImeGlobal.keyboardHeight, false);
                } else {
                    drawFloatBorder(canvas, paint, ImeGlobal.keyboardHeight, true);
                }
            }
            // Needs bit 1 set and bit 4 clear: flags 2 or 3 update the shift, 0x12 does not.
            if ((keyState.flags & 0x12) == 2) {
                imeController.updateShift(false);
            }
            // Consumed even when the conditions fail, so one trail move asks for at most one
            // refresh.
            if (refreshPending) {
                refreshPending = false;
                if (ImeGlobal.featureFlags[4] && (inputInfo.isPhysicalKeyboard() || ImeGlobal.floatMode > 0)) {
                    if (keyState.fullscreenHw) {
                        imeController.refreshHwFullscreen();
                    }
                    // The candidate bar state asks for a redraw of its current input mode.
                    imeController.inputState2.refresh(imeController.inputState2.inputMode, false);
                }
            }
            if (ImeGlobal.imeService.stateFlags.needsRestore()) {
                imeController.restoreSession();
            }
            // Runs on every drawn frame, which keeps the accessibility candidate list in step with
            // the keymap.
            syncCandidates();
            AppMethodBeat.o(145341);
            return;
        }
        AppMethodBeat.o(145341);
    }

    /**
     * False while the service's keyboard view has no panel with a current keymap; otherwise the
     * answer of isScrollable for the current map id.
     */
    public final boolean isKeymapScrollable(boolean portrait) {
        AppMethodBeat.i(145405);
        KeyboardPanel panel = ImeGlobal.imeService.keyboardView.currentKeymap;
        if (panel != null && panel.getCurrentPanel() != null) {
            boolean scrollable = isScrollable(currentKeymap.getCurrentPanel().getMapId(), portrait);
            AppMethodBeat.o(145405);
            return scrollable;
        }
        AppMethodBeat.o(145405);
        return false;
    }

    /**
     * onTouchAction is an empty hook here, run before anything else; voice input hears a down
     * before the panel does.
     */
    public final void dispatchTouchAction(int actionIndex, int validxi, int validxj, int histoSize) {
        AppMethodBeat.i(145382);
        onTouchAction(actionIndex);
        if (actionIndex == 0) {
            // Voice input is told about a down (it may interrupt) before the keymap sees it.
            VoiceGlobal.onTouchDown();
        }
        dispatchKeymapAction(actionIndex, validxi, validxj, histoSize);
        AppMethodBeat.o(145382);
    }

    /**
     * Converts the point to key-area coordinates and looks up the key under it. Float mode
     * subtracts the left margin and landscape the left offset; example: landscape, x 500, offset
     * 100 gives 400, inside an area 900 wide.
     */
    public void recordTouchPoint(int validxi, int validxj, int validxk) {
        AppMethodBeat.i(145385);
        LatinInputBridge bridge = LatinInputBridge.getInstance();
        if (ImeGlobal.floatMode > 0) {
            validxj -= ScreenCapability.getLeftMargin();
        }
        this.downX = AppConfig3.isPortrait ? validxj : (validxj - ImeGlobal.getLeftOffset());
        this.downY = validxk;
        // The key area is keyboardPaddingBottom minus candidateWidthLandscape wide and the
        // keyboard height less the top bar tall.
        int height = ImeGlobal.keyboardHeight - ImeGlobal.getTopBarHeight();
        if (downX >= 0 && downX <= ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape
                && downY >= 0 && downY <= height) {
            touchInKeyArea = true;
        } else {
            touchInKeyArea = false;
        }
        // detectKey takes y before x.
        this.pressedKey = bridge.detectKey(this.downY, this.downX);
        KeyExt key = this.pressedKey;
        if (key != null && touchInKeyArea) {
            // The press goes to the bridge only for a key found inside the key area.
            bridge.onKeyPress(key.mCode, 0, true);
        }
        AppMethodBeat.o(145385);
    }

    /**
     * Float mode or a non-full width replaces the width with the panel width; the height loses the
     * top bar, for example 800 with a 120 top bar gives 680. Nothing happens unless both results
     * are positive.
     */
    public final void resizeKeymaps(int width, int height) {
        AppMethodBeat.i(145334);
        if (ImeGlobal.floatMode > 0 || !ImeGlobal.isFullWidth()) {
            width = ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape;
        }
        int panelHeight = height - ImeGlobal.getTopBarHeight();
        if (width > 0 && panelHeight > 0) {
            // In one-handed mode the chosen engine refreshes its scene only when its size really
            // changed.
            if (ImeGlobal.isOneHandMode()) {
                SwitchCallback cache = RenderEngineManager.chooseEngine();
                if (cache.updateViewSize(width, panelHeight)) {
                    cache.onSceneRefresh(false, cache.isEnabled());
                }
            }
            RenderEngineManager.getPrimaryEngine().updateViewSize(width, panelHeight);
            RenderEngineManager.getSecondaryEngine().updateViewSize(width, panelHeight);
            AppMethodBeat.o(145334);
            return;
        }
        AppMethodBeat.o(145334);
    }

    /**
     * The toolbar index resets when the type crosses into or out of the {12, 13} group; 12 to 13,
     * or 3 to 5, keeps it.
     */
    public final void setKeymapType(byte keymapType) {
        AppMethodBeat.i(145365);
        if (keymapType == 13 || keymapType == 12) {
            if (this.keymapType != 13 && this.keymapType != 12) {
                ToolbarIndexManager.getInstance().resetIndex();
            }
        } else if (this.keymapType == 13 || this.keymapType == 12) {
            ToolbarIndexManager.getInstance().resetIndex();
        }
        this.keymapType = keymapType;
        AppMethodBeat.o(145365);
    }

    /**
     * Writes to the slot of the chosen engine's cache; null clears it without destroying the
     * panel.
     */
    public final boolean putKeymap(int key, KeyboardPanel value) {
        AppMethodBeat.i(145339);
        boolean result = getKeymapCache().getInputCallbacks().set(key, value);
        AppMethodBeat.o(145339);
        return result;
    }

    /**
     * Makes sure the layout for a keymap id is loaded and fits; the panel itself is made by
     * switchKeymap. Keymap 18 is dropped first unless it is the target or the layout is special,
     * and id 0 stops after that.
     */
    public final void createKeymap(byte keymapId) {
        AppMethodBeat.i(145366);
        if (keymapId != 18 && !isSpecialLayout()) {
            removeKeymap((byte) 18);
        }
        if (keymapId == 0) {
            AppMethodBeat.o(145366);
            return;
        }

        byte skinId = KeyboardPanel.mapSkinId(keymapId);
        DeviceLevel.narrowMode = false;
        boolean isPortrait;
        // Ids 4 to 9, 32 and 33 count as not portrait here.
        if (keymapId != 4 && keymapId != 5 && keymapId != 6 && keymapId != 7 &&
                keymapId != 8 && keymapId != 9 && keymapId != 32 && keymapId != 33) {
            isPortrait = true;
        } else {
            isPortrait = false;
        }
        byte keymapLast = keymapIdsByOrientation[AppConfig3.isPortrait ? 0 : 1];
        // Narrow mode is only decided when fan mode is off and the theme lacks support 1; a layout
        // whose narrowness differs is dropped and switched.
        if (!SettingsManager2.getSkin().isFanMode()) {
            final ThemeInfo theme = InputContext.getInstance().getCurrentTheme();
            if (theme != null && !theme.supports(1)) {
                // isPortraitKeymap counts every keymap but the wide ones.
                if (ImeSettings.isPortraitKeymap(keymapId)) {
                    DeviceLevel.narrowMode = keymapId == 12;
                } else {
                    DeviceLevel.narrowMode = !ImeGlobal.abTestConfig.getBoolOption(70) && keymapLast == 12 &&
                            isPortrait;
                }
                final DeviceLevel keymapLoader = ScaleConfigProvider.getLayoutAt((int) skinId);
                if (keymapLoader != null && DeviceLevel.narrowMode != keymapLoader.isNarrow()) {
                    removeKeymap(keymapId);
                    ScaleConfigProvider.switchLayout(skinId);
                }
            }
        }
        // Skin id 86 has no layout to check.
        if (skinId == 86) {
            AppMethodBeat.o(145366);
            return;
        }
        if (keymapId != 0 && skinId != 86) {
            final DeviceLevel keymapLoader2 = ScaleConfigProvider.getLayoutAt((int) skinId);
            SettingsManager2.getSkin().setNarrow(keymapLast != 12 || isPortrait);
            if (keymapLoader2 == null) {
                AppMethodBeat.o(145366);
                return;
            }
            KeyMapParams holder = keymapLoader2.getLayout();
            String activityName = keymapLoader2.getMapFilePath();
            if (TextUtils.isEmpty(activityName)) {
                AppMethodBeat.o(145366);
                return;
            }

            int shiftsItemWidth;
            if (holder.getPanel() != null && holder.getPanel().bounds != null) {
                shiftsItemWidth = holder.getPanel().bounds.width();
            } else {
                shiftsItemWidth = 0;
            }
            boolean forceReloadMap = false;
            // In portrait, a keymap panel wider than the keyboard forces a reload and is reported
            // under code 3332. A width of 0 means no panel bounds and skips the check.
            if (shiftsItemWidth != 0 && AppConfig3.isPortrait && shiftsItemWidth > AppConfig3.minHeight) {
                String errorMsg = "SoftView.checkKeymap Error, forceReloadMap: " +
                        "isPortrait=" + AppConfig3.isPortrait + ", keymapLoader=" + keymapLoader2;
                ErrorReporter3.report(3332, errorMsg);
                Logger5.warn("InputWindowDisplay", errorMsg);
                forceReloadMap = true;
            }
            final String s2 = DeviceLevel.buildMapPath(skinId);
            // The layout is also reloaded when the key state asks for a skin check and its map
            // file differs from the expected path.
            if ((keyState.needsSkinCheck() && !activityName.equals(s2)) || forceReloadMap) {
                removeKeymap(keymapId);
                ScaleConfigProvider.switchLayout(skinId);
            }
            AppMethodBeat.o(145366);
            return;
        }
        AppMethodBeat.o(145366);
    }

    /**
     * True only when no floating popup window shows, the handwriting view is a fullscreen track
     * view that is fullscreen and shown, and not in hw mode 1 with the delegate off; it then logs
     * and reports code 3331. Both arguments only go into the log, and any exception gives false.
     */
    public final boolean shouldRecoverFromError(boolean popupMode, boolean needPostUpdate) {
        AppMethodBeat.i(145343);
        try {
            boolean popupHidden = !(ImeGlobal.floatingWindowHolder != null && ImeGlobal.floatingWindowHolder.isWindowShowing());
            boolean fullScreenHw = handwritingView instanceof FullScreenTouchTrackView
                    && ((FullScreenTouchTrackView) handwritingView).isFullScreen() && handwritingView.isShow();
            byte hwMode = ImeGlobal.imeService.inputModeController.getMode();
            boolean toShowDelegate = ImeGlobal.abTestConfig != null &&
                    !ImeGlobal.abTestConfig.getBoolOption(2731);
            // && binds tighter than ||, so hw mode 1 alone does not stop it; only together with
            // toShowDelegate false.
            if (!popupHidden || !fullScreenHw || hwMode == 1 && !toShowDelegate) {
                AppMethodBeat.o(145343);
                return false;
            }
            String log = "Handwriting WILL BE REMOVED ERROR! nowIdx=" +
                    ((currentKeymap == null) ? "null" : (Object) Byte.valueOf(currentKeymap.keyboardType)) +
                    ", hwMode=" + hwMode +
                    ", popup=" + popupMode +
                    ", toUpdateHw=" + needPostUpdate +
                    ", isPortrait=" + AppConfig3.isPortrait +
                    ", toShowDelegate=" + toShowDelegate;
            Logger5.info("SoftPopwin", log);
            ErrorReporter3.report(3331, log);
        } catch (Exception ignore) {
            AppMethodBeat.o(145343);
            return false;
        }
        AppMethodBeat.o(145343);
        return true;
    }

    /**
     * keymapSwitched is true when the id changes, the old id is below 39, and the change is not
     * between 4 and 5; for example 4 to 5 is false, 4 to 6 true, 6 to 7 true, and an old id of 40
     * false.
     */
    public final void setCurrentKeymapId(byte index) {
        byte current = keyState.currentKeymapId;
        boolean keymapSwitched = index != current && current < 39 && (current != 4
                ? current != 5 ? current != 6 ? current != 7 ? current != 32 ? current != 33 || index != 33 : index != 32 : index != 7 : index != 6 : index != 4
                : index != 5);
        ImeSettings state = keyState;
        state.keymapSwitched = keymapSwitched;
        state.currentKeymapId = index;
    }

    /**
     * False for a physical keyboard in portrait or a locked layout, true in scroll mode 3,
     * otherwise the layout's vertical scroll option; a missing keymap or missing options give
     * false.
     */
    public final boolean isScrollable(byte keymapIdx, boolean portrait) {
        AppMethodBeat.i(145404);
        boolean verticalScrollable = false;
        if (portrait && inputInfo.isPhysicalKeyboard()) {
            AppMethodBeat.o(145404);
            return false;
        }
        final DeviceLevel lastLoader = ScaleConfigProvider.getLayoutAt((int) keymapIdx);
        if (lastLoader != null && lastLoader.isLocked()) {
            AppMethodBeat.o(145404);
            return false;
        }
        if (DeviceLevel.getScrollMode() == 3) {
            verticalScrollable = true;
        } else {
            if (ImeGlobal.imeService.keyboardView.currentKeymap == null) {
                AppMethodBeat.o(145404);
                return false;
            }
            if (lastLoader != null) {
                RectangleCache layoutMap = lastLoader.getLayout().getLayoutMap();
                if (layoutMap != null) {
                    ScrollConfig scrollConfig = layoutMap.scrollConfig;
                    if (scrollConfig != null && scrollConfig.getOptions() != null) {
                        verticalScrollable = layoutMap.scrollConfig.getOptions().verticalScroll;
                    }
                }
            }
        }
        AppMethodBeat.o(145404);
        return verticalScrollable;
    }

    /**
     * Showing the trace also requests an updateHandwriting at the next state update or draw;
     * hiding it withdraws that request.
     */
    public final void showTouchTraceView(boolean show) {
        AppMethodBeat.i(145356);
        TouchTrackView view = handwritingView;
        if (view != null) {
            view.setTrackEnabled(show);
        }
        needsRedraw = false;
        this.hwUpdatePending = show;
        AppMethodBeat.o(145356);
    }

    /**
     * Listeners hear only of a height different from the one stored under option 2758, which is
     * then replaced; the controller is told on every layout.
     */
    @Override
    public void onLayoutChanged(boolean changed, int left, int top, int right, int bottom) {
        AppMethodBeat.i(145349);
        byte lastHeight = ImeGlobal.abTestConfig.getByteOption(2758);
        int offset = bottom - top;
        if (lastHeight != offset) {
            ArrayList<LayoutListener> listeners = this.layoutListeners;
            if (listeners != null) {
                for (LayoutListener listener : listeners) {
                    listener.onLayoutChanged();
                }
            }
            ImeGlobal.abTestConfig.setByteOption(2758, offset);
        }
        ImeGlobal.imeService.inputController.onLayoutChanged(getContainerView());
        AppMethodBeat.o(145349);
    }

    /**
     * Creates a panel only for an empty slot, choosing its class by id; for example 3 gives
     * WideKeymapPanel and an unlisted id such as 14 a plain KeyboardPanel.
     */
    public void getOrInitKeymap(final byte keymapType) {
        AppMethodBeat.i(145374);
        boolean exists;
        if (getKeymapAt((int) keymapType) != null) {
            exists = true;
        } else {
            exists = false;
        }
        Logger5.debug("bdimelog",
                "skin load process ---> enter get or init keymap, idx=" + (int) keymapType +
                        ",keymap exist:" + exists);
        if (!exists) {
            switch (keymapType) {
                case 1:
                case 2:
                case 4:
                case 5:
                case 10:
                case 27:
                    putKeymap(keymapType, new BasicKeymapPanel(keymapType));
                    break;
                case 3:
                case 23:
                    putKeymap(keymapType, new WideKeymapPanel(keymapType));
                    break;
                case 6:
                case 7:
                case 24:
                case 25:
                case 32:
                case 33:
                    putKeymap(keymapType, new StatsPageFragment(keymapType));
                    break;
                case 8:
                    putKeymap(keymapType, new SingleKeymapPanel(keymapType));
                    break;
                case 11:
                case 15:
                case 16:
                case 17:
                case 26:
                    putKeymap(keymapType, new SymbolKeymapPanel(keymapType));
                    break;
                case 12:
                case 13:
                    putKeymap(keymapType, new GameFloatCandidatePainter(keymapType));
                    break;
                case 18:
                    putKeymap(keymapType, new EmotionScene(keymapType));
                    break;
                case 19:
                case 20:
                case 34:
                case 35:
                    putKeymap(keymapType, new DefaultEnabledPolicy(keymapType));
                    break;
                case 21:
                    putKeymap(keymapType, new KeyboardPanel(keymapType, new HandwriteContent(keymapType)));
                    break;
                case 22:
                    // Keymap 22 takes the game voice content in game mode and the normal voice
                    // content otherwise.
                    if (SettingsManager.getInstance().isGameMode()) {
                        putKeymap(keymapType, new KeyboardPanel(keymapType, new GameVoiceContent(keymapType)));
                        break;
                    }
                    putKeymap(keymapType, new KeyboardPanel(keymapType, new VoiceContent(keymapType)));
                    break;
                case 29:
                case 36:
                case 37:
                case 38:
                    putKeymap(keymapType, new SplitKeymapPanel(keymapType));
                    break;
                case 30:
                case 31:
                    putKeymap(keymapType, new LandscapeKeymapPanel(keymapType));
                    break;
                default:
                    putKeymap(keymapType, new KeyboardPanel(keymapType));
                    break;
            }
        }
        AppMethodBeat.o(145374);
    }

    /**
     * Always returns true. While the keyboard popup shows, the touch is swallowed; otherwise the
     * panel gets this view as its handler if it has none and handles the touch, or the dispatcher
     * does.
     */
    public boolean dispatchPanelTouch(View view, TouchPanel panel, MotionEvent event) {
        AppMethodBeat.i(145411);
        if (ImeGlobal.imeService.keyboardPopup.isShowing()) {
            AppMethodBeat.o(145411);
            return true;
        }
        KeyboardPanel keymap = currentKeymap;
        if (keymap != null && keymap.touchHandler == null) {
            keymap.setTouchHandler(this);
        }
        if (!currentKeymap.handlePanelTouch(view, panel, event)) {
            TouchDispatcher.dispatch(view, event);
        }
        AppMethodBeat.o(145411);
        return true;
    }

    public void addLayoutListener(LayoutListener listener) {
        AppMethodBeat.i(145350);
        layoutListeners.add(listener);
        AppMethodBeat.o(145350);
    }

    /**
     * Does nothing without a current panel.
     */
    public final void setSymbols(String[] symbols) {
        AppMethodBeat.i(145357);
        KeyboardPanel panel = currentKeymap;
        if (panel != null) {
            panel.applyListItems(symbols);
        }
        AppMethodBeat.o(145357);
    }

    /**
     * A scene layout is requested only when the manager's root is not the keyboard container and
     * the size changed or the candidate view is expanded.
     */
    public final void requestLayoutIfNeeded(KeymapViewManager manager, boolean sizeChanged, boolean noLimitPanel) {
        AppMethodBeat.i(145369);
        if (!(manager.getRootView() instanceof KeyboardContainerView) && ImeGlobal.imeService != null
                && (sizeChanged || noLimitPanel)) {
            ImeGlobal.imeService.requestSceneLayout();
        }
        AppMethodBeat.o(145369);
    }

    /**
     * Without needRecycle the slot is cleared but its panel is not destroyed.
     */
    public final void removeKeymapAt(byte index, boolean needRecycle) {
        AppMethodBeat.i(145380);
        if (getKeymapAt((int) index) != null) {
            if (needRecycle) {
                getKeymapAt((int) index).destroyPanel();
            }
            putKeymap(index, null);
        }
        AppMethodBeat.o(145380);
    }

    /**
     * With no current panel there is nothing to slide from, so the pending index is 0; otherwise
     * the current type becomes the slide-out keymap and the index, cast to a byte, gives the slide
     * direction by its sign.
     */
    public final void setPendingKeymap(final int nextIdx) {
        KeyboardPanel panel = currentKeymap;
        if (panel == null) {
            pendingKeymapIdx = 0;
        } else {
            pendingKeymapIdx = (byte) nextIdx;
            lastKeymapIdx = panel.keyboardType;
        }
    }

    /**
     * Unlike removeKeymapAt, this works on the given cache, not the chosen one.
     */
    public final void removeKeymapFromCache(final SwitchCallback keymapCache, byte type) {
        AppMethodBeat.i(145381);
        final FixedSizeArray<KeyboardPanel> list = keymapCache.getInputCallbacks();
        if (list.get(type) != null) {
            list.get(type).destroyPanel();
            list.set(type, null);
        }
        AppMethodBeat.o(145381);
    }

    @Override
    public int getLayoutWidth() {
        AppMethodBeat.i(145422);
        if (DeviceRomInfo.isLargeScreen()) {
            short width = AppConfig3.minHeight;
            AppMethodBeat.o(145422);
            return width;
        }
        short width = AppConfig3.displayWidth;
        AppMethodBeat.o(145422);
        return width;
    }

    /**
     * Makes the keymap at nextIdx current like switchKeymap but without attaching configuration or
     * saving the layout; an empty slot gets a KeyTouchHelper, and the old panel stays visible only
     * while a slide is pending.
     */
    public final void setHandwritingVisibleAndReset(int nextIdx) {
        AppMethodBeat.i(145367);
        removeKeymapFromCache(RenderEngineManager.getPrimaryEngine(), (byte) 18);
        DeviceLevel.narrowMode = false;
        if (getKeymapAt(nextIdx) == null) {
            putKeymap(nextIdx, new KeyTouchHelper(nextIdx));
        }
        setDrawEnabled(true);
        KeyboardPanel panel = currentKeymap;
        if (panel != null && pendingKeymapIdx == 0) {
            panel.setVisible(false);
        }
        currentKeymap = getKeymapAt(nextIdx);
        updateKeymapView();
        AppMethodBeat.o(145367);
    }

    @Override
    public final boolean onKeyRepeat(int primaryCode, int repeatPress, int longDownTime) {
        AppMethodBeat.i(145391);
        KeyboardPanel panel = currentKeymap;
        if (panel != null) {
            panel.cancelLongPress();
            KeyboardPanel.touchState.reset();
        }
        AppMethodBeat.o(145391);
        return true;
    }

    /**
     * Null without a current panel.
     */
    public SugView findSugView(SugMapper sugMapper) {
        AppMethodBeat.i(145409);
        KeyboardPanel panel = currentKeymap;
        if (panel == null) {
            AppMethodBeat.o(145409);
            return null;
        }
        SugView view = panel.findSugView(sugMapper);
        AppMethodBeat.o(145409);
        return view;
    }

    /**
     * A visible gesture view sets gestureVisible, which the next touch reads; when it reports
     * finished another frame is requested, otherwise flag 1 is cleared.
     */
    public final void drawGestureView(Canvas canvas) {
        AppMethodBeat.i(145387);
        CandidateView5 view = gestureView;
        if (view != null && view.isVisible()) {
            this.gestureVisible = true;
            gestureView.draw(canvas);
            if (gestureView.isFinished()) {
                redraw();
            } else {
                keyState.setFlag((byte) 1, false);
            }
        }
        AppMethodBeat.o(145387);
    }

    @Override
    public boolean onPanelTouch(View view, TouchPanel panel, MotionEvent event) {
        AppMethodBeat.i(145410);
        AccessibilityTipManager helper = ImeGlobal.currentInputState;
        if (helper != null && helper.isServiceEnabled()) {
            AppMethodBeat.o(145410);
            return false;
        }
        boolean handled = dispatchPanelTouch(view, panel, event);
        AppMethodBeat.o(145410);
        return handled;
    }

    @Override
    public boolean onLongHover(int hitX, int hitY, MotionEvent event) {
        AppMethodBeat.i(145412);
        if (currentKeymap == null) {
            AppMethodBeat.o(145412);
            return false;
        }
        boolean handled = handleKeymapTap((byte) 2, hitX, hitY);
        AppMethodBeat.o(145412);
        return handled;
    }

    /**
     * Only tap count 2 acts. The first key whose touch bounds contain the point decides: 983076
     * under featureFlags[4] sends key 40 and announces; 983078, when shouldShowKey allows it,
     * starts voice input. Other keys are passed over, and false is returned when none acts.
     */
    public boolean handleKeymapTap(byte clickCt, int hitX, int hitY) {
        AppMethodBeat.i(145413);
        if (currentKeymap.getKeys() == null) {
            AppMethodBeat.o(145413);
            return false;
        }

        for (short i = 0; i < currentKeymap.getKeys().length; i++) {
            KeyItem2 key = currentKeymap.getKeys()[i];
            if (key != null && clickCt == 2) {
                int type = key.code;
                if (key.touchBounds.contains(hitX, hitY)) {
                    if (type != 983076) {
                        if (type == 983078 && shouldShowKey(key, !AppConfig3.isPortrait)) {
                            // A disallowed feature shows a toast and still counts as handled.
                            if (!FeaturePolicy.getInstance().isAllowed(ImeGlobal.imeService)) {
                                ToastUtil.showMessage(R.string.this_feature_is_disabled, false);
                                AppMethodBeat.o(145413);
                                return true;
                            }
                            if (isClearOnVoice() && ImeGlobal.featureFlags[4]) {
                                imeController.clearCandidates();
                            }
                            // voiceActive stays set until the voice popup's content is detached,
                            // or until a privacy or alternate path leaves.
                            keyState.voiceActive = true;
                            VoiceStateHelper.setTouchPoint(hitX, hitY);
                            onReset();
                            final String hzlVadStatus = ImeGlobal.currentInputState.getAnnouncement(15);
                            if (!TextUtils.isEmpty(hzlVadStatus)) {
                                getContainerView().announceForAccessibility(hzlVadStatus);
                            }
                            Announcement popup = ImeGlobal.floatingWindowHolder;
                            if (popup != null && popup.isWindowShowing()) {
                                popup.hidePopup();
                            }
                            // A pending privacy request sets voice state -1 and stops here.
                            if (SystemModeUtil.checkAndRequestPrivacy(ImeGlobal.imeService, null)) {
                                VoiceStateHelper.setState(-1);
                                AppMethodBeat.o(145413);
                                return true;
                            }
                            // The alternate mode sets state 1 and sends key 72 instead of showing
                            // the popup.
                            if (VoiceModeChecker.shouldUseAlternate()) {
                                VoiceStateHelper.setState(1);
                                ImeGlobal.imeService.inputController.handleKeyPress2(72);
                                AppMethodBeat.o(145413);
                                return true;
                            }
                            // The key's bounds are copied so the voice popup can place itself over
                            // the key.
                            ImeGlobal.cachedBounds = new Rect(key.bounds);
                            VoiceResultView.show();
                            BaseVoicePopupView voiceResultView = (VoiceResultView) VoiceGlobal.getVoicePopup();
                            if (voiceResultView != null) {
                                voiceResultView.getContentView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                                    @Override
                                    public void onViewDetachedFromWindow(View view) {
                                        ImeSettings settings = SoftKeyboardView.this.keyState;
                                        if (settings != null) {
                                            settings.voiceActive = false;
                                        }
                                    }

                                    @Override
                                    public void onViewAttachedToWindow(View view) {
                                    }
                                });
                            }
                            if (ImeGlobal.floatMode > 0) {
                                redraw();
                            }
                            // A successful start vibrates for 300 ms, sets option 1939 and counts
                            // under buffer 404.
                            VibratorHelper.vibrate(
                                    (Vibrator) ImeGlobal.imeService.getSystemService("vibrator"),
                                    300L);
                            ImeConfig ds = ImeGlobal.abTestConfig;
                            if (ds != null) {
                                ds.setBoolOption(1939, true);
                            }
                            ImeConfig cp = ImeGlobal.abTestConfig;
                            if (cp != null) {
                                cp.incrementBufferValue((short) 404);
                            }
                            AppMethodBeat.o(145413);
                            return true;
                        }
                    } else if (ImeGlobal.featureFlags[4]) {
                        ImeService service = ImeGlobal.imeService;
                        if (service != null) {
                            ImeInputController ctrl = service.inputController;
                            if (ctrl != null) {
                                ctrl.handleKeyPress2(40);
                                ImeGlobal.imeService.inputController.refreshAfterClear();
                            }
                        }
                        // The announcement is posted so it runs after the current event.
                        post(() -> {
                            AppMethodBeat.i(145427);
                            AccessibilityTipManager helper = ImeGlobal.currentInputState;
                            if (helper != null && helper.isExploreByTouch()) {
                                ImeGlobal.currentInputState.announce("\u5df2\u5220\u9664");
                            }
                            AppMethodBeat.o(145427);
                        });
                        AppMethodBeat.o(145413);
                        return true;
                    }
                }
            }
        }
        AppMethodBeat.o(145413);
        return false;
    }

    @Override
    public int getLayoutHeight() {
        return ImeGlobal.keyboardHeight;
    }

    /**
     * Value 0 turns gesture mode on, any other value off. The handwriting view is updated through
     * a task posted to the keyboard view, since the event arrives on the posting thread; the
     * controller is updated at once on that thread.
     */
    public final void onInputStateEvent(ByteValue event) {
        AppMethodBeat.i(145415);
        boolean shouldResetGestureView;
        if (event.getValue() == 0) {
            shouldResetGestureView = true;
        } else {
            shouldResetGestureView = false;
        }
        final boolean resetGesture = shouldResetGestureView;
        ImeGlobal.imeService.keyboardView.post(() -> {
            AppMethodBeat.i(145426);
            ObservableImeService service = ImeGlobal.imeService;
            if (service != null && !service.isDestroyed()) {
                TouchTrackView v = ImeGlobal.imeService.keyboardView.handwritingView;
                if (v != null) {
                    v.setGestureMode(resetGesture);
                }
                AppMethodBeat.o(145426);
                return;
            }
            AppMethodBeat.o(145426);
        });
        ImeGlobal.imeService.inputController.setGestureMode(shouldResetGestureView);
        AppMethodBeat.o(145415);
    }

    /**
     * Action 3 turns fullscreen handwriting off if it was on; key 3 reloads the settings and
     * compares the value before and after. The fullscreen state is recomputed only when it
     * changed.
     */
    public final void onSettingEvent(SettingChangeEvent event) {
        AppMethodBeat.i(145416);
        boolean fullscreenChanged = false;
        if (event.getAction() == 3) {
            if (ImeSettings2.hwFullscreen) {
                ImeSettings2.hwFullscreen = false;
                fullscreenChanged = true;
            }
        } else if (event.getKey() == 3) {
            boolean oldFullscreen = ImeSettings2.hwFullscreen;
            if (AppPrefs.legacyLog != null) {
                // Reloads the settings from the legacy store (load reads AppPrefs.legacyLog).
                ImeSettings2.load(getContext(), true);
            }
            fullscreenChanged = (oldFullscreen != ImeSettings2.hwFullscreen);
        }
        if (fullscreenChanged) {
            updateFullscreenSettings();
        }
        AppMethodBeat.o(145416);
    }

    /**
     * Resolves a keymap id by priority: a theme match with featureFlags[14] and type group 32
     * gives 15, then featureFlags[29], 74, 82 and 83. Under 29 and 74 the right-handed check picks
     * the second id; example: flags[29] on, id 5, right-handed gives 35, left-handed gives 20.
     */
    public final byte resolveKeymapId(byte nexttype) {
        AppMethodBeat.i(145362);
        ThemeInfo currentTheme = InputContext.getInstance().getCurrentTheme();
        String themeName = currentTheme == null ? null : currentTheme.token;
        if (("ed840e3b5e853bc14a9d72e05df165a8".equals(themeName) ||
                "65032e782f12dfdf946800d87ef317c3".equals(themeName)) &&
                ImeGlobal.featureFlags[14] && imeController.inputState.typeGroup == 32) {
            AppMethodBeat.o(145362);
            return 15;
        }
        boolean[] flags = ImeGlobal.featureFlags;
        byte nextKeymapIdx;
        if (flags[29]) {
            if (nexttype != 7 && nexttype != 33 && nexttype != 5) {
                nextKeymapIdx = (byte) (VIVOUtils.isRightHanded() ? 34 : 19);
                AppMethodBeat.o(145362);
                return nextKeymapIdx;
            }
            nextKeymapIdx = (byte) (VIVOUtils.isRightHanded() ? 35 : 20);
            AppMethodBeat.o(145362);
            return nextKeymapIdx;
        }
        if (flags[74]) {
            if (nexttype != 7 && nexttype != 33) {
                nextKeymapIdx = (byte) (VIVOUtils.isRightHanded() ? 36 : 29);
                AppMethodBeat.o(145362);
                return nextKeymapIdx;
            }
            nextKeymapIdx = (byte) (VIVOUtils.isRightHanded() ? 38 : 37);
            AppMethodBeat.o(145362);
            return nextKeymapIdx;
        }
        if (flags[82]) {
            AppMethodBeat.o(145362);
            return 28;
        }
        if (flags[83]) {
            AppMethodBeat.o(145362);
            return 27;
        }
        AppMethodBeat.o(145362);
        return nexttype;
    }

    /**
     * Shown now if this view is shown, otherwise kept in pendingDelegate, where a later request
     * replaces it.
     */
    public final void onDelegateShowRequest(DelegateShowReqEvent event) {
        AppMethodBeat.i(145417);
        if (isShown()) {
            event.showDelegate();
        } else {
            this.pendingDelegate = event;
        }
        AppMethodBeat.o(145417);
    }

    /**
     * Ignored while hidden; type 5 asks the service for state (1, 2), any other type for (1, 3).
     */
    public final void onStateEvent(TypeTabItem event) {
        AppMethodBeat.i(145418);
        if (isShown()) {
            if (event.getType() == 5) {
                ImeGlobal.imeService.updateState(1, 2);
            } else {
                ImeGlobal.imeService.updateState(1, 3);
            }
            redraw();
        }
        AppMethodBeat.o(145418);
    }

    /**
     * On large screens a new LargeScreenPanel replaces the slot each time; elsewhere the cached
     * panel is reused. The slot must hold a panel with a current keymap once attachConfig is set,
     * which getOrInitKeymap ensures on the other path.
     */
    public final void switchKeymap(byte index, boolean attachConfig) {
        AppMethodBeat.i(145373);
        if (DeviceRomInfo.isLargeScreen()) {
            putKeymap(index, new LargeScreenPanel(index));
        } else {
            getOrInitKeymap(index);
        }
        if (attachConfig) {
            if (getKeymapAt((int) index).getCurrentPanel().getPanel() != null) {
                // A keymap style of 0 marks the default keymap.
                ImeGlobal.useDefaultKeymap = getKeymapAt((int) index).getCurrentPanel().getPanel().style == 0;
            }
            inputInfo.attach(imeController);
        }
        setDrawEnabled(true);
        KeyboardPanel panel = currentKeymap;
        // The old panel is hidden only when no slide is pending; during a slide drawContent hides
        // it when the slide ends.
        if (panel != null && pendingKeymapIdx == 0) {
            panel.setVisible(false);
        }
        currentKeymap = getKeymapAt((int) index);
        AccountManager3.getInstance().onKeymapChanged();
        KeyboardPanel current = currentKeymap;
        if (current != null) {
            saveKeymap(current.getCurrentKeymap());
        }
        updateKeymapView();
        // An active guide has its count reset unless skipNext is set, in which case only the flag
        // is consumed.
        if (ImeGlobal.imeService.guideManager.current().isActive()) {
            if (!ImeGlobal.imeService.guideManager.current().skipNext) {
                ImeGlobal.imeService.guideManager.current().count = 0;
            } else {
                ImeGlobal.imeService.guideManager.current().skipNext = false;
            }
        }
        AppMethodBeat.o(145373);
    }

    /**
     * Focus is reset only when both this view and the service's input view are shown.
     */
    public final void onInputViewShown(InputViewShownEvent event) {
        AppMethodBeat.i(145419);
        if (isShowing()) {
            final InputMethodService service = ImeGlobal.imeService;
            if (service != null && service.isInputViewShown()) {
                AccessibilityTipManager helper = ImeGlobal.currentInputState;
                if (helper != null) {
                    helper.resetFocus();
                }
            }
        }
        AppMethodBeat.o(145419);
    }

    /**
     * The mic key (code 983078) shows only with the mic setting on, outside one-handed mode, on a
     * non-landscape keymap, with flag value 0 and a type other than 34 and 37.
     */
    public boolean shouldShowKey(KeyItem2 key, boolean isCurrKeymapLandscape) {
        AppMethodBeat.i(145420);
        if (key != null && !ImeGlobal.isOneHandMode()) {
            boolean isKeyRandom = key.code == 983078;
            boolean inCorrectKeymap = !isCurrKeymapLandscape && key.flagValue == 0 && key.getType() != 34 && key.getType() != 37;
            boolean show = ImeSettings2.micKeyEnabled && isKeyRandom && inCorrectKeymap;
            AppMethodBeat.o(145420);
            return show;
        }
        AppMethodBeat.o(145420);
        return false;
    }

    public void setActionFilter(CandidateViewContract.ActionFilter filter) {
        this.touchListener2 = filter;
    }

    /**
     * Only a dirty loader is saved.
     */
    public final void saveKeymap(DeviceLevel loader) {
        AppMethodBeat.i(145424);
        if (loader != null && loader.isDirty()) {
            // The changed keymap is kept in SettingsManager2's store under the default layout.
            SettingsManager2.getLoaderStore().save(loader, SettingsManager2.getDefaultLayout());
        }
        AppMethodBeat.o(145424);
    }

    /**
     * Maps tracker actions to the panel: down (0) plays sound 6 on a drag or 1 on a coded key; up
     * (1) releases, commits unless the pointer was released, and ends the held key; cancel (3)
     * cancels input; any other action is a move with history.
     */
    public final void dispatchKeymapAction(int actionIndex, int validxi, int validxj, int histoSize) {
        AppMethodBeat.i(145383);
        switch (actionIndex) {
            case 0:
                KeyboardPanel.touchState.moving = false;
                currentKeymap.onTouchDown(validxi, validxj);
                if (currentKeymap.dragTouched) {
                    SoundManager.getInstance().play(6);
                } else if (KeyboardPanel.keyInput.code != 0) {
                    SoundManager.getInstance().play(1);
                }
                // A released pointer resets the touch state instead of starting the press
                // feedback.
                if (currentKeymap.pointerReleased) {
                    resetTouchState();
                } else {
                    onKeyPressed(getPressedKey());
                }
                break;

            case 1:
                KeyboardPanel.touchState.moving = false;
                currentKeymap.onTouchRelease(validxi, validxj);
                LongPressTracker.getInstance().cancel();
                if (!currentKeymap.pointerReleased) {
                    imeController.commit((String) null, false);
                }
                // The hold that the key's press started ends with it.
                releaseHeldKey();
                resetTouchState();
                break;

            case 3:
                KeyboardPanel.touchState.moving = false;
                clearKeyState();
                imeController.cancelInput();
                releaseHeldKey();
                resetTouchState();
                break;

            default:
                KeyboardPanel.touchState.moving = true;
                currentKeymap.handleTouchMove(validxi, validxj, histoSize);
                break;
        }
        // The horizontal touch offset is cleared whenever the handwriting handler is idle, and a
        // pending long press is cancelled after every action.
        HandWritingCallback handler = this.handwritingHandler;
        if (handler != null && !handler.isBusy()) {
            AbstractImeTouchView.touchOffsetX = 0;
        }
        if (LongPressTracker.getInstance().isPending()) {
            LongPressTracker.getInstance().cancel();
        }
        AppMethodBeat.o(145383);
    }

    /**
     * Runs only for a touch that began in the key area with one coordinate at 0 or above. On the
     * main press type the up point is converted like recordTouchPoint and its key input and
     * released; on press type 0 the pressed key's hint label is input.
     */
    public void recordHandleKeyDown(int validxi, int validxj, int validxk) {
        AppMethodBeat.i(145384);
        LatinInputBridge bridge = LatinInputBridge.getInstance();
        if (touchInKeyArea && (validxj >= 0 || validxk >= 0)) {
            // The slot of the stroke's key (Candidate2.pressType: 0 up, 2 main).
            final byte stateButtonDown = imeController.keyEventB.pressType;
            if (stateButtonDown == 2) {
                if (ImeGlobal.floatMode > 0) {
                    validxj -= ScreenCapability.getLeftMargin();
                }
                if (!AppConfig3.isPortrait) {
                    validxj -= ImeGlobal.getLeftOffset();
                }
                KeyExt key = bridge.detectKey(validxk, validxj);
                if (key != null) {
                    resetTouchState();
                    bridge.onKeyInput(key, validxj, validxk, false);
                    bridge.onKeyRelease(key.mCode, false);
                }
            } else if (stateButtonDown == 0) {
                KeyExt key = this.pressedKey;
                if (key != null && key.mHintLabel != null) {
                    resetTouchState();
                    bridge.onHintInput(this.pressedKey.mHintLabel);
                }
            }
        }
        AppMethodBeat.o(145384);
    }

    @Override
    public IBinder getWindowToken() {
        AppMethodBeat.i(145408);
        if (ImeGlobal.isWindowShown()) {
            InputViewHolder inputView = ImeGlobal.imeService.inputView;
            if (inputView != null) {
                IBinder windowToken = inputView.getWindowToken();
                AppMethodBeat.o(145408);
                return windowToken;
            }
        }
        AppMethodBeat.o(145408);
        return null;
    }

    /**
     * Hook run first by dispatchTouchAction; empty in this class.
     */
    public void onTouchAction(int actionIndex) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        return false;
    }

    @Override
    public void onWindowVisibilityChanged(int windowState) {
    }

    // ---- the keyboard as the service and its popups see it ----

    /** The candidate view's host, which holds the candidate list the keyboard reads. */
    public ImeCandidateHost getCandidateHost() {
        KeyboardViewApi wrapper = ImeGlobal.imeService.getCandViewWrapper();
        return wrapper == null ? null : wrapper.getCandidateHost();
    }

    /** The popup anchor at the top of the keyboard's window. */
    public View getAnchorView() {
        return ImeGlobal.imeService.getKeymapViewManager().getAnchorView();
    }

    /** The tree observer of the window the keyboard is shown in (its container's). */
    public ViewTreeObserver getLayoutObserver() {
        // Falls back to this view's own observer while no container view is set.
        View view = getView();
        return (view != null ? view : this).getViewTreeObserver();
    }

    /** Takes the current keymap's type again and redraws. */
    public void refresh() {
        refreshKeymapState();
        redraw();
    }

    /** Whether the keyboard is on screen. */
    public boolean isShowing() {
        View view = getView();
        return view != null && view.isShown();
    }

    /** Whether the floating popup over the keyboard is open. */
    public boolean isPopupShowing() {
        // The holder may be null before it is set up, which counts as not open.
        Announcement popup = ImeGlobal.floatingWindowHolder;
        return popup != null && popup.isShowing();
    }

    public void dismissPopup() {
        hidePopup();
    }

    /** Rebuilds the accessibility nodes of the current keymap's keys. */
    public void refreshAccessibility() {
        KeyboardPanel panel = currentKeymap;
        if (panel != null) {
            panel.accessibilityItems.clear();
            panel.buildAccessibilityNodes();
        }
    }

    /**
     * Marks the handwriting view for an update at the next keyboard state update (its mode
     * changed); updateKeyboardState runs it and clears the mark.
     */
    public void setNeedsReload(boolean needsReload) {
        hwUpdatePending = needsReload;
    }

    /**
     * Draws the border of the floating keyboard, from candidateWidthLandscape to keyboardPaddingBottom and down to
     * height. Without the top edge (withTop false) the keyboard joins the view above it (the
     * expanded suggestion list).
     */
    public void drawFloatBorder(Canvas canvas, Paint paint, int height, boolean withTop) {
        // Style, color and stroke width of the shared paint are saved and restored, so key drawing
        // that reuses it is unaffected; the stroke is density-scaled but at least 1 px.
        Paint.Style style = paint.getStyle();
        int color = paint.getColor();
        float width = paint.getStrokeWidth();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0x33000000);
        paint.setStrokeWidth(Math.max(1.0f, AppConfig3.density));
        float left = ImeGlobal.candidateWidthLandscape;
        float right = ImeGlobal.keyboardPaddingBottom;
        float bottom = height;
        canvas.drawLine(left, 0, left, bottom, paint);
        canvas.drawLine(right, 0, right, bottom, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);
        if (withTop) {
            canvas.drawLine(left, 0, right, 0, paint);
        }
        paint.setStyle(style);
        paint.setColor(color);
        paint.setStrokeWidth(width);
    }

    /**
     * Whether the key is drawn as the selected one: highlighting is on and it is the key that the
     * current keymap holds down.
     */
    public boolean isSelected(KeyItem2 key, boolean highlightEnabled) {
        KeyboardPanel panel = currentKeymap;
        // Compares by identity with the panel's current key.
        return highlightEnabled && key != null && panel != null && panel.getCurrentKey() == key;
    }

    /** Tells whoever listens that a keymap was loaded and is shown (posts KeymapChangedEvent). */
    public void notifyKeymapLoaded() {
        EventBus3.getDefault().post(new KeymapChangedEvent());
    }

    /** Redraws the hover highlight. */
    public void invalidateHover() {
        redraw();
    }

    @Override
    public boolean dispatchHover(View view, AccessibilityHelper host, MotionEvent event) {
        // Under explore-by-touch, hovering over the keys goes to the current keymap.
        return currentKeymap.handleHover(view, host, event);
    }

    /**
     * Implemented by views that resize with the keyboard; called only on a height change.
     */
    public interface LayoutListener {
        void onLayoutChanged();
    }

    // ---- the skin animation, key callbacks and the keyboard's state as others read it ----

    /** Key of the preference: a swipe over the keyboard scrolls the candidates. */
    private static final String PREF_CANDIDATE_SWIPE = "candidate_swipe";
    /** Key of the preference: the candidates are cleared when voice input starts. */
    private static final String PREF_CLEAR_ON_VOICE = "clear_on_voice";

    /** Whether the skin animation may draw over the keyboard (cleared while it fades out). */
    public boolean skinAnimationDrawEnabled = true;
    /** Set while the skin animation was asked to run and has not been drawn out yet. */
    public boolean skinAnimating;
    /** The key that the last press went to, for the press feedback and the trace. */
    public KeyItem2 lastPressedKey;

    /** Lets the skin animation draw, or stops its frames. */
    public void setDrawEnabled(boolean enabled) {
        // Every change redraws.
        skinAnimationDrawEnabled = enabled;
        redraw();
    }

    /** The keyboard draws nothing once it is destroyed. */
    public boolean isDrawSuspended() {
        // destroyed is set by destroyHandwritingView and cleared by initHandwritingView.
        return destroyed;
    }

    public void setAnimating(boolean animating) {
        skinAnimating = animating;
    }

    /** Starts the skin animation (type 1): the keyboard fades in over the animation's time. */
    public void startAnimation() {
        // Fades from 0.6 to full alpha over 600 ms through View.startAnimation(Animation).
        android.view.animation.AlphaAnimation fade = new android.view.animation.AlphaAnimation(0.6f, 1f);
        fade.setDuration(600L);
        startAnimation(fade);
    }

    /** The skin animation runs now. */
    public boolean isAnimating() {
        android.view.animation.Animation animation = getAnimation();
        return animation != null && animation.hasStarted() && !animation.hasEnded();
    }

    /** The skin animation was started and has not drawn its first frame. */
    public boolean isAnimationPending() {
        android.view.animation.Animation animation = getAnimation();
        // Pending means the flag is set and the animation is missing or has not started.
        return skinAnimating && (animation == null || !animation.hasStarted());
    }

    /** The skin animation ran to its end; the flag is cleared with it. */
    public boolean isAnimationFinished() {
        // Clears the flag when it reports true, so it returns true only once per finished
        // animation; drawContent relies on that to stop and post hideRunnable once.
        android.view.animation.Animation animation = getAnimation();
        boolean finished = skinAnimating && animation != null && animation.hasEnded();
        if (finished) {
            skinAnimating = false;
        }
        return finished;
    }

    /** Feeds the touch into the pointer tracker (where each finger went down and is now). */
    public void recordTouch(MotionEvent event) {
        PointerHandler tracker = touchTracker;
        if (tracker == null || event == null) {
            return;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracker.onDown(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                tracker.onPointerDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                tracker.onMove(event);
                break;
            default:
                break;
        }
    }

    /** A key went down: it is kept for the feedback, and accessibility hears of it. */
    public void onKeyPressed(KeyItem2 key) {
        lastPressedKey = key;
        if (key != null) {
            sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
        }
        // A key held past the hold delay acts on its long press (see run).
        startHoldIfNeeded(key);
    }

    @Override
    public KeyItem2 getPendingKey() {
        return getPressedKey();
    }

    /** The key under the finger changed (trace mode): the keyboard redraws its preview. */
    public void onKeyPreview(short keyIndex, int x, int y) {
        downX = x;
        downY = y;
        redraw();
    }

    /** The key was sent (trace mode): its press state goes. */
    public void onKeyExecuted(short keyIndex, int x, int y) {
        lastPressedKey = null;
        redraw();
    }

    /** Whether a swipe over the keyboard scrolls the candidates (on unless the user turned it off). */
    public boolean isCandidateSwipeEnabled() {
        // A missing preference store counts as enabled.
        PrefEditor prefs = AppPrefs.defaultLog;
        return prefs == null || prefs.getBoolean(PREF_CANDIDATE_SWIPE, true);
    }

    /** Whether the candidates are cleared when voice input starts. */
    public boolean isClearOnVoice() {
        PrefEditor prefs = AppPrefs.defaultLog;
        // A missing preference store counts as off.
        return prefs != null && prefs.getBoolean(PREF_CLEAR_ON_VOICE, false);
    }

    /** Draws the whole keyboard into the canvas (a snapshot for the border view). */
    public void drawKeyboard(Canvas canvas) {
        drawContent(canvas);
    }

    /**
     * Draws the keyboard clipped to the given width: from the left edge, or (right) the part
     * that lies right of it, for the two halves of a slide.
     */
    public void drawWithClip(Canvas canvas, Paint paint, int width, boolean right) {
        KeyboardPanel panel = currentKeymap;
        if (panel == null) {
            return;
        }
        canvas.save();
        if (right) {
            canvas.clipRect(width, 0, getWidth(), getHeight());
        } else {
            canvas.clipRect(0, 0, width, getHeight());
        }
        panel.drawGestureAndKeys(canvas, paint, 0);
        canvas.restore();
    }

    /** The layout (keymap loader) of the keymap that shows now, or null before one shows. */
    public DeviceLevel getLayout() {
        KeyboardPanel panel = currentKeymap;
        return panel == null ? null : panel.getCurrentKeymap();
    }

    /** The map id of the keymap that shows now, or -1 before one shows. */
    public int getKeymapId() {
        KeyboardPanel panel = currentKeymap;
        // Also -1 while the panel has no current keymap.
        return panel == null || panel.getCurrentPanel() == null ? -1 : panel.getCurrentPanel().getMapId();
    }

    /** The keyboard's area in its window. */
    public Rect getPanelRect() {
        // Offsets the view's size by its position in the window.
        int[] location = new int[2];
        getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + getWidth(), location[1] + getHeight());
    }

    /** The view that holds the keymaps. */
    public KeyboardContainerView getKeymapContainer() {
        return getContainerView();
    }

    /** The view that popups over the keyboard are anchored on. */
    public View getAnchor() {
        return getAnchorView();
    }

    /** The view that accessibility reads the keys from: this keyboard. */
    public View getAccessibilityView() {
        return this;
    }

    /** Whether a popup may show over the keyboard: it is on screen (and not destroyed). */
    public boolean canShowPopup(boolean ignoreKeymap) {
        // ignoreKeymap drops only the keymap requirement; a destroyed handwriting view still
        // blocks.
        return !destroyed && isShowing() && (ignoreKeymap || currentKeymap != null);
    }

    /** Whether the keyboard shows (for the landscape or the portrait keymap). */
    public boolean isKeyboardVisibleFor(boolean landscape) {
        // Passing landscape true asks for the keyboard in landscape, so it needs isPortrait false.
        return isShowing() && currentKeymap != null && AppConfig3.isPortrait != landscape;
    }

    /** Shows the words on the list keys of the current keymap; null clears them. */
    public void setCandidates(String[] candidates) {
        setSymbols(candidates);
    }

    /** The item of the keymap that the trigger points at: its slot, or the keymap's icon. */
    public DrawableItem resolveKeyAction(EventTrigger trigger) {
        KeyboardPanel panel = currentKeymap;
        if (panel == null) {
            return null;
        }
        if (trigger instanceof EventTrigger.PrebuiltTrigger) {
            DrawableItem item = panel.findSlotView(IconSlot.of((byte) ((EventTrigger.PrebuiltTrigger) trigger).index));
            if (item != null) {
                return item;
            }
        }
        return panel.findSlotIconView();
    }

    /** Shows the corpus popup over the keyboard. */
    public void setPopupHandler(LazyCorpusDelegate delegate) {
        // Nothing shows when the holder or the delegate is null.
        Announcement holder = ImeGlobal.floatingWindowHolder;
        if (holder == null || delegate == null) {
            return;
        }
        holder.popupHandler = delegate;
        holder.showAt(getAnchorView());
    }

    /** Redraws the keys (after their labels or state changed). */
    public void refreshKeys() {
        KeyboardPanel panel = currentKeymap;
        if (panel != null) {
            panel.invalidate();
        }
        redraw();
    }

    /** Redraws the whole keyboard. */
    public void invalidateKeyboard() {
        invalidate();
    }

    /** Reloads the keymap state and redraws. */
    public void refreshKeyboard() {
        refreshKeymapState();
        redraw();
    }

    /** Lays the keyboard out again. */
    public void refreshLayout() {
        requestLayout();
        redraw();
    }

    /**
     * Whether the keymap of this id shows a candidate bar inside the keyboard: it is the keymap
     * on screen and its layout has a candidate region. Unless includeHidden, the candidate view
     * must also be showing.
     */
    public boolean isCandidateBarVisible(byte mapId, boolean includeHidden) {
        KeyboardPanel panel = currentKeymap;
        if (panel == null || panel.getCurrentPanel() == null || panel.getCurrentPanel().getMapId() != mapId) {
            return false;
        }
        // panelState is a static shared by all panels, read here for the current one.
        ImePanelState state = KeyboardPanel.panelState;
        if (state == null || !state.hasCandidateRegion) {
            return false;
        }
        if (includeHidden) {
            return true;
        }
        KeyboardViewApi wrapper = ImeGlobal.imeService.getCandViewWrapper();
        return wrapper != null && wrapper.isShowing();
    }

    // ---- what the service's callers ask of the keyboard view ----

    /** The on/off states of the optional keymaps (ids 6 and 7, the zhuyin keymaps). */
    public BopomofoKeyMapper keymapOptions = BopomofoKeyMapper.getInstance();

    /** Whether the cloud candidates show on the keyboard now (the key state's showCloud). */
    public boolean isCloudShowing() {
        // False while keyState is null.
        return keyState != null && keyState.showCloud;
    }

    /**
     * The index of the layout that shows for this keymap id: the id as the current theme and
     * feature flags resolve it (see resolveKeymapId); the id itself while no keyboard view is made.
     */
    public static byte toLayoutIndex(byte keymapId) {
        // Falls back to the id itself while there is no service or no keyboard view.
        SoftKeyboardView view = ImeGlobal.imeService == null ? null : ImeGlobal.imeService.keyboardView;
        return view == null ? keymapId : view.resolveKeymapId(keymapId);
    }
}
