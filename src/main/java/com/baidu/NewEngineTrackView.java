package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * The handwriting view of the new engine (EngineFactory picks it when the new engine is on): it
 * takes the touches over the keyboard, keeps the strokes as paths and draws the track of the pen.
 * The strokes go to the new engine's presenter (HandWritingComposeHandler), which reads them from
 * the keyboard's touch stream; this view only draws and reports its state.
 */
public class NewEngineTrackView extends View implements TouchTrackView {
    /** How long after the last point the surface counts as just drawn on, in ms. */
    private static final long RECENT_MS = 400L;

    private final Path strokes = new Path();
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean touchable = true;
    private boolean active;
    private boolean drawing = true;
    private boolean trackEnabled = true;
    private boolean tracking;
    private boolean hasDraw;
    private boolean shouldClean;
    private boolean shown;
    private byte isFromHw;
    private int offsetY;
    private long lastPointTime;

    private final HandWritingCallback eventHandler = new HandWritingCallback() {
        @Override
        public boolean isRecentlyDrawn() {
            return tracking || SystemClock.uptimeMillis() - lastPointTime < RECENT_MS;
        }

        @Override
        public boolean isEmpty() {
            return !hasDraw;
        }

        @Override
        public void cancelPending() {
            tracking = false;
        }

        @Override
        public void reset() {
            clearTrack();
        }

        /** This view's ink does not fade: the next refresh only redraws the strokes it holds. */
        @Override
        public void scheduleRefresh() {
            postInvalidate();
        }
    };

    public NewEngineTrackView(Context context) {
        super(context);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeJoin(Paint.Join.ROUND);
        trackPaint.setColor(Color.BLACK);
        trackPaint.setStrokeWidth(6f * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean handleTouchEvent(MotionEvent event) {
        if (!touchable || !active) {
            return false;
        }
        if (shouldClean && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            strokes.reset();
            shouldClean = false;
        }
        float x = event.getX();
        float y = event.getY() - offsetY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                strokes.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    return false;
                }
                strokes.lineTo(x, y);
                hasDraw = true;
                break;
            case MotionEvent.ACTION_UP:
                strokes.lineTo(x, y);
                hasDraw = true;
                tracking = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                break;
            default:
                return false;
        }
        lastPointTime = SystemClock.uptimeMillis();
        if (trackEnabled && drawing) {
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (trackEnabled && drawing && hasDraw) {
            canvas.drawPath(strokes, trackPaint);
        }
        onDraw2();
    }

    @Override
    public void show() {
        shown = true;
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        shown = false;
        tracking = false;
        setVisibility(GONE);
    }

    @Override
    public boolean isShow() {
        return shown;
    }

    @Override
    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
        if (!active) {
            tracking = false;
        }
    }

    @Override
    public boolean isActive() {
        return active;
    }

    /** The input mode changed (the engine reads it itself); with clean the strokes drawn so far go. */
    @Override
    public void updateSource(byte mode, boolean clean) {
        if (clean) {
            clearTrack();
        }
    }

    @Override
    public void setDrawing(boolean drawing) {
        this.drawing = drawing;
        invalidate();
    }

    @Override
    public void setTrackEnabled(boolean enabled) {
        this.trackEnabled = enabled;
        invalidate();
    }

    @Override
    public void refresh() {
        invalidate();
    }

    @Override
    public void redraw() {
        invalidate();
    }

    @Override
    public void release() {
        clearTrack();
        active = false;
        shown = false;
    }

    @Override
    public boolean isTracking() {
        return tracking;
    }

    @Override
    public boolean hasDraw() {
        return hasDraw;
    }

    @Override
    public void setHasDraw(boolean hasDraw) {
        this.hasDraw = hasDraw;
    }

    @Override
    public void clearTrack() {
        strokes.reset();
        hasDraw = false;
        tracking = false;
        invalidate();
    }

    @Override
    public byte getIsFromHw() {
        return isFromHw;
    }

    @Override
    public void setIsFromHw(byte isFromHw) {
        this.isFromHw = isFromHw;
    }

    @Override
    public void setOffset(int offset) {
        this.offsetY = offset;
    }

    /** The strokes on the surface are dropped at the next pen down. */
    @Override
    public void setShouldClean(boolean shouldClean) {
        this.shouldClean = shouldClean;
    }

    @Override
    public HandWritingCallback getEventHandler() {
        return eventHandler;
    }

    @Override
    public void onItemSelected(StrokeDrawer item) {
        invalidate();
    }

    @Override
    public void onItemRemoved(StrokeDrawer item) {
        invalidate();
    }

    @Override
    public View getView() {
        return this;
    }
}
