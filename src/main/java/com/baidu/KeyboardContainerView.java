/*
 * A View that hands its drawing, layout, measuring, window-visibility, key, touch and hover work
 * to one ViewCallbacks held in currentView. Which one is chosen by showInputView or
 * showLoadingView, from the objects given to setInputView and setLoadingView. For each event the
 * current view is asked first, and the base View handles it only when that call returns false;
 * with no current view the base View behaves as usual. Layout requests also pass through
 * ImeGlobal.imeService, which can drop them. Each method brackets its body with AppMethodBeat.i
 * and o using one matching number, and every return path calls o first.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class KeyboardContainerView extends View {
    /**
     * Receiver of every forwarded callback; null makes each override fall back to plain View
     * behavior.
     */
    public ViewCallbacks currentView;
    /**
     * Besides being selectable, this is the first source of the window token in getWindowToken.
     */
    public ViewCallbacks inputView;
    public PanelBase loadingView;

    public KeyboardContainerView(Context context) {
        super(context);
    }

    public void setInputView(ViewCallbacks inputView) {
        this.inputView = inputView;
    }

    public void setLoadingView(PanelBase loadingView) {
        this.loadingView = loadingView;
    }

    public void showInputView() {
        this.currentView = this.inputView;
    }

    /**
     * The night flag is pushed to loadingView before it becomes current, so its first draw already
     * has the chosen theme; if loadingView is null, currentView becomes null as well.
     */
    public void showLoadingView() {
        AppMethodBeat.i(129252);
        if (this.loadingView != null) {
            if ( VivoNightModeHelper.isNightModeEnabled(ImeGlobal.imeService)) {
                this.loadingView.applyNightTheme(true);
            } else {
                this.loadingView.applyNightTheme(false);
            }
        }
        this.currentView = this.loadingView;
        AppMethodBeat.o(129252);
    }

    public final void requestSceneLayout() {
        AppMethodBeat.i(129223);
        if (ImeGlobal.imeService != null) {
            ImeGlobal.imeService.requestSceneLayout();
        }
        AppMethodBeat.o(129223);
    }

    @Override
    public void requestLayout() {
        AppMethodBeat.i(129222);
        // With no service the request always passes, and requestSceneLayout then does nothing;
        // with a service that reports no pending show-input request, the request is dropped and
        // neither layout runs.
        if (ImeGlobal.imeService == null || ImeGlobal.imeService.isShowInputRequested()) {
            super.requestLayout();
            requestSceneLayout();
            AppMethodBeat.o(129222);
            return;
        }
        AppMethodBeat.o(129222);
    }

    /**
     * Returns true here; when an override returns false, draw skips the base View draw, and with
     * it onDraw and the current view's onDraw.
     */
    public boolean shouldDrawBackground() {
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(129229);
        // The view's own draw (background, then onDraw, which draws the current view) runs
        // when shouldDrawBackground says so
        if (shouldDrawBackground()) {
            super.draw(canvas);
        }
        // Runs after the base draw, whether or not that ran, and before the overlay is drawn.
        VivoNightModeHelper.applyCanvasNightMode(ImeGlobal.imeService, canvas);
        if (this.currentView != null) {
            this.currentView.drawOverlay(canvas);
        }
        AppMethodBeat.o(129229);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(129231);
        super.onDraw(canvas);
        if (this.currentView != null) {
            this.currentView.onDraw(canvas);
        }
        AppMethodBeat.o(129231);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        AppMethodBeat.i(129244);
        super.onLayout(changed, left, top, right, bottom);
        if (this.currentView != null) {
            this.currentView.onLayoutChanged(changed, left, top, right, bottom);
        }
        AppMethodBeat.o(129244);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        AppMethodBeat.i(129245);
        super.onWindowVisibilityChanged(visibility);
        if (this.currentView != null) {
            this.currentView.onWindowVisibilityChanged(visibility);
        }
        AppMethodBeat.o(129245);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(129241);
        // The default measure runs when there is no current view or when both getters return 0;
        // otherwise the measure specs are ignored.
        if (this.currentView == null || (this.currentView.getLayoutMode() == 0 && this.currentView.getDisplayState() == 0)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The old measured size must be read before setMeasuredDimension replaces it. The two
            // getter results are used directly as width and height, and layout receives old width,
            // old height, new width and new height. For example, from 0x0 with getters returning
            // 1080 and 600, the view measures 1080x600 and layout receives (0, 0, 1080, 600).
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            setMeasuredDimension(this.currentView.getLayoutMode(), this.currentView.getDisplayState());
            this.currentView.layout(width, height, getMeasuredWidth(), getMeasuredHeight());
        }
        AppMethodBeat.o(129241);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppMethodBeat.i(129247);
        if (this.currentView != null) {
            // A true result means the current view took the key, and the base View never sees it.
            boolean intercept = this.currentView.onKeyDown(keyCode, event);
            if (!intercept) {
                boolean parentConsumed = super.onKeyDown(keyCode, event);
                AppMethodBeat.o(129247);
                return parentConsumed;
            }
            AppMethodBeat.o(129247);
            return intercept;
        }
        boolean parentConsumed2 = super.onKeyDown(keyCode, event);
        AppMethodBeat.o(129247);
        return parentConsumed2;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(129249);
        if (this.currentView != null) {
            boolean interceptTouchEvent = this.currentView.onTouchEvent(event);
            if (!interceptTouchEvent) {
                boolean consumed = super.onTouchEvent(event);
                AppMethodBeat.o(129249);
                return consumed;
            }
            AppMethodBeat.o(129249);
            return interceptTouchEvent;
        }
        boolean consumed2 = super.onTouchEvent(event);
        AppMethodBeat.o(129249);
        return consumed2;
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        AppMethodBeat.i(129236);
        if (this.currentView != null) {
            // Hover events are offered to the current view's interceptTouchEvent, not to a
            // hover-specific callback.
            boolean interceptTouchMotionEvent = this.currentView.interceptTouchEvent(event);
            if (!interceptTouchMotionEvent) {
                boolean parentConsumed = super.dispatchHoverEvent(event);
                AppMethodBeat.o(129236);
                return parentConsumed;
            }
            AppMethodBeat.o(129236);
            return interceptTouchMotionEvent;
        }
        boolean parentConsumed2 = super.dispatchHoverEvent(event);
        AppMethodBeat.o(129236);
        return parentConsumed2;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        AppMethodBeat.i(129235);
        if (this.currentView != null) {
            // When this returns false, Android's base dispatch normally calls onTouchEvent, where
            // currentView.onTouchEvent sees the same event a second time.
            boolean interceptTouchMotionEvent = this.currentView.dispatchTouchEvent(event);
            if (!interceptTouchMotionEvent) {
                boolean parentConsumed = super.dispatchTouchEvent(event);
                AppMethodBeat.o(129235);
                return parentConsumed;
            }
            AppMethodBeat.o(129235);
            return interceptTouchMotionEvent;
        }
        boolean parentConsumed2 = super.dispatchTouchEvent(event);
        AppMethodBeat.o(129235);
        return parentConsumed2;
    }

    public ViewCallbacks getCurrentView() {
        return this.currentView;
    }

    @Override
    public IBinder getWindowToken() {
        AppMethodBeat.i(129237);
        // inputView must be set before this runs, since it is read without a null check; its token
        // wins whenever it is non-null.
        IBinder token = this.inputView.getWindowToken();
        if (token != null) {
            AppMethodBeat.o(129237);
            return token;
        }
        IBinder windowToken = super.getWindowToken();
        AppMethodBeat.o(129237);
        return windowToken;
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        AppMethodBeat.i(129240);
        super.invalidateDrawable(drawable);
        // Redraws only the area of the drawable's bounds rectangle, so drawable must be non-null.
        invalidate(drawable.getBounds());
        AppMethodBeat.o(129240);
    }
}
