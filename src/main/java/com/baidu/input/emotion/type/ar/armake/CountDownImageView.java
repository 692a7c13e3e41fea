package com.baidu.input.emotion.type.ar.armake;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * One choice of the count-down list: its icon, drawn focused when chosen.
 */
public class CountDownImageView extends AppCompatImageView {

    /** Told of the count-down's button events, as the record button tells them. */
    public interface CountDownListener extends CountDownView.OnCountDownListener {
    }

    public int recordType;
    public Drawable focusDrawable;
    public Drawable unFocusedDrawable;

    public CountDownImageView(Context context) {
        this(context, null);
    }

    public CountDownImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecordType(int type) {
        recordType = type;
    }

    public void setDrawable(Drawable focused, Drawable unFocused) {
        focusDrawable = focused;
        unFocusedDrawable = unFocused;
        setImageDrawable(isSelected() ? focused : unFocused);
    }

    public Drawable getFocusDrawable() {
        return focusDrawable;
    }

    public Drawable getUnFocusedDrawable() {
        return unFocusedDrawable;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (focusDrawable != null || unFocusedDrawable != null) {
            setImageDrawable(selected ? focusDrawable : unFocusedDrawable);
        }
    }
}
