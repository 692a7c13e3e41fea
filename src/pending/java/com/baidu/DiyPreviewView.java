/*
 * Draws a candidate-area preview through its own candidate controller and skin-apply manager, both
 * created in the constructor. Drawing is gated by two flags: shown, which also replaces isShown,
 * and active. Every invalidate and postInvalidate override drops the request while either flag is
 * false. A touch goes to the main candidate area when the down lands above that area's total
 * height, and to the minor area below it otherwise. downOnCand sends the up to the same area.
 * Visibility changes go to an optional PreviewLifecycle listener and can trigger a preview
 * refresh.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 个性化设置相关的预览View，该View有自己的一套CandidateController4，和全局的CandidateController4不是一个对象.
 */
public class DiyPreviewView extends View {
    /**
     * Owned by this view; supplies heights, the y offset, both touch areas and the drawing.
     */
    public CandidateController4 candidateController;
    public DiySkinApplyManager diyHandler;
    /**
     * Set by a down inside the main candidate area and cleared at every new down; decides which
     * area receives the matching up.
     */
    public boolean downOnCand = false;
    public PreviewLifecycle previewLifecycle;
    /**
     * isShown()的返回值.
     */
    public boolean shown = false;
    /**
     * 是否允许绘制.
     */
    public boolean active = true;

    /**
     * @param context context.
     */
    public DiyPreviewView(Context context) {
        super(context);
        AppMethodBeat.i(143719);
        VivoNightModeHelper.applyNightModeToView(context, this);
        // The controller must exist first, because the manager is constructed with it.
        candidateController = new CandidateController4(context, this);
        diyHandler = new DiySkinApplyManager(this, candidateController);
        AppMethodBeat.o(143719);
    }

    /**
     * @return 候选区总高度.
     */
    private int getCandTotalHeight() {
        AppMethodBeat.i(143728);
        int height = candidateController.getCandTotalHeight();
        AppMethodBeat.o(143728);
        return height;
    }

    private void setDownOnCand(boolean downOnCand) {
        this.downOnCand = downOnCand;
    }

    public final boolean isDownOnCand() {
        return downOnCand;
    }

    /**
     * @param y y.
     * @return 把View的y换成在候选区里的y.
     */
    public final int toCandY(int y) {
        // Subtracts the controller's y offset; for example, an offset of 20 and y 50 give 30.
        AppMethodBeat.i(143731);
        int candY = y - candidateController.getCandYOffset();
        AppMethodBeat.o(143731);
        return candY;
    }

    public boolean isVisibleNow() {
        AppMethodBeat.i(143720);
        boolean visible = getVisibility() == View.VISIBLE;
        AppMethodBeat.o(143720);
        return visible;
    }

    /**
     * 暂停.
     */
    public void pause() {
        AppMethodBeat.i(143723);
        shown = false;
        active = false;
        if (candidateController != null) {
            candidateController.pause();
        }
        AppMethodBeat.o(143723);
    }

    public void resume() {
        AppMethodBeat.i(143721);
        // While skipTimer is set, resume returns early and leaves shown, active and the controller
        // as they were.
        if (diyHandler.skipTimer) {
            AppMethodBeat.o(143721);
            return;
        }

        shown = true;
        active = true;
        if (candidateController != null) {
            candidateController.resume();
        }
        AppMethodBeat.o(143721);
    }

    public void stop() {
        AppMethodBeat.i(143722);
        shown = false;
        active = false;
        if (candidateController != null) {
            candidateController.stop();
        }
        AppMethodBeat.o(143722);
    }

    /**
     * 停止绘制.
     */
    public void disableDraw() {
        // Clears only active, so canDraw turns false while shown keeps its value.
        active = false;
    }

    public DiySkinApplyManager getDiyPreviewHandler() {
        return diyHandler;
    }

    public String getDiyType() {
        AppMethodBeat.i(143747);
        String skinType = diyHandler.getSkinType();
        AppMethodBeat.o(143747);
        return skinType;
    }

    public int getMinorCandYOffset() {
        AppMethodBeat.i(143749);
        // Returns the same controller offset that toCandY subtracts.
        int offset = candidateController.getCandYOffset();
        AppMethodBeat.o(143749);
        return offset;
    }

    /**
     * 3秒后隐藏.
     */
    public final void scheduleHide() {
        AppMethodBeat.i(143733);
        candidateController.scheduleHide(3000);
        AppMethodBeat.o(143733);
    }

    /**
     * 模拟点击
     */
    public void simulateTap() {
        AppMethodBeat.i(143737);
        // Taps the center (half the width and height by shifting), with the up timestamped 1000 ms
        // after the down; both events go straight to onTouchEvent, so the up also schedules the
        // 3-second hide.
        int x = getWidth() >> 1;
        int y = getHeight() >> 1;
        long initTime = System.currentTimeMillis();
        long upTime = System.currentTimeMillis() + 1000;
        MotionEvent down = MotionEvent.obtain(initTime, initTime, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(upTime, upTime, MotionEvent.ACTION_UP, x, y, 0);
        onTouchEvent(down);
        onTouchEvent(up);
        AppMethodBeat.o(143737);
    }

    @Override
    public void invalidate() {
        AppMethodBeat.i(143741);
        // Drops the request unless canDraw; the same guard sits on every invalidate and
        // postInvalidate overload in this class.
        if (!canDraw()) {
            AppMethodBeat.o(143741);
            return;
        }
        super.invalidate();
        AppMethodBeat.o(143741);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        AppMethodBeat.i(143736);
        super.invalidateDrawable(drawable);
        // Re-invalidates through the gated override, so drawable updates also respect canDraw.
        invalidate();
        AppMethodBeat.o(143736);
    }

    /**
     * 不使用系统递归得到的显示状态，只返回自己的shown.
     */
    @Override
    public boolean isShown() {
        // Only the local flag counts, so parent visibility has no effect on canDraw.
        return shown;
    }


    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(143724);
        super.onDraw(canvas);
        VivoNightModeHelper.applyCanvasNightMode(getContext(), canvas);

        // Draws nothing until the controller, the settings, the skin info and its resources are
        // all available; active is passed through to the controller's draw.
        if (candidateController == null ||
                SettingsManager2.getSettings() == null ||
                SettingsManager2.getSkinInfo() == null ||
                SettingsManager2.getSkinInfo().getSkinResources() == null) {
            AppMethodBeat.o(143724);
            return;
        }

        candidateController.draw(canvas, active);
        AppMethodBeat.o(143724);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        AppMethodBeat.i(143734);
        super.onLayout(changed, l, t, r, b);
        AppMethodBeat.o(143734);
    }

    @Override
    public void onSizeChanged(int curWidth, int curHeight, int oldWidth, int oldHeight) {
        AppMethodBeat.i(143735);
        super.onSizeChanged(curWidth, curHeight, oldWidth, oldHeight);
        // The controller is resized only while shown; the preview is refreshed only when a
        // dimension actually changed, for example 720x300 to 720x360.
        boolean sizeChanged = (curWidth != oldWidth) || (oldHeight != curHeight);
        if (shown) {
            candidateController.resize(curWidth, curHeight);

            if (sizeChanged) {
                diyHandler.refreshPreview();
            }
        }
        AppMethodBeat.o(143735);
    }

    /**
     * 处理用户触摸.
     *
     * @param event event.
     * @return 总是true.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always consumes the event. The minor area is consulted only when handleCandTouch says
        // the touch is not on the main area. The redraw request at the end still passes the
        // canDraw gate.
        AppMethodBeat.i(143726);
        resetDownFlag(event);
        boolean onCand = handleCandTouch(event);
        if (!onCand) {
            handleMinorTouch(event);
        }
        handleTouchUp(event);

        invalidate();
        AppMethodBeat.o(143726);
        return true;
    }

    public final void resetDownFlag(MotionEvent event) {
        AppMethodBeat.i(143725);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setDownOnCand(false);
        }
        AppMethodBeat.o(143725);
    }

    public final void handleTouchUp(MotionEvent event) {
        AppMethodBeat.i(143727);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            scheduleHide();
        }
        AppMethodBeat.o(143727);
    }

    public final boolean handleCandTouch(MotionEvent event) {
        AppMethodBeat.i(143732);
        // On a down, y above the main area's total height sets downOnCand, forwards the translated
        // y, requests update 3 and redraws; otherwise the method reports false. On an up it
        // forwards only if the down was here, and returns downOnCand. Other actions, such as
        // moves, return true and so never reach the minor area.
        boolean onCand = true;
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        int candY = toCandY(y);
        int candTotalHeight = getCandTotalHeight();

        switch (action) {
            case MotionEvent.ACTION_DOWN:

                // For example, with a total height of 120, y 80 hits the main area and y 150 does
                // not.
                if (y < candTotalHeight) {
                    setDownOnCand(true);
                    candidateController.getCandArea().onCandTouchDown(x, candY);
                    candidateController.requestUpdate(3);
                    candidateController.redraw();
                } else {
                    onCand = false;
                }
                break;
            case MotionEvent.ACTION_UP:

                if (isDownOnCand()) {
                    candidateController.getCandArea().onCandTouchUp(x, candY);
                }

                onCand = isDownOnCand();
                break;
            default:
                break;

        }
        AppMethodBeat.o(143732);
        return onCand;
    }

    public final boolean handleMinorTouch(MotionEvent event) {
        AppMethodBeat.i(143730);
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        int minorY = toMinorCandY(y);

        switch (action) {
            case MotionEvent.ACTION_DOWN:

                // minorY must be positive, so a down exactly at the boundary (minorY 0) reaches
                // neither area; with a total height of 120, y 150 gives minorY 30 and goes to the
                // minor area with update 1.
                if (minorY > 0) {
                    setDownOnCand(false);
                    candidateController.getMinorCandArea().onMinorTouchDown(x, minorY);
                    candidateController.requestUpdate(1);
                    candidateController.redraw();
                    AppMethodBeat.o(143730);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:

                // The up goes to the minor area only when the matching down was not on the main
                // area.
                if (!downOnCand) {
                    candidateController.getMinorCandArea().onMinorTouchUp(x, minorY);
                }
                AppMethodBeat.o(143730);
                return !downOnCand;
            default:
                break;
        }
        AppMethodBeat.o(143730);
        return false;
    }

    public final int toMinorCandY(int y) {
        AppMethodBeat.i(143729);
        // Distance below the main candidate area: y minus its total height.
        int minorY = y - getCandTotalHeight();
        AppMethodBeat.o(143729);
        return minorY;
    }

    @Override
    public void invalidate(int l, int t, int r, int b) {
        AppMethodBeat.i(143742);
        if (!canDraw()) {
            AppMethodBeat.o(143742);
            return;
        }
        super.invalidate(l, t, r, b);
        AppMethodBeat.o(143742);
    }

    @Override
    public void invalidate(Rect r) {
        AppMethodBeat.i(143743);
        if (!canDraw()) {
            AppMethodBeat.o(143743);
            return;
        }
        super.invalidate(r);
        AppMethodBeat.o(143743);
    }

    @Override
    public void postInvalidate() {
        AppMethodBeat.i(143744);
        if (!canDraw()) {
            AppMethodBeat.o(143744);
            return;
        }
        super.postInvalidate();
        AppMethodBeat.o(143744);
    }

    @Override
    public void postInvalidateDelayed(long delayMilliseconds, int l, int t, int r, int b) {
        AppMethodBeat.i(143745);
        if (!canDraw()) {
            AppMethodBeat.o(143745);
            return;
        }
        super.postInvalidateDelayed(delayMilliseconds, l, t, r, b);
        AppMethodBeat.o(143745);
    }

    @Override
    public void postInvalidateDelayed(long delayMilliseconds) {
        AppMethodBeat.i(143746);
        if (!canDraw()) {
            AppMethodBeat.o(143746);
            return;
        }
        super.postInvalidateDelayed(delayMilliseconds);
        AppMethodBeat.o(143746);
    }

    /**
     * @return 能否draw.
     */
    public final boolean canDraw() {
        AppMethodBeat.i(143740);
        // Uses the overridden isShown, which is the shown field.
        boolean canDraw = this.isShown() && this.active;
        AppMethodBeat.o(143740);
        return canDraw;
    }

    public void setDiyType(String skinType) {
        AppMethodBeat.i(143748);
        diyHandler.setSkinType(skinType);
        AppMethodBeat.o(143748);
    }

    /**
     * @param listener listener.
     */
    public void setPreviewLifecycle(PreviewLifecycle listener) {
        previewLifecycle = listener;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        AppMethodBeat.i(143738);
        super.onVisibilityChanged(changedView, visibility);
        // Visible only when both the changed view's visibility and this view's own are VISIBLE;
        // the listener gets onStop otherwise, onResume if visible.
        boolean isVisible = visibility == VISIBLE && getVisibility() == VISIBLE;
        if (!isVisible) {
            if (previewLifecycle != null) {
                previewLifecycle.onStop();
            }
        } else {
            if (previewLifecycle != null) {
                previewLifecycle.onResume();
            }
        }
        // Refreshes only when visible and the controller reports it needs it: the manager
        // refreshes first, then the controller reloads and schedules a redraw.
        if (isVisible && candidateController.needsRefresh()) {
            diyHandler.refreshPreview();
            candidateController.reload();
            candidateController.scheduleRedraw();
        }
        AppMethodBeat.o(143738);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        AppMethodBeat.i(143739);
        super.onWindowVisibilityChanged(visibility);
        // A hidden window only reports onStop; the matching onResume comes from
        // onVisibilityChanged.
        if (visibility != VISIBLE && previewLifecycle != null) {
            previewLifecycle.onStop();
        }
        AppMethodBeat.o(143739);
    }
}
