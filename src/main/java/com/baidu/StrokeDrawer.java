package com.baidu;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The handwriting presenter of the old engine: it records the strokes written in its area and
 * draws them over the candidate popup.
 */
public class StrokeDrawer implements PanelController2 {
    /** Height of the candidate bar above the writing area, in dp. */
    private static final int BAR_HEIGHT_DP = 48;

    public final ImeInputController controller;
    public final Rect area = new Rect();
    public final List<Path> strokes = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path currentStroke;
    public boolean visible;
    public boolean enabled = true;

    public StrokeDrawer(ImeInputController controller) {
        this.controller = controller;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(6 * Resources.getSystem().getDisplayMetrics().density);
        paint.setColor(0xFF3D7BFF);
    }

    /** Height of the bar above the writing area, in pixels. */
    public static int getBarHeight() {
        return Math.round(BAR_HEIGHT_DP * Resources.getSystem().getDisplayMetrics().density);
    }

    public void setArea(Rect rect) {
        if (rect == null) {
            area.setEmpty();
        } else {
            area.set(rect);
        }
    }

    /** Records a stroke: a press starts one, moves extend it, a release ends it. */
    public boolean onTouch(MotionEvent event) {
        if (!enabled || event == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!area.isEmpty() && !area.contains((int) x, (int) y)) {
                    return false;
                }
                currentStroke = new Path();
                currentStroke.moveTo(x, y);
                strokes.add(currentStroke);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentStroke != null) {
                    currentStroke.lineTo(x, y);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean had = currentStroke != null;
                currentStroke = null;
                return had;
            default:
                return false;
        }
    }

    /** Draws the strokes, clipped to the given area. */
    public void draw(Canvas canvas, Rect clip) {
        if (canvas == null || strokes.isEmpty()) {
            return;
        }
        canvas.save();
        if (clip != null && !clip.isEmpty()) {
            canvas.clipRect(clip);
        }
        for (Path stroke : strokes) {
            canvas.drawPath(stroke, paint);
        }
        canvas.restore();
    }

    public void clearStrokes() {
        strokes.clear();
        currentStroke = null;
    }

    @Override
    public void hide() {
        visible = false;
        clearStrokes();
    }

    @Override
    public void show() {
        visible = true;
    }

    @Override
    public void dismiss() {
        hide();
    }

    /** The status key "enabled" switches stroke recording on and off; other keys are ignored. */
    @Override
    public void setStatus(String key, boolean check) {
        if ("enabled".equals(key)) {
            enabled = check;
        }
    }

    @Override
    public boolean isEnabledAt(int i) {
        return enabled && visible;
    }
}
