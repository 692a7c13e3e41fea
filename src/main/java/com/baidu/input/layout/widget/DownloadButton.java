package com.baidu.input.layout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.input_vivo.R;

/**
 * A button that shows a download: its state (progressStatus: 0 ready, 2 downloading with the
 * percent drawn as a bar, 5 installing, 8 in use; subclasses draw the others), its hint and icons.
 * Subclasses lay the icon and text out in {@link #initDrawingRect()} and draw the states in
 * onDraw; the installing state has a spinning {@link #animator}.
 */
public class DownloadButton extends View {
    /**
     * Placeholders: the icons of install type 1 and 2 (the code names no resource for them); both
     * are the plain button background.
     */
    public static final int INSTALL_ICON_RES_1 = R.drawable.guide_btef_skin;
    public static final int INSTALL_ICON_RES_2 = R.drawable.guide_btef_other;

    public final Rect drawingRect = new Rect();
    public final Rect iconRect = new Rect();
    public final Rect textRect = new Rect();
    public final Rect progressRect = new Rect();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final InstallAnimator animator = new InstallAnimator();
    public int progressStatus;
    public int progressPercent;
    public Drawable downloadIcon;
    public Drawable installIcon;
    /** Which install icon the button takes: 1 or 2 (0 none). */
    public int installType;
    /**
     * How a subclass draws its states: 1 an icon and a hint of its own per state, 0 only the
     * progress drawn here and what the subclass adds around it.
     */
    public int style;
    /** The icon and the hint a subclass draws for the state, made on first draw. */
    public Drawable icon;
    public String hint;
    /** The percent's colour and the bar's colour over the downloaded part. */
    public int textColor = Color.WHITE;
    public int arcColor = 0x66FFFFFF;
    /** The percent's colour over the part still to download, and the bar's colour there. */
    public int spaceTextColor = Color.WHITE;
    public int spaceArcColor = Color.TRANSPARENT;
    private final Paint spacePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * density);
        // The text box of a two-character hint, and a square icon as high as the text.
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int textHeight = metrics.descent - metrics.ascent;
        textRect.set(0, 0, (int) paint.measureText("下载") , textHeight);
        iconRect.set(0, 0, textHeight, textHeight);
    }

    /** The state: 0 ready, 2 downloading, 5 installing, 8 in use. */
    public int getState() {
        return progressStatus;
    }

    /** Sets the state and redraws; the new state makes its own icon and hint. */
    public void setState(int state) {
        progressStatus = state;
        icon = null;
        hint = null;
        postInvalidate();
    }

    /** Sets the download's percent (0 to 100) and redraws. */
    public void setProgress(int percent) {
        progressPercent = Math.max(0, Math.min(100, percent));
        postInvalidate();
    }

    /** Lays the drawing area out: the view's bounds, the progress bar over its percent. */
    public void initDrawingRect() {
        getDrawingRect(drawingRect);
        progressRect.set(drawingRect.left, drawingRect.top,
                drawingRect.left + progressPercent * drawingRect.width() / 100, drawingRect.bottom);
    }

    /**
     * Draws the downloading state: the bar over the done part (the rest in the space colour) and
     * the percent, in the text colour once the bar reaches the middle, else in the space one.
     */
    public void drawProgressStatus(Canvas canvas) {
        if (spaceArcColor != Color.TRANSPARENT) {
            spacePaint.setColor(spaceArcColor);
            canvas.drawRect(progressRect.right, drawingRect.top, drawingRect.right, drawingRect.bottom, spacePaint);
        }
        progressPaint.setColor(arcColor);
        canvas.drawRect(progressRect, progressPaint);
        paint.setColor(progressRect.right >= drawingRect.centerX() ? textColor : spaceTextColor);
        canvas.drawText(progressPercent + "%", drawingRect.centerX(),
                drawingRect.centerY() + paint.getTextSize() / 3, paint);
    }

    /** The drawable of that resource as the background of the states: dimmed while pressed. */
    public Drawable getStateListDrawable(int resId) {
        StateListDrawable states = new StateListDrawable();
        Drawable pressed = getResources().getDrawable(resId, null).mutate();
        pressed.setAlpha(0x99);
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        states.addState(new int[0], getResources().getDrawable(resId, null));
        return states;
    }

    /** Draws the installing state: the spinner in the middle. */
    public void drawInstallState(Canvas canvas) {
        int size = Math.min(drawingRect.width(), drawingRect.height()) / 2;
        animator.setBounds(drawingRect.centerX() - size / 2, drawingRect.centerY() - size / 2,
                drawingRect.centerX() + size / 2, drawingRect.centerY() + size / 2);
        animator.draw(canvas);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initDrawingRect();
        if (hint == null && progressStatus == 0) {
            hint = getResources().getString(R.string.bt_download);
        }
        if (progressStatus == 2) {
            drawProgressStatus(canvas);
        } else if (progressStatus == 5) {
            drawInstallState(canvas);
        }
    }

    /**
     * The spinner of the installing state: an arc that turns once a second while started, drawn
     * into its bounds.
     */
    public static class InstallAnimator {
        private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF arc = new RectF();
        private final Rect bounds = new Rect();
        private int width;
        private int height;
        private int radius;
        private int offsetX;
        private int offsetY;
        private boolean autoStart = true;
        private boolean running;
        private long startTime;

        public InstallAnimator() {
            arcPaint.setStyle(Paint.Style.STROKE);
            arcPaint.setStrokeCap(Paint.Cap.ROUND);
            arcPaint.setColor(Color.WHITE);
        }

        /**
         * The spinner's size: width and height, the arc's radius and stroke width, and the arc's
         * offset inside the bounds (x, y).
         */
        public void setDimensions(int width, int height, int radius, int strokeWidth, int offsetX, int offsetY) {
            this.width = width;
            this.height = height;
            this.radius = radius;
            arcPaint.setStrokeWidth(strokeWidth);
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }

        /** The arc's colour (the first of colors). */
        public void setColors(int[] colors) {
            if (colors != null && colors.length > 0) {
                arcPaint.setColor(colors[0]);
            }
        }

        public void setAlpha(int alpha) {
            arcPaint.setAlpha(alpha);
        }

        /** Whether the spinner turns from its first draw without start(). */
        public void setAutoStart(boolean autoStart) {
            this.autoStart = autoStart;
        }

        public void start() {
            if (!running) {
                running = true;
                startTime = SystemClock.uptimeMillis();
            }
        }

        public void stop() {
            running = false;
        }

        public void setBounds(int left, int top, int right, int bottom) {
            bounds.set(left, top, right, bottom);
        }

        public void draw(Canvas canvas) {
            if (autoStart) {
                start();
            }
            float r = radius > 0 ? Math.min(radius, Math.min(bounds.width(), bounds.height()) / 2f)
                    : Math.min(bounds.width(), bounds.height()) / 2f;
            float inset = arcPaint.getStrokeWidth() / 2;
            arc.set(bounds.centerX() - r + inset, bounds.centerY() - r + inset,
                    bounds.centerX() + r - inset, bounds.centerY() + r - inset);
            arc.offset(offsetX, offsetY);
            float angle = running ? (SystemClock.uptimeMillis() - startTime) % 1000 * 360f / 1000 : 0;
            canvas.drawArc(arc, angle, 270, false, arcPaint);
        }

        /** The spinner's own size (from setDimensions). */
        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
