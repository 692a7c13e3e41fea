/*
 * Shows a popup over the input host's root view, with content that subclasses build, and keeps it
 * at a fixed offset from the host's screen coordinates. show dismisses any current popup and asks
 * createContentView, then bindContent, for the content. It then configures and shows the window
 * and registers a layout listener that moves the window when the host lays out again. Closing the
 * popup runs onDismiss, which unregisters that listener and clears the anchor and window fields.
 */
package com.baidu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class BasePreviewPopupView<T, R> {
    /**
     * Static join-point description of the showAtLocation call. The static block builds it once,
     * and show passes it with each call's arguments to TraceManager2 just before the popup is
     * shown.
     */
    public static org.aspectj.lang.JoinPoint.StaticPart tracePoint;
    public PopupWindow popupWindow;
    static {
        initTracePoints();
    }

    public static void initTracePoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BasePreviewPopupView.java", BasePreviewPopupView.class);
        tracePoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "showAtLocation", "android.widget.PopupWindow", "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 76);
    }

    public View anchorView;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public final void show(Context context, T t, R r, int panelHeight) {
        View contentView;
        // Dismissing first fires the old popup's dismiss listener, so onDismiss removes its layout
        // listener before the fields are replaced below.
        dismissExisting();

        contentView = createContentView(context);
        bindContent(contentView, t, r);

        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(contentView);
        // The width spans from counterC to counterD, and counterC is also the x margin used for
        // placement. For example, 10 and 1090 give a 1080-pixel popup placed 10 pixels right of
        // the host's x coordinate.
        popupWindow.setWidth(ImeEventHub.counterD - ImeEventHub.counterC);
        popupWindow.setHeight(panelHeight);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xC0000000));
        // Outside-touchable lets the popup be told of touches outside it, while not being
        // focusable keeps input focus on the window below.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        // With clipping off, the window can be placed at the computed offset even if part of it
        // falls outside the screen.
        popupWindow.setClippingEnabled(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        View decorView = ServiceLocator2.get(ImeHost.class)
                .getRootView();
        anchorView = decorView;
        // Keeps the popup aligned when the host layout changes
        layoutListener = () -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                int[] location = new int[2];
                applyScreenOffset(location, ImeEventHub.counterC, 0);
                // Passing -1 for width and height tells update to keep the current size and only
                // move the window.
                popupWindow.update(location[0], location[1], -1, -1);
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        int[] location = new int[2];
        applyScreenOffset(location, ImeEventHub.counterC, 0);
        // showAtLocation needs an attached window, so without a visible decor view and a window
        // token the popup is built but not shown.
        if (decorView.isShown() && decorView.getWindowToken() != null) {
            PopupWindow activePopup = popupWindow;
            int offsetX = location[0];
            int offsetY = location[1];
            org.aspectj.lang.JoinPoint invocation = org.aspectj.runtime.reflect.Factory.makeJP(
                    tracePoint, this, activePopup, new Object[]{
                            decorView,
                            Boxing.boxInt(Gravity.TOP | Gravity.START),
                            Boxing.boxInt(offsetX),
                            Boxing.boxInt(offsetY)
                    });
            TraceManager2.getInstance().trace(invocation);
            activePopup.showAtLocation(
                    decorView,
                    Gravity.TOP | Gravity.START,
                    offsetX,
                    offsetY
            );
        }

        // Set last, so the dismiss listener is always attached on the way out of show, whether or
        // not the popup was shown.
        popupWindow.setOnDismissListener(this::onDismiss);
    }

    public void onDismiss() {
        if (anchorView != null) {
            if (layoutListener != null) {
                anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                layoutListener = null;
            }
            anchorView = null;
        }
        popupWindow = null;
    }

    /**
     * Writes the margins into location, then adds the host's coordinates. For example, margin (10,
     * 0) with host coordinates (0, 1500) gives (10, 1500). location needs at least two slots.
     */
    public final void applyScreenOffset(int[] location, int marginLeft, int marginTop) {
        location[0] = marginLeft;
        location[1] = marginTop;
        int[] screenOffset = ServiceLocator2.get(ImeHost.class)
                .getCoordinates();
        location[0] += screenOffset[0];
        location[1] += screenOffset[1];
    }

    public final boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Does nothing when there is no popup or it is already hidden. Dismissing a shown popup runs
     * onDismiss through its listener.
     */
    public final void dismissExisting() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public abstract View createContentView(Context context);

    public abstract void bindContent(View contentView, T t, R r);
}
