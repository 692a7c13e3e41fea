package com.baidu.input.shopbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text of the shop's detail screens that shows a few lines and opens to its full length when
 * tapped, closing again on the next tap.
 */
public class ExpandableTextView extends TextView {
    /** Lines shown while collapsed. */
    public static final int COLLAPSED_LINES = 3;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(v -> setExpanded(!expanded));
    }

    /** Shows the text collapsed. */
    public void setContent(CharSequence content) {
        setText(content);
        setExpanded(false);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
