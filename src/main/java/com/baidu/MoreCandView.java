/*
 * Shows the expanded candidate list as a popup and routes key, touch and hover input to one
 * drawer, the entry of panels chosen by activeType. initMoreMap picks the type from the input
 * state, builds or reuses that drawer, hands it the touch handler, passes its candidate list to
 * the controller and creates the popup host; layoutView and onViewAttached then show it, and
 * dismissSafely or dismissAll close it. onTouchEvent arms long presses on down and starts Scroller
 * flings on up; drawContent draws the drawer and calls updateScroll, which turns scroller
 * positions into drawer scroll steps until the fling ends and settleScroll runs. panels stays null
 * until initMoreMap runs, so the methods that index it without a check need that call first.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.keymap.keyaction.more.MoreCandTabImpl;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pub.CoreString;
import com.baidu.stats.impl.TraceStats;
import com.vivo.systemlighteffect.sdk.ViewEffect;

import java.util.List;
import java.util.Objects;

public final class MoreCandView
        extends AbstractImeTouchView
        implements PanelListener, FloatWindow {

    /**
     * Host window of the list, set by initMoreMap to one of three kinds chosen by accessibility
     * and lock state; layoutView shows it and dismissAll dismisses it.
     */
    public PopupHost2 popup;
    /** The shared choice dialog, which takes the held candidate as its source text. */
    public ChoiceDialog choiceDialog;
    /**
     * Index into panels of the drawer in use; initMoreMap sets it to 1, 2, 3 or 4 and nearly every
     * method reads panels[activeType].
     */
    public byte activeType;
    /**
     * Obtained on a down and recycled on the up or in clearState, so a non-null value marks a
     * touch in progress (isTouchActive).
     */
    public VelocityTracker velocityTracker;
    /**
     * True while a release fling runs; when updateScroll sees the scroller stop, it clears this
     * and calls settleScroll once.
     */
    public boolean flingActive;
    /**
     * Set when a down stopped a running scroll, so that the matching up inside the drawer does not
     * reach the drawer's onUp unless an item was pressed.
     */
    public boolean scrollPending;
    /**
     * Receives the down, move and up coordinates alongside the drawer; the constructor's default
     * is replaced in initMoreMap and passed to the drawer.
     */
    public ByteWriter touchHandler;
    public Scroller scroller;
    /**
     * Release speed must exceed this, compared with the absolute y velocity computed on the up,
     * before a fling starts.
     */
    public int minFlingVelocity;
    /**
     * Y velocity at release, with its sign; updateScroll and the fling use only its sign for
     * direction, and scrollBackward and scrollForward set it to -1 and 1.
     */
    public int flingDirection;
    public Paint paint = new Paint();
    /**
     * Last scroller y already applied to the drawer; updateScroll scrolls by the difference to the
     * new y and puts it back to 0 when scrolling stops.
     */
    public int scrollOffset = 0;
    /**
     * False from a down or a scroll step until scrolling stops; the switch back to true posts
     * hideRunnable2 once, so the scroll bar hides 1500 ms later.
     */
    public boolean scrollIdle = true;
    /**
     * Same drawer that initMoreMap stores in panels[type]; the height, layout and node-refresh
     * paths read it instead of indexing panels.
     */
    public CandidateDrawer currentPanel;
    /**
     * Eleven slots indexed by type, created lazily in initMoreMap; a drawer is kept between calls
     * unless the layout flag check discards it.
     */
    public CandidateDrawer[] panels;

    /**
     * Surface light on the floating keyboard, kept so that the previous light can be removed
     * before a new one is built in onViewAttached.
     */
    public ViewEffect lightEffect;
    /**
     * Hides the active drawer's scroll bar and redraws; posted 1500 ms after drawContent shows the
     * bar or scrolling stops, and removed while moves or scroll steps continue.
     */
    public final Runnable hideRunnable2 = new Runnable() {
        @Override
        public void run() {
            AppMethodBeat.i(151142);
            panels[activeType].setScrollBarVisible(false);
            refreshView();
            AppMethodBeat.o(151142);
        }
    };
    /**
     * Scratch rectangle reused by showHighlight on every press instead of allocating one.
     */
    public final Rect tempRect = new Rect();

    /**
     * Panels stay null here; initMoreMap must build them before touch, key or draw calls index
     * panels.
     */
    public MoreCandView(ImeService service, KeyboardContainerView j) {
        super(service, (byte) 3, j);
        AppMethodBeat.i(132039);
        choiceDialog = ChoiceDialog.getSharedChoiceDialog();
        scroller = new Scroller(service);
        minFlingVelocity
                = ViewConfiguration.get(service).getScaledMinimumFlingVelocity();
        initTouchHandler();
        AppMethodBeat.o(132039);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppMethodBeat.i(132106);
        // With no drawer for the active type the key is reported as not handled.
        if (panels[
                activeType] == null) {
            AppMethodBeat.o(132106);
            return false;
        }
        boolean isTurnPageSuccess = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_TAB:
                // Tab pages forward and Shift+Tab back; when paging fails, for example on the last
                // page, the selection moves one row down instead.
                isTurnPageSuccess = event.isShiftPressed()
                        ? panels[
                        activeType].pageUp()
                        : panels[
                        activeType].pageDown();
                if (!isTurnPageSuccess) {
                    isTurnPageSuccess = panels[
                            activeType].moveDown();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                isTurnPageSuccess = panels[
                        activeType].moveDown();
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                isTurnPageSuccess = panels[
                        activeType].moveLeft();
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                isTurnPageSuccess = panels[
                        activeType].moveRight();
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                isTurnPageSuccess = panels[
                        activeType].moveUp();
                break;
            case KeyEvent.KEYCODE_ENTER:
                isTurnPageSuccess = panels[
                        activeType].confirmSelection();
                break;
            default:
                break;
        }
        // A handled move redraws the list; an unhandled key hides the tips and refreshes the
        // candidate bar, and false is returned so the key counts as not handled.
        if (isTurnPageSuccess) {
            refreshView();
        } else {
            ImeGlobal.imeService.candidateController.hideTips();
            ImeGlobal.imeService.getCandViewWrapper().getCandidateBar().refresh();
        }
        AppMethodBeat.o(132106);
        return isTurnPageSuccess;
    }

    /** The hard keyboard's page-up key: the expanded list turns one page back. */
    public final void showPrevious() {
        // Unlike onKeyDown, these three hard-key methods tolerate panels being null before
        // initMoreMap.
        CandidateDrawer panel = panels == null ? null : panels[activeType];
        if (panel != null && panel.pageUp()) {
            refreshView();
        }
    }

    /** The hard keyboard's page-down key: the expanded list turns one page on. */
    public final void showNext() {
        CandidateDrawer panel = panels == null ? null : panels[activeType];
        if (panel != null && panel.pageDown()) {
            refreshView();
        }
    }

    /** Moves the selection of the expanded list one row down (a locked hard keyboard's key). */
    public final void scrollDown() {
        CandidateDrawer panel = panels == null ? null : panels[activeType];
        if (panel != null && panel.moveDown()) {
            refreshView();
        }
    }

    /** Sets the punctuation typeface on the paint; drawContent calls it before the panel draws. */
    public void applyTypeface(Canvas canvas) {
        AppMethodBeat.i(132055);
        Typeface typeface = PunctuationTypeface.getInstance().getTypeface();
        if (typeface != null && paint != null) {
            paint.setTypeface(typeface);
        }
        AppMethodBeat.o(132055);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(132049);
        // Every path of this method returns true, so the event is always consumed; without key
        // state or key output nothing else happens.
        if (keyState == null || KeyboardPanel.keyOutput == null) {
            AppMethodBeat.o(132049);
            return true;
        }
        // Any flag set in keyState blocks touch handling.
        if (keyState.flags != 0) {
            AppMethodBeat.o(132049);
            return true;
        }

        // Coordinates come from the touch tracker's start point at its current step, not from ev.
        int x = touchTracker.getStartPoint(touchTracker.stepCount).x;
        int y = touchTracker.getStartPoint(touchTracker.stepCount).y;
        panels[
                activeType].touchSource = 1;
        switch (touchTracker.action) {
            case MotionEvent.ACTION_DOWN:
                // A down marks scrolling as not idle, so when movement later stops updateScroll
                // posts the scroll-bar hide.
                scrollIdle = false;
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }

                velocityTracker.addMovement(ev);

                panels[
                        activeType].onDown(x, y);
                touchHandler.onDown(x, y);

                // With the drawer's popup open the down also goes to dispatchToState; the two
                // sounds differ between that case and a press on a non-zero item index.
                if (panels[
                        activeType].popupShown) {
                    dispatchToState(ev);
                    SoundManager.getInstance()
                            .play(6);
                } else if (panels[
                        activeType].getPressedIndex() != 0) {
                    SoundManager.getInstance()
                            .play(1);
                }

                // A down that lands while the scroller still runs stops it and sets scrollPending,
                // so this tap's up only stops the scroll unless it pressed an item.
                scrollPending = false;
                if (!scroller.isFinished()) {
                    keyState.setFlag((byte) 4,
                            false);
                    scroller.abortAnimation();
                    scrollOffset = 0;
                    scrollPending = true;
                }

                // Flag 4 is the one updateScroll sets while scroll steps move the list.
                keyState.setFlag((byte) 4, false);

                // On an expanded list, a press that yields a pending candidate arms a long press:
                // this view is posted as a runnable after 800 ms and holdPending lets an up or
                // move cancel it. A collapsed list uses startHoldIfNeeded with the pressed key
                // instead.
                if (panels[
                        activeType].expanded) {
                    panels[activeType].pressAt(x, y);
                    CoreString pendingItem = panels[activeType].getPendingString();
                    if (pendingItem != null) {
                        choiceDialog.setSourceText(pendingItem);
                        // The held candidate becomes the candidate handler's selected one.
                        imeController.getCandidateHandler().onCandidateSelected(pendingItem, true);
                        holdPending = true;
                        ImeGlobal.imeService.candidateController.setHolding(true);
                        postDelayed(this, 800);
                        showHighlight(ev, pendingItem);
                    }
                } else {
                    startHoldIfNeeded(getPendingKey());
                }

                break;

            case MotionEvent.ACTION_UP:
                // Under touch exploration the text of the focused virtual node is handed to the
                // drawer before the up is processed.
                if (ImeGlobal.currentInputState.isTouchExploring()) {
                    if (getHoverListener() != null && getHoverListener().getDelegate()
                            != null) {
                        NodeDelegate virtualNodeProvider = getHoverListener().getDelegate();
                        int index = virtualNodeProvider.getFocusedIndex();
                        if (index >= 0) {
                            ViewRegion node = virtualNodeProvider.getNode(index);
                            if (node != null && !TextUtils.isEmpty(node.getText())) {
                                panels[
                                        activeType].setFocusedText(virtualNodeProvider.getNode(index).getText());
                            }
                        }
                    }
                }
                // An up without a tracked down (tracker already recycled) is consumed with no
                // effect.
                if (velocityTracker == null) {
                    AppMethodBeat.o(132049);
                    return true;
                }

                if (panels[
                        activeType].popupShown) {
                    dispatchToState(ev);
                }

                velocityTracker.addMovement(ev);

                // Velocity is measured in pixels per 400 ms; after reading it the long-press
                // runnable is removed and the tracker recycled, so isTouchActive turns false.
                velocityTracker.computeCurrentVelocity(400);
                flingDirection = (int)
                        velocityTracker.getYVelocity();
                scrollOffset = 0;
                flingActive = false;
                holdPending = false;
                removeCallbacks(this);
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                panels[
                        activeType].cancelPress();

                // On an expanded list, a release faster than minFlingVelocity where the drawer
                // allows a fling aims at 0 for a downward fling and -getMaxScroll() for an upward
                // one. Example: velocity 2000 with getScrollY() already 0 starts no fling and
                // settleScroll snaps the list instead.
                if (panels[
                        activeType].expanded) {
                    ImeGlobal.imeService.candidateController.setHolding(false);
                    int velY = Math.abs(flingDirection);

                    if (velY > minFlingVelocity
                            && panels[
                            activeType].canFling(x, y)) {
                        int targetY = flingDirection > 0 ? 0
                                : -panels[
                                activeType].getMaxScroll();
                        if (panels[
                                activeType].getScrollY()
                                == targetY) {
                            scroller.abortAnimation();
                            flingActive = false;
                            panels[
                                    activeType].settleScroll();
                        } else {
                            if (ImeGlobal.abTestConfig.isSwitchOn(1815)) {
                                ImeGlobal.abTestConfig.record(flingDirection > 0 ? (short) 148 : (short) 150);
                            }
                            flingActive = true;
                            // The scroller runs from y 0 with the absolute velocity, capped at
                            // three page heights; updateScroll turns each new y into a drawer step
                            // whose direction comes from the sign of flingDirection.
                            scroller.fling(0, 0, 0,
                                    flingDirection > 0
                                            ? flingDirection
                                            : -flingDirection,
                                    0, 0, 0,
                                    panels[
                                            activeType].getPageHeight() * 3);
                        }
                    } else {
                        scroller.abortAnimation();
                        flingActive = false;
                        panels[
                                activeType].settleScroll();
                    }

                    // An up outside the drawer, or one whose down only stopped a running scroll
                    // without pressing an item, clears key input and skips the drawer's onUp.
                    if (!panels[
                            activeType].contains(x, y)) {
                        KeyboardPanel.keyInput.clear();
                        touchHandler.onUp(x, y);
                    } else if (scrollPending
                            && !panels[
                            activeType].isItemPressed()) {
                        KeyboardPanel.keyInput.clear();
                        touchHandler.onUp(x, y);
                    } else {
                        panels[
                                activeType].onUp(x, y);
                        touchHandler.onUp(x, y);
                    }
                } else {
                    // On a collapsed list the armed hold ends before the drawer sees the up.
                    finishHold();

                    panels[
                            activeType].onUp(x, y);
                    touchHandler.onUp(x, y);
                }

                break;

            default:
                // Moving outside the drawer disarms the long press, and the hide runnables are
                // removed so the bars stay visible while the finger moves.
                if (!panels[
                        activeType].contains(x, y)) {
                    holdPending = false;
                }

                if (panels[
                        activeType].expanded) {
                    removeCallbacks(hideRunnable2);
                }
                if (panels[
                        activeType].popupShown) {
                    removeCallbacks(hideRunnable);
                }

                if (velocityTracker == null) {
                    AppMethodBeat.o(132049);
                    return true;
                }

                if (panels[
                        activeType].popupShown) {
                    dispatchToState(ev);
                }

                // Each move stops any running scroll, feeds the drawer, then cancels its press, so
                // a finger that moved does not select the item.
                scroller.abortAnimation();
                velocityTracker.addMovement(ev);
                panels[
                        activeType].onMove(x, y, ev.getHistorySize());
                panels[
                        activeType].cancelPress();
                touchHandler.onMove(x, y);

                // Only a pressed index above 0 is checked: a key whose code has 0x0f in bits 16 to
                // 23 and 0x37 in its low 16 bits, for example 0x000f0037, sends a stat and is
                // pressed again at the finger.
                if (panels[
                        activeType].getPressedIndex() > 0
                        && null != panels[
                        activeType].getKeyboard().getKeys()[panels[
                        activeType].getPressedIndex()]) {
                    int type = panels[
                            activeType].getKeyboard().getKeys()[panels[
                            activeType].getPressedIndex()].code;
                    if (((type & 0x00ff0000) == 0x000f0000)
                            && ((type & 0x0000ffff) == 0x37)) {
                        ServiceLocator5.get(TraceStats.class)
                                .sendByte((byte) 10, (byte) 1, (byte) 183);
                        panels[
                                activeType].pressAt(x, y);
                    }
                }

                break;
        }
        // Reached by every event that did not return early.
        imeController.onTouchHandled();
        AppMethodBeat.o(132049);
        return true;
    }

    @Override
    public boolean dispatchHover(View hoverView, AccessibilityHelper helper, MotionEvent e) {
        AppMethodBeat.i(132102);
        boolean result;
        // Hover goes to the drawer first; its result is returned after the tap-on-hover-exit
        // dispatch with the same event.
        result = panels[activeType].onHover(hoverView, helper, e);
        CandidateHelper.dispatchTapOnHoverExit(hoverView, e);
        AppMethodBeat.o(132102);
        return result;
    }

    @Override
    public final void onReset() {
        AppMethodBeat.i(132060);
        // The layout mode is 2 for every type, because getLayoutMode ignores its argument.
        panels[activeType].resetState(false);
        if (ImeGlobal.currentInputState != null) {
            ImeGlobal.currentInputState.setLayoutMode(getLayoutMode(activeType));
        }
        AppMethodBeat.o(132060);
    }

    @Override
    public void onLayoutChanged(boolean layoutChanged, int left, int top, int right, int bottom) {
        AppMethodBeat.i(132105);
        // The selection is updated only for an extracted view with feature flag 4 on, or for input
        // mode 3; the touch-region offset is requested in every case.
        if ((ImeGlobal.imeService.inputViewState.extracted
                && ImeGlobal.featureFlags[
                4])
                || imeController.inputState.getMode() == 3) {
            imeController.updateSelection();
        }
        TouchRegionCache.requestOffset(2, this);
        AppMethodBeat.o(132105);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // The typeface is applied before the flag check, so it changes even when flag 2 skips the
        // drawing.
        applyTypeface(canvas);
        boolean refreshed = false;
        AppMethodBeat.i(132043);
        if ((keyState.flags
                & 2) != 0) {
            AppMethodBeat.o(132043);
            return;
        }


        // An active state shows the highlight and later posts the hide timers.
        if (isStateActive()) {
            setHighlightVisible(true);
            refreshed = true;
        }

        // The scroll bar is shown only in phone layout (accessibility off); otherwise it is hidden
        // and refreshed is reset, dropping a refresh set by the highlight step so no timers are
        // posted.
        if (trailEnabled
                && !panels[
                activeType].isScrollBarLocked()) {
            if (isPhoneLayout()) {
                panels[activeType].setScrollBarVisible(true);
                refreshed = true;
            } else {
                panels[activeType].setScrollBarVisible(false);
                refreshed = false;
            }
        }
        // Both hide runnables fire after 1500 ms, hiding the scroll bar and the popup state again.
        if (refreshed) {
            postDelayed(hideRunnable2, 1500);
            postDelayed(hideRunnable, 1500);
        }

        // Pairs with setTrailEnabled(true) in initMoreMap, so the scroll-bar branch above runs on
        // the first draw after a rebuild.
        setTrailEnabled(false);
        // In minimap mode the canvas is saved here and restored further down, before drawHandTrail.
        if (ImeGlobal.miniMapMode > 0) {
            canvas.save();
        }
        panels[
                activeType].draw(canvas, paint, 0);

        // With no touch in progress and no secondary trigger, the hide timer restarts when the
        // primary condition holds; otherwise the view redraws after 9 frames, about 144 ms.
        if (!isTouchActive() && !triggerSecondary()) {
            if (checkPrimaryCondition()) {
                removeCallbacks(hideRunnable);
                postDelayed(hideRunnable, 1500);
            }
            keyState.setFlag((byte) 3, false);
        } else {
            scheduleInvalidate(9);
        }

        // Scroll steps advance once per draw, and each step calls refreshView, so drawing and
        // updateScroll form the fling animation loop.
        updateScroll();
        // The hand trail is drawn after the restore, sized by the keyboard panel's height.
        if (ImeGlobal.miniMapMode > 0
                && panels[
                activeType].getKeyboard() != null
                && panels[
                activeType].getKeyboard().getPanel() != null) {
            canvas.restore();
            drawHandTrail(canvas, paint,
                    panels[
                            activeType].getKeyboard().getPanel().bounds.height(), false);
        }

        // Virtual accessibility nodes are refreshed after every completed draw.
        syncVirtualNodes();
        AppMethodBeat.o(132043);
    }

    public final void initTouchHandler() {
        AppMethodBeat.i(132040);
        // Default handler until initMoreMap replaces it according to accessibility and lock state.
        touchHandler = new MoreCandTabImpl();
        AppMethodBeat.o(132040);
    }

    public int getHeightHint() {
        return 0;
    }

    public final void releasePanel() {
        AppMethodBeat.i(132088);
        // The slot keeps its drawer after release; initMoreMap clears it separately when it
        // rebuilds. The bitmap cache reset is shared by all drawers.
        if (panels != null && panels[
                activeType] != null) {
            panels[
                    activeType].release();
            CandidateDrawer.resetBitmapCache();
        }
        AppMethodBeat.o(132088);
    }

    public final void updateScroll() {
        AppMethodBeat.i(132090);
        // While the scroller computes, y 0 means no movement yet and only a redraw follows.
        if (scroller.computeScrollOffset()) {
            int newY = scroller.getCurrY();

            if (newY == 0) {
                refreshView();
                AppMethodBeat.o(132090);
                return;
            }
            // A changed y moves the drawer by the difference. Example: flingDirection -1,
            // scrollOffset 10, new y 25 gives dy = 10 - 25 = -15; with flingDirection 1 it would
            // be +15.
            if (scrollOffset != newY) {
                removeCallbacks(hideRunnable2);
                scrollIdle = false;
                keyState.setFlag((byte) 4, true);
                int dy = flingDirection > 0 ? newY
                        - scrollOffset : scrollOffset - newY;
                panels[activeType].scrollBy(dy, true);
                refreshView();
                scrollOffset = newY;
            } else {
                keyState.setFlag((byte) 4, false);
                scroller.abortAnimation();
                // The hide is posted only on the switch to idle, not on every idle frame.
                if (!scrollIdle) {
                    postDelayed(hideRunnable2, 1500);
                    scrollIdle = true;
                }
                scrollOffset = 0;

                if (flingActive) {
                    flingActive = false;
                    panels[activeType].settleScroll();
                }
            }
        } else {
            keyState.setFlag((byte) 4, false);
            if (!scrollIdle) {
                postDelayed(hideRunnable2, 1500);
                scrollIdle = true;
            }
            scrollOffset = 0;

            if (flingActive) {
                flingActive = false;
                panels[activeType].settleScroll();
            }
        }
        AppMethodBeat.o(132090);
    }

    public final void setLocked(boolean lock) {
        AppMethodBeat.i(132082);
        // Composing is updated before the drawer's lock changes.
        imeController.updateComposing(false, imeController.composing);
        if (panels[
                activeType] != null) {
            panels[
                    activeType].setLocked(lock);
        }
        AppMethodBeat.o(132082);
    }

    public final void dismissSafely() {
        AppMethodBeat.i(132076);
        // Restores the float alpha that onViewAttached sets to 0 on vivo devices.
        VIVOUtils.setFloatAlpha(1.0f);
        // Closing must happen on the main thread; from another thread it is posted to the UI
        // executor and the calling stack is reported.
        if (isMainThread()) {
            dismissAll();
        } else {
            ThreadPools.uiExecutor()
                    .execute(() -> {
                        AppMethodBeat.i(132113);
                        dismissAll();
                        AppMethodBeat.o(132113);
                    });
            StatLogger.report(0xD02,
                    Log.getStackTraceString(new Throwable()));
        }
        AppMethodBeat.o(132076);
    }

    /** Closes the list, as {@link #dismissSafely()}. */
    @Override
    public void hide() {
        dismissSafely();
    }

    /** Drops the drawer of the list's type, as {@link #releasePanel()}. */
    @Override
    public void release() {
        releasePanel();
    }

    public final void dismissAll() {
        AppMethodBeat.i(132075);
        // Popup work runs only while the list shows: flag 10 is cleared, both hide timers removed,
        // the popup dismissed and touch state dropped.
        if (isShowing()) {
            keyState.setFlag((byte) 10, false);
            removeCallbacks(hideRunnable);
            removeCallbacks(hideRunnable2);
            popup.dismiss();
            clearState();
            if (ImeGlobal.imeService != null) {
                ImeGlobal.imeService.pendingFeedback.cancel();
            }
        }

        // Exploration state is cleared even when the popup was not showing.
        if (ImeGlobal.currentInputState != null
                && ImeGlobal.currentInputState
                .isTouchExploring()) {
            ImeGlobal.currentInputState
                    .setPanelShowing(false);
            ImeGlobal.currentInputState
                    .clearFocus();
        }
        AppMethodBeat.o(132075);
    }

    public void refreshOnResume() {
        AppMethodBeat.i(132108);
        refreshCandidateView();
        AppMethodBeat.o(132108);
    }

    public PopupHost2 getPopup() {
        return popup;
    }

    /**
     * Null when no drawer exists for the active type.
     */
    public final CoreString getCurrentString() {
        AppMethodBeat.i(132091);
        if (panels[
                activeType] != null) {
            CoreString result = panels[
                    activeType].getCurrentString();
            AppMethodBeat.o(132091);
            return result;
        }
        AppMethodBeat.o(132091);
        return null;
    }

    /**
     * Returns 0 when any link from drawer to keyboard panel is missing.
     */
    public int getPanelHeight() {
        AppMethodBeat.i(132109);
        if (currentPanel == null || currentPanel.getKeyboard() == null
                || currentPanel.getKeyboard().getPanel() == null) {
            AppMethodBeat.o(132109);
            return 0;
        }
        int height = currentPanel.getKeyboard().getPanel().bounds.height();
        AppMethodBeat.o(132109);
        return height;

    }

    public final boolean isShowing() {
        AppMethodBeat.i(132069);
        boolean isShowing = popup != null && popup.isShowing();
        AppMethodBeat.o(132069);
        return isShowing;
    }

    /**
     * Calls pageDown, so a true result means a page was actually turned.
     */
    public boolean isAtEnd() {
        AppMethodBeat.i(132111);
        boolean isAtEnd = panels[
                activeType].pageDown();
        AppMethodBeat.o(132111);
        return isAtEnd;
    }

    /**
     * Every type maps to layout mode 2.
     */
    public static int getLayoutMode(byte type) {
        return 2;
    }

    /**
     * Scrolls one page height over 500 ms; the sign of flingDirection makes updateScroll move the
     * list backward. Starting at y 1 keeps the first step out of updateScroll's y == 0 branch.
     */
    public final void scrollBackward() {
        AppMethodBeat.i(132078);
        flingDirection = -1;
        scroller.startScroll(0, 1, 0, panels[
                activeType].getPageHeight(), 500);
        AppMethodBeat.o(132078);
    }

    public final void scrollForward() {
        AppMethodBeat.i(132080);
        // Same animation as scrollBackward; only the sign differs, so updateScroll moves the list
        // forward.
        flingDirection = 1;
        scroller.startScroll(0, 1, 0, panels[
                activeType].getPageHeight(), 500);
        AppMethodBeat.o(132080);
    }

    public final void resetPanel() {
        AppMethodBeat.i(132084);
        if (panels[
                activeType] != null) {
            panels[
                    activeType].cancelPress();
            panels[
                    activeType].clearSelection();
        }
        AppMethodBeat.o(132084);
    }

    public final void syncVirtualNodes() {
        AppMethodBeat.i(132044);
        // Nodes are synced only under touch exploration and when the drawer has nodes and a hover
        // delegate exists.
        if (!ImeGlobal.currentInputState.isTouchExploring()) {
            AppMethodBeat.o(132044);
            return;
        }
        if (panels[
                activeType] == null
                || panels[
                activeType].getNodes() == null
                || panels[
                activeType].getNodes().isEmpty()
                || getHoverListener() == null
                || getHoverListener().getDelegate() == null) {
            AppMethodBeat.o(132044);
            return;
        }
        final CandidateStrip virtualNodeProvider =
                (CandidateStrip)
                        getHoverListener().getDelegate();
        List<ViewRegion> nodes = panels[
                activeType].getNodes();
        int addSize = 0;
        int lastTotal = 0;
        // Extra nodes are appended into the list returned by getNodes; addSize stays 0 when there
        // are none.
        if (nodes != null && panels[
                activeType].getExtraNodes() != null) {
            nodes.addAll(panels[
                    activeType].getExtraNodes());
            addSize = nodes.size();
        }
        if (virtualNodeProvider.getNodes() != null) {
            lastTotal = virtualNodeProvider.getNodes().size();
        }
        virtualNodeProvider.setNodes(nodes);
        // the node count changed, so rebuild the panel's nodes a little later
        if (lastTotal != 0 && lastTotal != addSize) {
            postDelayed(() -> {
                AppMethodBeat.i(132114);
                currentPanel.refreshNodes(virtualNodeProvider);
                AppMethodBeat.o(132114);
            }, 100);
        }
        AppMethodBeat.o(132044);
    }

    public final boolean isMainThread() {
        AppMethodBeat.i(132077);
        // True only when the calling thread's looper is the main looper.
        boolean result = Looper.getMainLooper() == Looper.myLooper();
        AppMethodBeat.o(132077);
        return result;
    }

    public final void applyConfig() {
        AppMethodBeat.i(132089);
        panels[
                activeType].applyStyle(imeController.getConfig().getCandidateStyle());
        AppMethodBeat.o(132089);
    }

    @Override
    public void onWindowVisibilityChanged(int visible) {
    }

    public final void refreshCandidateView() {
        AppMethodBeat.i(132071);
        // Shows again at the keyboard's anchor without clearing the hint, as refreshOnResume
        // needs.
        layoutView(ImeGlobal.imeService.keyboardView.getAnchorView(), false);
        AppMethodBeat.o(132071);
    }

    public void setTouchMode(byte mode) {
        AppMethodBeat.i(132041);
        touchHandler.setMode(mode);
        AppMethodBeat.o(132041);
    }

    public final void showHighlight(MotionEvent ev, CoreString t) {
        AppMethodBeat.i(132050);
        // Touches are recorded only while the touch-region cache is enabled.
        if (!TouchRegionCache.isEnabled()) {
            AppMethodBeat.o(132050);
            return;
        }
        CandidateDrawer currentPanel = panels[
                activeType];
        if (currentPanel == null) {
            AppMethodBeat.o(132050);
            return;
        }

        // An empty item rectangle means no item is under the finger, so nothing is recorded.
        Rect itemRect = currentPanel.getItemRect();
        if (!itemRect.isEmpty()) {
            Rect panelRect = currentPanel.panelRect;
            int[] clampedY = currentPanel.getScrollOffset();

            tempRect.left = panelRect.left + itemRect.left;
            // The item box is shifted by the panel origin, and its top follows the touch y minus
            // the drawer's y offset. Example: panel top 100, touch y 40, offset -20 gives top 160.
            tempRect.top =
                    (int) (panelRect.top + (ev.getY() - clampedY[
                            1]));
            tempRect.right = panelRect.left + itemRect.right;
            tempRect.bottom = tempRect.top + itemRect.height();
            int index = t.index;
            TouchRegionCache.recordTouch(2, ev,
                    index, tempRect.left, tempRect.right,
                    tempRect.top, tempRect.bottom);
        }
        AppMethodBeat.o(132050);
    }

    @Override
    public final KeyItem2 getPendingKey() {
        AppMethodBeat.i(132052);
        if (null == panels[
                activeType]) {
            AppMethodBeat.o(132052);
            return null;
        }

        KeyItem2 pendingKey = panels[
                activeType].getPressedKey();
        AppMethodBeat.o(132052);
        return pendingKey;
    }

    @Override
    public boolean canShowTrail() {
        AppMethodBeat.i(132053);
        // Under accessibility with the float window showing, the trail is off unless lockState is
        // 2.
        if (AccessibilityHelper3.isActive()
                && ImeGlobal.imeService.floatWindow.isShowing()
                && imeController.inputState.lockState != 2) {
            AppMethodBeat.o(132053);
            return false;
        }
        boolean canShowTrail = super.canShowTrail();
        AppMethodBeat.o(132053);
        return canShowTrail;
    }

    @Override
    public final boolean isActionDown(int action1, int action2, int action3) {
        AppMethodBeat.i(132058);
        // The three action arguments are ignored; the result depends only on whether keyState is
        // locked.
        boolean isActionDown = !keyState.isLocked();
        AppMethodBeat.o(132058);
        return isActionDown;
    }

    @Override
    public View getView() {
        AppMethodBeat.i(132107);
        KeyboardContainerView k = getContainerView();
        AppMethodBeat.o(132107);
        return k;
    }

    public final boolean isPhoneLayout() {
        AppMethodBeat.i(132046);
        // Phone layout means the accessibility helper is inactive; drawContent shows the scroll
        // bar only then.
        boolean sign = !AccessibilityHelper3.isActive();
        AppMethodBeat.o(132046);
        return sign;
    }

    public final void initMoreMap() {
        int type;
        AppMethodBeat.i(132066);
        // Any showing list closes before the drawer is rebuilt.
        dismissSafely();
        // Standard handling is used without accessibility or with lockState 2; the accessible
        // handler is used only under accessibility with another lock state.
        if (AccessibilityHelper3.isActive()) {
            if (imeController.inputState.lockState == 2) {
                touchHandler = new StandardTabHandler();
            } else {
                touchHandler = new AccessibleTabHandler();
            }
        } else {
            touchHandler = new StandardTabHandler();
        }
        byte value = keyState.panelId;
        keyState.panelId = 39;
        // A cached skin tag wins unless keymap 10 or 11 is active; lockState 2 gives paged type 1;
        // otherwise currentType decides. Example: currentType 34, no skin tag, lockState 1 gives
        // type 2; 17 or 49 gives type 3; anything else gives 4.
        if (ImeGlobal.cachedSkinTag != null
                // Keymap ids 10 and 11: the input type 33 keymaps, half and full.
                && imeController.inputState.getKeymapId() != 10
                && imeController.inputState.getKeymapId() != 11) {
            type = 4;
        } else if (imeController.inputState.lockState == 2) {
            keyState.panelId = 14;
            type = 1;
        } else {
            switch (imeController.inputState.currentType) {
                case 33:
                case 34:
                case 35:
                    type = 2;
                    break;
                case 38:
                case 39:
                    type = 2;
                    break;
                case 17:
                case 49:
                    type = 3;
                    break;
                default:
                    type = 4;
                    break;
            }
        }
        activeType = (byte) type;
        Logger2.e("bdimelog", "panel switch process ---> enter init more map, type:" + type);
        if (panels == null) {
            // Eleven slots, of which the code here fills only types 1 to 4.
            panels = new CandidateDrawer[11];
        }

        DeviceLevel pdMoreMap = ScaleConfigProvider.newLayout((byte) 87);
        // If the flag of layout 87 differs from DeviceLevel.sReadyFlag, the cached drawer for this
        // type is released and dropped, and the layout applied again, so a new drawer is built
        // below.
        boolean reloadSkip =
                pdMoreMap != null && DeviceLevel.sReadyFlag != pdMoreMap.getFlag();
        if (reloadSkip) {
            releasePanel();
            panels[
                    type] = null;
            ScaleConfigProvider.applyLayout(
                    (byte) 87);
        }

        if (panels[
                type] == null) {
            // Type 1 gets the paged controller; all other types get a list drawer.
            if (type != 1) {
                panels[
                        type] = new ListCandidateDrawer();
            } else {
                panels[
                        type] = new CandidatePageController();
            }
        }

        panels[
                type].setType((byte) type);

        // The layout is applied with the key state's layout flag before the drawer loads layout
        // 87.
        ScaleConfigProvider.applyLayoutAndRestore(
                (byte) 87, keyState.layoutFlag);

        panels[
                type].setTouchHandler(touchHandler);
        panels[
                type].loadLayout((byte) 87);


        if (ImeGlobal.currentInputState != null
                && ImeGlobal.currentInputState
                .isEnabled()) {
            // The event bus gets a SettingChangeEvent tagged with the panel's keymap id.
            SettingChangeEvent.getInstance().post(panels[
                    type].getKeyboard().getTag());
        }
        panels[
                type].init();
        // Under accessibility the keyboard view's keymap id is synced to its current panel's map
        // id.
        if (AccessibilityHelper3.isActive() && ImeGlobal.imeService != null && ImeGlobal.imeService.keyboardView != null && ImeGlobal.imeService.keyboardView.currentKeymap != null
                && ImeGlobal.imeService.keyboardView.currentKeymap.getCurrentPanel() != null) {
            ImeGlobal.imeService.keyboardView.setCurrentKeymapId(
                    ImeGlobal.imeService.keyboardView.currentKeymap.getCurrentPanel().getMapId());
        }
        setTrailEnabled(true);

        // The paged controller's list turns page by page instead of scrolling.
        if (panels[
                activeType] instanceof CandidatePageController) {
            if (panels[
                    activeType].candidateList != null) {
                panels[
                        activeType].candidateList.setScrollable(false);
                panels[
                        activeType].candidateList.setPaged(true);
            }
        }
        // The input state and controller then read candidates from this drawer's list.
        setInputState(panels[
                activeType].candidateList);
        imeController.setCandidateList(panels[
                activeType].candidateList);
        // Any leftover scroll and move state from the previous list is cleared.
        scroller.abortAnimation();
        touchMoved = false;
        scrollIdle = true;

        // A drawer rebuilt while the list is already shown needs a new layout pass.
        if (attached) {
            getContainerView().requestLayout();
        }
        this.currentPanel = panels[
                type];

        if (ImeGlobal.currentInputState
                != null) {
            ImeGlobal.currentInputState
                    .bind(getLayoutMode((byte) type), this);
        }
        // The popup host follows the same accessibility and lock-state split as the touch handler.
        if (AccessibilityHelper3.isActive()) {
            if (imeController.inputState.lockState == 2) {
                popup = new PopupController4(getContainerView());
            } else {
                popup = new ExtraPopupHolder(getContainerView());
            }
        } else {
            popup = new SoftPopupWrapper(getContainerView());
        }
        AppMethodBeat.o(132066);
    }

    public boolean isCanFullSwitch() {
        return false;
    }

    public void onLayoutBounds(int left, int right, int top, int bottom) {
    }

    public final void layoutView(View v, boolean clearHint) {
        AppMethodBeat.i(132074);
        // popup must already exist from initMoreMap; nothing shows while the keyboard panel chain
        // is incomplete.
        if (currentPanel != null && currentPanel.getKeyboard() != null
                && currentPanel.getKeyboard().getPanel() != null) {
            popup.show(v, clearHint, currentPanel.getKeyboard().getPanel().bounds.height());
        }
        AppMethodBeat.o(132074);
    }

    public void setSelectedIndex(int sel) {
        AppMethodBeat.i(132110);
        int selected;
        // 0x30 selects index 9; other values use their low four bits minus 1. Example: 0x31 gives
        // 0 and 0x35 gives 4.
        if (sel == 0x30) {
            selected = 9;
        } else {
            selected = (sel & 0x0f) - 1;
        }
        panels[
                activeType].select(selected);
        AppMethodBeat.o(132110);
    }

    public final void setItems(String[] words) {
        AppMethodBeat.i(132087);
        if (panels[
                activeType] != null) {
            panels[
                    activeType].setItems(words);
        }
        AppMethodBeat.o(132087);
    }

    public final void onViewAttached(View v) {
        AppMethodBeat.i(132070);
        // In screen mode 2 the width base is refreshed before the layout.
        if (SettingsManager2.getInstance().getScreenMode() == 2) {
            ImeGlobal.screenWidthBase = (short) AppConfig3.screenWidth;
        }
        // Shown with the hint cleared, unlike refreshCandidateView.
        layoutView(v, true);
        if (ImeGlobal.isVivoDevice()) {
            // On a floating vivo keyboard with light effects on, the previous light is removed and
            // a new one built on v, with the color mode from night mode; any failure is swallowed
            // so showing continues.
            if (ImeGlobal.isFloating() && ImeGlobal.isLightEffectEnabled()) {
                try {
                    if (lightEffect != null) {
                        lightEffect.removeSurfaceLight();
                    }
                    // The light is built on the view that was attached (the builder takes a view).
                    lightEffect = ViewEffect.builder(
                            Objects.requireNonNull(v)).addFloatingKeyboardLight(0.0f, true);
                    if (VivoNightModeHelper.isNightModeEnabled(getHostContext()))
                        lightEffect.setColorMode(206);
                    else
                        lightEffect.setColorMode(205);
                    lightEffect.playSurfaceLight();
                } catch (Throwable ignored) {
                }
            }
            // Float alpha stays 0 until dismissSafely sets it back to 1.
            VIVOUtils.setFloatAlpha(0.0f);
        }
        // From here initMoreMap requests a new layout when it rebuilds the drawer.
        attached = true;
        if (ImeGlobal.imeService.keyboardView != null
                && ImeGlobal.imeService.keyboardView
                .getView() != null) {
            // Accessibility focus is cleared on the keyboard and candidate views so that it can
            // move into the list.
            AccessibilityTipManager.sendFocusClearedEvent(ImeGlobal.imeService.keyboardView
                    .getView());
        }
        if (ImeGlobal.imeService.getCandViewWrapper() != null
                && ImeGlobal.imeService.getCandViewWrapper().getContentView()
                != null) {
            AccessibilityTipManager
                    .sendFocusClearedEvent(ImeGlobal.imeService.getCandViewWrapper()
                            .getContentView());
        }
        ImeGlobal.currentInputState
                .refreshFocus();

        // Under exploration the panel counts as showing and the drawer's focused text starts
        // empty.
        if (ImeGlobal.currentInputState != null
                && ImeGlobal.currentInputState
                .isTouchExploring()) {
            ImeGlobal.currentInputState
                    .setPanelShowing(true);
            currentPanel.setFocusedText((String) null);
        }
        AppMethodBeat.o(132070);
    }

    public void setText(String s) {
        AppMethodBeat.i(132112);
        panels[
                activeType].setText(s);
        // The state refresh follows the text change, so it sees the new text.
        refreshState();
        AppMethodBeat.o(132112);
    }

    @Override
    public IBinder getWindowToken() {
        return null;
    }

    public int getMinHeight() {
        return 0;
    }

    // ---- touch and drawing state of the panel ----

    /** A long press on an item is armed (its runnable is posted). */
    public boolean holdPending;
    /** The finger moved since the press. */
    public boolean touchMoved;
    /** The panel was shown in its host view (a later rebuild lays the host out again). */
    public boolean attached;
    /** Whether the pressed item is drawn highlighted. */
    public boolean highlightVisible;

    /** Whether a touch is in progress (its velocity is being tracked). */
    public final boolean isTouchActive() {
        return velocityTracker != null;
    }

    /** The context of the view the panel draws in. */
    public final android.content.Context getHostContext() {
        return getImeContext();
    }

    public final void refreshView() {
        redraw();
    }

    /** Draws again after the given number of frames (about 16 ms each). */
    public final void scheduleInvalidate(int frames) {
        // Example: 9 frames wait 144 ms; a negative count redraws with no delay.
        redrawDelayed(Math.max(0, frames) * 16L);
    }

    public final void setHighlightVisible(boolean visible) {
        // Redraws only when the visibility actually changes.
        if (highlightVisible != visible) {
            highlightVisible = visible;
            redraw();
        }
    }

    /** Ends a pending long press: its runnable is removed and the controller leaves holding. */
    public final void finishHold() {
        if (holdPending) {
            holdPending = false;
            removeCallbacks(this);
        }
        // Holding is cleared even when no long press was armed.
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.candidateController != null) {
            ImeGlobal.imeService.candidateController.setHolding(false);
        }
    }

    /** Drops the touch state and the pressed item after the panel closed. */
    public final void clearState() {
        finishHold();
        touchMoved = false;
        highlightVisible = false;
        // After recycling, isTouchActive reports no touch and a later up returns early.
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        if (panels != null && panels[activeType] != null) {
            panels[activeType].cancelPress();
        }
    }
}
