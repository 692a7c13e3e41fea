/*
 * A popup drawn inside a host layout rather than in its own window. Showing, moving and dismissing
 * are handed to the PopupStrategy taken from the LayoutSettings at construction, while this class
 * keeps the shown flag, last offsets, chosen anchor and animation ids. showAtLocation picks an
 * anchor through resolveAnchor, asks the strategy to show with a left/top Bounds and starts the
 * enter animation. The update overloads send new Bounds to the strategy and then to applyPosition,
 * which only acts for a SoftPopwinManager. release hooks onGlobalLayout onto the anchor's view
 * tree so a PanelListener hears when the anchor moves vertically, and dismissAnimated unhooks it.
 */
package com.baidu;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AnchoredPopup implements ViewTreeObserver.OnGlobalLayoutListener, CloudPopup {
    public PopupWindow.OnDismissListener dismissListener;
    public int enterAnimRes;
    public int exitAnimRes;
    /**
     * Passed as the first argument to the SoftPopwinManager region calls in applyPosition; null
     * until setGravity is called.
     */
    public Integer gravity;
    public LayoutSettings host;
    /**
     * Last left/top given to showAtLocation or the four-argument update; the two-argument update
     * reuses them with a new right and bottom.
     */
    public int offsetX;
    public int offsetY;
    public PanelListener positionListener;
    public View anchor;
    public boolean showing;
    public boolean touchable;
    public int direction = 5;
    public final PopupStrategy manager;
    /**
     * Guards release so the layout listener is added only once; unregisterLayoutListener clears it
     * again.
     */
    public boolean listenerAttached = false;
    /**
     * Anchor y last seen by onGlobalLayout; it starts at 0, so a first layout pass with the anchor
     * at y 0 reports nothing.
     */
    public int lastAnchorY = 0;
    public final View contentView;

    public void setGravity(Integer num) {
        this.gravity = num;
    }

    public AnchoredPopup(LayoutSettings layoutSettings, View view) {
        AppMethodBeat.i(47832);
        this.host = layoutSettings;
        this.manager = layoutSettings.getPopupStrategy();
        this.contentView = view;
        AppMethodBeat.o(47832);
    }

    public Integer getGravity() {
        return this.gravity;
    }

    public int getDirection() {
        return this.direction;
    }

    public void clearPositionListener() {
        if (this.positionListener != null) {
            this.positionListener = null;
        }
    }

    /**
     * Returns the anchor's y within its window, or 0 when no anchor has been chosen, because the
     * array then stays zeroed.
     */
    public int getAnchorY() {
        AppMethodBeat.i(47979);
        int[] iArr = new int[2];
        View view = this.anchor;
        if (view != null) {
            view.getLocationInWindow(iArr);
        }
        int i = iArr[1];
        AppMethodBeat.o(47979);
        return i;
    }

    @Override // com.baidu.CloudPopup
    public void dismiss() {
        AppMethodBeat.i(47887);
        dismissAnimated(true);
        AppMethodBeat.o(47887);
    }

    @Override // com.baidu.CloudPopup
    public void dismissAnimated(boolean z) {
        AppMethodBeat.i(47897);
        if (this.showing) {
            this.showing = false;
            clearContentAnimation();
            if (z) {
                this.manager.dismiss(this);
            } else {
                this.manager.remove(this);
            }
            startExitAnimation();
        }
        // After this, layout passes no longer reach onGlobalLayout and the PanelListener is
        // dropped, so no position callback follows the dismissal.
        unregisterLayoutListener();
        clearPositionListener();
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }
        AppMethodBeat.o(47897);
    }

    public View getContentView() {
        return this.contentView;
    }

    @Override // com.baidu.CloudPopup
    public boolean isShowing() {
        return this.showing;
    }

    @Override // com.baidu.CloudPopup
    public boolean isTouchable() {
        return this.touchable;
    }

    @Override // com.baidu.CloudPopup
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    @Override // com.baidu.CloudPopup
    public void setTouchable(boolean z) {
        this.touchable = z;
    }

    /**
     * Sets the popup's animations (CloudPopup.showAt): the first argument, a window animation
     * style, is ignored; i2 and i3 are the enter and exit animations, 0 for none.
     */
    @Override // com.baidu.CloudPopup
    public void showAt(int i, int i2, int i3) {
        this.enterAnimRes = i2;
        this.exitAnimRes = i3;
    }

    @Override // com.baidu.CloudPopup
    public void showAtLocation(View view, int i, int i2, int i3) {
        AppMethodBeat.i(47857);
        // A show while already showing is ignored, so the anchor and offsets from the first call
        // stay in place.
        if (isShowing()) {
            AppMethodBeat.o(47857);
            return;
        }
        this.anchor = resolveAnchor(view);
        this.showing = true;
        this.offsetX = i2;
        this.offsetY = i3;
        // Only left and top are filled here; right and bottom are left unset.
        PopupStrategy.Bounds bounds = new PopupStrategy.Bounds();
        bounds.left = i2;
        bounds.top = i3;
        // Any running animation is cleared before the strategy shows the popup, so the enter
        // animation starts from the beginning.
        clearContentAnimation();
        this.manager.show(this, bounds);
        startEnterAnimation();
        AppMethodBeat.o(47857);
    }

    @Override // com.baidu.CloudPopup
    public void update() {
        AppMethodBeat.i(47861);
        resetPosition();
        AppMethodBeat.o(47861);
    }

    @Override // com.baidu.CloudPopup
    public void update(int i, int i2) {
        // Keeps the stored offsets as left/top and takes i and i2 as right and bottom. For
        // example, after showAtLocation(v, 0, 10, 20), update(300, 400) sends (10, 20, 300, 400).
        AppMethodBeat.i(47882);
        if (!isShowing()) {
            AppMethodBeat.o(47882);
            return;
        }
        PopupStrategy.Bounds bounds = new PopupStrategy.Bounds();
        bounds.left = this.offsetX;
        bounds.top = this.offsetY;
        bounds.right = i;
        bounds.bottom = i2;
        this.manager.update(this, bounds);
        applyPosition(bounds);
        AppMethodBeat.o(47882);
    }

    @Override // com.baidu.CloudPopup
    public void update(int i, int i2, int i3, int i4) {
        AppMethodBeat.i(47871);
        if (!isShowing()) {
            AppMethodBeat.o(47871);
            return;
        }
        // Unlike the two-argument form, this one stores the new left/top for later updates.
        this.offsetX = i;
        this.offsetY = i2;
        PopupStrategy.Bounds bounds = new PopupStrategy.Bounds();
        bounds.left = i;
        bounds.top = i2;
        bounds.right = i3;
        bounds.bottom = i4;
        this.manager.update(this, bounds);
        applyPosition(bounds);
        AppMethodBeat.o(47871);
    }

    @Override // com.baidu.CloudPopup
    public void setCallback(PanelListener panelListener) {
        this.positionListener = panelListener;
    }

    /**
     * Applies position with no bounds. A touchable popup on a SoftPopwinManager is left unchanged,
     * while a non-touchable one has the region for its gravity cleared.
     */
    public final void resetPosition() {
        AppMethodBeat.i(47928);
        applyPosition(null);
        AppMethodBeat.o(47928);
    }

    /**
     * The given view is kept only if it is non-null and attached, a soft window exists, and the
     * view's window token differs from the soft window's. Otherwise the host's current view is
     * used, falling back to the soft window itself when that view is detached or not VISIBLE.
     */
    public View resolveAnchor(View view) {
        AppMethodBeat.i(47974);
        if (view == null || !ViewUtils3.isAttachedToWindow(view) || this.host.getSoftWindow() == null || view.getWindowToken() == this.host.getSoftWindow().getWindowToken()) {
            view = this.host.getCurrentView();
            if (!ViewUtils3.isAttachedToWindow(view) || view.getVisibility() != View.VISIBLE) {
                view = this.host.getSoftWindow();
            }
        }
        AppMethodBeat.o(47974);
        return view;
    }

    public void unregisterLayoutListener() {
        AppMethodBeat.i(47957);
        View view = this.anchor;
        if (view != null) {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            this.listenerAttached = false;
        }
        AppMethodBeat.o(47957);
    }

    public final void clearContentAnimation() {
        AppMethodBeat.i(47987);
        this.contentView.clearAnimation();
        AppMethodBeat.o(47987);
    }

    public final void startEnterAnimation() {
        AppMethodBeat.i(47946);
        // 0 means no enter animation was set through showAt.
        if (this.enterAnimRes == 0) {
            AppMethodBeat.o(47946);
            return;
        }
        this.contentView.startAnimation(AnimationUtils.loadAnimation(this.contentView.getContext(), this.enterAnimRes));
        AppMethodBeat.o(47946);
    }

    public final void startExitAnimation() {
        AppMethodBeat.i(47950);
        if (this.exitAnimRes == 0) {
            AppMethodBeat.o(47950);
            return;
        }
        this.contentView.startAnimation(AnimationUtils.loadAnimation(this.contentView.getContext(), this.exitAnimRes));
        AppMethodBeat.o(47950);
    }

    /** Starts following the anchor's layout (CloudPopup.release, as its callers use it). */
    @Override // com.baidu.CloudPopup
    public void release() {
        AppMethodBeat.i(47952);
        if (!this.listenerAttached) {
            // Needs an anchor, so it must follow showAtLocation.
            this.anchor.getViewTreeObserver().addOnGlobalLayoutListener(this);
            this.listenerAttached = true;
        }
        AppMethodBeat.o(47952);
    }

    /**
     * Only a SoftPopwinManager strategy gets region changes. A touchable popup has its region set
     * from non-null bounds; a non-touchable one has its gravity's region cleared whatever the
     * bounds.
     */
    public final void applyPosition(PopupStrategy.Bounds bounds) {
        AppMethodBeat.i(47939);
        if (this.manager instanceof SoftPopwinManager) {
            SoftPopwinManager softPopwinManager = (SoftPopwinManager) this.manager;
            if (this.touchable) {
                if (bounds != null) {
                    softPopwinManager.updateRegion(getGravity(), bounds);
                }
            } else {
                softPopwinManager.clearRegion(getGravity());
            }
        }
        AppMethodBeat.o(47939);
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        AppMethodBeat.i(47983);
        int anchorY = getAnchorY();
        if (this.lastAnchorY != anchorY) {
            this.lastAnchorY = anchorY;
            if (this.positionListener != null) {
                this.positionListener.onPositionChanged();
            }
        }
        AppMethodBeat.o(47983);
    }
}
