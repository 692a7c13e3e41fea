package com.baidu.input.emotion.type.ar.armake.view.recordbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * One record button of the AR maker. Not chosen, a tap chooses it (its click listener). Chosen,
 * a touch asks the listener whether to record, starts the recording, and releasing the button
 * finishes it; a button with a count-down time ends the recording by itself when the ring,
 * started with {@link #doCountDown()}, has run that many seconds.
 */
public class RecordButtonView extends AppCompatImageView {

    public interface CountDownListener {
        /** Whether the recording must not start. */
        boolean onRecordIntercept(View view);

        void onRecordStart(View view);

        void onCountDownEnd(View view);

        void onRecordFinish(View view);

        void onRecordCancel(View view);
    }

    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF ringBounds = new RectF();
    public CountDownListener countDownListener;
    public boolean countDownEnable;
    public boolean touchEnabled = true;
    public boolean recording;
    public int countdownTime;
    public int recordMarkRadius;
    public float sweep;
    public ValueAnimator countDown;

    public RecordButtonView(Context context) {
        this(context, null);
    }

    public RecordButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        markPaint.setColor(Color.RED);
    }

    public void setCountDownListener(CountDownListener listener) {
        countDownListener = listener;
    }

    public void setDrawable(int resId) {
        setImageResource(resId);
    }

    public void setCountdownTime(int seconds) {
        countdownTime = seconds;
    }

    public void setCountDownEnable(boolean enable) {
        countDownEnable = enable;
    }

    public void setRecordMarkRadius(int radius) {
        recordMarkRadius = radius;
        invalidate();
    }

    public void setRingColor(int color) {
        ringPaint.setColor(color);
        invalidate();
    }

    public void enableTouch() {
        touchEnabled = true;
    }

    public void disableTouch() {
        touchEnabled = false;
    }

    /** Runs the ring for the count-down time; at its end the recording is over. */
    public void doCountDown() {
        stopCountDown();
        if (countdownTime <= 0) {
            return;
        }
        countDown = ValueAnimator.ofFloat(0f, 360f);
        countDown.setDuration(countdownTime * 1000L);
        countDown.setInterpolator(new LinearInterpolator());
        countDown.addUpdateListener(a -> {
            sweep = (float) a.getAnimatedValue();
            invalidate();
            if (a.getAnimatedFraction() >= 1f && recording) {
                recording = false;
                if (countDownListener != null) {
                    countDownListener.onCountDownEnd(this);
                }
            }
        });
        countDown.start();
    }

    /** Back to the idle button. */
    public void reset() {
        recording = false;
        touchEnabled = true;
        stopCountDown();
    }

    public final void stopCountDown() {
        if (countDown != null) {
            countDown.cancel();
            countDown = null;
        }
        sweep = 0f;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!countDownEnable) {
            return super.onTouchEvent(event);
        }
        if (!touchEnabled) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (countDownListener == null || countDownListener.onRecordIntercept(this)) {
                    return true;
                }
                recording = countdownTime > 0;
                countDownListener.onRecordStart(this);
                return true;
            case MotionEvent.ACTION_UP:
                if (recording) {
                    recording = false;
                    stopCountDown();
                    countDownListener.onRecordFinish(this);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (recording) {
                    recording = false;
                    stopCountDown();
                    countDownListener.onRecordCancel(this);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (recordMarkRadius > 0 && !recording) {
            canvas.drawCircle(cx, cy, Math.min(recordMarkRadius, Math.min(cx, cy) / 2), markPaint);
        }
        if (sweep > 0f) {
            float inset = ringPaint.getStrokeWidth() / 2;
            ringBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
            canvas.drawArc(ringBounds, -90f, sweep, false, ringPaint);
        }
    }
}
