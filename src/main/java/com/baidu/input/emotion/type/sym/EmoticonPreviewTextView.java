package com.baidu.input.emotion.type.sym;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.ARCellItem;

/**
 * The large text of the emoticon preview popup: shows the previewed emoticon's text, centred.
 */
public class EmoticonPreviewTextView extends TextView {
    public EmoticonPreviewTextView(Context context) {
        this(context, null);
    }

    public EmoticonPreviewTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Shows the text of item; an empty view for null. */
    public void setContent(ARCellItem item) {
        setText(item == null ? null : item.getText());
    }
}
