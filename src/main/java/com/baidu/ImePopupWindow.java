/*
 * Popup window for the input method that re-anchors its show and update calls onto the IME overlay
 * view. When the anchor passed in counts as visible to the active position helper, the helper's
 * horizontal and vertical offsets are added and the overlay view becomes the anchor; the candidate
 * top Y is added to the y of showAtLocation and update(x, y, width, height). The active helper is
 * chosen per call: hardAnchor while the IME is in hard-keyboard candidate state, softAnchor
 * otherwise. On Huawei ROMs release() hooks a global layout listener that forwards to one
 * registered LayoutCallback, and dismissal removes that hook, clears the callback and then
 * forwards to the caller's own dismiss listener.
 */
package com.baidu;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class ImePopupWindow extends CandidatePopup implements ViewVisibilityChecker, CloudPopup {
    /**
     * The single layout callback; only set on Huawei ROMs and cleared on every dismiss.
     */
    public LayoutCallback callback;
    /**
     * The caller's dismiss listener; stored here because the override of setOnDismissListener
     * keeps the internal listener installed on the base class.
     */
    public PopupWindow.OnDismissListener dismissListener;
    /**
     * Read only by isEnabled2 and written by setEnabled; isEnabled() asks the active helper
     * instead.
     */
    public boolean enabled = true;
    /**
     * Created by release() and removed again on dismiss.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Used whenever the IME service is absent or not in hard-keyboard candidate state.
     */
    public final ViewVisibilityChecker softAnchor = new PopupPositionHelper(this);

    /** Used while the hard keyboard candidate bar is shown. */
    public final ViewVisibilityChecker hardAnchor = new HardKeyboardPositionHelper(this);

    public interface LayoutCallback {
        void onLayout();
    }

    public ImePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        AppMethodBeat.i(142759);
        initDismissListener();
        AppMethodBeat.o(142759);
    }

    public ImePopupWindow(View contentView) {
        super(contentView);
        AppMethodBeat.i(142758);
        initDismissListener();
        AppMethodBeat.o(142758);
    }

    /**
     * Null while no IME service exists, so callers must check before use.
     */
    public final ImeOverlayView getImeView() {
        ImeService imeService = ImeGlobal.imeService;
        if (imeService == null) {
            return null;
        }
        return imeService.imeOverlayView;
    }

    /**
     * Chosen on every call, so switching between hard and soft keyboard takes effect on the next
     * show or update.
     */
    public final ViewVisibilityChecker getActiveAnchor() {
        AppMethodBeat.i(142777);
        if (ImeGlobal.imeService == null || !ImeGlobal.imeService.isHardKeyboardCandState()) {
            ViewVisibilityChecker viewVisibilityChecker = this.softAnchor;
            AppMethodBeat.o(142777);
            return viewVisibilityChecker;
        }
        ViewVisibilityChecker viewVisibilityChecker2 = this.hardAnchor;
        AppMethodBeat.o(142777);
        return viewVisibilityChecker2;
    }

    public final SoftKeyboardView getCandidateView() {
        ImeService imeService = ImeGlobal.imeService;
        return imeService == null ? null : imeService.keyboardView;
    }

    /** A popup that hides itself when the user touches outside it. */
    public void setAutoHide(boolean autoHide) {
        setOutsideTouchable(autoHide);
    }

    public boolean isEnabled2() {
        return this.enabled;
    }

    /**
     * Installed through super because this class's setOnDismissListener only records the listener.
     */
    public final void initDismissListener() {
        AppMethodBeat.i(142760);
        super.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppMethodBeat.i(149250);
                // The listener is removed from both observers because release() may have added it
                // to either, depending on isEnabled() at that time.
                if (ImePopupWindow.this.layoutListener != null) {
                    if (ImePopupWindow.this.getImeView() != null) {
                        ImePopupWindow.this.getImeView().getViewTreeObserver().removeGlobalOnLayoutListener(ImePopupWindow.this.layoutListener);
                    }
                    if (ImePopupWindow.this.getCandidateView() != null) {
                        ImePopupWindow.this.getCandidateView().getLayoutObserver().removeGlobalOnLayoutListener(ImePopupWindow.this.layoutListener);
                    }
                }
                // Clearing callback lets registerCallback accept a new one after the next show.
                ImePopupWindow.this.callback = null;
                ImePopupWindow.this.layoutListener = null;
                if (ImePopupWindow.this.dismissListener != null) {
                    ImePopupWindow.this.dismissListener.onDismiss();
                }
                AppMethodBeat.o(149250);
            }
        });
        AppMethodBeat.o(142760);
    }

    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    @Override
    public void showAsDropDown(View anchor) {
        AppMethodBeat.i(142761);
        // Unlike the other overloads, this one re-anchors without adding the helper's offsets.
        if (isViewVisible(anchor)) {
            anchor = getImeView();
        }
        super.showAsDropDown(anchor);
        AppMethodBeat.o(142761);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        AppMethodBeat.i(142762);
        // Example: y=10 with exposure 30 and candidate top 100 shows at y 140; when the anchor is
        // not visible, y becomes 110.
        if (isViewVisible(parent)) {
            x += getViewPosition(parent);
            y += getViewExposure(parent);
            parent = getImeView();
        }
        super.showAtLocation(parent, gravity, x, y + ImeGlobal.getCandidateTopY());
        AppMethodBeat.o(142762);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        AppMethodBeat.i(142764);
        if (isViewVisible(anchor)) {
            xoff += getViewPosition(anchor);
            yoff += getViewExposure(anchor);
            anchor = getImeView();
        }
        super.showAsDropDown(anchor, xoff, yoff);
        AppMethodBeat.o(142764);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        AppMethodBeat.i(142765);
        if (isViewVisible(anchor)) {
            xoff += getViewPosition(anchor);
            yoff += getViewExposure(anchor);
            anchor = getImeView();
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        AppMethodBeat.o(142765);
    }

    @Override
    public void update(int x, int y, int width, int height) {
        AppMethodBeat.i(142766);
        // With no anchor view, readiness decides instead of visibility, and the helper is asked
        // for offsets with a null anchor.
        if (isReady()) {
            x += getViewPosition((View) null);
            y += getViewExposure((View) null);
        }
        super.update(x, y + ImeGlobal.getCandidateTopY(), width, height);
        AppMethodBeat.o(142766);
    }

    @Override
    public void update(View anchor, int xoff, int yoff) {
        AppMethodBeat.i(142767);
        // Re-anchors without adding offsets, like the single-argument showAsDropDown.
        if (isViewVisible(anchor)) {
            anchor = getImeView();
        }
        super.update(anchor, xoff, yoff);
        AppMethodBeat.o(142767);
    }

    @Override
    public void update(View anchor, int xoff, int yoff, int width, int height) {
        AppMethodBeat.i(142768);
        if (isViewVisible(anchor)) {
            xoff += getViewPosition(anchor);
            yoff += getViewExposure(anchor);
            anchor = getImeView();
        }
        super.update(anchor, xoff, yoff, width, height);
        AppMethodBeat.o(142768);
    }

    @Override
    public void update() {
        AppMethodBeat.i(142769);
        super.update();
        AppMethodBeat.o(142769);
    }

    @Override
    public void update(int x, int y) {
        AppMethodBeat.i(142770);
        super.update(x, y);
        AppMethodBeat.o(142770);
    }

    @Override
    public void showAt(int animStyle, int centerX, int y) {
        AppMethodBeat.i(142772);
        setAnimationStyle(animStyle);
        AppMethodBeat.o(142772);
    }

    @Override
    public void dismissAnimated(boolean animated) {
        AppMethodBeat.i(142771);
        super.dismiss();
        AppMethodBeat.o(142771);
    }

    @Override
    public void setCallback(final PanelListener listener) {
        AppMethodBeat.i(142774);
        if (listener != null) {
            registerCallback(new LayoutCallback() {
                @Override
                public void onLayout() {
                    AppMethodBeat.i(138186);
                    PanelListener panelListener = listener;
                    if (panelListener != null) {
                        panelListener.onLayoutChanged();
                    }
                    AppMethodBeat.o(138186);
                }
            });
        }
        AppMethodBeat.o(142774);
    }

    /**
     * First registration wins: returns false on non-Huawei ROMs or while a callback is held, true
     * after storing the new one.
     */
    public boolean registerCallback(LayoutCallback callback2) {
        AppMethodBeat.i(142775);
        if (!DeviceRomInfo.isHuawei()) {
            AppMethodBeat.o(142775);
            return false;
        } else if (this.callback != null) {
            AppMethodBeat.o(142775);
            return false;
        } else {
            this.callback = callback2;
            AppMethodBeat.o(142775);
            return true;
        }
    }

    @Override
    public void release() {
        AppMethodBeat.i(142773);
        if (!DeviceRomInfo.isHuawei()) {
            AppMethodBeat.o(142773);
            return;
        }
        // A new listener is created on each call, and it goes to the overlay view's tree observer
        // when the active helper is enabled, else to the candidate view's layout observer.
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                ImePopupWindow.this.notifyLayoutCallback();
            }
        };
        if (isEnabled()) {
            if (getImeView() != null) {
                getImeView().getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
            }
        } else if (getCandidateView() != null) {
            getCandidateView().getLayoutObserver().addOnGlobalLayoutListener(this.layoutListener);
        }
        AppMethodBeat.o(142773);
    }

    private void notifyLayoutCallback() {
        AppMethodBeat.i(142783);
        // Read into a local once so a dismiss clearing the field between the check and the call
        // can't cause a null dereference.
        LayoutCallback layoutCallback = this.callback;
        if (layoutCallback != null) {
            layoutCallback.onLayout();
        }
        AppMethodBeat.o(142783);
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(142780);
        boolean isEnabled = getActiveAnchor().isEnabled();
        AppMethodBeat.o(142780);
        return isEnabled;
    }

    public void setEnabled(boolean enabled2) {
        this.enabled = enabled2;
    }

    @Override
    public boolean isReady() {
        AppMethodBeat.i(142778);
        boolean isReady = getActiveAnchor().isReady();
        AppMethodBeat.o(142778);
        return isReady;
    }

    @Override
    public int getViewPosition(View anchor) {
        AppMethodBeat.i(142781);
        int viewPosition = getActiveAnchor().getViewPosition(anchor);
        AppMethodBeat.o(142781);
        return viewPosition;
    }

    @Override
    public int getViewExposure(View anchor) {
        AppMethodBeat.i(142782);
        int viewExposure = getActiveAnchor().getViewExposure(anchor);
        AppMethodBeat.o(142782);
        return viewExposure;
    }

    @Override
    public boolean isViewVisible(View anchor) {
        AppMethodBeat.i(142779);
        // False when the anchor is already the IME overlay view, so the show and update methods
        // neither re-anchor nor add offsets a second time.
        boolean z = getImeView() != anchor && getActiveAnchor().isViewVisible(anchor);
        AppMethodBeat.o(142779);
        return z;
    }

    /** Set while the popup stays up when the user touches outside it. */
    public boolean keepAlive;
    /** Set while the popup is asked to stay over the other popups of the IME. */
    public boolean keepOnTop;

    /** Gives the popup this window layout type (a WindowManager.LayoutParams TYPE_ value). */
    public void applyWindowType(int type) {
        WindowTypeHelper.setWindowType(this, type);
    }

    /** Lets the popup lay itself out over the whole screen, ignoring the screen decorations. */
    public void applyLayoutFlag(boolean inScreen) {
        setLayoutInScreenEnabled(inScreen);
    }

    /** Makes the popup a window that floats over other apps (or an ordinary IME popup again). */
    public void setFloating(boolean floating) {
        // Does nothing when floating is false.
        if (floating) {
            WindowTypeHelper.setWindowType(this, WindowTypeHelper.getFloatWindowType());
        }
    }

    /** Keeps the popup up when the user touches outside it. */
    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
        // Outside touches are turned off while keepAlive is set and on otherwise.
        setOutsideTouchable(!keepAlive);
    }

    /** Keeps the popup over the others: it is shown in the sub-panel layer of its window. */
    public void setKeepOnTop(boolean keepOnTop) {
        this.keepOnTop = keepOnTop;
        // Passing false only records the flag; the window type stays as it was.
        if (keepOnTop) {
            WindowTypeHelper.setWindowType(this, android.view.WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
        }
    }
}
