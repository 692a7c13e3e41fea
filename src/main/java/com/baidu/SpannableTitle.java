/*
 * Bundles a Spannable title with a span range, text size, text color and typeface as one mutable
 * value. Nothing in this class applies these settings to the text itself.
 */
package com.baidu;

import android.graphics.Typeface;
import android.text.Spannable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class SpannableTitle {
    public int spanEnd;
    public int spanStart;
    public int textColor;
    public int textSize;
    public Spannable title;
    public Typeface typeface;

    /**
     * Stores each argument as given, with no checks. spanStart may exceed spanEnd, either bound
     * may lie outside the title, and title or typeface may be null.
     */
    public SpannableTitle(Spannable spannableTitle, int spanStart, int spanEnd, int textSize, int textColor, Typeface typeface) {
        AppMethodBeat.i(63643);
        this.title = spannableTitle;
        this.spanStart = spanStart;
        this.spanEnd = spanEnd;
        this.textSize = textSize;
        this.textColor = textColor;
        this.typeface = typeface;
        AppMethodBeat.o(63643);
    }

    public final int getTextSize() {
        return this.textSize;
    }

    public final Spannable getTitle() {
        return this.title;
    }

    public final int getSpanStart() {
        return this.spanStart;
    }

    public final int getSpanEnd() {
        return this.spanEnd;
    }

    public final Typeface getTypeface() {
        return this.typeface;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    /**
     * Only the size, the color and the span bounds have setters. title and typeface change only
     * through their public fields.
     */
    public final void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public final void setSpanStart(int spanStart) {
        this.spanStart = spanStart;
    }

    public final void setSpanEnd(int spanEnd) {
        this.spanEnd = spanEnd;
    }

    public final void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
