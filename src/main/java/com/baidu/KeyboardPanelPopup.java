package com.baidu;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * The popup (type 7) that hosts the keyboard panel that {@link MarketDiffAdapt} makes: the panel
 * view is laid into the popup view over the keyboard area; the popup itself draws nothing.
 */
public class KeyboardPanelPopup extends GuidePopupHandler {
    /** The hosted panel view. */
    public final View panel;

    public KeyboardPanelPopup(Announcement panelPopupView, View panel) {
        super(panelPopupView);
        this.panel = panel;
    }

    @Override
    public void initPaints() {
    }

    /** Puts the panel into the popup view once. */
    @Override
    public void initViews() {
        if (panel != null && panel.getParent() == null) {
            contentView.addView(panel, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public boolean isSupported() {
        return panel != null;
    }

    /** Takes the panel out of the popup view. */
    @Override
    public void release() {
        if (panel != null && panel.getParent() == contentView) {
            contentView.removeView(panel);
        }
    }

    @Override
    public int getContentHeight(int available) {
        return available;
    }

    @Override
    public void updateLayout() {
        if (panel != null) {
            panel.requestLayout();
        }
    }

    @Override
    public void drawContent(Canvas canvas) {
    }

    @Override
    public boolean isArrowShown() {
        return false;
    }
}
