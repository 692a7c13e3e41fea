package com.baidu;

import android.widget.TextView;

/**
 * Font weights of the UI kit's texts: a dialog's title is the heaviest (bold), its subtitle and
 * list items and tips are medium. Weights go through {@link CompatUtils#setFontWeight}.
 */
public final class TextViewStyler {

    private TextViewStyler() {
    }

    /** A dialog's title: bold. */
    public static void styleTitle(TextView view) {
        if (view != null) {
            view.setTypeface(android.graphics.Typeface.create(view.getTypeface(), android.graphics.Typeface.BOLD));
        }
    }

    /** A dialog's subtitle: medium. */
    public static void styleSubtitle(TextView view) {
        CompatUtils.setFontWeight(view, 11);
    }

    /** The text of a list item: medium. */
    public static void styleListItem(TextView view) {
        CompatUtils.setFontWeight(view, 11);
    }

    /** A tip's text: medium. */
    public static void applyStyle(TextView view) {
        CompatUtils.setFontWeight(view, 11);
    }
}
