package com.baidu.input.acgfont;

import android.content.Context;
import android.graphics.Typeface;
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

    private static volatile Typeface imeTypeface;

    /** The font that the input method's texts use (null: the system font); the font settings set it. */
    public static void setImeTypeface(Typeface typeface) {
        imeTypeface = typeface;
    }

    /** Takes the input method's current font again (after the user changed it). */
    public void refreshStyle() {
        Typeface typeface = imeTypeface;
        Typeface current = getTypeface();
        int style = current == null ? Typeface.NORMAL : current.getStyle();
        setTypeface(typeface != null ? Typeface.create(typeface, style) : Typeface.defaultFromStyle(style));
    }
}
