/*
 * Extends ViewCallback3 with text and style setters whose defaults do nothing. An implementer
 * overrides only the setters it supports, and calls to the others are silently ignored.
 */
package com.baidu;

import android.content.res.ColorStateList;

public interface TextStyleable extends ViewCallback3 {
    default void setEnabled(boolean enabled) {
    }

    default void setErrorText(CharSequence errorText) {
    }

    default void setHint(CharSequence hint) {
    }

    default void setHintColor(ColorStateList colors) {
    }

    default void setLetterSpacing(float spacing) {
    }

    default void setLineSpacing(float spacing) {
    }

    default void setPadding(int horizontal, int vertical) {
    }

    default void setText(CharSequence text) {
    }

    default void setTextColor(ColorStateList colors) {
    }

    default void setTextSize(float size) {
    }
}
