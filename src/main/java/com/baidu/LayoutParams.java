/*
 * Holds sixteen int slots, filled through a chained Builder and read back through two sets of
 * getters: one named after layout measures, the other naming the same slots as panel colours. Each
 * Builder call writes its arguments through the static setters, which are named after the field
 * they assign whatever the Builder method is called. build returns the Builder's target itself.
 * Several colour getters read the same slot, so one Builder argument can drive more than one
 * colour.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LayoutParams {
    public int alpha;
    public int backgroundColor;
    public int cornerRadius;
    public int gravity;
    public int height;
    public int iconSize;
    public int marginBottom;
    public int marginLeft;
    public int marginTop;
    public int paddingBottom;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int strokeWidth;
    public int textSize;
    public int width;

    public static class Builder {
        /**
         * There is one instance per Builder. Every setter changes it in place and build hands out
         * this same object, so calls made after build still change the returned params.
         */
        public final LayoutParams target;

        public Builder() {
            AppMethodBeat.i(132092);
            this.target = new LayoutParams();
            AppMethodBeat.o(132092);
        }

        /**
         * Writes marginTop, then marginBottom; marginBottom is the slot getDividerColor reads.
         */
        public Builder setTextStyle(int marginTop, int marginBottom) {
            AppMethodBeat.i(132098);
            LayoutParams.setMarginTop(this.target, marginTop);
            LayoutParams.setMarginBottom(this.target, marginBottom);
            AppMethodBeat.o(132098);
            return this;
        }

        /**
         * Writes paddingLeft, paddingRight and height. These are read by getNormalTextColor and
         * getSelectedTextColor, and height by both getPressedColor and getIndicatorColor.
         */
        public Builder setInsets(int paddingLeft, int paddingRight, int height) {
            AppMethodBeat.i(132094);
            LayoutParams.setPaddingLeft(this.target, paddingLeft);
            LayoutParams.setPaddingRight(this.target, paddingRight);
            LayoutParams.setHeight(this.target, height);
            AppMethodBeat.o(132094);
            return this;
        }

        /**
         * Writes gravity and paddingTop, the start and end colours of the edge gradient.
         */
        public Builder setOffsets(int gravity, int paddingTop) {
            AppMethodBeat.i(132100);
            LayoutParams.setGravity(this.target, gravity);
            LayoutParams.setPaddingTop(this.target, paddingTop);
            AppMethodBeat.o(132100);
            return this;
        }

        /**
         * Writes alpha only, the slot getAccentColor reads.
         */
        public Builder setTextSizeOnly(int alpha) {
            AppMethodBeat.i(132095);
            LayoutParams.setAlpha(this.target, alpha);
            AppMethodBeat.o(132095);
            return this;
        }

        /**
         * Writes marginLeft, textSize and backgroundColor; textSize feeds both
         * getSelectedIconColor and getHighlightTextColor.
         */
        public Builder setMargins(int marginLeft, int textSize, int backgroundColor) {
            AppMethodBeat.i(132103);
            LayoutParams.setMarginLeft(this.target, marginLeft);
            LayoutParams.setTextSize(this.target, textSize);
            LayoutParams.setBackgroundColor(this.target, backgroundColor);
            AppMethodBeat.o(132103);
            return this;
        }

        /**
         * Writes paddingBottom only.
         */
        public Builder setCornerSize(int paddingBottom) {
            AppMethodBeat.i(132101);
            LayoutParams.setPaddingBottom(this.target, paddingBottom);
            AppMethodBeat.o(132101);
            return this;
        }

        /**
         * Writes strokeWidth, which getBaseColor reads back.
         */
        public Builder setStroke(int strokeWidth) {
            AppMethodBeat.i(132097);
            LayoutParams.setStrokeWidth(this.target, strokeWidth);
            AppMethodBeat.o(132097);
            return this;
        }

        /**
         * Writes width, which getFilterColor reads, and cornerRadius.
         */
        public Builder setWidthHeight(int width, int cornerRadius) {
            AppMethodBeat.i(132099);
            LayoutParams.setWidth(this.target, width);
            LayoutParams.setCornerRadius(this.target, cornerRadius);
            AppMethodBeat.o(132099);
            return this;
        }

        /**
         * Writes iconSize only.
         */
        public Builder setGravityOnly(int iconSize) {
            AppMethodBeat.i(132104);
            LayoutParams.setIconSize(this.target, iconSize);
            AppMethodBeat.o(132104);
            return this;
        }

        public LayoutParams build() {
            return this.target;
        }
    }

    /**
     * Each static setter assigns one field and returns the value it stored, so it can be used
     * inside an expression.
     */
    public static int setAlpha(LayoutParams params, int x) {
        params.alpha = x;
        return x;
    }

    public static int setBackgroundColor(LayoutParams params, int x) {
        params.backgroundColor = x;
        return x;
    }

    public static int setCornerRadius(LayoutParams params, int x) {
        params.cornerRadius = x;
        return x;
    }

    public static int setGravity(LayoutParams params, int x) {
        params.gravity = x;
        return x;
    }

    public static int setIconSize(LayoutParams params, int x) {
        params.iconSize = x;
        return x;
    }

    public static int setMarginBottom(LayoutParams params, int x) {
        params.marginBottom = x;
        return x;
    }

    public static int setMarginLeft(LayoutParams params, int x) {
        params.marginLeft = x;
        return x;
    }

    public static int setMarginTop(LayoutParams params, int x) {
        params.marginTop = x;
        return x;
    }

    public static int setPaddingBottom(LayoutParams params, int x) {
        params.paddingBottom = x;
        return x;
    }

    public static int setPaddingLeft(LayoutParams params, int x) {
        params.paddingLeft = x;
        return x;
    }

    public static int setPaddingRight(LayoutParams params, int x) {
        params.paddingRight = x;
        return x;
    }

    public static int setPaddingTop(LayoutParams params, int x) {
        params.paddingTop = x;
        return x;
    }

    public static int setStrokeWidth(LayoutParams params, int x) {
        params.strokeWidth = x;
        return x;
    }

    public static int setTextSize(LayoutParams params, int x) {
        params.textSize = x;
        return x;
    }

    public static int setWidth(LayoutParams params, int x) {
        params.width = x;
        return x;
    }

    public static int setHeight(LayoutParams params, int x) {
        params.height = x;
        return x;
    }

    public int getAlpha() {
        return this.alpha;
    }

    public int getCornerRadius() {
        return this.cornerRadius;
    }

    public int getGravity() {
        return this.gravity;
    }

    public int getHeight() {
        return this.height;
    }

    public int getIconSize() {
        return this.iconSize;
    }

    public int getMarginLeft() {
        return this.marginLeft;
    }

    public int getMarginTop() {
        return this.marginTop;
    }

    public int getPaddingBottom() {
        return this.paddingBottom;
    }

    public int getPaddingLeft() {
        return this.paddingLeft;
    }

    public int getPaddingRight() {
        return this.paddingRight;
    }

    public int getPaddingTop() {
        return this.paddingTop;
    }

    public int getStrokeWidth() {
        return this.strokeWidth;
    }

    public int getTextSize() {
        return this.textSize;
    }

    public int getWidth() {
        return this.width;
    }

    public int getBackgroundColor() {
        AppMethodBeat.i(120778);
        // In night mode, the stored backgroundColor is ignored and a fixed constant is returned.
        // The check runs on every call, so a mode switch needs no rebuilt params.
        if (ServiceLocator2.get(PluginUiContract.class).getPaintConfigHolder().isNightMode()) {
            AppMethodBeat.o(120778);
            return -2130706433;
        }
        int i = this.backgroundColor;
        AppMethodBeat.o(120778);
        return i;
    }
    // ---- the colours of the emotion panel's style (ThemeStyleFactory fills the slots above with
    // colours: the panel colour, the text colours and the highlight) ----

    /** Panel (float) colour: the base of the panel's drawables. */
    public int getBaseColor() {
        // Reads the strokeWidth slot, set by setStroke.
        return strokeWidth;
    }

    /** Panel colour used for item backgrounds. */
    public int getAccentColor() {
        // Reads the alpha slot, set by setTextSizeOnly.
        return alpha;
    }

    /** Tint of the panel's icons. */
    public int getFilterColor() {
        // Reads the width slot, set by setWidthHeight.
        return width;
    }

    /** Colour of the panel's icons at rest (the delete key). */
    public int getIconColor() {
        // Reads the marginLeft slot, set by setMargins.
        return marginLeft;
    }

    /** Colour of the panel's icons on a dark panel. */
    public int getSelectedIconColor() {
        // Reads textSize, the same slot as getHighlightTextColor.
        return textSize;
    }

    /** Colour of a pressed icon: the highlight. */
    public int getPressedColor() {
        // Reads height, the same slot as getIndicatorColor, so these two colours cannot differ.
        return height;
    }

    /** Text colour of a tab at rest. */
    public int getNormalTextColor() {
        // Reads the paddingLeft slot, set by setInsets.
        return paddingLeft;
    }

    /** Text colour of the selected tab. */
    public int getSelectedTextColor() {
        // Reads the paddingRight slot, set by setInsets.
        return paddingRight;
    }

    /** Colour of the selected tab's indicator: the highlight. */
    public int getIndicatorColor() {
        // Reads height, shared with getPressedColor.
        return height;
    }

    /** Text colour of highlighted (emphasised) labels. */
    public int getHighlightTextColor() {
        // Reads textSize, shared with getSelectedIconColor.
        return textSize;
    }

    /** Colour of the divider lines: the text colour, faint. */
    public int getDividerColor() {
        // Reads the marginBottom slot, set by setTextStyle.
        return marginBottom;
    }

    /** The fade over the panel's edge: from the panel colour made transparent to the panel colour. */
    public int getGradientStartColor() {
        // Reads the gravity slot, set by setOffsets.
        return gravity;
    }

    /**
     * End colour of the edge fade, read from paddingTop; it pairs with getGradientStartColor,
     * which reads gravity.
     */
    public int getGradientEndColor() {
        return paddingTop;
    }
}
