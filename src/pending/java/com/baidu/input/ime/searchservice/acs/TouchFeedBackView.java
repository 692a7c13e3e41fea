package com.baidu.input.ime.searchservice.acs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The pick-words surface: while a finger is down it marks the touched point with a translucent
 * dot, so that the user sees which word is being picked. {@link #release()} clears the mark.
 */
public class TouchFeedBackView extends View {
    private static final float DOT_RADIUS_DP = 18f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private boolean touching;
    private float touchX;
    private float touchY;

    public TouchFeedBackView(Context context) {
        this(context, null);
    }

    public TouchFeedBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(0x40, 0x45, 0x8f, 0xf7));
        radius = DOT_RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                touchX = event.getX();
                touchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                break;
            default:
                break;
        }
        return true;
    }

    /** Clears the touch mark. */
    public void release() {
        if (touching) {
            touching = false;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touching) {
            canvas.drawCircle(touchX, touchY, radius, paint);
        }
    }
}
