/*
 * Wraps a VButton as a style target, mapping the text, background, stroke, draw type and
 * follow-color calls onto the button's own setters.
 */
package com.vivo.upgradelibrary.vivostyledialog.widget;

import android.view.View;
import android.widget.TextView;

import com.torviria.widget.button.VButton;

public final class VButtonTarget implements StyleTarget {

    public final VButton button;

    public VButtonTarget(VButton button) {
        this.button = button;
    }

    @Override
    public TextView getTextView() {
        return button.getButtonTextView();
    }

    @Override
    public View getView() {
        return button;
    }

    /**
     * The text color is copied to the stroke as well, so the outline can only get a different
     * color if setStrokeColor is called after this.
     */
    @Override
    public void setTextColor(int color) {
        button.setTextColor(color);
        button.setStrokeColor(color);
    }

    @Override
    public void setBackgroundColor(int color) {
        button.setFillColor(color);
    }

    @Override
    public void setDrawType(int drawType) {
        button.setDrawType(drawType);
    }

    @Override
    public void setStrokeColor(int strokeColor) {
        button.setStrokeColor(strokeColor);
    }

    @Override
    public void setFollowSystemColor(boolean follow) {
        button.setFollowColor(follow);
    }
}
