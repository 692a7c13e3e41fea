package com.baidu.input.acgfont;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of the input method's own screens and panels.
 */
public class ImeTextView extends AppCompatTextView {
    public ImeTextView(Context context) {
        super(context);
    }

    public ImeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
