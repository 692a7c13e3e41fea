package com.baidu.input.emotion.type.ar.armake.view.recordbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of record buttons; while it scrolls to a newly chosen button its buttons take no
 * touches, so a tap during the scroll starts no recording.
 */
public class RecordButtonRecyclerView extends RecyclerView {
    public boolean scrolling;

    public RecordButtonRecyclerView(Context context) {
        this(context, null);
    }

    public RecordButtonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return scrolling || super.onInterceptTouchEvent(e);
    }
}
