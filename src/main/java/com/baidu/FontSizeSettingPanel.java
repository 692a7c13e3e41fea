package com.baidu;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * The menu's font size panel (popup type 30) over the keyboard: it holds {@link FontSizeSettingView}
 * and stores the size chosen on the bar once the panel closes. A touch above the panel closes it.
 */
public class FontSizeSettingPanel extends FloatPopupBase {
    public FontSizeSettingView fontSizeView;

    public FontSizeSettingPanel(Announcement panelPopupView) {
        super(panelPopupView);
        this.showShadow = false;
        this.fontSizeView = new FontSizeSettingView(panelPopupView.getContext());
        int height = AppConfig3.minWidth + ImeGlobal.statusBarHeight - (!ImeGlobal.isMiniMapMode() ? 0 : ImeGlobal.getKeyboardHeight());
        int bottomMargin = !ImeGlobal.isMiniMapMode() ? 0 : ImeGlobal.getKeyboardHeight();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getPopupWidth(), height);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.setMargins(getLeftMargin(), 0, getRightMargin(), bottomMargin);
        this.fontSizeView.setPadding(getLeftInset(), 0, getRightInset(), 0);
        this.fontSizeView.setBackgroundColor(ColorResolver2.computeFloatColor());
        if (ImeGlobal.isTransparentBackground()) {
            this.fontSizeView.setBackgroundColor(0);
        }
        this.contentView.addView(this.fontSizeView, layoutParams);
    }

    @Override
    public boolean isArrowShown() {
        return false;
    }

    @Override
    public boolean isShowing2() {
        return true;
    }

    /** Runs once the panel has closed: the size on the bar is stored and the keyboard takes it. */
    @Override
    public boolean isSupported() {
        if (this.fontSizeView != null) {
            this.fontSizeView.applyFontSize();
        }
        refreshImeLayout();
        return false;
    }

    @Override
    public void initViews() {
        this.candRect.left = ImeGlobal.candidateWidthLandscape;
        this.candRect.right = ImeGlobal.keyboardPaddingBottom;
    }

    @Override
    public void onUp(int x, int y) {
        if (y <= AppConfig3.displayHeight - AppConfig3.minWidth - ImeGlobal.statusBarHeight) {
            ImeGlobal.floatingWindowHolder.dismiss();
        }
    }

    @Override
    public void onDown(int x, int y) {
    }

    @Override
    public void onMove(int x, int y) {
    }

    @Override
    public void onMultiTouchMove(MotionEvent motionEvent) {
    }

    @Override
    public void onPointerDown(MotionEvent motionEvent) {
    }

    @Override
    public void onPointerUp(MotionEvent motionEvent) {
    }

    @Override
    public void release() {
    }

    @Override
    public void drawContent(Canvas canvas) {
    }

    @Override
    public void initPaints() {
    }

    @Override
    public int getContentHeight(int i) {
        return 0;
    }

    @Override
    public void updateLayout() {
    }
}
