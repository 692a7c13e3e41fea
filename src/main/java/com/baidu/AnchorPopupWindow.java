/*
 * Shows a popup whose anchor can be swapped for the keyboard's input view. When the helper built
 * in the constructor reports an anchor as redirected, the show and update methods use the input
 * view instead, and four of the six anchor overloads also add the helper's x and y offsets.
 * showAtLocation and the coordinate form of update add the ImeHost coordinates on every call.
 * release() attaches one global layout listener that forwards layout passes to the callback set
 * through setCallback. The internal dismiss listener detaches it, clears both, and then calls the
 * caller's listener.
 */
package com.baidu;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

/**
 * 在语音面板上显示的弹窗，需要时把锚点换成语音面板的视图并修正偏移。
 */
public class AnchorPopupWindow extends VoicePopupWindow implements AnchorOffsetProvider, CloudPopup {
    /**
     * Receives this window in its constructor and answers the offset, isShown and isAnchored
     * queries, which are passed straight to it.
     */
    public final AnchorOffsetProvider anchorHelper;
    /**
     * Set at most once between dismissals: trySetCallback refuses while it is non-null, and
     * onDismiss clears it.
     */
    public LayoutCallback callback;
    /**
     * The internal dismiss listener forwards to this after its cleanup; when it is null, nothing
     * is forwarded.
     */
    public PopupWindow.OnDismissListener dismissListener;
    /**
     * Non-null from release() until dismissal, and release() checks it so the listener is attached
     * only once.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * Read and written only through setEnabled and isEnabled in this class.
     */
    public boolean enabled3 = true;

    public interface LayoutCallback {
        void onLayoutChanged();
    }

    public AnchorPopupWindow(View contentView) {
        super(contentView);
        AppMethodBeat.i(14446);
        // Created before any show or update call can run, because the redirection checks and
        // offsets are read from it.
        anchorHelper = new VoiceAnchorPosition(this);
        setupDismissListener();
        AppMethodBeat.o(14446);
    }

    public final void setupDismissListener() {
        AppMethodBeat.i(14467);
        // Calls the superclass directly because this class's setOnDismissListener override only
        // stores the listener, so going through it would never install this cleanup listener.
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                AppMethodBeat.i(18292);
                // release() puts the listener on either anchor, chosen by isShown(), so removal is
                // tried on both, each after a null check.
                if (globalLayoutListener != null) {
                    if (peekPrimaryAnchor(AnchorPopupWindow.this) != null)
                        peekPrimaryAnchor(AnchorPopupWindow.this).getViewTreeObserver()
                                .removeGlobalOnLayoutListener(globalLayoutListener);
                    if (peekSecondaryAnchor(AnchorPopupWindow.this) != null)
                        peekSecondaryAnchor(AnchorPopupWindow.this).getViewTreeObserver()
                                .removeGlobalOnLayoutListener(globalLayoutListener);
                }
                // Clearing both lets a later release() attach a fresh listener and a later
                // setCallback install a new callback.
                callback = null;
                globalLayoutListener = null;
                // The caller's listener runs last, after the layout listener has been detached.
                if (dismissListener != null)
                    dismissListener.onDismiss();
                AppMethodBeat.o(18292);
            }
        });
        AppMethodBeat.o(14467);
    }

    public void setEnabled(boolean enabled) {
        enabled3 = enabled;
    }

    public boolean isEnabled() {
        return enabled3;
    }

    /**
     * Does not call super, so the listener installed by setupDismissListener keeps receiving
     * dismissals.
     */
    @Override // PopupWindow
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override // AnchorOffsetProvider
    public int getXOffset(View anchor) {
        AppMethodBeat.i(14646);
        int ret = getHelper().getXOffset(anchor);
        AppMethodBeat.o(14646);
        return ret;
    }

    @Override // AnchorOffsetProvider
    public int getYOffset(View anchor) {
        AppMethodBeat.i(14651);
        int ret = getHelper().getYOffset(anchor);
        AppMethodBeat.o(14651);
        return ret;
    }

    @Override // CloudPopup
    public void release() {
        AppMethodBeat.i(14573);
        // Returns early when a listener already exists, so repeated calls before dismissal attach
        // nothing more.
        if (globalLayoutListener != null) {
            AppMethodBeat.o(14573);
            return;
        }
        // Reads callback at each layout pass, so a callback set after release() still receives
        // later passes.
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AppMethodBeat.i(3522);
                if (callback != null)
                    callback.onLayoutChanged();
                AppMethodBeat.o(3522);
            }
        };
        // Attaches to the input view when the helper reports shown, otherwise to the keyboard
        // view; a null anchor leaves the listener unattached.
        if (isShown()) {
            if (getPrimaryAnchor() != null)
                getPrimaryAnchor().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        } else {
            if (getSecondaryAnchor() != null)
                getSecondaryAnchor().getViewTreeObserver()
                        .addOnGlobalLayoutListener(globalLayoutListener);
        }
        AppMethodBeat.o(14573);
    }

    @Override // CloudPopup
    public void showAt(int gravity, int xOffset, int yOffset) {
        AppMethodBeat.i(14564);
        setAnimationStyle(gravity);
        AppMethodBeat.o(14564);
    }

    /**
     * Static accessors that the anonymous dismiss listener uses to reach this window's anchors.
     */
    public static View peekPrimaryAnchor(AnchorPopupWindow win) {
        AppMethodBeat.i(14659);
        final View anchor = win.getPrimaryAnchor();
        AppMethodBeat.o(14659);
        return anchor;
    }

    public static View peekSecondaryAnchor(AnchorPopupWindow win) {
        AppMethodBeat.i(14664);
        final View anchor = win.getSecondaryAnchor();
        AppMethodBeat.o(14664);
        return anchor;
    }

    @Override // CloudPopup
    public void setCallback(final PanelListener listener) {
        AppMethodBeat.i(14577);
        if (listener == null) {
            AppMethodBeat.o(14577);
            return;
        }
        // A null listener is ignored; otherwise the wrapper is stored only if no callback is set
        // yet, and trySetCallback's result is dropped, so the first listener wins until dismissal.
        trySetCallback(new LayoutCallback() {
            @Override
            public void onLayoutChanged() {
                AppMethodBeat.i(34007);
                if (listener != null) {
                    listener.onLayoutChanged();
                }
                AppMethodBeat.o(34007);
            }
        });
        AppMethodBeat.o(14577);
    }

    /**
     * Returns false and keeps the existing callback when one is set; otherwise stores cb, even
     * null, and returns true.
     */
    public boolean trySetCallback(LayoutCallback cb) {
        if (callback != null) {
            return false;
        }
        callback = cb;
        return true;
    }

    @Override // AnchorOffsetProvider
    public boolean isAnchored() {
        AppMethodBeat.i(14622);
        boolean ret = getHelper().isAnchored();
        AppMethodBeat.o(14622);
        return ret;
    }

    @Override // AnchorOffsetProvider
    public boolean isAnchorRedirected(View anchor) {
        AppMethodBeat.i(14633);
        // Short-circuits: a view that already is the input view is never treated as redirected, so
        // the helper is asked only about other views.
        boolean ret = getPrimaryAnchor() != anchor && getHelper().isAnchorRedirected(anchor);
        AppMethodBeat.o(14633);
        return ret;
    }

    @Override // AnchorOffsetProvider
    public boolean isShown() {
        AppMethodBeat.i(14639);
        boolean ret = getHelper().isShown();
        AppMethodBeat.o(14639);
        return ret;
    }

    @Override // PopupWindow
    public void showAsDropDown(View anchor) {
        AppMethodBeat.i(14480);
        // Only the view is swapped here; this overload adds no helper offsets.
        if (isAnchorRedirected(anchor)) {
            anchor = getPrimaryAnchor();
        }
        super.showAsDropDown(anchor);
        AppMethodBeat.o(14480);
    }

    @Override // PopupWindow
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        AppMethodBeat.i(14508);
        // Offsets are taken for the original anchor before it is replaced: xoff 4 with a helper x
        // offset of 10 gives 14 relative to the input view.
        if (isAnchorRedirected(anchor)) {
            xoff += getXOffset(anchor);
            yoff += getYOffset(anchor);
            anchor = getPrimaryAnchor();
        }

        super.showAsDropDown(anchor, xoff, yoff);
        AppMethodBeat.o(14508);
    }

    @Override // PopupWindow
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        AppMethodBeat.i(14523);
        if (isAnchorRedirected(anchor)) {
            xoff += getXOffset(anchor);
            yoff += getYOffset(anchor);
            anchor = getPrimaryAnchor();
        }

        super.showAsDropDown(anchor, xoff, yoff, gravity);
        AppMethodBeat.o(14523);
    }

    @Override // PopupWindow
    public void showAtLocation(View anchor, int gravity, int xOffset, int yOffset) {
        AppMethodBeat.i(14488);
        if (isAnchorRedirected(anchor)) {
            xOffset += getXOffset(anchor);
            // Besides the helper offset, y also gets ImeHost's getKeyCount(), which the drop-down
            // overloads do not add.
            yOffset += getYOffset(anchor) + ServiceLocator.get(ImeHost.class).getKeyCount();
            anchor = getPrimaryAnchor();
        }

        // Added whether or not the anchor was redirected: xOffset 0, a helper x of 6 and
        // coordinates {20, 5} give a final x of 26.
        int[] mj = ServiceLocator.get(ImeHost.class).getCoordinates();
        xOffset += mj[0];
        yOffset += mj[1];
        super.showAtLocation(anchor, gravity, xOffset, yOffset);
        AppMethodBeat.o(14488);
    }

    @Override // PopupWindow
    public void update() {
        AppMethodBeat.i(14552);
        super.update();
        AppMethodBeat.o(14552);
    }

    @Override // PopupWindow
    public void update(int width, int height) {
        AppMethodBeat.i(14557);
        super.update(width, height);
        AppMethodBeat.o(14557);
    }

    @Override // PopupWindow
    public void update(int x, int y, int width, int height) {
        AppMethodBeat.i(14535);
        // With no anchor argument, the helper offsets are looked up with null and added only when
        // isAnchored() is true.
        if (isAnchored()) {
            x += getXOffset(null);
            y += getYOffset(null) + ServiceLocator.get(ImeHost.class).getKeyCount();
        }
        int[] mj = ServiceLocator.get(ImeHost.class).getCoordinates();
        x += mj[0];
        y += mj[1];

        // Any exception from the superclass update is logged and not rethrown.
        try {
            super.update(x, y, width, height);
        } catch (Exception e) {
            Logger5.logException(e);
        }
        AppMethodBeat.o(14535);
    }

    @Override // PopupWindow
    public void update(View anchor, int width, int height) {
        AppMethodBeat.i(14540);
        // As in the one-argument showAsDropDown, only the view is swapped and the sizes pass
        // through unchanged.
        if (isAnchorRedirected(anchor)) {
            anchor = getPrimaryAnchor();
        }
        super.update(anchor, width, height);
        AppMethodBeat.o(14540);
    }

    @Override // PopupWindow
    public void update(View anchor, int xoff, int yoff, int width, int height) {
        AppMethodBeat.i(14547);
        // Follows showAtLocation's offset rule, including getKeyCount() on y, but adds no host
        // coordinates.
        if (isAnchorRedirected(anchor)) {
            xoff += getXOffset(anchor);
            yoff += getYOffset(anchor) + ServiceLocator.get(ImeHost.class).getKeyCount();
            anchor = getPrimaryAnchor();
        }
        super.update(anchor, xoff, yoff, width, height);
        AppMethodBeat.o(14547);
    }

    public final AnchorOffsetProvider getHelper() {
        return anchorHelper;
    }

    /**
     * Read from VoiceGlobal on each call, not cached, so it follows the keyboard's current input
     * view.
     */
    public final View getPrimaryAnchor() {
        AppMethodBeat.i(14611);
        final View anchor = VoiceGlobal.getKeyboard().getInputView();
        AppMethodBeat.o(14611);
        return anchor;
    }

    /**
     * Also read fresh on each call; release() attaches here when isShown() is false.
     */
    public final View getSecondaryAnchor() {
        AppMethodBeat.i(14606);
        final View anchor = VoiceGlobal.getKeyboard().getKeyboardView();
        AppMethodBeat.o(14606);
        return anchor;
    }
}
