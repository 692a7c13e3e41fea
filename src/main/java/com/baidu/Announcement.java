/*
 * Hosts one popup panel for the input method: a RelativeLayout that sits in its own
 * ImePopupWindow, with a FloatPopupBase handler that draws in onDraw, gets each touch, and
 * supplies the window's width, height and offsets. Callers pick a handler with
 * setPopupHandler(byte), which first hides an animating popup and drops child views. They then
 * show it with showPopup or showAt, which run the handler's init and place the window through
 * showPopupAt. dismissPopup reverses this: it resets the handler and sets it to null. The
 * panelType byte, the reopenPending flag and the global ImeGlobal.imeService state connect these
 * steps; a reopenPending flag set while the panel was up can make dismissPopup call showHwPopup
 * afterwards.
 */
package com.baidu;

import lombok.SneakyThrows;
import org.aspectj.lang.JoinPoint;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.FtBuild;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.oem.VIVOUtils;

import lombok.SneakyThrows;

/**
 * Layout shown inside its own ImePopupWindow. A FloatPopupBase handler, chosen by a byte panel
 * type, does the drawing and touch handling and supplies the popup's size and offsets.
 */
public final class Announcement extends RelativeLayout {
    /**
     * Set by setPopupHandler(byte) or show(handler, type). getHelper, isShowingType16 and
     * dismissPopup branch on it; for example, types 2 and 9 restore caps state on dismiss.
     */
    public byte panelType;
    /**
     * Built once in the constructor with this view as its content; every show, update and dismiss
     * goes through this window.
     */
    public ImePopupWindow popupWindow;
    /**
     * Set when the popup opens over composing text, when a tracking handwriting view is hidden, or
     * when showHwPopup runs while the window is up; dismissPopup clears it and calls showHwPopup
     * if the input mode is above 0.
     */
    public boolean reopenPending;
    /**
     * When true, showPopup on a vivo ROM sets the bottom view's alpha to 0 before placing the
     * window; setPopupHandler(byte) resets it to true, and types 7 and 19 turn it off.
     */
    public boolean autoDismissBottomView;
    /**
     * Recomputed in each onDraw as display height minus the canvas clip height, then passed to the
     * handler's drawPopupAt.
     */
    public int bottomInset;
    /**
     * showPopup clears this on every show; if it is set again while the popup is up, dismissPopup
     * restores caps state for types 2 and 9 and clears it.
     */
    public boolean needEnCap;
    /**
     * Reused by every onDraw, so no Rect is allocated per frame.
     */
    public Rect clipBounds;
    /**
     * Null until a handler is chosen and again after dismissPopup; most methods check it for null
     * before use.
     */
    public FloatPopupBase popupHandler;
    /**
     * Descriptors built once by initJoinPoints from the static block; each is handed to tracing
     * just before the matching removeAllViews or showAtLocation call.
     */
    public static JoinPoint.StaticPart REMOVE_VIEWS_ON_SELECT;
    public static JoinPoint.StaticPart REMOVE_VIEWS_ON_RESET;
    public static JoinPoint.StaticPart SHOW_AT_LOCATION;
    public static JoinPoint.StaticPart REMOVE_VIEWS_ON_DISMISS;

    /**
     * Wraps the service context through ConfigurationUtils and enables onDraw for this ViewGroup.
     * It starts with a software layer and creates the popup window, which is allowed to extend
     * past the screen edges.
     */
    @SuppressLint("NewApi")
    public Announcement(ImeService imeService) {
        super(ConfigurationUtils.wrapContext(imeService, imeService), null);
        AppMethodBeat.i(141875);
        this.autoDismissBottomView = true;
        ColorUtils.applyBackground(this, 0);
        // A ViewGroup skips onDraw by default; without this call the handler would never get to
        // draw.
        setWillNotDraw(false);
        // Layer type 1 is software; showPopup later switches between software and none (0) for
        // each handler and API level.
        setLayerType(1, null);
        this.clipBounds = new Rect();
        this.popupWindow = new ImePopupWindow(this);
        this.popupWindow.setClippingEnabled(false);
        this.popupWindow.release();
        AppMethodBeat.o(141875);
    }

    /**
     * Picks the helper that showPopup binds to accessibility slot 4: type 1 gets
     * AccessibilityAnnouncer2, type 9 ItemActionListener, and every other type a plain
     * AccessibilityHelper. A new object is built on each call.
     */
    private AccessibilityHelper getHelper() {
        AppMethodBeat.i(141883);
        byte type = this.panelType;
        if (type == 1) {
            AccessibilityAnnouncer2 announcer = new AccessibilityAnnouncer2(getContext(), ImeGlobal.accessibilityTipManager);
            AppMethodBeat.o(141883);
            return announcer;
        }
        if (type == 9) {
            ItemActionListener listener = new ItemActionListener(getContext(), ImeGlobal.accessibilityTipManager);
            AppMethodBeat.o(141883);
            return listener;
        }
        AccessibilityHelper helper = new AccessibilityHelper(getContext(), ImeGlobal.accessibilityTipManager);
        AppMethodBeat.o(141883);
        return helper;
    }

    /**
     * Fills the four static descriptors, each describing a method call to removeAllViews or
     * showAtLocation with its signature strings. The static block runs it at class load, so the
     * fields are set before any instance can trace.
     */
    public static void initJoinPoints() {
        AppMethodBeat.i(141904);
        JoinPointFactory factory = new JoinPointFactory("KeymapPopupView.java", Announcement.class);
        REMOVE_VIEWS_ON_SELECT = factory.createMethodId("method-call", factory.parseMethod("1", "removeAllViews", "com.baidu.input.ime.editor.KeymapPopupView", "", "", "", "void"), 312);
        REMOVE_VIEWS_ON_RESET = factory.createMethodId("method-call", factory.parseMethod("1", "removeAllViews", "com.baidu.input.ime.editor.KeymapPopupView", "", "", "", "void"), 506);
        SHOW_AT_LOCATION = factory.createMethodId("method-call", factory.parseMethod("1", "showAtLocation", "com.baidu.input.ime.floatmode.FloatPopupWindow", "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 713);
        REMOVE_VIEWS_ON_DISMISS = factory.createMethodId("method-call", factory.parseMethod("1", "removeAllViews", "com.baidu.input.ime.editor.KeymapPopupView", "", "", "", "void"), 842);
        AppMethodBeat.o(141904);
    }

    /**
     * Swaps in a handler built by the caller, plus its type, without the per-type setup of
     * setPopupHandler(byte). It hides the window only if the old handler is animating, drops child
     * views, then stores both values; it does not show anything.
     */
    public final void show(FloatPopupBase floatPopupBase, byte type) {
        AppMethodBeat.i(141877);
        hideIfVisible();
        if (getChildCount() > 0) {
            JoinPoint joinPoint = JoinPointFactory.newInvoker(REMOVE_VIEWS_ON_RESET, this, this);
            TraceDispatcher.getInstance().dispatch(joinPoint);
            removeAllViews();
        }
        this.popupHandler = floatPopupBase;
        this.panelType = type;
        AppMethodBeat.o(141877);
    }

    /**
     * showPopup posts this when an arrow-capable handler opens. If the handwriting view is still
     * tracking, it hides that view, refreshes the keyboard and finishes composing, and sets
     * reopenPending so that dismissPopup can bring handwriting back.
     */
    public void hideKeyboardAndCommit() {
        AppMethodBeat.i(141886);
        ImeService iMEService = getIMEService();
        TouchTrackView touchTrackView = iMEService.keyboardView.handwritingView;
        if (touchTrackView != null && touchTrackView.isTracking()) {
            iMEService.keyboardView.handwritingView.hide();
            this.reopenPending = true;
            iMEService.keyboardView.resetCandidates();
            iMEService.keyboardView.refreshKeys();
            iMEService.keyboardView.invalidateKeyboard();
            iMEService.inputConnection.finishComposing();
        }
        AppMethodBeat.o(141886);
    }

    /**
     * Full close: dismissPopup(false) also dismisses the window, unlike the dismissPopup(true)
     * used by hideIfVisible.
     */
    public final void hidePopup() {
        AppMethodBeat.i(141890);
        dismissPopup(false);
        AppMethodBeat.o(141890);
    }

    /**
     * A lighter close than dismissPopup, and it does nothing unless the account is logged in. It
     * dismisses the window and posts the hidden event through afterHide, but skips handler reset,
     * accessibility unbinding and child removal. The handler is kept unless it is a supported
     * ResidentPopup.
     */
    public final void dismissWithEvent() {
        AppMethodBeat.i(141889);
        if (!AccountManager3.getInstance().isLoggedIn()) {
            AppMethodBeat.o(141889);
            return;
        }
        if (ImeGlobal.isInSkinMode()) {
            KeyboardContainer.getInstance(getContext()).setSoftViewVisible(View.VISIBLE);
        }
        ImePopupWindow floatPopupWindow = this.popupWindow;
        if (floatPopupWindow != null && floatPopupWindow.isShowing()) {
            this.popupWindow.update(0, 0);
            this.popupWindow.dismiss();
            afterHide();
        }
        FloatPopupBase floatPopupBase = this.popupHandler;
        if (floatPopupBase != null && (floatPopupBase instanceof ResidentPopup) && floatPopupBase.isSupported()) {
            this.popupHandler = null;
        }
        AppMethodBeat.o(141889);
    }

    /**
     * True only while the window is up and the chosen type is 16, which setPopupHandler(byte) maps
     * to MiniMapPopup.
     */
    public final boolean isShowingType16() {
        AppMethodBeat.i(141895);
        boolean showing = isWindowShowing() && this.panelType == 16;
        AppMethodBeat.o(141895);
        return showing;
    }

    public final boolean isWindowShowing() {
        AppMethodBeat.i(141880);
        ImePopupWindow floatPopupWindow = this.popupWindow;
        boolean showing = floatPopupWindow != null && floatPopupWindow.isShowing();
        AppMethodBeat.o(141880);
        return showing;
    }

    /**
     * Reads the global service rather than the one passed to the constructor.
     */
    public ImeService getIMEService() {
        return ImeGlobal.imeService;
    }

    public PopupWindow getParentPopupWindow() {
        return this.popupWindow;
    }

    public FloatPopupBase getPopupHandler() {
        return this.popupHandler;
    }

    public final byte getType() {
        return this.panelType;
    }

    /**
     * Needs a non-null handler; showPopup calls it only after its own null check. It returns the
     * handler's isNotVivoOem result, and showPopup uses that to choose the layer type.
     */
    public final boolean isHandlerDismissable() {
        AppMethodBeat.i(141900);
        boolean dismissable = this.popupHandler.isNotVivoOem();
        AppMethodBeat.o(141900);
        return dismissable;
    }

    /**
     * Posts the handler with byte 1 so listeners see the hide; showPopupAt posts it with 0 on
     * show. Feature flag 4 then decides the follow-up: with the flag off and candidate mode off,
     * AppConfig is told the popup is hidden; with the flag on and syncCandidates on, candidates
     * are refreshed.
     */
    public final void afterHide() {
        AppMethodBeat.i(141892);
        EventBus3.getDefault().post(new NonStickyEvent6(this.popupHandler, (byte) 1));
        if (!ImeGlobal.featureFlags[4] && !ServiceLocator2.get(VipFeature.class).getConfig().isCandMode()) {
            AppConfig.onPopupHidden();
        }
        if (ImeGlobal.imeService.imeSettings.syncCandidates && ImeGlobal.featureFlags[4]) {
            getIMEService().inputConnection.refreshCandidates();
        }
        AppMethodBeat.o(141892);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        AppMethodBeat.i(141896);
        super.invalidateDrawable(drawable);
        // Besides the superclass handling, invalidates just the drawable's bounds rectangle
        // instead of the whole view.
        invalidate(drawable.getBounds());
        AppMethodBeat.o(141896);
    }

    public void dismissPopupSafe() {
        AppMethodBeat.i(141901);
        hidePopup();
        AppMethodBeat.o(141901);
    }

    /**
     * Clears reopenPending, so the next dismissPopup will not call showHwPopup.
     */
    public void clearHoldFlag() {
        this.reopenPending = false;
    }

    /**
     * dismissPopup calls this when reopenPending was set. If the window is still up, it just marks
     * reopen for later. Otherwise, when the cache is not ready or tryShowPrompt declines, it hands
     * the current input mode to the handwriting view. Because of short-circuiting, tryShowPrompt
     * runs only when the cache is ready, and a shown dialog skips the handwriting update.
     */
    public final void showHwPopup() {
        AppMethodBeat.i(141893);
        if (isWindowShowing()) {
            this.reopenPending = true;
        } else if (!ImeGlobal.isCacheReady() || !tryShowPrompt()) {
            ImeService iMEService = getIMEService();
            if (iMEService.keyboardView.handwritingView != null) {
                Logger5.debug("bdimelog", "ShowHW: " + ((int) iMEService.inputModeController.getMode()));
                iMEService.keyboardView.handwritingView.updateSource(iMEService.inputModeController.getMode(), true);
            }
        }
        AppMethodBeat.o(141893);
    }

    /**
     * Returns true and shows the handwriting settings dialog only when the user is logged out,
     * ab-test entry 2731 is off, hasNeon() is true, and the input mode is neither 3 nor 4. Any
     * dialog already held in AppConfig3.currentDialog is dismissed first, so only one stays open.
     * Returns false in every other case.
     */
    public final boolean tryShowPrompt() {
        AppMethodBeat.i(141894);
        boolean shown;
        ImeService iMEService = getIMEService();
        if (!AccountManager3.getInstance().isLoggedIn() && !ImeGlobal.abTestConfig.isEnabled(2731) && DeviceRomInfo.hasNeon() && iMEService.inputModeController != null && iMEService.inputModeController.getMode() != 3 && iMEService.inputModeController.getMode() != 4) {
            if (ImeGlobal.imeService != null) {
                Dialog dialog = AppConfig3.currentDialog;
                if (dialog != null && dialog.isShowing()) {
                    AppConfig3.currentDialog.dismiss();
                }
                AppConfig3.currentDialog = HandWritingSettingDialogKt.showHandWritingSettingDialog(ImeGlobal.imeService);
            }
            postDelayed(new Runnable() {
                @Override
                public final void run() {
                }
            }, 31L);
            shown = true;
        } else {
            shown = false;
        }
        AppMethodBeat.o(141894);
        return shown;
    }

    /**
     * Places the popup at the keymap anchor view again, using the handler's offsets; with no
     * handler it does nothing. If the window is not up, showPopupAt also shows it.
     */
    public final void refreshHandler() {
        AppMethodBeat.i(141888);
        if (this.popupHandler != null) {
            showPopupAt(ImeGlobal.imeService.getKeymapViewManager().getAnchorView(), this.popupHandler.getExtraOffset(), this.popupHandler.getOffsetY());
        }
        AppMethodBeat.o(141888);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        AppMethodBeat.i(141881);
        super.onDraw(canvas);
        // The clip rect gives the visible height; for example, a display height of 2400 and a clip
        // height of 900 give a bottomInset of 1500, which the handler draws with.
        canvas.getClipBounds(this.clipBounds);
        this.bottomInset = AppConfig3.displayHeight - this.clipBounds.height();
        FloatPopupBase floatPopupBase = this.popupHandler;
        if (floatPopupBase != null) {
            floatPopupBase.drawPopupAt(this.bottomInset, canvas);
        }
        AppMethodBeat.o(141881);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(141898);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs on every measure pass, including the zero-size measure that ends dismissPopup.
        getIMEService().inputConnection.onPopupMeasure();
        AppMethodBeat.o(141898);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        AppMethodBeat.i(141882);
        getIMEService().inputConnection.onPopupTouch();
        FloatPopupBase floatPopupBase = this.popupHandler;
        if (floatPopupBase != null) {
            floatPopupBase.dispatchTouch(motionEvent);
        }
        AppMethodBeat.o(141882);
        // Always returns true, so the event counts as handled whether or not a handler took it.
        return true;
    }

    public void setAutoDismissBottomView(boolean autoDismissBottomView) {
        this.autoDismissBottomView = autoDismissBottomView;
    }

    public void setNeedEnCap(boolean needEnCap) {
        this.needEnCap = needEnCap;
    }

    /**
     * Main way to choose a panel. It hides an animating popup, records the type, clears child
     * views, resets autoDismissBottomView to true, and on ROM version 16 or later sets vibrancy
     * level 4 by reflection. It then builds the handler for the type but does not show it. Types
     * with no case, such as 4, 6 or 10, leave the previous handler in place.
     */
    @SneakyThrows
    public final void setPopupHandler(byte type) {
        byte pageIndex;
        AppMethodBeat.i(141876);
        Logger5.info("bdimelog", "panel switch process ---> enter popup view style select, idx:" + ((int) type));
        hideIfVisible();
        this.panelType = type;
        if (getChildCount() > 0) {
            JoinPoint joinPoint = JoinPointFactory.newInvoker(REMOVE_VIEWS_ON_SELECT, this, this);
            TraceDispatcher.getInstance().dispatch(joinPoint);
            removeAllViews();
        }
        setAutoDismissBottomView(true);
        try {
            // Any reflection failure is swallowed, so panel selection goes on even where the
            // method cannot be invoked.
            if (FtBuild.getRomVersion() >= 16.0f) {
                ReflectUtils2.invokeMethodAuto(this, "setVibrancyEffectOptLevel", 4);
            }
        } catch (Throwable ignored) {
        }
        switch (type) {
            case 1:
                this.popupHandler = new ChooseLayoutView(this);
                break;
            case 2:
                this.popupHandler = new LogoMenuPopupView(this);
                break;
            case 3:
                this.popupHandler = new PopupBubbleView(this);
                break;
            case 5:
                this.popupHandler = new QuickPanelPopup(this);
                break;
            case 7:
                try {
                    // Any failure along this chain, such as no current keymap, falls back to -1;
                    // the page index decides whether the built value holder is enabled.
                    pageIndex = (byte) ImeGlobal.imeService.keyboardView.currentKeymap.pageIndex;
                } catch (Exception ignored) {
                    pageIndex = -1;
                }
                ValueHolder2.Builder builder = new ValueHolder2.Builder<>();
                builder.setEnabled(ImeGlobal.isPageEnabled(pageIndex));
                builder.setValue(new KeyboardCallbackImpl());
                ValueHolder2 build = builder.build();
                setAutoDismissBottomView(false);
                this.popupHandler = new KeyboardPanelPopup(this, MarketDiffAdapt.getInstance().createPanel(this, build));
                break;
            case 8:
                this.popupHandler = new HandWriteCandidateView(this);
                break;
            case 9:
                try {
                    // Type 9 replaces the level 4 set above with 0 and applies vivo vibrancy
                    // before building the edit panel.
                    if (FtBuild.getRomVersion() >= 16.0f) {
                        ReflectUtils2.invokeMethodAuto(this, "setVibrancyEffectOptLevel", 0);
                    }
                } catch (Throwable ignored) {
                }
                VIVOUtils.applyVibrancy(this);
                this.popupHandler = new EditPanelView(this);
                break;
            case 11:
                this.popupHandler = new WxHintView(this);
                break;
            case 12:
                this.popupHandler = new ToolPanelPopup(this);
                break;
            case 13:
                this.popupHandler = new TipPopup(this);
                break;
            case 14:
                this.popupHandler = new KeymapSelectPanel(this);
                break;
            case 15:
                this.popupHandler = new UpdateNoticeDelegate(this);
                break;
            case 16:
                this.popupHandler = new MiniMapPopup(this);
                break;
            case 17:
                this.popupHandler = new MiniMapSlideView(this);
                break;
            // Types 18, 41, 44 and 49 share SpaceHintDelegate and differ only in its second
            // argument, 0 to 3.
            case 18:
                this.popupHandler = new SpaceHintDelegate(this, 0);
                break;
            case 19:
                this.popupHandler = new BottomHintOverlay(this);
                setAutoDismissBottomView(false);
                break;
            case 20:
                this.popupHandler = new SceneDelegate(this);
                break;
            case 21:
                this.popupHandler = new FloatCloseHintView(this);
                break;
            case 22:
                this.popupHandler = new ClipboardView(this);
                break;
            case 23:
                this.popupHandler = new LazyCorpusDelegate(this);
                break;
            case 24:
                this.popupHandler = new KeyTouchSettingPanel(this);
                break;
            // Builds the same handler as type 1, but getHelper gives type 25 a plain
            // AccessibilityHelper instead of the announcer.
            case 25:
                this.popupHandler = new ChooseLayoutView(this);
                break;
            case 27:
                this.popupHandler = new KeyHandSettingView(this);
                break;
            case 29:
                this.popupHandler = new InputTypeHintView(this);
                break;
            case 30:
                this.popupHandler = new FontSizeSettingPanel(this);
                break;
            case 31:
                this.popupHandler = new OverlayPopup(this);
                break;
            case 33:
                this.popupHandler = new PickWordsPanel(this);
                break;
            case 36:
                this.popupHandler = new SuggestionPopup(this);
                break;
            case 41:
                this.popupHandler = new SpaceHintDelegate(this, 1);
                break;
            case 42:
                this.popupHandler = new ExpandPopup(this);
                break;
            case 44:
                this.popupHandler = new SpaceHintDelegate(this, 2);
                break;
            case 45:
                this.popupHandler = new BannerPopup(this);
                break;
            case 47:
                this.popupHandler = new InputTypeChooserDelegate(this);
                break;
            case 48:
                this.popupHandler = new LanguageSwitchDelegate(this);
                break;
            case 49:
                this.popupHandler = new SpaceHintDelegate(this, 3);
                break;
            case 50:
                this.popupHandler = new SettingPopup(this);
                break;
            case 51:
                this.popupHandler = new ResidentPopup(this);
                break;
            case 52:
                this.popupHandler = new SensitiveWordsDelegate(this);
                break;
            case 53:
                this.popupHandler = new OcrProgressPopup(this);
                break;
            // Types 56 and 61 both build the same handler.
            case 56:
            case 61:
                this.popupHandler = new CustomToolsDelegate(this);
                break;
            case 58:
                this.popupHandler = new CardPopup(this);
                break;
            case 65:
                this.popupHandler = new ScopedWrapper(this);
                break;
            default:
                break;
        }
        AppMethodBeat.o(141876);
    }

    /**
     * Acts only on Huawei devices, where it releases the window and registers the callback; on
     * other devices the callback is ignored.
     */
    public void setSoftViewLayoutChangedListener(ImePopupWindow.LayoutCallback layoutCallback) {
        AppMethodBeat.i(141899);
        if (!DeviceRomInfo.isHuawei()) {
            AppMethodBeat.o(141899);
            return;
        }
        ImePopupWindow floatPopupWindow = this.popupWindow;
        if (floatPopupWindow != null) {
            floatPopupWindow.release();
            this.popupWindow.registerCallback(layoutCallback);
        }
        AppMethodBeat.o(141899);
    }

    /**
     * Calls dismissPopup(true) only when the window is up and the current handler is animating.
     * That resets and clears the handler while leaving the window itself showing. In every other
     * case nothing changes.
     */
    public final void hideIfVisible() {
        AppMethodBeat.i(141878);
        if (isWindowShowing()) {
            FloatPopupBase floatPopupBase = this.popupHandler;
            if (floatPopupBase != null && floatPopupBase.isAnimating()) {
                dismissPopup(true);
            }
        }
        AppMethodBeat.o(141878);
    }

    public final void showAt(View view) {
        AppMethodBeat.i(141884);
        showPopup(view, false);
        AppMethodBeat.o(141884);
    }

    /**
     * Shows the chosen handler. When feature flag 4 is set and force is false, it only refreshes
     * the candidate view and shows nothing. Otherwise it clears any composing text and sets
     * reopenPending, or, for an arrow-capable handler, posts hideKeyboardAndCommit. It then runs
     * the handler's init, reads the offsets, picks the layer type and places the window. With a
     * null handler only the composing steps run.
     */
    public final void showPopup(View view, boolean force) {
        AppMethodBeat.i(141885);
        Logger5.info("bdimelog", "panel switch process ---> popup view show, isForce:" + force);
        this.needEnCap = false;
        if (ImeGlobal.isInSkinMode()) {
            KeyboardContainer.getInstance(getContext()).setSoftViewVisible(View.VISIBLE);
        }
        AccessibilityTipManager accessibilityTipManager = ImeGlobal.accessibilityTipManager;
        if (accessibilityTipManager != null) {
            // Binds slot 4 to this handler; dismissPopup clears the same slot.
            accessibilityTipManager.bindWithHelper(4, this.popupHandler, getHelper());
        }
        ImeService iMEService = getIMEService();
        if (!ImeGlobal.featureFlags[4] || force) {
            InputModeController inputModeController = iMEService.inputModeController;
            if (inputModeController != null) {
                if (CandidatePanel.getInstance().hasComposing()) {
                    iMEService.inputConnection.getComposer().setComposingText(null);
                    iMEService.inputConnection.clearCandidates();
                    iMEService.resetSysState();
                    this.reopenPending = true;
                } else {
                    FloatPopupBase floatPopupBase = this.popupHandler;
                    if (floatPopupBase != null && floatPopupBase.canDrawArrow()) {
                        post(() -> {
                            AppMethodBeat.i(141902);
                            hideKeyboardAndCommit();
                            AppMethodBeat.o(141902);
                        });
                    }
                }
                iMEService.inputConnection.beforePopupShow();
            }
            FloatPopupBase floatPopupBase2 = this.popupHandler;
            if (floatPopupBase2 != null) {
                floatPopupBase2.init();
                int extraOffset = this.popupHandler.getExtraOffset();
                int offsetY = this.popupHandler.getOffsetY();
                // Uses a software layer (1) only when isNotVivoOem is true and the API level is
                // below 28 (P); otherwise no layer (0).
                if (isHandlerDismissable() && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    setLayerType(1, null);
                } else {
                    setLayerType(0, null);
                }
                // showAtLocation fails without a window token, so an anchor that is detached or
                // hidden skips placement, while postInvalidate and afterPopupShow still run.
                if (view != null && view.getWindowToken() != null && view.isShown()) {
                    if (ImeGlobal.isVivoRom() && this.autoDismissBottomView) {
                        VIVOUtils.setBottomViewAlpha(0.0f);
                    }
                    showPopupAt(view, extraOffset, offsetY);
                }
                postInvalidate();
                iMEService.inputConnection.afterPopupShow();
            }
            AppMethodBeat.o(141885);
            return;
        }
        if (iMEService.getCandViewWrapper().getCandView() != null) {
            iMEService.getCandViewWrapper().getCandView().refresh();
        }
        iMEService.getCandViewWrapper().update();
        AppMethodBeat.o(141885);
    }

    /**
     * The first call while hidden sizes the window to the handler's areaWidth and areaHeight,
     * shows it at x, y with gravity 0, posts the shown event and tells AppConfig. Every call then
     * updates position and size. In split-screen mode the left offset is added to x only for the
     * update: an x of 40 with an offset of 540 is shown at 40, then moved to 580.
     */
    @SneakyThrows
    public final void showPopupAt(View view, int x, int y) {
        AppMethodBeat.i(141887);
        if (this.popupHandler == null) {
            AppMethodBeat.o(141887);
            return;
        }
        this.popupWindow.setEnabled(this.popupHandler.canHide());
        if (!this.popupWindow.isShowing()) {
            this.popupWindow.setWidth(this.popupHandler.areaWidth);
            this.popupWindow.setHeight(this.popupHandler.areaHeight);
            ImePopupWindow floatPopupWindow = this.popupWindow;
            JoinPoint joinPoint = JoinPointFactory.newInvoker(SHOW_AT_LOCATION, this, floatPopupWindow, new Object[]{view, Boxing.boxInt(0), Boxing.boxInt(x), Boxing.boxInt(y)});
            TraceManager2.getInstance().onShowPopup(joinPoint);
            floatPopupWindow.showAtLocation(view, 0, x, y);
            EventBus3.getDefault().post(new NonStickyEvent6(this.popupHandler, (byte) 0));
            AppConfig.onPopupShown();
        }
        if (SettingsManager.getInstance().isSplitScreenMode()) {
            x += SettingsManager.getInstance().getLeftOffset();
        }
        try {
            this.popupWindow.update(x, y, this.popupHandler.areaWidth, this.popupHandler.areaHeight);
        } catch (Throwable th) {
            Logger5.error("bdimelog", "popWin update error: " + th.getMessage());
        }
        AppMethodBeat.o(141887);
    }

    /**
     * Tears the panel down in a fixed order. It restores the soft view and the bottom view,
     * applies the caps restore for types 2 and 9, clears popupActive, sets modeFlags to 3, resets
     * the handler, and dismisses the window unless holdView is true. It then unbinds accessibility
     * slot 4, sets the handler to null, reopens handwriting if pending, clears composing text,
     * removes children and measures at zero.
     */
    @SneakyThrows
    public final void dismissPopup(boolean holdView) {
        AppMethodBeat.i(141891);
        Logger5.info("bdimelog", "panel switch process ---> popup view dismiss, holdView:" + holdView);
        if (ImeGlobal.isInSkinMode()) {
            KeyboardContainer.getInstance(getContext()).setSoftViewVisible(View.VISIBLE);
        }
        VIVOUtils.setBottomViewAlpha(1.0f);
        ImeService iMEService = getIMEService();
        if (this.needEnCap) {
            this.needEnCap = false;
            byte type = this.panelType;
            if (2 == type || 9 == type) {
                iMEService.inputConnection.setCapsState(10);
                iMEService.inputConnection.applyCapsState();
            }
        }
        ImeSettings imeSettings = iMEService.imeSettings;
        if (imeSettings != null) {
            imeSettings.popupActive = false;
        }
        KeymapSwitcher.modeFlags = 3;
        FloatPopupBase floatPopupBase = this.popupHandler;
        if (floatPopupBase != null) {
            floatPopupBase.reset();
        }
        if (!holdView && this.popupWindow != null && isWindowShowing()) {
            this.popupWindow.update(0, 0);
            this.popupWindow.dismiss();
            // afterHide runs while the handler is still set, so the hidden event carries it; the
            // handler is set to null only afterwards.
            if (this.popupHandler != null) {
                afterHide();
                this.popupHandler.isSupported();
            }
        }
        VIVOUtils.resetBottomView();
        AccessibilityTipManager accessibilityTipManager = ImeGlobal.accessibilityTipManager;
        if (accessibilityTipManager != null) {
            accessibilityTipManager.clearBinding(4);
        }
        this.popupHandler = null;
        if (this.reopenPending) {
            // The flag is cleared before showHwPopup, which sets it again if the window is still
            // up (the holdView case).
            this.reopenPending = false;
            if (iMEService.inputModeController.getMode() > 0) {
                showHwPopup();
            }
        }
        InputConnection2 inputConnection2 = iMEService.inputConnection;
        if (inputConnection2 != null) {
            inputConnection2.clearComposing();
        }
        JoinPoint joinPoint = JoinPointFactory.newInvoker(REMOVE_VIEWS_ON_DISMISS, this, this);
        TraceDispatcher.getInstance().dispatch(joinPoint);
        removeAllViews();
        // Measures at zero size with mode 0 (UNSPECIFIED) once the children are gone; this also
        // triggers onMeasure's popup-measure callback.
        measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        AppMethodBeat.o(141891);
    }

    /**
     * Like show(handler, type), but it keeps the current type and child views.
     */
    public final void setPopupHandler(FloatPopupBase floatPopupBase) {
        AppMethodBeat.i(141879);
        hideIfVisible();
        this.popupHandler = floatPopupBase;
        AppMethodBeat.o(141879);
    }

    public void copyFlagFrom(Announcement announcement) {
        // Copies only reopenPending from the other instance; all other state stays as it was.
        this.reopenPending = announcement.reopenPending;
    }

    static {
        AppMethodBeat.i(141903);
        // Runs once when the class loads, before any instance exists.
        initJoinPoints();
        AppMethodBeat.o(141903);
    }

    /** Closes the popup window; the name its callers use for {@link #hidePopup()}. */
    public final void dismiss() {
        hidePopup();
    }

    /** Same as {@link #dismiss()}. */
    public final void hide() {
        hidePopup();
    }

    /** Whether the popup window is showing; the name its callers use for {@link #isWindowShowing()}. */
    public final boolean isShowing() {
        return isWindowShowing();
    }

    /** Shows the popup over the given view; the name its callers use for {@link #showAt(View)}. */
    public final void show(View view) {
        showAt(view);
    }

    // ---- names the popup handlers use ----

    /** Whether the popup window is up. */
    public final boolean isPopupShowing() {
        return isShowing();
    }

    /** Puts the popup at the keymap anchor again with the handler's offsets. */
    public final void refreshPopup() {
        refreshHandler();
    }

    public final void refresh() {
        // Same as refreshPopup.
        refreshHandler();
    }

    /** Measures and lays the content out again, then moves the popup to match. */
    public final void refreshLayout() {
        requestLayout();
        refreshHandler();
    }

    /** Closes the keyboard's floating window, if one shows (the screen mode changes under it). */
    public static void reset() {
        Announcement holder = ImeGlobal.floatingWindowHolder;
        if (holder != null && holder.isShowing()) {
            holder.dismiss();
        }
    }
}
