/*
 * An ImageView for a VToolbar that delegates collapse behaviour to a CollapseItem helper, bound to
 * this view and sized through ToolbarResourceHelper at construction; the toolbar's
 * isSideNavigationIcon result decides which sizes load and whether setExpandCollapseSize applies.
 */
package com.baidu;

import android.content.Context;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torviria.widget.toolbar.VToolbar;

public class ToolbarNavigationIcon extends ImageView implements Marker35 {
    public VToolbar toolbar;
    public CollapseItem collapseHelper = new CollapseItem();
    public boolean logoCollapsingEnabled = true;

    public ToolbarNavigationIcon(Context context, VToolbar toolbar) {
        super(context);
        this.toolbar = toolbar;
        // init runs after toolbar is assigned because it queries the toolbar.
        init();
    }

    public final void init() {
        collapseHelper.setView(this);
        // Icon sizes load for every toolbar, logo sizes only without a side navigation icon.
        ToolbarResourceHelper.setLogoIconSizes(toolbar, collapseHelper);
        if (!toolbar.isSideNavigationIcon()) {
            ToolbarResourceHelper.setLogoSizes(toolbar, collapseHelper);
        }
        collapseHelper.setExpanded(logoCollapsingEnabled);
        collapseHelper.setDirection(0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        applyTextLayout(this);
    }

    /**
     * Accepts only a two-element array: {24, 32} sets end position {24, 24} and start {32, 32};
     * other arrays and non-side-icon toolbars are ignored.
     */
    public void setExpandCollapseSize(int[] sizes) {
        if (!toolbar.isSideNavigationIcon()) {
            return;
        }
        if (sizes != null && sizes.length == 2) {
            collapseHelper.initEndPosition(new float[]{sizes[0], sizes[0]});
            collapseHelper.initStartPosition(new float[]{sizes[1], sizes[1]});
        }
    }

    public void setLogoCollapsingScaleEnable(boolean logoCollapsingScaleEnable) {
        // The flag is kept even when the helper is null.
        this.logoCollapsingEnabled = logoCollapsingScaleEnable;
        CollapseItem collapseHelper = this.collapseHelper;
        if (collapseHelper == null) {
            return;
        }
        collapseHelper.setExpanded(logoCollapsingEnabled);
    }

    /**
     * Only a TextView whose layout is a CollapseTextLayout is refreshed; other views are ignored.
     */
    public void applyTextLayout(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Layout layout = textView.getLayout();
            if (layout instanceof CollapseTextLayout) {
                ((CollapseTextLayout) layout).refresh(true);
            }
        }
    }

}
