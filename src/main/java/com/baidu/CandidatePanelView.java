/*
 * Draws the candidate area above the keys and routes its touch and key input. A frame draws a
 * bottom-aligned background bitmap, an optional header, the logo menu row, the candidate bar
 * (CandBar) and a tip, in that order, and a 1500 ms timer hides the logo row again. A touch-down
 * or an arrow key sets the static touchArea: 1 is the logo row, 2 is the candidate bar, and in 3
 * the arrow keys move focus into one of the other two. Later moves, releases and keys go to that
 * area until an up or cancel resets it. The bar turns keys into a ctrlCmd that
 * processPendingUpdates passes to handleCtrlCmd, which pages, repeats keys, commits or runs
 * controller actions. Pages come from CandidatePanel through loadPage, and each page's start
 * offset is kept in pageStarts under a 1-based pageIndex; setCandidateBar clears initialized, and
 * processPendingUpdates does nothing until init has laid out and measured the panel again.
 */
package com.baidu;

import com.baidu.input.oem.VIVOUtils;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.eventbus.ThreadMode;
import com.baidu.input.ime.cand.business.CandSwitchRepository;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input.pub.CoreString;
import com.baidu.input_vivo.R;
import com.baidu.skinrender.SkinType;
import com.baidu.stats.impl.StreamStats;
import com.baidu.stats.impl.TraceStats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Besides drawing, the view is its own accessibility host and candidate listener
 * (getAccessibilityHost returns this). It is also posted as its own Runnable through
 * postDelayed(this, ...) and removeCallbacks(this) for long-press preview and key repeat, so
 * removing callbacks for this cancels any pending repeat step.
 */
public final class CandidatePanelView extends AbstractImeTouchView implements EventCallback2, ContentPage,
        AccessibilityHost, AccessibilityHost.CandidateListener, HoverTarget {
    // Area that owns touch and key focus: 1 logo menu, 2 candidate bar.
    public static byte touchArea;
    /**
     * Null until setCandidateBar supplies a bar. getPressedKey, reloadCandidates and init test for
     * null, but the paging commands, icon handling and touch routing for area 2 dereference it
     * directly.
     */
    public CandBar candBar;
    /**
     * 1-based number of the page on screen. getCurrentPageStart reads pageStarts at pageIndex - 1,
     * so the value must stay between 1 and pageStarts.size().
     */
    public int pageIndex;
    // Start position of every candidate page opened so far.
    public ArrayList<Short> pageStarts;
    /**
     * Time of the logo-row move before the latest one. On release it starts the press duration,
     * and downTime stands in for it while it is still 0.
     */
    public long prevMoveTime;
    /**
     * Time of the latest logo-row move; the next move shifts it into prevMoveTime.
     */
    public long lastMoveTime;
    /**
     * Time of the last touch-down that onTouchEvent handled; the move times are reset to 0 with
     * it.
     */
    public long downTime;
    public Paint overlayPaint;
    /**
     * Either normalBackground or dynamicBackground, as chosen by selectBackground; it measures the
     * header height and draws the header.
     */
    public CandidateHeader activeBackground;
    /**
     * Obtained from VelocityTracker.obtain on the first ACTION_DOWN and kept for later gestures;
     * every event is added to it while velocity tracking is enabled.
     */
    public VelocityTracker velocityTracker;
    /**
     * Last value passed to setCandMode; the listener is called only when the value changes.
     */
    public boolean candMode;
    public CandidateViewContract.CandModeListener candModeListener;
    public Paint paint;
    public MenuIcon menuClickHandler;
    /**
     * Copy of candState.visible, taken when measureHeights runs. init restores the bar's state
     * only when it was true, and resets the bar's state otherwise.
     */
    public boolean candShown;
    /**
     * Header height from activeBackground.measure(true). It is 0 when the search service or a
     * scene is on, when the floating candidate window is enabled, or when the keyboard panel hides
     * the bar.
     */
    public int headerHeight;
    /**
     * Stays at -1 until markInputTime stores the current time; reloadCandidates compares it
     * against the clock.
     */
    public long lastInputTime;
    public KeyDispatcher keyDispatcher;
    public CandidateHeader normalBackground;
    public CandidateHeader dynamicBackground;
    public CandTipDrawer tipDrawer;
    /**
     * Lowest fling speed in pixels per second. The constructor takes the larger of 300 dp/s and
     * the platform's scaled minimum.
     */
    public int minFlingVelocity;
    public MixedCandList mixedCandList;
    public CandLayout layout;
    public CandBackground background;
    /** The logo menu and the candidate bar are laid out (set by layoutContent). */
    public boolean logoEnabled;
    public boolean candEnabled;
    /** What the last frame drew; key and touch routing follow it. */
    public boolean logoDrawn;
    public boolean candDrawn;
    /** Set once init has run; pending updates wait for it. */
    public boolean initialized;
    /** The candidates the bar pages through. */
    public CandidatePanel core = CandidatePanel.getInstance();
    /** The input method side: commits, actions and key feedback. */
    public ImeController controller = ImeController.getInstance();
    /** Whether the candidates show, are frozen, and what needs a redraw. */
    public final CandState candState = new CandState();
    /**
     * Logo menu row; a touch-down on it sets touchArea 1, and drawContent draws it only when
     * logoEnabled is set and flag 2 of the menu is set.
     */
    public LogoMenuBar logoMenu = new LogoMenuBar(0);
    public ComposingPreview preview;
    /** Draws the composing text; a held key on it selects text with the cursor. */
    public TextDrawer composer;
    /** The root view this panel draws in. */
    public KeyboardContainerView inputRootView;
    /** Touch exploration over the candidates; made on first use. */
    public VirtualViewHelper touchHelper;
    /** The logo row is shown, and fading out after the hide delay. */
    public boolean logoVisible;
    public boolean logoFading;
    /** Starts the fade of the logo row 1500 ms after it was last shown or touched. */
    public final Runnable hideLogoTask = () -> {
        // Fading also clears logoVisible. The next frame that draws the logo therefore finds
        // needsLogoFade true, shows the row again and posts a fresh timer.
        setLogoFading(true);
        updateView();
    };

    /**
     * Uses the default background and layout. The trace pair runs only after the delegated
     * constructor returns, because Java requires this(...) to come first.
     */
    public CandidatePanelView(ImeService service, KeyboardContainerView rootView) {
        this(service, rootView, new DefaultCandBackground(), new DefaultCandLayout());
        AppMethodBeat.i(126426);
        AppMethodBeat.o(126426);
    }

    /**
     * touchArea is static, so every instance reads and writes one shared value.
     */
    public static byte getTouchArea() {
        return touchArea;
    }

    /**
     * Returns 0 when there is no bar, which key repeat (command 17) reads as "no key pressed".
     */
    public final short getPressedKey() {
        CandBar bar = candBar;
        if (bar == null) {
            return 0;
        }
        return bar.pressedKey;
    }

    /**
     * In expanded panel mode a card or list bar keeps the panel hidden; every other case defers to
     * the superclass.
     */
    @Override
    public boolean shouldShow() {
        AppMethodBeat.i(126435);
        if (PanelMode.isExpanded()) {
            CandBar bar = candBar;
            if (bar instanceof CardCandidateBar || bar instanceof ListCandidateBar) {
                AppMethodBeat.o(126435);
                return false;
            }
        }
        boolean show = super.shouldShow();
        AppMethodBeat.o(126435);
        return show;
    }

    @Override
    public void onTouchPreview(MotionEvent event) {
        AppMethodBeat.i(126452);
        // Velocity is tracked before the popup and fling handling, so the tracker already holds
        // this event when handleFling reads it.
        super.onTouchPreview(event);
        trackVelocity(event);
        // A showing popup from the holder is hidden on any touch, but only while a keyboard panel
        // exists.
        KeyboardPanel panel = ImeGlobal.imeService.keyboardPanel;
        if (panel != null) {
            PopupHolder holder = ImeGlobal.imeService.popupHolder;
            if (holder != null && holder.isShowing()) {
                ((PopupView) holder.getContent()).hide();
            }
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            handleFling(event);
            // A cancel in expanded mode clears the bar's pressed state and redraws. Without that,
            // a press that was cut off would stay highlighted.
            if (event.getAction() == MotionEvent.ACTION_CANCEL && PanelMode.isExpanded()) {
                candBar.clearPress(true);
                updateView();
            }
        }
        AppMethodBeat.o(126452);
    }

    /**
     * Hover goes to the touch helper of the accessibility host; the event counts as consumed only
     * when the helper dispatches it.
     */
    @Override
    public boolean onHoverEvent(MotionEvent event) {
        AppMethodBeat.i(126700);
        if (getAccessibilityHost() == null) {
            AppMethodBeat.o(126700);
            return false;
        }
        VirtualViewHelper explorer = getAccessibilityHost().getTouchHelper();
        if (explorer != null && explorer.dispatchHoverEvent(event)) {
            AppMethodBeat.o(126700);
            return true;
        }
        AppMethodBeat.o(126700);
        return false;
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // The checks run in order, and the first one that matches ends the frame. The overlay
        // manager can draw the whole frame, an active skin preview draws its drawable over the
        // layout rectangle, and a hidden panel draws nothing. Nothing is drawn either when the
        // candidates are not visible, the input view is not showing and no delayed hide is
        // pending.
        AppMethodBeat.i(126448);
        if (OverlayManager.getInstance() != null && OverlayManager.getInstance().draw((byte) 1, canvas, paint)) {
            AppMethodBeat.o(126448);
            return;
        }
        if (SkinPreviewManager.getInstance().isPreviewing() && inputState.isShowing() && SkinPreviewManager.getPreviewDrawable() != null) {
            SkinPreviewManager.getPreviewDrawable().draw(canvas, new Rect(0, 0, layout.getWidth(), layout.getHeight()));
            AppMethodBeat.o(126448);
            return;
        }
        if (isHidden()) {
            AppMethodBeat.o(126448);
            return;
        }
        if (!candState.visible && !inputState.isShowing() && !ImeGlobal.imeService.hasHiddenDelayTask()) {
            AppMethodBeat.o(126448);
            return;
        }
        // logoDrawn is recomputed each frame. Key routing in onKeyDown and touch routing in
        // onTouchEvent read the value from the last frame drawn.
        logoDrawn = false;
        if (logoEnabled && logoMenu.hasFlag((byte) 2)) {
            logoDrawn = true;
        }
        // The background is chosen again on each frame, so a switch into candidate mode with
        // expand content picks the dynamic header at once.
        selectBackground(core.isCandidateMode());
        Bitmap bitmap = getBackgroundBitmap();
        // The bitmap's bottom is aligned with the layout's bottom. For example, a layout 300 px
        // high and a bitmap 260 px high put the bitmap's top at y = 40; a taller bitmap starts
        // above 0, and the clip cuts it off.
        if (bitmap != null && isBackgroundVisible()) {
            paint.setAlpha(255);
            canvas.save();
            canvas.clipRect(0, 0, layout.getWidth(), layout.getHeight());
            canvas.drawBitmap(bitmap, 0.0F, layout.getHeight() - bitmap.getHeight(), paint);
            canvas.restore();
        }
        int headerOffset;
        // The header is shown only when the search service is off, no scene is on (or the floating
        // candidate window is enabled), and the keyboard panel shows the bar. In every other case
        // any floating window is dismissed and the tip is not shifted.
        if (!ImeGlobal.imeService.isSearchServiceOn() && (!ImeGlobal.imeService.hasSceneOn() || CandConfig.floatCandEnabled) && ImeGlobal.imeService.keyboardPanel.isCandBarShown(false)) {
            headerOffset = activeBackground.measure(true);
            if (headerOffset > 0) {
                if (CandConfig.floatCandEnabled) {
                    // In floating mode the header goes into a separate window, which is created
                    // once with the first measured height. Each frame then posts an update that
                    // carries this frame's height, copied into a local so the lambda can capture
                    // it.
                    if (ImeGlobal.imeService.inputModeController.getMode() == 2 || this.controller.service.isInputViewShown()) {
                        ImeController ctrl = this.controller;
                        if (ctrl.floatCandWindow == null) {
                            ctrl.floatCandWindow = new FloatCandidateWindow(getInputView(), headerOffset);
                        }
                        int height = headerOffset;
                        post(() -> {
                            AppMethodBeat.i(126707);
                            this.controller.floatCandWindow.update(getInputView(), height);
                            AppMethodBeat.o(126707);
                        });
                    }
                } else {
                    // Without the floating window the header is drawn in place, clipped so it
                    // stays above the layout's top stack (the height minus the top height).
                    canvas.save();
                    canvas.clipRect(0, 0, layout.getWidth(), layout.getHeight() - layout.getTopHeight());
                    if (overlayPaint == null) {
                        overlayPaint = new AntiAliasPaint();
                    }
                    activeBackground.draw(canvas, overlayPaint);
                    canvas.restore();
                }
            }
        } else {
            FloatCandidateWindow window = this.controller.floatCandWindow;
            if (window != null) {
                window.dismiss();
            }
            headerOffset = 0;
        }
        // A logo row that is not visible, such as one the hide task has just faded, is shown again
        // here and gets a new 1500 ms hide timer.
        if (logoDrawn) {
            if (needsLogoFade()) {
                setLogoFading(false);
                setLogoVisible(true);
                postDelayed(hideLogoTask, 1500L);
            }
            // The logo row is drawn before the candidate bar, so where the two overlap the bar
            // paints over it.
            logoMenu.draw(canvas, 0);
        }
        this.candDrawn = false;
        // The bar is drawn only in cand layer 2, the layer in which measureHeights stacks the
        // bar's height into the top height.
        if (candEnabled && SkinManager.getInstance().getCandLayer() == 2) {
            this.candDrawn = true;
            canvas.save();
            canvas.clipRect(0, 0, layout.getWidth(), layout.getHeight());
            candBar.draw(canvas);
            // A bar still animating keeps invalidating the view; once it settles, dirty flag 1 is
            // cleared.
            if (candBar.needsRedraw()) {
                invalidate();
            } else {
                candState.setDirty((byte) 1, false);
            }
            canvas.restore();
        }
        if (logoDrawn) {
            // An idle row restarts its hide timer. removeCallbacks runs first so that only one
            // timer is pending, and the timer effectively counts from the last frame. A row that
            // is animating or pressed is redrawn after 9 ms instead.
            if (!isLogoAnimating() && !isLogoPressed()) {
                if (isLogoIdle()) {
                    setLogoFading(false);
                    removeCallbacks(hideLogoTask);
                    postDelayed(hideLogoTask, 1500L);
                }
                candState.setDirty((byte) 3, false);
            } else {
                invalidateDelayed(9L);
            }
        }
        // The tip is shifted up by the header offset, which is 0 when no header was drawn.
        if (tipDrawer.isVisible()) {
            tipDrawer.draw(canvas, -headerOffset, getTipOffset());
        }
        // The accessibility nodes are refreshed after every full draw, so touch exploration
        // matches the bar as it was just laid out.
        updateAccessibilityNodes();
        AppMethodBeat.o(126448);
    }

    public final boolean isBackgroundVisible() {
        // Returns false only while a keyboard animation is running or pending and the skin is not
        // dynamic. The background stays visible when animations are off, when there is no handler,
        // and in mode 2 with an appearance skin.
        AppMethodBeat.i(126684);
        if (!DeviceConfig.animEnabled) {
            AppMethodBeat.o(126684);
            return true;
        }
        if (ImeGlobal.imeService.getAnimHandler() == null) {
            AppMethodBeat.o(126684);
            return true;
        }
        if (ImeGlobal.imeService.inputModeController.getMode() == 2 && SkinManager.getInstance().getSkinType() == SkinType.SKIN_APPEARANCE) {
            AppMethodBeat.o(126684);
            return true;
        }
        if (ImeGlobal.imeService.getAnimHandler().getCurrentAnim() != null && ImeGlobal.imeService.getAnimHandler().getCurrentAnim().isRunning()) {
            if (SkinManager.getInstance().isDynamicSkin()) {
                AppMethodBeat.o(126684);
                return true;
            }
            AppMethodBeat.o(126684);
            return false;
        }
        if (ImeGlobal.imeService.getAnimHandler().getPendingAnim() != null) {
            if (SkinManager.getInstance().isDynamicSkin()) {
                AppMethodBeat.o(126684);
                return true;
            }
            AppMethodBeat.o(126684);
            return false;
        }
        AppMethodBeat.o(126684);
        return true;
    }

    @Override
    public int getViewHeight() {
        AppMethodBeat.i(126498);
        int height = layout.getHeight();
        AppMethodBeat.o(126498);
        return height;
    }

    public final Bitmap getBackgroundBitmap() {
        // The dynamic bitmap is used only in candidate mode when the bar has expand content, the
        // same test selectBackground applies.
        AppMethodBeat.i(126454);
        if (core.isCandidateMode() && hasExpandContent()) {
            Bitmap bitmap = background.getDynamicBitmap();
            AppMethodBeat.o(126454);
            return bitmap;
        }
        Bitmap bitmap = background.getBitmap();
        AppMethodBeat.o(126454);
        return bitmap;
    }

    public final void setCandMode(boolean candMode) {
        // A repeated value does nothing, so the listener hears each change once.
        AppMethodBeat.i(126664);
        if (this.candMode != candMode) {
            this.candMode = candMode;
            CandidateViewContract.CandModeListener listener = this.candModeListener;
            if (listener != null) {
                listener.onCandModeChange(candMode);
            }
        }
        AppMethodBeat.o(126664);
    }

    public boolean showKeymapIfNeeded() {
        // When feature flag 76 is off, the keymap view is reset and the method returns true;
        // otherwise it does nothing and returns false.
        AppMethodBeat.i(126505);
        if (!ImeGlobal.featureFlags[76]) {
            ImeGlobal.imeService.getKeymapViewManager().reset();
            AppMethodBeat.o(126505);
            return true;
        }
        AppMethodBeat.o(126505);
        return false;
    }

    public final void handleCtrlCmd() {
        // Runs the command the bar stored in ctrlCmd, normally set through onKeyDown and read by
        // processPendingUpdates. A value of 0 or below means no command.
        AppMethodBeat.i(126558);
        CandBar bar = candBar;
        if (bar != null && bar.ctrlCmd > 0) {
            Logger5.info("bdimelog", "panel switch process ---> start execute cmd, ctrlCmd=" + (int) candBar.ctrlCmd);
        }
        CandBar current = candBar;
        if (current != null) {
            // The command is read once and cleared before the switch. Returning early, as the path
            // for code 983049 does, therefore still consumes it.
            byte cmd = current.ctrlCmd;
            if (cmd > 0) {
                current.ctrlCmd = 0;
                // Every command except 15 (the long-press preview) plays key feedback, unless the
                // controller reports that feedback has already been given.
                if (cmd != 15 && !controller.isFeedbackDone()) {
                    controller.playFeedback();
                }
                switch (cmd) {
                    // Command 1 runs action 9 unless the first page is showing with everything
                    // loaded, or the input type group is 48.
                    case 1:
                        {
                            if (pageIndex == 1 && candBar.allLoaded || ImeGlobal.imeService.inputModeController.typeGroup == 48) {
                                break;
                            }
                            controller.performAction(9);
                            break;
                        }
                    // Previous-page commands. 2 also scrolls the bar with 1, and 12 steps back two
                    // pages. 8 and 11 set pageEdge 1 when there is no earlier page, and so does 12
                    // when its second step has none.
                    case 2:
                    case 8:
                    case 11:
                    case 12:
                        {
                            if (ImeGlobal.featureFlags[9]) {
                                InputModeController state = ImeGlobal.imeService.inputModeController;
                                if (33 == state.currentType && InputModeController.SUB_MODE_HALF == state.getSubMode()) {
                                    // Counted only under feature flag 9 in the half sub-mode of
                                    // input type 33.
                                    StatisticsManager.getInstance().increment(590);
                                }
                            }
                            int index = pageIndex;
                            if (index > 1) {
                                pageIndex = index - 1;
                                if (cmd == 2) {
                                    candBar.scrollPage((byte) 1);
                                }
                                // loadPage sets pageEdge to 0, so the edge marks below must be set
                                // after it. This is why command 12 sets pageEdge 1 only after its
                                // first load.
                                loadPage(0);
                                if (cmd == 12) {
                                    int previous = pageIndex;
                                    if (previous > 1) {
                                        pageIndex = previous - 1;
                                        loadPage(0);
                                        break;
                                    }
                                    CandBar.pageEdge = 1;
                                }
                                break;
                            }
                            // On page 1, command 2 and command 12 do nothing, while 8 and 11 mark
                            // the edge.
                            if (cmd != 8 && cmd != 11) {
                                break;
                            }
                            CandBar.pageEdge = 1;
                            break;
                        }
                    // Next-page commands. 3 also scrolls the bar with -1, and 13 moves two pages.
                    // 9 and 10 set pageEdge 2 when there is no further page, and so does 13 when
                    // its second step has none.
                    case 3:
                    case 9:
                    case 10:
                    case 13:
                        if (ImeGlobal.featureFlags[9]) {
                            InputModeController state = ImeGlobal.imeService.inputModeController;
                            if (33 == state.currentType && InputModeController.SUB_MODE_HALF == state.getSubMode()) {
                                StatisticsManager.getInstance().increment(590);
                            }
                        }
                        if (candBar.hasNextPage()) {
                            pageIndex++;
                            if (cmd == 3) {
                                candBar.scrollPage((byte) -1);
                            }
                            int pageStart = loadPage(0);
                            // A page's end is recorded only the first time that page is reached.
                            // For example, with pageStarts [0, 6] and pageIndex going to 2, the
                            // page loads from 6; if it ends at 11, the list becomes [0, 6, 11].
                            // Returning to a page already seen appends nothing.
                            if (pageIndex >= pageStarts.size()) {
                                pageStarts.add(Short.valueOf((short) pageStart));
                            }
                            if (cmd == 13) {
                                if (candBar.hasNextPage()) {
                                    pageIndex++;
                                    int nextStart = loadPage(0);
                                    if (pageIndex >= pageStarts.size()) {
                                        pageStarts.add(Short.valueOf((short) nextStart));
                                    }
                                    break;
                                }
                                CandBar.pageEdge = 2;
                            }
                            break;
                        }
                        if (cmd != 9 && cmd != 10) {
                            break;
                        }
                        CandBar.pageEdge = 2;
                        break;
                    case 14:
                        {
                            controller.performAction(8);
                            break;
                        }
                    // Long press: any pending repeat is removed, repeating is set, and the focused
                    // word is previewed. A mixed focus always shows; a plain focus shows only up
                    // to index 16. The view is then posted again in 800 ms.
                    case 15:
                        {
                            removeCallbacks(this);
                            AbstractImeTouchView.repeating = true;
                            CandBar focused = candBar;
                            if (focused.focusIndex >= 0) {
                                if (focused.isMixedFocus()) {
                                    preview.show(candBar.getFocusedWord());
                                } else {
                                    CandBar plain = candBar;
                                    if (plain.focusIndex <= 16) {
                                        preview.show(plain.getFocusedWord());
                                    }
                                }
                            }
                            postDelayed(this, 800L);
                            break;
                        }
                    // Release on a bar key: the touched key's code decides whether an action runs
                    // or text is committed.
                    case 16:
                        {
                            AbstractImeTouchView.repeatKey = 0;
                            CandKey key = candBar.getTouchedKey();
                            if (key != null) {
                                int code = key.code;
                                // A reference key borrows the code of the key it points to. This
                                // happens only when its index is between 1 and the key count of
                                // the keyboard's key set.
                                if (key.isRef) {
                                    short refIndex = key.getRefIndex();
                                    if (refIndex > 0 && refIndex <= candBar.getKeyboard().getLayout().keySet.getInfo().keyCount) {
                                        key = candBar.getKeyboard().getLayout().keySet.getKey(refIndex);
                                        code = key.code;
                                    }
                                }
                                // category keeps bits 16 to 23 and charCode the low 16 bits. For
                                // example, 983049 (0xF0009) gives category 983040 (0xF0000) and
                                // charCode 9.
                                int category = 0xff0000 & code;
                                int charCode = 0xffff & code;
                                // The two special codes 983071 and 983054 are tested before the
                                // category, so the generic action branch never sees them. The
                                // first toggles the logo menu action; the second goes to
                                // handleIconClick.
                                if (code == 983071) {
                                    if (candBar.isLogoKeyEnabled()) {
                                        if (!controller.isActionActive(31)) {
                                            // While the float menu shows, the click only dismisses
                                            // it and counts the dismissal. Otherwise it reports
                                            // the click and runs action 31, and if action 31 is
                                            // already active it only clears the press.
                                            if (FloatMenu.getInstance().isShowing()) {
                                                FloatMenu.getInstance().dismiss();
                                                StatisticsManager.getInstance().increment(644);
                                                break;
                                            }
                                            reportIconClick("\u56fe\u6807\u83dc\u5355");
                                            controller.performAction(31);
                                            break;
                                        }
                                        candBar.clearPress(true);
                                    }
                                    break;
                                }
                                if (code == 983054) {
                                    handleIconClick();
                                    break;
                                }
                                if (category == 983040) {
                                    // Any other code in category 983040 clears the press and runs
                                    // the action numbered by its low 16 bits.
                                    candBar.clearPress(false);
                                    // Code 983049 would run action 9. It is skipped on a fully
                                    // loaded first page outside input type 33, which is the guard
                                    // command 1 also applies, and the method returns at once.
                                    if (code == 983049 && ImeGlobal.imeService.inputModeController.currentType != 33 && pageIndex == 1 && candBar.allLoaded) {
                                        AppMethodBeat.o(126558);
                                        return;
                                    }
                                    if (code == 983048) {
                                        reportIconClick("\u9690\u85cf\u9762\u677f");
                                    }
                                    controller.performAction(charCode);
                                    break;
                                }
                                String text;
                                // In category 65536 the key's own text is committed when it has
                                // one; every other code commits the single char given by its low
                                // 16 bits.
                                if (category == 65536 && (text = key.text) != null) {
                                    controller.commitText(text);
                                } else {
                                    controller.commitText(String.valueOf((char) charCode));
                                }
                                controller.onCommitted();
                            }
                            break;
                        }
                    // Starts key repeat for the pressed key. The first repeat step waits 200 ms
                    // when the pressed icon's type is 3845 and 800 ms otherwise, and nothing is
                    // posted when no key is pressed.
                    case 17:
                        removeCallbacks(this);
                        AbstractImeTouchView.repeatKey = getPressedKey();
                        if (AbstractImeTouchView.repeatKey > 0) {
                            if (candBar.getPressedIconIndex() > 0) {
                                CandBar pressed = candBar;
                                if (pressed.getIconType(pressed.getPressedIconIndex()) == 3845) {
                                    postDelayed(this, 200L);
                                    break;
                                }
                            }
                            postDelayed(this, 800L);
                        }
                        break;
                    // Ends key repeat. Both the flag and the key are cleared and the pending step
                    // is removed.
                    case 18:
                        AbstractImeTouchView.repeating = false;
                        AbstractImeTouchView.repeatKey = 0;
                        removeCallbacks(this);
                        break;
                    case 19:
                        refreshFocus();
                        break;
                    case 20:
                        // Stops repeat and puts the switch panel back to state -1.
                        stopRepeat();
                        SwitchPanel.setState(-1);
                        break;
                    case 22:
                        // Dismisses the smart predictor's candidate popup only when it is showing.
                        if (ImeGlobal.imeService.getSmartPredictor().isCandidatePopupShowing()) {
                            ImeGlobal.imeService.getSmartPredictor().dismiss();
                        }
                        break;
                    case 24:
                        {
                            controller.performAction(9);
                            break;
                        }
                    case 25:
                    case 26:
                        {
                            controller.performAction(40);
                            break;
                        }
                    default:
                        break;
                }
                // The field is cleared again on the bar as it stands after the command has run.
                CandBar last = candBar;
                if (last != null) {
                    last.ctrlCmd = 0;
                }
            }
        }
        AppMethodBeat.o(126558);
    }

    public final void trackVelocity(MotionEvent event) {
        AppMethodBeat.i(126470);
        // When velocityDisabled is set, no tracker is created and no event is recorded.
        if (!CandConfig.velocityDisabled) {
            if (event.getAction() == MotionEvent.ACTION_DOWN && this.velocityTracker == null) {
                this.velocityTracker = VelocityTracker.obtain();
            }
            VelocityTracker tracker = this.velocityTracker;
            if (tracker != null) {
                tracker.addMovement(event);
                CandBar bar = candBar;
                // Bounds are tested with strict comparisons, so a point on the bar's edge counts
                // as outside. A non-down event outside the bar goes to handleFling; the down event
                // itself never does.
                if (bar != null && bar.getBounds() != null && event.getAction() != MotionEvent.ACTION_DOWN && (event.getX() <= candBar.getBounds().left
                        || event.getX() >= candBar.getBounds().right || event.getY() <= candBar.getBounds().top || event.getY() >= candBar.getBounds().bottom)) {
                    handleFling(event);
                }
            }
        }
        AppMethodBeat.o(126470);
    }

    public final void handleIconClick() {
        // A negative index means no icon is pressed, and the method returns without clearing
        // anything.
        AppMethodBeat.i(126486);
        int iconIndex = candBar.getPressedIconIndex();
        if (iconIndex < 0) {
            AppMethodBeat.o(126486);
            return;
        }
        int type = candBar.getIconType(iconIndex);
        // When the switch repository is enabled and holds a switch for this icon, it may map the
        // icon to a different type.
        if (CandSwitchRepository.Companion.isEnabled() && CandSwitchRepository.findSwitch(iconIndex, type) != -1) {
            type = CandSwitchRepository.Companion.resolveType(iconIndex, type);
        }
        // Type 0 has no function: the press is cleared and nothing is reported.
        if (type == 0) {
            candBar.clearIconPress();
            AppMethodBeat.o(126486);
            return;
        }
        MenuFunction function = MenuFunctionCodes.functionFromCode((short) type);
        int handled;
        // Operating icons: when any exist, the function has an icon name, switch items exist, and
        // the add preference is off, every switch item whose function replaces this icon name
        // supplies the type. The loop visits all items, so the last match wins. A match skips the
        // switch below but is still reported under the new type.
        if (!CandSwitchRepository.Companion.getOperatingIcons().isEmpty() && function != null && !TextUtils.isEmpty(function.getIconName())
                && CandSwitchRepository.getSwitchItems() != null && !AppPrefs.defaultLog.getBoolean("pref_key_operating_icon_add", false)) {
            String iconName = function.getIconName();
            handled = 0;
            for (int index = 0; index < CandSwitchRepository.getSwitchItems().size(); index++) {
                SwitchItem item = CandSwitchRepository.getSwitchItems().get(index);
                if (item != null && item.getFunction() != null && iconName.equals(item.getFunction().getReplaceIconName())) {
                    type = item.getType();
                    CandSwitchRepository.markClicked(iconName);
                    handled = 1;
                }
            }
        } else {
            handled = 0;
        }
        Logger5.info("bdimelog", "panel switch process ---> enter function execute, type=" + type);
        if (handled == 0) {
            switch (type) {
                case 3841:
                case 3842:
                    {
                        // The trace byte is the icon index plus one, so icon 1 sends 2.
                        ServiceLocator5.get(TraceStats.class).sendByte((byte) 4, (byte) 1, (byte) (iconIndex + 2 - 1));
                        CandBar.switchPending = false;
                        // State 0 does nothing beyond the reset at the end. State 1 shows the
                        // language popup, choosing selection 1 for 3841 and 2 for 3842. Any other
                        // state picks a keyboard.
                        int state = SwitchPanel.state;
                        if (state != 0) {
                            if (state != 1) {
                                ImeGlobal.floatingWindowHolder.dismiss();
                                ImeGlobal.abTestConfig.record((short) 112);
                                // A tap on the current keyboard's icon selects 1, and a tap on the
                                // one after it selects 2; any other icon selects by its own index.
                                // The action then uses SwitchPanel.state as it stands after the
                                // selection.
                                if (KeyboardRepository.getInstance().getCurrentIndex() == iconIndex) {
                                    SwitchPanel.selectKeyboard(1);
                                } else if (KeyboardRepository.getInstance().getCurrentIndex() + 1 == iconIndex) {
                                    SwitchPanel.selectKeyboard(2);
                                } else {
                                    SwitchPanel.selectKeyboard(iconIndex);
                                }
                                controller.performAction(SwitchPanel.state);
                            } else {
                                ImeGlobal.floatingWindowHolder.dismiss();
                                candBar.hideIconBadge(iconIndex);
                                ImeGlobal.floatingWindowHolder.setPopupHandler((byte) 1);
                                if (type == 3841) {
                                    SwitchPanel.selectLanguage(1);
                                } else {
                                    SwitchPanel.selectLanguage(2);
                                }
                                ImeGlobal.floatingWindowHolder.show(controller.service.getKeymapViewManager().getKeymapView());
                                SwitchPanel.pending = 0;
                            }
                        }
                        // The switch panel goes back to -1 whichever branch ran.
                        SwitchPanel.setState(-1);
                        break;
                    }
                case 3843:
                    {
                        // Input types 40 and 53 ignore this icon entirely.
                        byte inputType = ImeGlobal.imeService.inputModeController.currentType;
                        if (inputType != 40 && inputType != 53) {
                            if (DeviceRomInfo.supportsVoice()) {
                                candBar.hideIconBadge(iconIndex);
                                VoiceEntry.setSource(1);
                                controller.performAction(72);
                                ServiceLocator5.get(TraceStats.class).sendByte((byte) 4, (byte) 1, (byte) 1);
                                break;
                            }
                            // Devices without voice support get a long toast and no action.
                            ToastUtil.showText(getContext(), getResources().getString(R.string.voice_rec_not_supported), Toast.LENGTH_LONG);
                        }
                        break;
                    }
                case 3844:
                    // In restricted mode the icon does nothing, not even hiding its badge.
                    if (!VIVOUtils.isRestrictedMode) {
                        candBar.hideIconBadge(iconIndex);
                        controller.performAction(73);
                        ServiceLocator5.get(TraceStats.class).sendByte((byte) 4, (byte) 1, (byte) 4);
                    }
                    break;
                case 3845:
                    {
                        candBar.hideIconBadge(iconIndex);
                        controller.performAction(83);
                        break;
                    }
                case 3846:
                    {
                        // While the AR emotion view shows, a toast is given and the method
                        // returns. That return also skips the reporting and clearIconPress that
                        // follow the switch.
                        if (ImeGlobal.imeService.hostView.isArEmotionShowing()) {
                            ToastUtil.showMessage(R.string.aremotion_others_function_disable, false);
                            AppMethodBeat.o(126486);
                            return;
                        }
                        // A positive counters[1] is cleared, and AB flag 1709 is turned off with
                        // it, before action 7 runs.
                        int[] counters = ImeGlobal.counters;
                        if (counters[1] > 0) {
                            counters[1] = 0;
                            ImeGlobal.abTestConfig.setBoolean(1709, false);
                        }
                        ImeGlobal.abTestConfig.record((short) 108);
                        ImeGlobal.abTestConfig.increment(2460);
                        StatisticsManager.getInstance().increment(134);
                        controller.performAction(7);
                        break;
                    }
                case 3847:
                    {
                        ImeGlobal.abTestConfig.setBoolean(2480, true);
                        controller.performAction(61445);
                        break;
                    }
                case 3849:
                    {
                        controller.performAction(82);
                        break;
                    }
                default:
                    {
                        candBar.hideIconBadge(iconIndex);
                        // Types from 7936 upward are custom functions and run directly; lower
                        // types are looked up as menu functions.
                        if (type >= 7936) {
                            CustomFunction custom = CustomFunctions.find((short) type);
                            if (custom != null) {
                                custom.execute(true);
                            }
                            break;
                        }
                        MenuFunction menuFunction = MenuFunctionCodes.functionFromCode((short) type);
                        if (menuFunction != null) {
                            menuClickHandler.setFunction(menuFunction);
                            menuClickHandler.setChecked(true);
                            // The extra report 50090 is sent only for the emoji, CK and lazy
                            // functions, and only when less than 600000 ms (10 minutes) have
                            // passed since the time stored under key 2868.
                            if (!menuClickHandler.getFunction().equals(MenuFunction.CLICK_INDEX_EMOJI)
                                    && !menuClickHandler.getFunction().equals(MenuFunction.CLICK_INDEX_CK)
                                    && !menuClickHandler.getFunction().equals(MenuFunction.CLICK_INDEX_LAZY)
                                    || System.currentTimeMillis() - ImeGlobal.abTestConfig.getLong(2868) >= 600000L) {
                                break;
                            }
                            EventReporter.getInstance().report(50090, FloatMenu.SOURCE_CAND);
                        }
                        break;
                    }
            }
        }
        // Every click that gets this far is reported under its final type, and also under its icon
        // name when one exists, before the press is cleared.
        EventReporter reporter = EventReporter.getInstance();
        short shortType = (short) type;
        reporter.report(50057, CustomFunctions.getStatValue(shortType));
        MenuFunction clicked = MenuFunctionCodes.functionFromCode(shortType);
        if (clicked != null && !TextUtils.isEmpty(clicked.getIconName())) {
            reportIconClick(clicked.getIconName());
        }
        candBar.clearIconPress();
        AppMethodBeat.o(126486);
    }

    @Override
    public View getContentView() {
        AppMethodBeat.i(126688);
        KeyboardContainerView view = getInputView();
        AppMethodBeat.o(126688);
        return view;
    }

    @Override
    public View getView() {
        AppMethodBeat.i(126644);
        KeyboardContainerView view = getInputView();
        AppMethodBeat.o(126644);
        return view;
    }

    public final void selectBackground(boolean dynamic) {
        // The dynamic header needs both the flag and expand content; anything else falls back to
        // the normal header.
        AppMethodBeat.i(126432);
        if (dynamic && hasExpandContent()) {
            activeBackground = dynamicBackground;
        } else {
            activeBackground = normalBackground;
        }
        AppMethodBeat.o(126432);
    }

    public int getCurrentPageStart() {
        // Before reloadCandidates has built the list, the start is 0. Afterwards pageIndex must be
        // at least 1, or get(pageIndex - 1) throws.
        AppMethodBeat.i(126568);
        ArrayList<Short> starts = this.pageStarts;
        if (starts == null) {
            AppMethodBeat.o(126568);
            return 0;
        }
        short shortValue = starts.get(pageIndex - 1).shortValue();
        AppMethodBeat.o(126568);
        return shortValue;
    }

    public final void reloadCandidates(boolean refresh) {
        // Starts a fresh candidate list at page 1 and records where that page ends.
        AppMethodBeat.i(126515);
        setCandMode(core.isCandidateMode());
        pageIndex = 1;
        // pageStarts starts as [0], so page 1 begins at offset 0. Without a bar it becomes [0, 0]
        // and nothing is loaded.
        this.pageStarts = new ArrayList<>();
        ArrayList<Short> starts = this.pageStarts;
        Short zero = (short) 0;
        starts.add(zero);
        CandBar bar = candBar;
        if (bar == null) {
            this.pageStarts.add(zero);
            AppMethodBeat.o(126515);
            return;
        }
        bar.clearPress(true);
        if (ImeGlobal.mixedReady && ImeGlobal.isMixedCandMode()) {
            mixedCandList.reset();
        }
        // Page flags are 2 when the candidates are pinned, as in reloadCurrentPage.
        int pageEnd = loadPage(SkinManager.getInstance().isCandPinned() ? 2 : 0, refresh);
        if (ImeGlobal.isMixedCandMode()) {
            candBar.refreshMixed();
        }
        // For example, a first page that ends at 6 leaves pageStarts as [0, 6], which is where
        // page 2 will start.
        this.pageStarts.add(Short.valueOf((short) pageEnd));
        AccessibilityTipManager accessibility;
        if (AccessibilityHelper3.isEnabled() && (accessibility = ImeGlobal.accessibilityTipManager) != null && accessibility.isEnabled() && lastInputTime == -1L || System.currentTimeMillis() - lastInputTime > 300L) {
            AccessibilityHost host = getAccessibilityHost();
            if (host != null && !core.isEmpty() && core.getCandidate(0) != null) {
                ((AccessibilityHost.CandidateListener) host).onCandidateFocus(core.getInputType(), core.getCandidate(0));
            }
        }
        // While the candidates are frozen, the redraw and redrawState 2 are skipped.
        if (!candState.frozen) {
            updateView();
            ImeGlobal.redrawState = 2;
        }
        AppMethodBeat.o(126515);
    }

    public final Bitmap getBaseBitmap() {
        // A dynamic skin takes the cached base bitmap; every other skin takes the background's
        // bitmap.
        AppMethodBeat.i(126676);
        if (SkinManager.getInstance().isDynamicSkin()) {
            Bitmap bitmap = DynamicSkinCache.getBaseBitmap();
            AppMethodBeat.o(126676);
            return bitmap;
        }
        Bitmap bitmap = background.getBitmap();
        AppMethodBeat.o(126676);
        return bitmap;
    }

    public final void init() {
        // Runs only when the global init state is 0. On any other value the panel keeps its old
        // layout and initialized is not set.
        AppMethodBeat.i(126503);
        if (ImeGlobal.initState != 0) {
            AppMethodBeat.o(126503);
            return;
        }
        // updateLayout runs before measureHeights, so it lays out with the logoEnabled and
        // candEnabled values from before this measurement.
        updateLayout();
        boolean heightChanged = measureHeights();
        CandBar bar;
        // A bar that was showing restores its state; otherwise the bar's static state is reset and
        // dirty flag 1 is cleared.
        if (candShown && (bar = candBar) != null) {
            bar.restore();
        } else {
            CandBar.resetState();
            candState.setDirty((byte) 1, false);
        }
        if (candEnabled) {
            CandBar enabled = candBar;
            if (enabled != null) {
                enabled.layoutCandidates();
            }
        }
        // The header offset is passed to the bar, and to the logo row in logo layer 2, only when
        // the body includes the header: flag 76 is on or the service is not fullscreen.
        if (headerHeight > 0 && (ImeGlobal.featureFlags[76] || !controller.service.onEvaluateFullscreenMode())) {
            CandBar offsetBar = candBar;
            if (offsetBar != null) {
                offsetBar.setHeaderOffset(headerHeight);
            }
            if (logoEnabled && SkinManager.getInstance().getLogoLayer() == 2) {
                logoMenu.setHeaderHeight(headerHeight);
            }
        }
        if (!SkinManager.getInstance().isCandVisible()) {
            candState.setDirty((byte) 1, false);
        }
        // From here on processPendingUpdates runs. The drawn flags are cleared, so key routing
        // treats the logo row and the bar as hidden until the next frame draws them.
        initialized = true;
        logoDrawn = false;
        candDrawn = false;
        // showKeymapIfNeeded runs only when the body height actually changed.
        if (heightChanged) {
            showKeymapIfNeeded();
        }
        AppMethodBeat.o(126503);
    }

    public void moveSelection(boolean forward) {
        AppMethodBeat.i(126540);
        // 22 and 21 are the Android DPAD right and left key codes.
        candBar.handleKey(forward ? 22 : 21);
        CoreString word = candBar.getFocusedWord();
        // Every item whose text equals the focused word is marked selected, so duplicates of the
        // same text are all marked. With no focused word, every item is cleared.
        for (CandItem item : candBar.candList.getItems()) {
            item.setSelected(word != null && word.value != null && item.getWord() != null ? word.value.equals(item.getWord().value) : false);
        }
        AccessibilityHost host = getAccessibilityHost();
        if (host != null) {
            VirtualViewHelper helper = host.getTouchHelper();
            AccessibilityHost mainHost = ImeGlobal.accessibilityTipManager.getHost(1);
            // Without the host in slot 1 the method returns early, and the invalidate at the end
            // does not run.
            if (mainHost == null) {
                AppMethodBeat.o(126540);
                return;
            }
            VirtualViewHelper explorer = mainHost.getTouchHelper();
            // The word is spoken directly unless the main host's explorer already has an
            // accessibility focus. In that case the host is notified instead, provided candidates
            // exist.
            if (word != null && helper != null && (explorer == null || explorer.getAccessibilityFocusedVirtualViewId() < 0)) {
                announceForAccessibility(word.value);
            } else if (!core.isEmpty()) {
                ((AccessibilityHost.CandidateListener) host).onCandidateFocus(core.getInputType(), word);
            }
        }
        invalidate();
        AppMethodBeat.o(126540);
    }

    public final Rect getFocusRect() {
        // Returns a copy, so the bar's own rectangle is never moved. A missing or empty rectangle
        // gives null.
        AppMethodBeat.i(126615);
        CandBar bar = candBar;
        if (bar != null) {
            Rect rect = bar.getFocusRect();
            if (rect != null) {
                Rect focus = new Rect(rect);
                // Below cand layer 2 the bar sits under the top stack, so the rectangle is shifted
                // down by the top height.
                if (SkinManager.getInstance().getCandLayer() < 2) {
                    focus.offset(0, layout.getTopHeight());
                }
                if (focus.width() > 0 && focus.height() > 0) {
                    AppMethodBeat.o(126615);
                    return focus;
                }
            }
        }
        AppMethodBeat.o(126615);
        return null;
    }

    public int getLogoMenuHeight() {
        LogoMenuBar menu = this.logoMenu;
        if (menu != null) {
            return menu.height;
        }
        return 0;
    }

    public final boolean hasExpandContent() {
        AppMethodBeat.i(126438);
        CandBar bar = candBar;
        boolean hasContent = bar != null && bar.getExpandView() != null && candBar.getExpandView().content != null;
        AppMethodBeat.o(126438);
        return hasContent;
    }

    public void markInputTime() {
        AppMethodBeat.i(126518);
        lastInputTime = System.currentTimeMillis();
        AppMethodBeat.o(126518);
    }

    public void ensureCursorSlider() {
        // The slider is created once and kept on the bar. It starts at the x where the current
        // pointer went down and is limited to the candidate bounds.
        AppMethodBeat.i(126564);
        if (candBar.getCursorSlider() == null) {
            PointerHandler touch = this.touchTracker;
            candBar.setCursorSlider(new CursorSlider(getInputView(), touch.getStartPoint(touch.stepCount).x, candBar.getCandBounds().left, candBar.getCandBounds().right, 0));
        }
        AppMethodBeat.o(126564);
    }

    public final boolean isCandStateEnabled() {
        // Input type 17 always counts as enabled; any other type reads legacy preference 293,
        // which defaults to false.
        AppMethodBeat.i(126658);
        InputModeController state = ImeGlobal.imeService.inputModeController;
        if (state != null && state.currentType == 17) {
            AppMethodBeat.o(126658);
            return true;
        }
        boolean enabled = AppPrefs.legacyLog.getBoolean(293, false);
        AppMethodBeat.o(126658);
        return enabled;
    }

    @Override
    public void onEvent(Event event) {
        AppMethodBeat.i(126633);
        if (event instanceof LayoutChangeEvent) {
            onLayoutChange((LayoutChangeEvent) event);
        }
        AppMethodBeat.o(126633);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        AppMethodBeat.i(126490);
        boolean handled;
        // With a hardware keyboard, shift moves the logo focus one step right and clicks it. Only
        // when that fails does the key go to the touch area below.
        if (DeviceRomInfo.isHardKeyboardConnected() && (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT)) {
            handled = this.logoMenu.moveFocus(1);
            if (handled) {
                clickLogoFocus(true);
            }
        } else {
            handled = false;
        }
        if (!handled) {
            byte area = CandidatePanelView.touchArea;
            if (area != 1) {
                if (area != 2) {
                    // Area 3: up moves focus to the logo row, and down, left or right moves it to
                    // the bar, but only if that part was drawn in the last frame.
                    if (area == 3) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_DPAD_UP:
                                if (logoDrawn) {
                                    setTouchArea((byte) 1, true);
                                    this.logoMenu.setFocus(0);
                                    if (DeviceRomInfo.isHardKeyboardConnected()) {
                                        this.logoMenu.showFocus();
                                        clickLogoFocus(true);
                                        handled = true;
                                        break;
                                    }
                                    // Layout 16 keeps the focus but does not show its highlight; a
                                    // hardware keyboard clicks the focused item at once.
                                    if (inputState.layout != 16) {
                                        this.logoMenu.showFocus();
                                    }
                                    handled = true;
                                }
                                break;
                            case KeyEvent.KEYCODE_DPAD_DOWN:
                            case KeyEvent.KEYCODE_DPAD_LEFT:
                            case KeyEvent.KEYCODE_DPAD_RIGHT:
                                if (this.candDrawn) {
                                    setTouchArea((byte) 2, true);
                                    handled = true;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    // In the bar, up moves focus to the logo row only on the first page. A logo
                    // row in state 5 keeps its focus.
                    if (logoDrawn && keyCode == KeyEvent.KEYCODE_DPAD_UP && pageIndex <= 1) {
                        setTouchArea((byte) 1, true);
                        LogoMenuBar menu = this.logoMenu;
                        if (menu.state != 5) {
                            menu.setFocus(0);
                            if (inputState.layout != 16) {
                                this.logoMenu.showFocus();
                            }
                        }
                        handled = true;
                    }
                    if (!handled) {
                        // Every other key goes to the bar. A positive result is stored as ctrlCmd,
                        // which processPendingUpdates later runs through handleCtrlCmd, and the
                        // composing text is previewed.
                        byte cmd = candBar.handleKey(keyCode);
                        if (cmd > 0) {
                            candBar.ctrlCmd = cmd;
                            ComposingPreview composing = this.preview;
                            if (composing != null) {
                                composing.show(core.getComposing());
                            }
                            handled = true;
                        }
                    }
                }
            } else {
                // Area 1 moves focus within the logo row. Down hands focus back to the bar,
                // clearing the logo focus first in layout 16 unless the menu is in state 5, and
                // center clicks the focused item.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        if (this.logoMenu.getFocus() >= 0) {
                            handled = this.logoMenu.moveFocusUp();
                        } else {
                            this.logoMenu.setFocus(0);
                            handled = true;
                        }
                        if (handled) {
                            if (DeviceRomInfo.isHardKeyboardConnected()) {
                                this.logoMenu.showFocus();
                                clickLogoFocus(true);
                            } else if (inputState.layout != 16) {
                                this.logoMenu.showFocus();
                            }
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        {
                            LogoMenuBar menu = this.logoMenu;
                            if (menu.state != 5 && inputState.layout == 16) {
                                menu.setFocus(-1);
                            }
                            setTouchArea((byte) 2, true);
                            handled = true;
                            break;
                        }
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        handled = this.logoMenu.moveFocus(-1);
                        if (handled) {
                            if (DeviceRomInfo.isHardKeyboardConnected()) {
                                this.logoMenu.showFocus();
                                clickLogoFocus(true);
                            } else if (inputState.layout != 16) {
                                this.logoMenu.showFocus();
                            }
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        handled = this.logoMenu.moveFocus(1);
                        if (handled) {
                            if (DeviceRomInfo.isHardKeyboardConnected()) {
                                this.logoMenu.showFocus();
                                clickLogoFocus(true);
                            } else if (inputState.layout != 16) {
                                this.logoMenu.showFocus();
                            }
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        if (this.logoMenu.getFocus() >= 0) {
                            this.logoMenu.showFocus();
                            this.logoMenu.getFocus();
                            clickLogoFocus(true);
                            handled = true;
                            break;
                        }
                    default:
                        break;
                }
            }
        }
        // Any handled key marks a redraw (redrawState 1), which processPendingUpdates acts on.
        if (handled) {
            ImeGlobal.redrawState = 1;
            controller.refresh();
        }
        AppMethodBeat.o(126490);
        return handled;
    }

    /**
     * Coordinates are those of the tracker's current pointer. The method returns true for every
     * event, except when the overlay or the touch blocker takes it first.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(126468);
        // The input handler is told about every touch, including ones the overlay or the blocker
        // then takes.
        ImeGlobal.imeService.inputHandler.onUserTouch();
        if (OverlayManager.getInstance() != null && OverlayManager.getInstance().onTouch(event)) {
            AppMethodBeat.o(126468);
            return false;
        }
        if (TouchBlocker.isBlocked()) {
            AppMethodBeat.o(126468);
            return false;
        }
        // A pending float-menu hide is cancelled, along with the hint flag, and the menu learns
        // about the touch outside it.
        if (FloatMenu.getInstance() != null) {
            if (FloatMenu.getInstance().pendingHide) {
                FloatMenu.getInstance().pendingHide = false;
                MenuState.hintShown = false;
            }
            FloatMenu.getInstance().onOutsideTouch();
        }
        SuggestionTip.getInstance().setVisible(false);
        // The shared tracker is updated after this handler runs, so its current point is still
        // the previous one: that gives the last position, and the event gives the new one.
        int slot = this.touchTracker.stepCount;
        // The tracker's step count is turned into a pointer index, clamped to the pointers the
        // event holds. For example, step 1 with one pointer gives index 0, and step 3 with two
        // pointers gives index 1.
        int pointer = Math.max(0, Math.min(slot - 1, event.getPointerCount() - 1));
        int x = (int) event.getX(pointer);
        int y = (int) event.getY(pointer);
        Point lastPoint = this.touchTracker.getCurrentPoint(slot);
        int lastX = lastPoint != null ? lastPoint.x : x;
        int lastY = lastPoint != null ? lastPoint.y : y;
        int downX = this.touchTracker.getStartPoint(slot).x;
        // The tracker's action is 0 on down and 1 on up; every other value is handled as a move.
        int action = this.touchTracker.action;
        if (action != 0) {
            if (action != 1) {
                byte area = CandidatePanelView.touchArea;
                if (area != 1) {
                    if (area == 2) {
                        // Outside candidate mode, a move in the bar can drive a cursor slider.
                        // While the bar's scroller is scrolling, the slider follows x and nothing
                        // else runs.
                        if (!core.isCandidateMode()) {
                            if (candBar.scroller.isScrolling()) {
                                CursorSlider slider = candBar.getCursorSlider();
                                if (slider != null) {
                                    slider.moveTo(x);
                                }
                                AppMethodBeat.o(126468);
                                return true;
                            }
                            int pointerCount = event.getPointerCount();
                            // A cancel with two or more pointers releases the bar and still
                            // forwards the event, so the bar can settle its state.
                            if (event.getAction() == MotionEvent.ACTION_CANCEL && pointerCount >= 2) {
                                candBar.release(false, false);
                                candBar.onTouch(event);
                                updateView();
                                AppMethodBeat.o(126468);
                                return true;
                            }
                            int startX = this.touchTracker.getStartPoint(this.touchTracker.stepCount).x;
                            candBar.onDrag(startX);
                            if (candBar.getPressedIconIndex() > 0) {
                                CandBar pressed = candBar;
                                // Dragging from the icon of type 3845 enters cursor-move mode once
                                // x leaves the icon rectangle. Only x is tested, because contains
                                // gets the rectangle's own top as y.
                                if (pressed.getIconType(pressed.getPressedIconIndex()) == 3845) {
                                    Rect iconRect = ImeGlobal.cursorIconRect;
                                    if (iconRect != null && !iconRect.contains(x, iconRect.top)) {
                                        this.controller.getCursorController().setCursorMoveMode(true);
                                        Logger5.debug("bdimelog", "setCursorMoveMode>>>2");
                                        ensureCursorSlider();
                                        candBar.getCursorSlider().moveTo(x);
                                    }
                                }
                            }
                            AppMethodBeat.o(126468);
                            return true;
                        }
                        // In candidate mode the bar gets the move, unless a cursor move is in
                        // progress.
                        if (!ImeGlobal.cursorMoving) {
                            CandBar bar = candBar;
                            if (bar != null) {
                                bar.onTouch(event);
                            }
                        }
                    }
                } else {
                    // The logo row gets both the previous and the new point, taken from the
                    // tracker and the event, and the move times shift by one.
                    this.logoMenu.onMove(lastX, lastY, x, y);
                    prevMoveTime = lastMoveTime;
                    lastMoveTime = System.currentTimeMillis();
                }
            } else {
                // On release the bar always hears onTouchUp first. A cursor move then ends with a
                // release; every other release stops key repeat and goes to the area.
                CandBar bar = candBar;
                if (bar != null) {
                    bar.onTouchUp();
                }
                CandBar moving;
                if (ImeGlobal.cursorMoving && (moving = candBar) != null) {
                    moving.release(false, false);
                } else {
                    stopRepeat();
                    byte area = CandidatePanelView.touchArea;
                    if (area != 0) {
                        if (area != 1) {
                            if (area == 2) {
                                CandBar touched = candBar;
                                if (touched != null) {
                                    touched.onTouch(event);
                                }
                            }
                        } else {
                            // Press duration on the logo row runs from the move before the last
                            // one, or from the down time when there were fewer than two moves. For
                            // example, a down at 1000 ms with moves at 1100 and 1200 and a release
                            // at 1250 gives 150 ms.
                            if (prevMoveTime == 0L) {
                                prevMoveTime = downTime;
                            }
                            // The focus is read before onRelease, so a drag can restore it. A tap
                            // clicks only when the release point is still inside the row.
                            int focus = this.logoMenu.getFocus();
                            this.logoMenu.onRelease(x, y);
                            this.logoMenu.setPressDuration(System.currentTimeMillis() - prevMoveTime);
                            boolean inside = this.logoMenu.contains(x, y);
                            if (this.logoMenu.needsRedraw()) {
                                this.candState.setDirty((byte) 3, true);
                            }
                            if (this.logoMenu.isDragged()) {
                                this.logoMenu.resetDrag();
                                this.logoMenu.restoreFocus(focus);
                            } else {
                                clickLogoFocus(inside);
                            }
                        }
                    } else {
                        // With no area set, the bar is simply released.
                        CandBar released = candBar;
                        if (released != null) {
                            released.release(false, false);
                        }
                    }
                }
            }
        } else {
            // A down resets cursor moving and the area, then tries the bar before the logo row.
            ImeGlobal.cursorMoving = false;
            CandidatePanelView.touchArea = 0;
            boolean consumed;
            if (this.candDrawn) {
                LogoMenuBar menu;
                int onLogo;
                // In mode 2 with a hardware keyboard and not in mini mode, a down on the logo row
                // keeps the bar out. The press test already presses the logo item.
                if (ImeGlobal.imeService.inputModeController.getMode() == 2 && !PanelMode.isMini() && DeviceRomInfo.isHardKeyboardConnected() && logoDrawn && (menu = this.logoMenu) != null && menu.press(x, y) != -1) {
                    onLogo = 1;
                } else {
                    onLogo = 0;
                }
                // The bar takes the down only while the candidates are visible or pinned. If it
                // accepts the down, area 2 is set without resetting focus.
                if ((this.candState.visible || SkinManager.getInstance().isCandPinned()) && onLogo == 0) {
                    consumed = candBar.onTouch(event);
                    if (consumed) {
                        setTouchArea((byte) 2, false);
                    }
                } else {
                    consumed = false;
                }
            } else {
                consumed = false;
            }
            // The logo row takes the down only when the bar did not, and it is pressed again here.
            if (!consumed && logoDrawn && this.logoMenu.contains(x, y)) {
                this.logoMenu.press(x, y);
                setTouchArea((byte) 1, false);
            }
            // Press feedback depends on the area. The logo row gives 6; in the bar a candidate
            // touch with a focus gives 2, and a pressed key gives 3 and also stops speech.
            byte area = CandidatePanelView.touchArea;
            if (area != 1) {
                if (area == 2) {
                    CandBar bar = candBar;
                    if (bar.candTouched) {
                        if (bar.focusIndex != -1) {
                            FeedbackManager.getInstance().onPress(2);
                        }
                    } else if (bar.pressedKey != 0) {
                        FeedbackManager.getInstance().onPress(3);
                        ImeGlobal.accessibilityTipManager.stopSpeech();
                    }
                }
            } else {
                FeedbackManager.getInstance().onPress(6);
            }
            downTime = System.currentTimeMillis();
            prevMoveTime = 0L;
            lastMoveTime = 0L;
        }
        ImeGlobal.redrawState = 1;
        this.controller.refresh();
        // The area is cleared on the event's own up or cancel, after routing, so the next gesture
        // starts from area 0.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            CandidatePanelView.touchArea = 0;
        }
        AppMethodBeat.o(126468);
        return true;
    }

    public final void updateAccessibilityNodes() {
        AppMethodBeat.i(126696);
        // Nodes are replaced only when accessibility is on and the bar has nodes; an empty list
        // leaves the old nodes in place.
        if (!ImeGlobal.accessibilityTipManager.isEnabled()) {
            AppMethodBeat.o(126696);
            return;
        }
        if (candBar != null && getAccessibilityHost() != null && getAccessibilityHost().getTouchHelper() != null && !candBar.getAccessibilityNodes().isEmpty()) {
            getAccessibilityHost().getTouchHelper().setNodes(candBar.getAccessibilityNodes());
        }
        AppMethodBeat.o(126696);
    }

    /**
     * Drops the entry at pageIndex, the end offset of the current page, and puts the freshly
     * loaded end back at that index. If there is no page list or no bar, pageEnd stays 0, which with flags[9] ends
     * the commit.
     */
    public final void reloadCurrentPage() {
        AppMethodBeat.i(126611);
        ArrayList<Short> starts = this.pageStarts;
        int pageEnd = 0;
        if (starts != null && candBar != null) {
            core.reset(false, controller.getEditor());
            // For example, with pageStarts [0, 6, 11] on page 2, index 2 is removed, the page
            // loads from 6 again, and a new end of 10 gives [0, 6, 10].
            this.pageStarts.remove(pageIndex);
            if (ImeGlobal.mixedReady && ImeGlobal.isMixedCandMode()) {
                mixedCandList.reset();
            }
            // pageEnd first carries the page flags (2 when pinned) into loadPage, then takes its
            // result.
            if (SkinManager.getInstance().isCandPinned()) {
                pageEnd = 2;
            }
            pageEnd = loadPage(pageEnd);
            candBar.resetPage();
            if (ImeGlobal.isMixedCandMode()) {
                candBar.refreshMixed();
            }
            this.pageStarts.add(pageIndex, Short.valueOf((short) pageEnd));
        }
        if (pageEnd == 0 && ImeGlobal.featureFlags[9]) {
            controller.onCommitted();
        }
        AppMethodBeat.o(126611);
    }

    public final void refreshFocus() {
        // A redraw is requested only when the bar has a focus rectangle, and dirty flag 1 is set
        // with it.
        AppMethodBeat.i(126608);
        CandBar bar = candBar;
        if (bar != null && bar.getFocusRect() != null) {
            candState.setDirty((byte) 1, true);
            invalidate();
        }
        AppMethodBeat.o(126608);
    }

    public void announceFocusedCandidate() {
        // Picks the candidate to speak: first the one under the center of the helper's focused
        // node, then one from the bar's list.
        AppMethodBeat.i(126535);
        if (getAccessibilityHost() != null && ImeGlobal.accessibilityTipManager.isEnabled()) {
            CandItem item = null;
            VirtualViewHelper helper = getAccessibilityHost().getTouchHelper();
            if (helper != null) {
                FocusedNode node = helper.getFocusedNode();
                if (node != null && !TextUtils.isEmpty(node.getText()) && node.getBounds() != null) {
                    Rect rect = node.getBounds();
                    item = candBar.candLocator.find(rect.centerX(), rect.centerY());
                }
            }
            search: {
                if (item == null) {
                    CandBar bar = candBar;
                    if (bar != null) {
                        ItemGroup<CandItem> list = bar.candList;
                        if (list != null && list.getItems() != null) {
                            CandBar current = candBar;
                            // With a focus past 0, or an empty list, the first selected item whose
                            // word has a value is used. With focus 0 and a non-empty list, item 0
                            // is used.
                            if (current.focusIndex > 0 || current.candList.getItems().isEmpty()) {
                                Iterator<CandItem> iterator = candBar.candList.getItems().iterator();
                                CandItem next;
                                do {
                                    if (!iterator.hasNext()) {
                                        break search;
                                    }
                                    next = iterator.next();
                                } while (next.getWord() == null || next.getWord().value == null || !next.isSelected());
                                item = next;
                            } else {
                                item = candBar.candList.getItems().get(0);
                            }
                        }
                    }
                }
            }
            // Only an item with a non-negative index is spoken. Virtual view 0 then gets event 128
            // and is invalidated, when the helper has items.
            if (item != null && item.getIndex() >= 0) {
                if (item.getWord() != null) announceForAccessibility(item.getWord().value);
                if (helper != null && helper.getItemCount() > 0) {
                    helper.sendEventForVirtualView(0, 128);
                    helper.invalidateVirtualView(0);
                }
            }
            invalidate();
            AppMethodBeat.o(126535);
            return;
        }
        AppMethodBeat.o(126535);
    }

    public final void processPendingUpdates() {
        AppMethodBeat.i(126509);
        // Does nothing before init; setCandidateBar clears initialized again.
        if (!initialized) {
            AppMethodBeat.o(126509);
            return;
        }
        // Pending key commands run first, so their page loads are in place before any selection
        // below.
        handleCtrlCmd();
        CandBar bar = candBar;
        if (bar != null) {
            // Update flag 1 commits the focused candidate and flag 2 commits the selected icon's
            // word. The else-if takes one per call, and flag 1 wins; each flag is removed before
            // its commit and any key repeat is stopped.
            if (ByteFlags.contains(bar.updateFlags, (byte) 1)) {
                AbstractImeTouchView.repeating = false;
                removeCallbacks(this);
                CandBar flagged = candBar;
                flagged.updateFlags = ByteFlags.remove(flagged.updateFlags, (byte) 1);
                CandBar selected = candBar;
                selectCandidate(1, selected.focusIndex, selected.isMixedFocus());
                if (getAccessibilityHost() != null) {
                    VirtualViewHelper helper = getAccessibilityHost().getTouchHelper();
                    if (helper != null) {
                        // The accessibility events are posted to the main handler, so they run
                        // after the commit has finished.
                        MainHandler.getHandler().post(() -> {
                            AppMethodBeat.i(126704);
                            helper.sendEventForVirtualView(0, 128);
                            helper.invalidateVirtualView(0);
                            AppMethodBeat.o(126704);
                        });
                    }
                }
            } else if (ByteFlags.contains(candBar.updateFlags, (byte) 2)) {
                AbstractImeTouchView.repeating = false;
                removeCallbacks(this);
                CandBar flagged = candBar;
                flagged.updateFlags = ByteFlags.remove(flagged.updateFlags, (byte) 2);
                selectCandidate(2, candBar.getSelectedIcon());
            }
        }
        // While frozen, nothing is redrawn and redrawState is kept. Otherwise a value of 1 redraws
        // and refreshes the cand mode, and any value is reset to 0.
        if (!candState.frozen) {
            if (ImeGlobal.redrawState == 1) {
                setCandMode(core.isCandidateMode());
                updateView();
            }
            ImeGlobal.redrawState = 0;
        }
        AppMethodBeat.o(126509);
    }

    public void updateLayout() {
        AppMethodBeat.i(126669);
        CandBar bar = candBar;
        int height;
        // The bar's own height is used once it has bounds; before that the layout's bar height is
        // used.
        if (bar != null && bar.getBounds() != null) {
            height = candBar.getBounds().height();
        } else {
            height = layout.getBarHeight();
        }
        // Both passes get the same arguments: measureLayout first, then applyLayout.
        CandBar.measureLayout(candBar, logoEnabled, logoMenu, candEnabled, layout.getLeft(), layout.getRight(), ImeGlobal.dynamicLevel, layout.getWidth(), height, activeBackground, background);
        CandBar.applyLayout(candBar, logoEnabled, logoMenu, candEnabled, layout.getLeft(), layout.getRight(), ImeGlobal.dynamicLevel, layout.getWidth(), height, activeBackground, background);
        // The dynamic background cache is rebuilt for the new height, then the frame cache is
        // cleared.
        initDynamicCandBackCache(height);
        FrameCache.reset();
        if (ImeGlobal.imeService.isSceneOn(103)) {
            ImeGlobal.imeService.getSceneManager().setEnabled(true);
        }
        AppMethodBeat.o(126669);
    }

    public boolean measureHeights() {
        // Rebuilds the vertical stack from zero: logo row, then bar (in layer 2), then header for
        // the body, and the bottom for the total. It returns whether the body height changed.
        AppMethodBeat.i(126652);
        int oldBodyHeight = layout.getBodyHeight();
        candShown = candState.visible;
        boolean searchServiceOn = ImeGlobal.imeService.isSearchServiceOn();
        boolean changed = true;
        if (!searchServiceOn && !ImeGlobal.imeService.hasSceneOn()) {
            if (!CandConfig.floatCandEnabled && ImeGlobal.imeService.keyboardPanel.isCandBarShown(false)) {
                headerHeight = activeBackground.measure(true);
            } else {
                headerHeight = 0;
            }
        } else {
            headerHeight = 0;
        }
        // All three heights start at 0, so a part that is disabled adds nothing.
        layout.setBodyHeight(0);
        layout.setTopHeight(0);
        layout.setBarHeight(0);
        if (logoEnabled) {
            // The logo style sets the cand layer and compact mode: 0 is layer 1 compact, 1 is
            // layer 1, 2 is layer 2 compact, and 3 is layer 2. Any other style leaves both
            // unchanged.
            byte style = logoMenu.config.style;
            if (style != 0) {
                if (style != 1) {
                    if (style != 2) {
                        if (style == 3) {
                            SkinManager.getInstance().setCandLayer((byte) 2);
                            SkinManager.getInstance().setCompact(false);
                        }
                    } else {
                        SkinManager.getInstance().setCandLayer((byte) 2);
                        SkinManager.getInstance().setCompact(true);
                    }
                } else {
                    SkinManager.getInstance().setCandLayer((byte) 1);
                    SkinManager.getInstance().setCompact(false);
                }
            } else {
                SkinManager.getInstance().setCandLayer((byte) 1);
                SkinManager.getInstance().setCompact(true);
            }
            if (logoMenu.hasFlag((byte) 2)) {
                CandLayout logoLayout = layout;
                logoLayout.setTopHeight(logoLayout.getTopHeight() + logoMenu.height);
            }
        }
        // candEnabled is true only when a visible bar accepts the top height in prepare.
        candEnabled = false;
        if (candShown) {
            CandBar bar = candBar;
            if (bar != null) {
                candEnabled = bar.prepare(layout.getTopHeight());
                if (SkinManager.getInstance().getCandLayer() == 2) {
                    if (candBar.getBounds() != null) {
                        layout.setBarHeight(candBar.getBounds().height());
                    }
                    CandLayout barLayout = layout;
                    barLayout.setTopHeight(barLayout.getTopHeight() + layout.getBarHeight());
                }
            }
        }
        CandLayout bodyLayout = layout;
        bodyLayout.setBodyHeight(bodyLayout.getTopHeight());
        // For example, a logo row of 40, a bar of 50 in layer 2, a header of 12 and a bottom of 8
        // give top 90, body 102 and height 110. In fullscreen with flag 76 off, the header is left
        // out.
        if (ImeGlobal.featureFlags[76] || !controller.service.onEvaluateFullscreenMode()) {
            CandLayout headerLayout = layout;
            headerLayout.setBodyHeight(headerLayout.getBodyHeight() + headerHeight);
        }
        CandLayout totalLayout = layout;
        totalLayout.setHeight(totalLayout.getBodyHeight() + layout.getBottomHeight());
        // The new size and the candidate rectangle go to the keyboard's size listener on every
        // measurement, even when nothing changed.
        ServiceRegistry.get(KeyboardApi.class).getSizeListener().onSizeChanged(new CandBounds(layout.getWidth(), layout.getHeight(), getCandRect(false)));
        if (candShown) {
            publishCandState();
        }
        // Returns true only when the body height differs from the value before this measurement.
        boolean result = layout.getBodyHeight() == oldBodyHeight ? false : changed;
        AppMethodBeat.o(126652);
        return result;
    }

    public final void publishCandState() {
        AppMethodBeat.i(126654);
        // A panel with no height always reports the candidates as not shown.
        if (layout.getHeight() <= 0) {
            ServiceLocator.getStateStore().setState(StateKeys.CAND_SHOWN, false);
        } else {
            ServiceLocator.getStateStore().setState(StateKeys.CAND_SHOWN, isCandStateEnabled());
        }
        AppMethodBeat.o(126654);
    }

    public final boolean selectByDigit(int digitChar) {
        AppMethodBeat.i(126603);
        int index;
        // Digit chars map to a 0-based index: '1' (49) gives 0, '9' (57) gives 8, and '0' (48)
        // gives 9.
        if (digitChar == 48) {
            index = 9;
        } else {
            index = (digitChar & 0xf) - 1;
        }
        byte area = CandidatePanelView.touchArea;
        // Acts only in area 2, and only while composing or with a hardware keyboard. It returns
        // true then even when no candidate matches the index.
        if (area != 1 && area == 2 && (core.hasComposing() || DeviceRomInfo.isHardKeyboardConnected())) {
            if (9 == index) {
                ImeGlobal.imeService.inputHandler.onZeroKey();
            } else if (PanelMode.isExpanded()) {
                // In expanded mode the index is checked against the bar's count and the mixed list
                // is used in mixed mode. Otherwise mixed is passed as false.
                if (index >= 0 && index < candBar.candCount) {
                    selectCandidate(1, index, ImeGlobal.isMixedCandMode());
                }
            } else {
                selectCandidate(1, index);
            }
            AppMethodBeat.o(126603);
            return true;
        }
        AppMethodBeat.o(126603);
        return false;
    }

    @Override
    public int getViewWidth() {
        AppMethodBeat.i(126495);
        int width = layout.getWidth();
        AppMethodBeat.o(126495);
        return width;
    }

    public CandidatePanelView(ImeService service, KeyboardContainerView rootView, CandBackground background, CandLayout layout) {
        // Fields are set in order: the background header is chosen before layout and background
        // are assigned, so it depends only on the core's mode.
        super(service, (byte) 2, rootView);
        AppMethodBeat.i(126430);
        inputRootView = rootView;
        paint = new AntiAliasPaint();
        menuClickHandler = new MenuIcon(null, (String) null, (Bitmap) null);
        candShown = false;
        headerHeight = 0;
        // -1 marks that no input has been timed yet.
        lastInputTime = -1L;
        setTouchEnabled(true);
        core.init();
        this.preview = ComposingPreview.getInstance();
        keyDispatcher = KeyDispatcher.getInstance();
        normalBackground = new CandidateHeader();
        dynamicBackground = new CandidateHeader();
        selectBackground(core.isCandidateMode());
        tipDrawer = new CandTipDrawer(getInputView());
        ViewConfiguration configuration = ViewConfiguration.get(service);
        // For example, a density of 3.0 gives 900 px/s, which is used unless the platform's scaled
        // minimum is larger.
        minFlingVelocity = (int) Math.max(AppConfig3.density * 300.0F, configuration.getScaledMinimumFlingVelocity());
        AccessibilityTipManager accessibility = ImeGlobal.accessibilityTipManager;
        if (accessibility != null) {
            accessibility.bind(0, this);
            ImeGlobal.accessibilityTipManager.updateTouchExploration();
        }
        mixedCandList = new MixedCandList(core);
        // Layout change events arrive on the posting thread; onEvent passes them to
        // onLayoutChange.
        EventBus3.getDefault().subscribe(this, LayoutChangeEvent.class, false, 0, ThreadMode.PostThread);
        this.layout = layout;
        this.background = background;
        // The bar's height is the height above the keys that the keyboard's popups and panels are
        // laid out by.
        AppConfig3.statusBarHeight = ImeGlobal.keyboardBaseHeight = layout.getBarHeight();
        AppMethodBeat.o(126430);
    }

    public final void clickLogoFocus(boolean fromKey) {
        // Clicks the focused logo item. When the click returns 2, the menu handler selects that
        // focus and action 61453 runs.
        AppMethodBeat.i(126599);
        int focus = this.logoMenu.getFocus();
        if (this.logoMenu.click(focus, fromKey, keyDispatcher, true) == 2) {
            controller.getMenuHandler().select(focus);
            controller.performAction(61453);
        }
        AppMethodBeat.o(126599);
    }

    public final void initDynamicCandBackCache(int height) {
        AppMethodBeat.i(126673);
        Logger5.debug("CandHandler", "initDynamicCandBackCache start");
        // Built only outside skin preview and at dynamic level 0 or below. A null result from the
        // factory leaves the old bitmap in place.
        if (!SkinPreviewManager.getInstance().isPreviewing() && ImeGlobal.dynamicLevel < 1) {
            Bitmap bitmap = BackgroundFactory.create(layout.getWidth(), height, getBaseBitmap());
            Logger5.debug("CandHandler", "initDynamicCandBackCache end dynamic=" + bitmap);
            if (bitmap != null) {
                // With a dynamic skin, the base and dynamic bitmaps are cached, and the background
                // gets the dynamic bitmap with the background bitmap merged over its bottom.
                if (SkinManager.getInstance().isDynamicSkin()) {
                    DynamicSkinCache.setBaseBitmap(background.getBitmap());
                    DynamicSkinCache.setDynamicBitmap(bitmap);
                    Bitmap merged = mergeBitmaps(bitmap, background.getBitmap());
                    background.setDynamicBitmap(merged);
                } else {
                    background.setDynamicBitmap(bitmap);
                }
            }
        }
        AppMethodBeat.o(126673);
    }

    @Override
    public final void onBoundsChanged(int left, int top, int right, int bottom) {
        AppMethodBeat.i(126493);
        // A bounds change reloads the candidates only while they are visible with a bar and a
        // hardware keyboard.
        if (candState.visible && candBar != null && DeviceRomInfo.isHardKeyboardConnected()) {
            reloadCandidates(true);
        }
        AppMethodBeat.o(126493);
    }

    public final void commitCandidateAt(int index) {
        AppMethodBeat.i(126531);
        InputModeController state = ImeGlobal.imeService.inputModeController;
        // Input type 17 in full sub-mode commits nothing.
        if (state != null && state.currentType == 17 && state.getSubMode() == InputModeController.SUB_MODE_FULL) {
            AppMethodBeat.o(126531);
            return;
        }
        CoreString word = null;
        // In mixed mode the composing text is committed whatever the index. Otherwise the index
        // must lie within the bar's count.
        if (ImeGlobal.isMixedCandMode()) {
            word = core.getComposing();
        } else if (index >= 0 && index < candBar.candCount) {
            word = core.getCandidate(index);
        }
        if (word != null && word.isAvailable()) {
            ImeController ctrl = this.controller;
            ctrl.applyEditorState(ctrl.getEditor().getComposingState());
            String value = word.value;
            // The converter's text is committed when it gives one; a null result falls back to the
            // word's own value. The editor's composing state is applied first.
            String converted = this.controller.getWordConverter().convert(word);
            String text = converted != null ? converted : value;
            this.controller.commitText(text);
            this.controller.onCommitted();
        }
        AppMethodBeat.o(126531);
    }

    public final void selectCandidate(int source, int index) {
        AppMethodBeat.i(126519);
        selectCandidate(source, index, false);
        AppMethodBeat.o(126519);
    }

    public final void selectCandidate(int source, int index, boolean mixed) {
        AppMethodBeat.i(126527);
        CoreString word;
        // Source 1 is the candidate list, from the mixed list or range-checked against the bar's
        // count. Source 2 is the icon word at the index, and any other source commits nothing.
        if (1 == source) {
            if (mixed) {
                word = mixedCandList.get(index);
            } else if (index >= 0 && index < candBar.candCount) {
                word = core.getCandidate(index);
            } else {
                word = null;
            }
        } else if (2 == source) {
            word = candBar.getIconWord(index);
        } else {
            word = null;
        }
        if (word == null) {
            AppMethodBeat.o(126527);
            return;
        }
        // Trace stats are sent only for an available word from the candidate list.
        if (1 == source && word.isAvailable()) {
            String wordInfo = word.getWordInfo();
            ServiceLocator5.get(TraceStats.class).markStart();
            ServiceLocator5.get(TraceStats.class).sendString((byte) 3, (byte) 18, wordInfo);
        }
        CandPopup popup = this.controller.getCandPopup();
        if (popup != null && popup.isShowing()) {
            StatisticsManager.getInstance().increment(782);
        }
        // Counter 784 is counted once for each cloud-cache word among the first five top
        // candidates. Counter 780 is counted when the chosen word itself is one.
        CoreString[] words = core.getTopCandidates();
        if (words != null) {
            int min = Math.min(words.length, 5);
            for (int i = 0; i < min; i++) {
                if (words[i] != null && words[i].isCloudCache()) {
                    StatisticsManager.getInstance().increment(784);
                }
            }
        }
        if (word.isCloudCache()) {
            StatisticsManager.getInstance().increment(780);
        }
        if (this.controller == null) {
            AppMethodBeat.o(126527);
            return;
        }
        // With a hardware keyboard only the raw text is committed. Otherwise the controller
        // commits the candidate and the input tracker is told.
        if (DeviceRomInfo.isHardKeyboardConnected()) {
            this.controller.commitText(word.value);
        } else {
            ImeController ctrl = this.controller;
            if (ctrl != null) {
                ctrl.commitCandidate(word);
            }
            InputTracker.getInstance().onCommit();
        }
        AppMethodBeat.o(126527);
    }

    public final Rect getCandRect(boolean full) {
        // Both rectangles run from y = 0 to the layout height. The full one takes its sides from
        // the global candidate bounds, the other from the layout.
        AppMethodBeat.i(126661);
        if (full) {
            Rect rect = new Rect(ImeGlobal.candLeft, 0, ImeGlobal.candRight, layout.getHeight());
            AppMethodBeat.o(126661);
            return rect;
        }
        Rect rect = new Rect(layout.getLeft(), 0, layout.getRight(), layout.getHeight());
        AppMethodBeat.o(126661);
        return rect;
    }

    public final void reportIconClick(String iconName) {
        // The stream log gets the icon name, the fixed marker "onCand" and the current input mode.
        AppMethodBeat.i(126561);
        HashMap map = new HashMap<>();
        map.put("BISParamCandIconName", iconName);
        map.put("BISParamOnCandOrInMenu", "onCand");
        map.put("BISParamInputTypeWhenClick", InputModeName.getCurrentInputMode());
        ServiceLocator5.get(StreamStats.class).logWithMap("BICPageCandIconClick", "BISEventClick", "BISElementCandIconClick", map);
        AppMethodBeat.o(126561);
    }

    public final int loadPage(int pageFlags, boolean refresh) {
        AppMethodBeat.i(126575);
        int pageEnd = loadPage(pageFlags, refresh, ImeGlobal.isMixedCandMode());
        AppMethodBeat.o(126575);
        return pageEnd;
    }

    public final int loadPage(int pageFlags, boolean refresh, boolean mixed) {
        AppMethodBeat.i(126581);
        // Loads one page from the start of the current page and returns where it ends.
        int pageStart = getCurrentPageStart();
        byte mode = ImeGlobal.keyboardMode;
        boolean allLoaded = true;
        int loaded;
        // Keyboard mode 2 fetches from the core and counts what it loaded. Mixed mode loads from
        // the mixed list, and other modes load into the core directly.
        if (2 == mode) {
            loaded = core.fetchPage(pageStart, pageFlags);
        } else if (mixed) {
            loaded = mixedCandList.loadPage(0, pageFlags, refresh);
        } else {
            // Outside mixed mode every load counts as the first page.
            boolean firstPage = ImeGlobal.isMixedCandMode() ? pageStart == 0 : true;
            core.loadPage(pageStart, pageFlags, refresh, ImeGlobal.imeService.inputHandler.isAssociateEnabled(), firstPage);
            loaded = 0;
        }
        // The bar lays the loaded page out before its count is read below.
        candBar.layoutCandidates();
        if (core.hasComposing()) {
            this.preview.show(core.getComposing());
        }
        // The end is the start plus the bar's count, plus the loaded count in keyboard mode 2. For
        // example, a page starting at 6 that lays out 5 ends at 11.
        int pageEnd = candBar.getPageStart() + pageStart;
        if (2 == ImeGlobal.keyboardMode) {
            pageEnd += loaded;
        }
        candBar.firstPage = pageStart == 0;
        CandBar bar = candBar;
        // allLoaded is only ever set here, never cleared. Once the end reaches the bar's total, it
        // stays true until the bar resets it.
        if (!bar.allLoaded) {
            bar.allLoaded = pageEnd < bar.getTotalCount() ? false : allLoaded;
        }
        // pageEdge is reset on every load, so a step that follows must set it again.
        CandBar.pageEdge = 0;
        if (ImeGlobal.imeService.getCurentState() != null && ImeGlobal.imeService.getCurentState().getType() == 6 && !PanelMode.isMini()) {
            // State type 6 is the candidate view provider; its popup shows the loaded pages.
            PopupController3 popup = ((CandidateViewProvider) ImeGlobal.imeService.getCurentState()).getPopupWindow();
            // A positive end shows the provider's popup collapsed, attaching it if it is not yet
            // showing. An end of 0 dismisses it.
            if (pageEnd > 0) {
                popup.setExpanded(false);
                if (!popup.isShowing()) {
                    popup.attachTo(ImeGlobal.imeService.rootView);
                    popup.show();
                }
            } else {
                popup.dismiss();
            }
        }
        AppMethodBeat.o(126581);
        return pageEnd;
    }

    public final int loadPage(int pageFlags) {
        AppMethodBeat.i(126572);
        // Loads with refresh on and the global mixed mode.
        int pageEnd = loadPage(pageFlags, true);
        AppMethodBeat.o(126572);
        return pageEnd;
    }

    @Override
    public IBinder getParentWindowToken() {
        AppMethodBeat.i(126622);
        // A floating keyboard always uses the candidate container's window token. Otherwise a
        // token is given only while attached with a container, and null is returned otherwise.
        if (ImeGlobal.isFloatKeyboard()) {
            IBinder windowToken = ImeGlobal.imeService.candidateContainer.getWindowToken();
            AppMethodBeat.o(126622);
            return windowToken;
        }
        if (ImeGlobal.isAttached()) {
            View container = ImeGlobal.imeService.candidateContainer;
            if (container != null) {
                IBinder windowToken = container.getWindowToken();
                AppMethodBeat.o(126622);
                return windowToken;
            }
        }
        AppMethodBeat.o(126622);
        return null;
    }

    public final void setCandidateBar(CandBar bar) {
        AppMethodBeat.i(126589);
        // The new bar's layout replaces the panel's own. A null bar keeps the old layout but
        // disables the candidates.
        candBar = bar;
        if (bar != null) {
            layout = bar.getLayout();
        }
        candEnabled = bar != null;
        // Cleared so processPendingUpdates waits until init has laid the new bar out.
        initialized = false;
        AppMethodBeat.o(126589);
    }

    public final void setLogoItems(String[] items) {
        AppMethodBeat.i(126593);
        LogoMenuBar menu = this.logoMenu;
        if (menu != null) {
            // Null items clear the menu, passing whether the panel level is below 14, and put it
            // back in state 0.
            if (items == null) {
                menu.setItems((String[]) null, candState.level < 14);
                LogoMenuBar current = this.logoMenu;
                current.state = 0;
                current.reset();
            } else {
                menu.setItems(inputState, items);
            }
        }
        AppMethodBeat.o(126593);
    }

    public final void setTouchArea(byte area, boolean resetFocus) {
        // Sets the area and the bar's focus state for it. Area 1 and area 3 reset the focus to -1,
        // while area 2 resets it to 0.
        AppMethodBeat.i(126597);
        CandidatePanelView.touchArea = area;
        if (candEnabled) {
            if (area != 1) {
                if (area != 2) {
                    if (area == 3) {
                        CandBar bar = candBar;
                        bar.focusVisible = false;
                        if (resetFocus) {
                            bar.focusIndex = -1;
                        }
                    }
                } else {
                    CandBar bar;
                    // The focus highlight shows only in keyboard mode 2 on a bar that is not a
                    // card bar; area 1 also needs a panel that is not mini.
                    if (ImeGlobal.keyboardMode == 2 && !((bar = candBar) instanceof CardCandidateBar)) {
                        bar.focusVisible = true;
                    } else {
                        candBar.focusVisible = false;
                    }
                    if (resetFocus) {
                        candBar.focusIndex = 0;
                    }
                }
            } else {
                if (ImeGlobal.keyboardMode == 2 && !(candBar instanceof CardCandidateBar) && !PanelMode.isMini()) {
                    candBar.focusVisible = true;
                } else {
                    candBar.focusVisible = false;
                }
                if (resetFocus) {
                    candBar.focusIndex = -1;
                }
            }
        } else if (area == 2) {
            // Without an enabled bar, area 2 cannot hold and falls back to 0; areas 1 and 3 are
            // kept.
            CandidatePanelView.touchArea = 0;
        }
        AppMethodBeat.o(126597);
    }

    public KeyRegion findKeyRegion(CandKey key) {
        AppMethodBeat.i(126628);
        // While any popup is open, no region is returned.
        if (PopupStack.getDepth() >= 1) {
            AppMethodBeat.o(126628);
            return null;
        }
        CandBar bar = candBar;
        if (bar != null && bar.getKeyboard().getLayout() != null && candBar.getKeyboard().getLayout().keySet != null && candBar.getKeyboard().getLayout().keySet.getInfo() != null) {
            KeyRegion region = candBar.getKeyboard().getLayout().keySet.findRegion(key);
            AppMethodBeat.o(126628);
            return region;
        }
        AppMethodBeat.o(126628);
        return null;
    }

    @Override
    public boolean dispatchHover(View view, AccessibilityHelper host, MotionEvent event) {
        AppMethodBeat.i(126631);
        // Each hover gets a fresh state for the bar, and voice handling is notified first.
        AccessibilityHost.HoverState state = new AccessibilityHost.HoverState(true);
        VoiceGlobal.onAccessibilityHover();
        boolean handled = candBar.onHover(view, (HoverTarget) host, event, state);
        HoverHelper.finish(view, event);
        AppMethodBeat.o(126631);
        return handled;
    }

    public final void onLayoutChange(LayoutChangeEvent event) {
        AppMethodBeat.i(126635);
        // Switching into or out of mode 3 lays the panel out again, but only when the bar is shown
        // in place rather than floating.
        if ((event.getOldMode() == 3 || event.getNewMode() == 3) && !CandConfig.floatCandEnabled && ImeGlobal.imeService.keyboardPanel.isCandBarShown(false)) {
            init();
        }
        AppMethodBeat.o(126635);
    }

    @Override
    public void onContentLayout(boolean changed, int left, int top, int right, int bottom) {
        AppMethodBeat.i(126639);
        // Every content layout notifies listeners with code 1.
        LayoutNotifier.dispatch(1, this);
        AppMethodBeat.o(126639);
    }

    /** The container (ViewCallbacks) measures and lays out the panel as the page it shows. */
    @Override
    public int getLayoutWidth() {
        return getViewWidth();
    }

    @Override
    public int getLayoutHeight() {
        return getViewHeight();
    }

    @Override
    public void onLayoutChanged(boolean changed, int left, int top, int right, int bottom) {
        onContentLayout(changed, left, top, right, bottom);
    }

    public void setCandModeListener(CandidateViewContract.CandModeListener listener) {
        this.candModeListener = listener;
    }

    public final Bitmap mergeBitmaps(Bitmap bitmap, Bitmap overlay) {
        // The result has the size of the first bitmap. The overlay is stretched to its full width
        // and pinned to its bottom at the overlay's own height. For example, a 1080x200 base with
        // a 150 px overlay puts the overlay from y = 50 to 200.
        AppMethodBeat.i(126681);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Bitmap merged = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        int top = bitmap.getHeight() - overlay.getHeight();
        Rect overlayRect = new Rect(0, top, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawBitmap(bitmap, null, rect, paint);
        canvas.drawBitmap(overlay, null, overlayRect, paint);
        AppMethodBeat.o(126681);
        return merged;
    }

    @Override
    public void onModeChanged(int mode) {}

    public final boolean handleFling(MotionEvent event) {
        return false;
    }

    @Override
    public void onFinish() {}

    @Override
    public void onWindowVisibilityChanged(int visibility) {}

    /**
     * Visibility and redraw state of the candidates: whether they show (visible), whether redraws
     * are held back (frozen), the panel level, and the dirty flags (1 the bar, 3 the logo row).
     */
    public static final class CandState {
        public boolean visible;
        public boolean frozen;
        public int level;
        public byte dirty;

        public void setDirty(byte flag, boolean on) {
            // Adds or removes one flag; the other flags are kept.
            dirty = on ? ByteFlags.add(dirty, flag) : ByteFlags.remove(dirty, flag);
        }

        public boolean isDirty(byte flag) {
            return ByteFlags.contains(dirty, flag);
        }
    }

    /**
     * Returns touchArea, the same value as getTouchArea.
     */
    public static byte getInputMode() {
        return touchArea;
    }

    public KeyboardContainerView getInputView() {
        return inputRootView;
    }

    /** This panel is its own accessibility host (slot 0). */
    public AccessibilityHost getAccessibilityHost() {
        return this;
    }

    @Override
    public VirtualViewHelper getTouchHelper() {
        // Created on first use, and only once a root view exists; until then it returns null.
        if (touchHelper == null && inputRootView != null) {
            touchHelper = new VirtualViewHelper(inputRootView);
        }
        return touchHelper;
    }

    /** Announces the candidate that got the focus. */
    @Override
    public void onCandidateFocus(int inputType, CoreString word) {
        // A null word, a word with no value, or a missing root view announces nothing.
        if (word != null && word.value != null && inputRootView != null) {
            inputRootView.announceForAccessibility(word.value);
        }
    }

    /** Redraws the panel on its root view. */
    public void updateView() {
        if (inputRootView != null) {
            inputRootView.invalidate();
        }
    }

    /** Redraws the panel after delay ms. */
    public void invalidateDelayed(long delay) {
        if (inputRootView != null) {
            inputRootView.postInvalidateDelayed(delay);
        }
    }

    /** Redraws the cursor-selection state of the composing text. */
    public void refreshCursorView() {
        updateView();
    }

    /** Stops a running key repeat. */
    public void stopRepeat() {
        // Clears the repeat state and removes this view's pending callbacks from the root view.
        AbstractImeTouchView.repeating = false;
        AbstractImeTouchView.repeatKey = 0;
        if (inputRootView != null) {
            inputRootView.removeCallbacks(this);
        }
    }

    /** The logo row shows again (after it faded out) and needs its hide timer. */
    public boolean needsLogoFade() {
        return !logoVisible;
    }

    public void setLogoVisible(boolean visible) {
        logoVisible = visible;
    }

    /**
     * Turning fading on also hides the row; turning it off leaves visibility as it is.
     */
    public void setLogoFading(boolean fading) {
        logoFading = fading;
        if (fading) {
            logoVisible = false;
        }
    }

    /**
     * True only while the row is marked both fading and visible. drawContent then redraws it every
     * 9 ms instead of restarting the hide timer.
     */
    public boolean isLogoAnimating() {
        return logoFading && logoVisible;
    }

    public boolean isLogoPressed() {
        return logoMenu != null && logoMenu.pressed >= 0;
    }

    /** Shown, not fading and not pressed: the hide timer may run. */
    public boolean isLogoIdle() {
        return logoVisible && !logoFading && !isLogoPressed();
    }

    /** Vertical offset of the tip under the candidates: the top height of the layout. */
    public int getTipOffset() {
        return layout == null ? 0 : layout.getTopHeight();
    }
}
