package com.baidu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * The touch of an AR emoji cell: pressing it shows the emoji's preview over the cell
 * ({@link ViewCallback2#onViewReady}), lifting or cancelling ends it ({@link ViewCallback2#onComplete}).
 */
public final class ArEmojiTouchListener implements View.OnTouchListener {
    public final Context context;
    public final View view;
    public final AREmojiInfo info;
    public final ViewCallback2 callback;

    public ArEmojiTouchListener(Context context, View view, AREmojiInfo info, ViewCallback2 callback) {
        this.context = context;
        this.view = view;
        this.info = info;
        this.callback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                callback.onViewReady(view, info);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                callback.onComplete();
                return true;
            default:
                return false;
        }
    }
}
