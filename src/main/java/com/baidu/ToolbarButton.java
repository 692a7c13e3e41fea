/*
 * Wraps a Builder: build hands the Builder itself to the button, and the button exposes it through
 * getBuilder to whatever draws it. All configuration lives in the Builder's public fields, set
 * through chained setters that return the same Builder.
 */
package com.baidu;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ToolbarButton {

    /**
     * Holds the very Builder passed to build, not a copy, so changing the Builder afterwards also
     * changes what getBuilder reports, and two buttons built from one Builder share every setting.
     */
    private Builder builder;

    public static class Builder {
        /**
         * Width defaults to -1 unless setWidth is called, while the other numeric fields start at
         * 0.
         */
        public int width = -1;
        public int height;
        public String text;
        public View anchor;
        public Drawable background;
        public int textSize;
        public int textColor = 0;
        public int paddingLeft;
        public int paddingTop;
        public int paddingRight;
        public int paddingBottom;
        public Drawable icon;
        /**
         * anchor, selected and minHeight have no setter and can only be changed by assigning the
         * public field.
         */
        public boolean selected = false;
        public View.OnClickListener clickListener;
        public int minHeight;
        public int textStyle = 0;
        public ColorStateList tint;

        public Builder() {
        }

        public Builder setTint(ColorStateList set) {
            this.tint = set;
            return this;
        }

        public Builder setBackground(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setTextStyle(int textStyle) {
            this.textStyle = textStyle;
            return this;
        }

        /**
         * Sets all four paddings at once; there is no setter for a single side.
         */
        public Builder setPadding(int left, int top, int right, int bottom) {
            this.paddingLeft = left;
            this.paddingTop = top;
            this.paddingRight = right;
            this.paddingBottom = bottom;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setClickListener(View.OnClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public Builder ignoreIndex(int index) {
            return this;
        }

        /**
         * Each call creates a new button around the same Builder instance.
         */
        public ToolbarButton build() {
            AppMethodBeat.i(122305);
            ToolbarButton button = new ToolbarButton(this);
            AppMethodBeat.o(122305);
            return button;
        }
    }

    private ToolbarButton(Builder builder) {
        this.builder = builder;
    }

    public Builder getBuilder() {
        return builder;
    }
}
