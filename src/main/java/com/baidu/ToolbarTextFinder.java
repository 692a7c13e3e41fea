/*
 * Finds the TextView a Toolbar uses for its title or subtitle by comparing the text of its direct
 * children with the Toolbar's current text.
 */
package com.baidu;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class ToolbarTextFinder {
    public static TextView findSubtitleView(Toolbar toolbar) {
        return findTextViewByText(toolbar, toolbar.getSubtitle());
    }

    public static TextView findTitleView(Toolbar toolbar) {
        return findTextViewByText(toolbar, toolbar.getTitle());
    }

    public static TextView findTextViewByText(Toolbar toolbar, CharSequence charSequence) {
        // Only direct children are checked; the first TextView with equal text is returned, and
        // null is returned when none matches.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View childAt = toolbar.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                if (TextUtils.equals(textView.getText(), charSequence)) {
                    return textView;
                }
            }
        }
        return null;
    }
}
