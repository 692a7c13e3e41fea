package com.baidu;

import android.graphics.Typeface;
import android.text.SpannableString;

/**
 * Builds the title of a bottom navigation tab: its text, its colour and text size when the tab is
 * selected and when it is not. The tab's view (BottomNavItemFactory) reads the selected colour
 * from the title's span start, the unselected one from its span end, the selected text size from
 * its text size and the unselected one from its text colour.
 */
public final class SpannableTitleBuilder {
    public static final Companion Companion = new Companion();

    private final CharSequence title;
    private int selectedColor;
    private int unselectedColor;
    private int textSize;
    private int selectedTextSize;
    private Typeface typeface;

    private SpannableTitleBuilder(CharSequence title) {
        this.title = title;
    }

    public SpannableTitleBuilder setSelectedColor(int color) {
        this.selectedColor = color;
        return this;
    }

    public SpannableTitleBuilder setUnselectedColor(int color) {
        this.unselectedColor = color;
        return this;
    }

    public SpannableTitleBuilder setTextSize(int size) {
        this.textSize = size;
        return this;
    }

    public SpannableTitleBuilder setSelectedTextSize(int size) {
        this.selectedTextSize = size;
        return this;
    }

    public SpannableTitleBuilder setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public SpannableTitle build() {
        return new SpannableTitle(new SpannableString(title == null ? "" : title), selectedColor,
                unselectedColor, selectedTextSize, textSize, typeface);
    }

    public static final class Companion {
        private Companion() {
        }

        public SpannableTitleBuilder create(CharSequence title) {
            return new SpannableTitleBuilder(title);
        }
    }
}
