/*
 * Wraps a plain TextView as a style target: text and background colors go straight to the view,
 * while draw type, stroke color and system-color following are accepted and ignored.
 */
package com.vivo.upgradelibrary.vivostyledialog.widget;

import android.view.View;
import android.widget.TextView;

public final class TextViewTarget implements StyleTarget {

    public final TextView textView;

    public TextViewTarget(TextView textView) {
        this.textView = textView;
    }

    /**
     * getTextView and getView return the same TextView object, whereas the button target returns a
     * text view nested inside its button.
     */
    @Override
    public TextView getTextView() {
        return textView;
    }

    @Override
    public View getView() {
        return textView;
    }

    @Override
    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    @Override
    public void setBackgroundColor(int color) {
        textView.setBackgroundColor(color);
    }

    @Override
    public void setDrawType(int drawType) {
        // TextView不支持setDrawType
    }

    @Override
    public void setStrokeColor(int strokeColor) {
        // TextView不支持setStrokeColor
    }

    @Override
    public void setFollowSystemColor(boolean follow) {
        // TextView不支持setFollowSystemColor
    }
}
