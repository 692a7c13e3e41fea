/*
 * Holds the views of one list row: root, title, subtitle, detail, icon, arrow and container. Only
 * root, title and arrow have setters. The other views are public fields that are assigned
 * directly.
 */
package com.baidu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemViewHolder3 {
    public ImageView arrowView;
    public LinearLayout container;
    public ImageView iconView;
    public View rootView;
    public TextView subtitleView;
    public TextView titleView;
    public TextView detailView;

    public void setRootView(View view) {
        this.rootView = view;
    }

    public ImageView getArrowView() {
        return this.arrowView;
    }

    public ImageView getIconView() {
        return this.iconView;
    }

    public TextView getSubtitleView() {
        return this.subtitleView;
    }

    public View getRootView() {
        return this.rootView;
    }

    public TextView getDetailView() {
        return this.detailView;
    }

    public TextView getTitleView() {
        return this.titleView;
    }

    public void setTitleView(TextView textView) {
        this.titleView = textView;
    }

    public void setArrowView(ImageView imageView) {
        this.arrowView = imageView;
    }

    public LinearLayout getContainer() {
        return this.container;
    }

    /**
     * Takes a row position but stores nothing, so the holder keeps no position.
     */
    public void setPosition(int i) {
    }
}
