/*
 * Base for popups laid over the input panel: show builds a fresh popup view, fills it through
 * subclass hooks, configures a VoicePopupWindow from overridable getters and places it at an
 * offset from the IME container view. A global layout listener on that container keeps the window
 * placed while it shows. The window's dismiss listener runs onPopupDismissed, which removes the
 * listeners and clears popupWindow. Subclasses change behavior through the size, offset, focus,
 * animation and content hooks; the other interface callbacks are empty here.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input.ime.voicerecognize.popview.VoicePopupViewParent;

public abstract class BaseVoicePopupView implements ImeComponent, HoverHandler {
    /**
     * Describes the showAtLocation call; built once at class load and handed to TraceManager2 on
     * each show.
     */
    public static JoinPoint.StaticPart showAtLocationPart = null;
    public Paint backgroundPaint;
    /**
     * Computed in the constructor from panel bounds, display height and the bottom inset.
     */
    public final Rect bounds = new Rect();
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public VoicePopupViewParent popupView;
    public VoicePopupWindow popupWindow;
    /**
     * Tracks whether the hover listener is off, so onPopupDismissed removes it only when dismiss
     * has not already done so.
     */
    public boolean hoverRemoved;
    public View anchorView;
    public int startInset;
    public int topInset;
    public int endInset;

    /**
     * A showing window fires its dismiss listener, which runs onPopupDismissed; a window that
     * exists but is not showing fires no callback, so cleanup is called directly. The background
     * alpha is set back to 1 either way, undoing the 0 set in show.
     */
    @Override
    public final void dismiss() {
        if (this.popupWindow != null) {
            if (this.popupWindow.isShowing()) {
                removeHoverListener();
                this.popupWindow.dismiss();
            } else {
                onPopupDismissed();
            }
            if (shouldFadeBackground()) {
                ServiceLocator2.get(PluginUiContract.class).getPaintConfigHolder().setAlpha(1.0f);
            }
        }
    }

    /**
     * Subclasses return true to fade the panel paint to alpha 0 while shown.
     */
    public boolean shouldFadeBackground() {
        return false;
    }

    public View getPopupView() {
        return this.popupView;
    }

    /**
     * Aligns the popup's bottom edge with the bottom of the keyboard header and body: body 600,
     * header 100 and popup height 500 give 200.
     */
    public int getVerticalOffset() {
        return VoiceGlobal.getKeyboardBounds().getBodyHeight() + VoiceGlobal.getKeyboardBounds().getHeaderHeight() - getPopupHeight();
    }

    public int getOffsetX() {
        return 0;
    }

    public int getPopupHeight() {
        return AppConfig3.displayHeight;
    }

    public int getPopupWidth() {
        return AppConfig3.minHeight;
    }

    public View getContentView() {
        return this.popupView;
    }

    @Override
    public final boolean isShowing() {
        return this.popupWindow != null && this.popupWindow.isShowing();
    }

    /** The popup is active while it is on screen. */
    @Override
    public boolean isActive() {
        return isShowing();
    }

    /**
     * Needs popupView to exist, so it runs only after show has created it.
     */
    public void installHoverListener() {
        this.popupView.setOnHoverListener(new HoverListener(this));
        this.hoverRemoved = false;
    }

    public void removeHoverListener() {
        this.popupView.setOnHoverListener(null);
        this.hoverRemoved = true;
    }

    @Override
    public HoverRegion getTouchTarget() {
        return new HoverRegion();
    }

    @Override
    public boolean canBeDismissed() {
        return false;
    }

    @Override
    public void onMove(int xDelta, int yDelta) {
    }

    @Override
    public boolean dispatchTouch(View source, HoverRegion target, MotionEvent event) {
        return false;
    }

    public int getAnimationStyle() {
        return -1;
    }

    @Override
    public void onPointerDown(int x, int y) {
    }

    @Override
    public void onPointerUp(int x, int y) {
    }

    @Override
    public void onResize(int dw, int dh) {
    }

    @Override
    public void onScroll(int xDelta, int yDelta) {
    }

    @Override
    public void onSizeChanged(int x, int y) {
    }

    @Override
    public void onLayout(int x, int y) {
    }

    public View createContentView() {
        return null;
    }

    public void onPrepare() {
    }

    public void onHidden() {
    }

    public void onInit() {
    }

    @Override
    public void onDrawOverlay(Canvas canvas) {
    }

    public void addContentView(View contentView) {
        this.popupView.addView(contentView);
    }

    public boolean shouldShowAnimation() {
        return true;
    }

    /** The popup window takes the focus (and the keys) while shown. */
    public boolean isFocusable() {
        return false;
    }

    /** The popup keeps the touches outside it to itself while shown. */
    public boolean isExclusive() {
        return false;
    }

    public BaseVoicePopupView() {
        this.bounds.left = VoiceGlobal.getPanelBounds().getLeft();
        this.bounds.right = VoiceGlobal.getPanelBounds().getRight();
        // Top sits the panel's header plus body height above the display height less
        // AppConfig3.minWidth; bottom is the display height, less the keyboard's bottom inset when
        // the screen has one.
        this.bounds.top = (AppConfig3.displayHeight - AppConfig3.minWidth) - (VoiceGlobal.getPanelBounds().getHeaderHeight() + VoiceGlobal.getPanelBounds().getBodyHeight());
        if (VoiceGlobal.getScreenState().hasBottomInset()) {
            this.bounds.bottom = AppConfig3.displayHeight - VoiceGlobal.getKeyboardBounds().getBottomInset();
        } else {
            this.bounds.bottom = AppConfig3.displayHeight;
        }
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setColor(ColorResolver2.getDefaultFloatColor());
        // The paint is slightly translucent (244) only when the background is not opaque and the
        // input mode is 1; otherwise it is fully opaque.
        if (VoiceGlobal.getBackgroundState().isOpaque()) {
            this.backgroundPaint.setAlpha(255);
        } else if (DeviceLevel.getCurrentInputMode() == 1) {
            this.backgroundPaint.setAlpha(244);
        } else {
            this.backgroundPaint.setAlpha(255);
        }
        this.startInset = VoiceGlobal.getInsetProvider().getInsets().getStart();
        this.topInset = VoiceGlobal.getInsetProvider().getInsets().getTop();
        this.endInset = VoiceGlobal.getInsetProvider().getInsets().getEnd();
        // Runs from this constructor, before any subclass field initializers or constructor body,
        // so overrides cannot rely on subclass fields yet.
        onInit();
    }

    // 弹窗消失后移除布局监听和悬停监听
    public void onPopupDismissed() {
        if (this.anchorView != null) {
            if (this.layoutListener != null) {
                this.anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
                this.layoutListener = null;
            }
            this.anchorView = null;
        }
        if (!this.hoverRemoved) {
            removeHoverListener();
        }
        // Subclass hook that runs after the layout and hover listeners are gone.
        onHidden();
        // With popupWindow cleared, isShowing returns false and a later dismiss does nothing.
        this.popupWindow = null;
    }

    @Override
    public final void show(Context context) {
        // Any earlier window of this instance is dismissed first, so at most one is up.
        dismiss();
        this.popupView = new VoicePopupViewParent(context);
        this.popupView.setPopupViewEvent(this);
        View contentView = createContentView();
        onPrepare();
        if (contentView != null) {
            addContentView(contentView);
        }
        this.popupWindow = new VoicePopupWindow(this.popupView);
        this.popupWindow.enabled = shouldShowAnimation();
        this.popupWindow.setWidth(getPopupWidth());
        this.popupWindow.setHeight(getPopupHeight());
        this.popupWindow.setBackgroundDrawable(new ColorDrawable());
        this.popupWindow.setFocusable(isFocusable());
        // An exclusive popup also hears the touches outside it (ACTION_OUTSIDE).
        this.popupWindow.setOutsideTouchable(isExclusive());
        this.popupWindow.setTouchable(true);
        // With clipping off the window may be placed partly outside the screen.
        this.popupWindow.setClippingEnabled(false);
        this.popupWindow.setSoftInputMode(16);
        // The subclass style is applied only while the window still has the default style -1.
        if (this.popupWindow.getAnimationStyle() == -1) {
            this.popupWindow.setAnimationStyle(getAnimationStyle());
        }
        installHoverListener();
        this.anchorView = ServiceLocator2.get(ImeHost.class).getLayoutSettings().getContainerView();
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Recomputes and applies the position on each layout pass of the container while
                // the window is up, so the offsets follow changes in keyboard size.
                if (BaseVoicePopupView.this.popupWindow != null && BaseVoicePopupView.this.popupWindow.isShowing()) {
                    int[] fixedLocation = new int[2];
                    BaseVoicePopupView.this.computeLocation(fixedLocation);
                    BaseVoicePopupView.this.popupWindow.update(fixedLocation[0], fixedLocation[1], BaseVoicePopupView.this.getPopupWidth(), BaseVoicePopupView.this.getPopupHeight());
                }
            }
        };
        this.anchorView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        int[] fixedLocation = new int[2];
        computeLocation(fixedLocation);
        // Undone in dismiss, which sets the alpha back to 1.
        if (shouldFadeBackground()) {
            ServiceLocator2.get(PluginUiContract.class).getPaintConfigHolder().setAlpha(0.0f);
        }
        // Shown only when the container is visible, attached to a window, and this window is not
        // already up; otherwise the window stays created but unshown, and a later dismiss cleans
        // up directly.
        if (this.anchorView.isShown() && this.anchorView.getWindowToken() != null && !this.popupWindow.isShowing()) {
            VoicePopupWindow voicePopupWindow = this.popupWindow;
            View view = this.anchorView;
            int i = fixedLocation[0];
            int i2 = fixedLocation[1];
            // 8388659 is Gravity.TOP | Gravity.START. The join point is announced to TraceManager2
            // before the call.
            JoinPoint makeJP = Factory.makeJP(showAtLocationPart, this, voicePopupWindow, new Object[]{view, Conversions.intObject(8388659), Conversions.intObject(i), Conversions.intObject(i2)});
            TraceManager2.getInstance().onShowPopup(makeJP);
            voicePopupWindow.showAtLocation(view, 8388659, i, i2);
        }
        // Runs whether or not the window was just shown, applying the computed position and size.
        this.popupWindow.update(fixedLocation[0], fixedLocation[1], getPopupWidth(), getPopupHeight());
        // Any dismissal of the window from now on runs onPopupDismissed.
        this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BaseVoicePopupView.this.onPopupDismissed();
            }
        });
        this.popupView.postInvalidate();
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
    }

    /**
     * Fills x then y for showAtLocation and update.
     */
    public final void computeLocation(int[] outLocation) {
        outLocation[0] = getOffsetX();
        outLocation[1] = getVerticalOffset();
    }

    static {
        initJoinPoints();
    }

    /**
     * Called from the static block, so showAtLocationPart is set before any show.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("BaseVoicePopupView.java", BaseVoicePopupView.class);
        showAtLocationPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "showAtLocation", "com.baidu.input.ime.voicerecognize.popview.VoiceFloatPopupWindow", "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 169);
    }
}
