/*
 * Stand-in for the phone maker's UI kit button com.torviria.widget.button.VButton (the maker's
 * widget library cannot be had). Only the members that the project calls are declared.
 */
package com.torviria.widget.button;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A button drawn as a rounded shape around a centred label. The draw type picks between a filled
 * and an outlined shape; the fill and stroke colours are kept for either. A shape filled with a
 * colour shows its label in black or white, whichever stands out on the fill.
 */
public class VButton extends FrameLayout {

    /** Draw type: outlined shape, stroke only. */
    public static final int DRAW_TYPE_STROKE = 1;
    /** Draw type: filled shape. */
    public static final int DRAW_TYPE_FILL = 2;

    private final TextView textView;
    private final GradientDrawable shape = new GradientDrawable();
    private int drawType = DRAW_TYPE_FILL;
    private int fillColor;
    private int strokeColor;
    private boolean followColor;
    private android.content.res.ColorStateList textColors;

    public VButton(Context context) {
        this(context, null);
    }

    public VButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        if (attrs != null) {
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            textView.setText(a.getText(0));
            a.recycle();
        }
        textColors = textView.getTextColors();
        shape.setCornerRadius(24 * context.getResources().getDisplayMetrics().density);
        setBackground(shape);
        updateShape();
    }

    /** The label view. */
    public TextView getButtonTextView() {
        return textView;
    }

    public void setTextColor(int color) {
        setTextColor(android.content.res.ColorStateList.valueOf(color));
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        updateShape();
    }

    public void setFillColor(int color) {
        fillColor = color;
        updateShape();
    }

    public void setDrawType(int type) {
        drawType = type;
        updateShape();
    }

    /** Whether the button takes the system accent colour; the stand-in only records it. */
    public void setFollowColor(boolean follow) {
        followColor = follow;
    }

    public boolean isFollowColor() {
        return followColor;
    }

    private void updateShape() {
        int strokeWidth = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
        if (drawType == DRAW_TYPE_STROKE) {
            shape.setColor(0);
            shape.setStroke(strokeWidth, strokeColor);
        } else {
            shape.setColor(fillColor);
            shape.setStroke(0, strokeColor);
        }
        boolean filled = drawType != DRAW_TYPE_STROKE && android.graphics.Color.alpha(fillColor) != 0;
        textView.setTextColor(!filled ? textColors : android.content.res.ColorStateList.valueOf(
                androidx.core.graphics.ColorUtils.calculateLuminance(fillColor) > 0.5 ? 0xFF000000 : 0xFFFFFFFF));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setTextColor(android.content.res.ColorStateList colors) {
        textColors = colors;
        updateShape();
    }

    /**
     * Sets the label's font weight (100 to 900 scale, 65 and the like read as tens); the stand-in
     * shows weights from 60 (600) up as bold.
     */
    public void setFontWeight(int weight) {
        int scaled = weight < 100 ? weight * 10 : weight;
        textView.setTypeface(textView.getTypeface(), scaled >= 600 ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
    }

    public int getDrawType() {
        return drawType;
    }

    /** The text colour set for the label in the button's current state. */
    public int getCurrentTextColor() {
        return textColors.getColorForState(getDrawableState(), textColors.getDefaultColor());
    }

    /** Shows the icon before the label (null removes it); the icon keeps the bounds it has. */
    public void setIcon(android.graphics.drawable.Drawable icon) {
        textView.setCompoundDrawablesRelative(icon, null, null, null);
    }

    public void setMinHeight(int minHeight) {
        setMinimumHeight(minHeight);
        textView.setMinHeight(minHeight);
    }

    /** Sets the label's text size in the given unit (TypedValue.COMPLEX_UNIT_*). */
    public void setTextSize(int unit, float size) {
        textView.setTextSize(unit, size);
    }
}
