/*
 * A TextView that replaces its typeface with the one held by the PunctuationTypeface singleton
 * while keeping the style it was given. The constructor captures that style once into textStyle.
 * Every later reapplication, on gaining window focus or through refreshStyle, reuses textStyle, so
 * a style set after construction is not carried over.
 */
package com.baidu.input.mpermissions.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.PunctuationTypeface;

/**
 * 重写TextView, 统一设置字体
 */
public class PermTextView extends TextView {

    /**
     * This stays NORMAL when no typeface came from the attributes.
     */
    public int textStyle = Typeface.NORMAL;

    public PermTextView(Context context) {
        this(context, null);
    }

    public PermTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PermTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(41397);
        // The style is read before the typeface is replaced so that a style set in XML survives
        // the swap.
        if (getTypeface() != null) {
            textStyle = getTypeface().getStyle();
        }
        Typeface typeface = PunctuationTypeface.getInstance().getTypeface();
        setTypeface(typeface, textStyle);
        AppMethodBeat.o(41397);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(41415);
        super.onDraw(canvas);
        AppMethodBeat.o(41415);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        AppMethodBeat.i(41424);
        if (hasWindowFocus) { // 获得焦点时重新应用字体
            Typeface typeface = PunctuationTypeface.getInstance().getTypeface();
            setTypeface(typeface, textStyle);
        }
        // The typeface is applied before the superclass handles the focus change.
        super.onWindowFocusChanged(hasWindowFocus);
        AppMethodBeat.o(41424);
    }

    /**
     * This reapplies the shared typeface on demand, so the view picks up whatever the singleton
     * returns now, with the captured style.
     */
    public void refreshStyle() {
        AppMethodBeat.i(41431);
        Typeface typeface = PunctuationTypeface.getInstance().getTypeface();
        setTypeface(typeface, textStyle);
        AppMethodBeat.o(41431);
    }
}
