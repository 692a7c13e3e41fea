package com.baidu.input.emotion2;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text (a sticker pack's description) shown collapsed to the view's own line limit (its
 * android:maxLines, with an ellipsis) that a click expands to the full text and collapses again.
 */
public class CollapsibleTextView extends TextView {
    private final int collapsedLines;
    private boolean expanded;
    private String fullString;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        collapsedLines = getMaxLines();
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> setExpanded(!expanded));
    }

    /** Shows this text, collapsed. */
    public void setFullString(String text) {
        fullString = text;
        setText(text);
        setExpanded(false);
    }

    /** The full text last set, or null. */
    public String getFullString() {
        return fullString;
    }

    /** Shows the full text (true) or the collapsed one (false). */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
    }

    public boolean isExpanded() {
        return expanded;
    }
}
