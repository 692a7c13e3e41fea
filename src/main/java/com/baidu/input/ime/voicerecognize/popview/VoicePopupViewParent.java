package com.baidu.input.ime.voicerecognize.popview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.BaseVoicePopupView;

/**
 * The root view of a voice popup: it holds the popup's content and tells the popup of its size,
 * layout, drawing (for the overlay) and touches.
 */
public class VoicePopupViewParent extends FrameLayout {
    private BaseVoicePopupView popupEvent;

    public VoicePopupViewParent(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void setPopupViewEvent(BaseVoicePopupView event) {
        this.popupEvent = event;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (popupEvent != null) {
            popupEvent.onSizeChanged(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (popupEvent != null) {
            popupEvent.onLayout(left, top);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (popupEvent != null) {
            popupEvent.onDrawOverlay(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (popupEvent != null) {
            popupEvent.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
