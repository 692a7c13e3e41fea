/*
 * Runs a floating keyboard popup for tablets with a hardware keyboard. prepareContent stacks the
 * keymap container, the candidate header below it and an optional extra view at the end inside
 * contentLayout. showAt can attach an expandable content view below the container and stores its
 * height in offsetY. refreshPosition uses offsetY to move the window up when the expanded popup
 * would pass its anchor. dismissMore removes only the content view, while dismiss also drops the
 * window and its references. As a PopupController3 it forwards height, refresh, collapse and show
 * calls to these popup methods.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

/**
 * 平板硬件键盘pop管理类.
 */

public class PadHardKeyboardManager extends BaseKeyboardPopup implements PopupController3 {

    public View headerView;
    public View keyboardView;
    public View extraView;
    public View contentView;

    /**
     * Height of the attached content view, set by showAt and reset to 0 by dismissMore and
     * dismiss; refreshPosition shifts the window by it.
     */
    public int offsetY;

    public PadHardKeyboardManager(Context context) {
        super(context);
    }

    @Override
    public void attachTo(View view) {
        contentView = view;
    }

    @Override
    public int getWidth() {
        // Window height less the popup's Y and the header's window Y (0 without a header), e.g.
        // 1600 - 400 - 300 = 900.
        return AppConfig3.getWindowHeight() - getPositionY() - getHeaderWindowY();
    }

    @Override
    public void dismiss() {
        // Collapse first, while popupWindow still exists, because isExpanded needs isShowing and
        // dismissMore repositions the window.
        if (isExpanded()) {
            dismissMore();
            KeyboardContext.getDependency().collapseCandidates();
        }

        if (isShowing()) {
            popupWindow.dismiss();
        }
        KeyboardContext.getDependency().refreshCandidateWindow();
        // Once this is null, showAt returns early until a new popup is created and shown.
        popupWindow = null;
        attached = false;
        anchorView = null;
        offsetY = 0;
        contentView = null;
    }

    @Override
    public void dismissMore() {
        // 弹窗显示中时，移除内容View
        if (isShowing()) {
            contentLayout.removeView(contentView);
            // offsetY is cleared only when the content was actually removed from a showing popup.
            offsetY = 0;
        }
        // 重新定位弹窗的位置
        refreshPosition();
    }

    @Override
    public int getPopupHeight() {
        return KeyboardContext.getCurrentPresenter().getHeight();
    }

    @Override
    public View createContentView() {
        // In mode 1 with a hardware keyboard the keymap container is the anchor; otherwise the
        // keyboard content view is.
        if (KeyboardContext.getDependency().isHardKeyboardEnabled()
                && KeyboardContext.getCurrentPresenter().getMode() == 1) {
            return KeyboardContext.getDependency().getKeymapContainer();
        } else {
            return KeyboardContext.getDependency().getKeyboardContentView();
        }
    }

    @Override
    public void createPopup() {
        super.createPopup();

        // Android5.0及以上设置悬浮窗背景和阴影
        //noinspection AndroidLintNewApi
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The rounded white background and the elevation of 15 are set only on API 21+, where
            // setElevation exists.
            popupWindow.setBackgroundDrawable(ResourcesCompat.getDrawable(KeyboardContext.getAppContext()
                    .getResources(), ResourceIds.hard_key_feature_background_white_corner_10dp, null));
            //noinspection AndroidLintNewApi
            popupWindow.setElevation(15);
        }
    }

    @Override
    public void prepareContent() {
        // 当前需展示的View需要从原父布局中取出来并放到contentLayout中去
        initHeaderView();
        initExtraView();
        keyboardView = KeyboardContext.getDependency().getKeymapContainer();

        // 检测必须控件是否有值
        if (headerView == null || keyboardView == null) {
            // Without a header or keymap view, the old children of contentLayout are left as they
            // are.
            return;
        }

        contentLayout.removeAllViews();
        // A View may have only one parent, so each one is detached before addView, which would
        // otherwise throw IllegalStateException.
        if (headerView.getParent() != null) {
            ((ViewGroup) headerView.getParent()).removeView(headerView);
        }
        if (keyboardView.getParent() != null) {
            ((ViewGroup) keyboardView.getParent()).removeView(keyboardView);
        }
        if (extraView != null && extraView.getParent() != null) {
            ((ViewGroup) extraView.getParent()).removeView(extraView);
        }

        LinearLayout container = new LinearLayout(KeyboardContext.getImeService());
        // container需要用于定位，所以给定一个ID
        container.setId(7);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        container.addView(keyboardView, lp);

        // container大小自适应键盘大小
        RelativeLayout.LayoutParams containerLp =
                new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentLayout.addView(container, containerLp);
        RelativeLayout.LayoutParams extraViewLp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        extraViewLp.addRule(RelativeLayout.ALIGN_PARENT_END, container.getId());

        if (extraView != null) {
            contentLayout.addView(extraView, extraViewLp);
        }
        RelativeLayout.LayoutParams headerViewLp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The header sits under the keymap container.
        headerViewLp.addRule(RelativeLayout.BELOW, container.getId());
        contentLayout.addView(headerView, headerViewLp);
        headerView.postInvalidate();
    }

    /**
     * 内容View展示后，刷新PopupWindow位置.
     */
    @Override
    public void refreshPosition() {
        int y = getPositionY();

        // 检测当前展示内容View后，弹窗是否超出锚点位置，若是则调整弹窗的纵向位置。
        if (isExpanded()) {
            // Example: y=500, offsetY=300, header Y=200 and anchor Y=900 give 1000 > 900. Above
            // the anchor this yields 500 - 300 + header height. Below it, y becomes 500 - (500 +
            // lastOffset).
            if (y + offsetY + getHeaderWindowY() > getAnchorWindowY()) {
                if (placedAbove) {
                    y = y - offsetY + headerView.getHeight();
                } else {
                    y = y - (offsetY + getHeaderWindowY() + lastOffset);
                }
            }
        }
        // Only Y changes; xPosition keeps its last value.
        updatePosition(xPosition, y);
    }

    public final int getAnchorWindowY() {
        int position[] = new int[2];
        // The Y comes from the view returned by createContentView, not from the anchorView field.
        View anchorView = createContentView();
        anchorView.getLocationInWindow(position);
        return position[1];
    }

    public final int getHeaderWindowY() {
        if (headerView != null) {
            int position[] = new int[2];
            headerView.getLocationInWindow(position);
            return position[1];
        }

        return 0;
    }

    public final boolean isContentAttached() {
        final int count = contentLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            // Identity check, limited to the direct children of contentLayout.
            if (contentView == contentLayout.getChildAt(i)) {
                return true;
            }
        }
        return false;
    }

    public final void initHeaderView() {
        if (headerView == null) {
            headerView = KeyboardContext.getDependency().getCandidateContentView();
        }
    }

    public final void initExtraView() {
        if (extraView == null) {
            extraView = KeyboardContext.getDependency().getExtraView();
        }

    }

    @Override
    public boolean isExpanded() {
        // A null contentView makes isContentAttached return false, so getVisibility is never
        // reached.
        return isShowing() && isContentAttached() && contentView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showAt(View anchor, int height, boolean canAttachContent) {
        // Works only on a showing popup; otherwise even offsetY stays unchanged.
        if (anchor == null || popupWindow == null || !popupWindow.isShowing()) {
            return;
        }

        // With canAttachContent false, only the height is recorded, and the content is expected to
        // be in place already.
        if (canAttachContent) {
            if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
            lp.addRule(RelativeLayout.BELOW, 7);
            contentLayout.addView(contentView, lp);
        }

        // 记录内容View的高度，用于重新定位键盘窗口
        offsetY = height;
        refreshPosition();
    }

    /**
     * Set popup window position.
     */
    @Override
    public void setPosition(int x, int y, int defaultY) {
        // 处理弹窗位置超出展示屏幕的问题
        Point p = new Point(x, y);
        // Keeps the point in [0, displayWidth] x [0, displayHeight], e.g. (-20, 3000) on 1080x2000
        // becomes (0, 2000).
        clampToScreen(p);
        super.setPosition(p.x, p.y, defaultY);
        if (!DeviceUtils.isVivoInput()) {
            // Reports the clamped x with the Y read back after super.setPosition; this is skipped
            // when the DeviceUtils check returns true.
            KeyboardStatistics.getInstance().onPositionChanged(createContentView(), p.x, getPositionY());
        }
    }

    public final void clampToScreen(Point p) {
        if (p.x < 0) {
            p.x = 0;
        }
        if (p.x > AppConfig3.displayWidth) {
            p.x = AppConfig3.displayWidth;
        }

        if (p.y < 0) {
            p.y = 0;
        }
        if (p.y > AppConfig3.displayHeight) {
            p.y = AppConfig3.displayHeight;
        }
    }

    // ---- the presenter's side (PopupController3) ----

    @Override
    public int getMode() {
        return MODE_PAD;
    }

    @Override
    public int getHeight() {
        // The height comes from the current presenter through getPopupHeight.
        return getPopupHeight();
    }

    @Override
    public void refresh() {
        refreshPosition();
    }

    @Override
    public void setAnchor(View view) {
        anchorView = view;
    }

    /** Collapsing closes the expanded part; expanding happens when the content asks for it. */
    @Override
    public void setExpanded(boolean expanded) {
        // This only collapses; a true value does nothing, since expansion comes through showAt.
        if (!expanded && isExpanded()) {
            dismissMore();
        }
    }

    /** Shows the popup at its anchor, the view that {@link #createContentView} gives. */
    @Override
    public void show() {
        // Delegates to the inherited show(View).
        show(createContentView());
    }
}
