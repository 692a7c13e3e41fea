package com.baidu.input.layout.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The edit field of the input method's own screens and panels (the EditText that ImeViewFactory
 * inflates); the input font helpers leave its typeface alone, as they do ImeTextView's.
 */
public class ImeEditText extends AppCompatEditText {
    public ImeEditText(Context context) {
        super(context);
    }

    public ImeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
