package com.baidu.input.layout.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.input_vivo.R;

/**
 * Crops a picture for a skin's background: the picture (turned by its rotation) fits the view, a
 * frame of the keyboard's shape (height to width as the scale given) lies over it, the rest
 * darkened, and is moved by dragging. Its back button gives up; its save button hands over the
 * part of the picture inside the frame.
 */
public class CropImageView extends FrameLayout {
    /** Told when the user gives up cropping. */
    public interface OnBackButtonClickListener {
        void onBackButtonClick();
    }

    /** Told the cropped picture when the user saves it. */
    public interface OnSaveButtonClickListener {
        void onSaveButtonClick(Bitmap bitmap);
    }

    private final CropArea area;
    private final Button backButton;
    private final Button saveButton;
    private Bitmap source;
    private Bitmap picture;
    private int rotation;
    private float hwScale = 0.6f;

    public CropImageView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        area = new CropArea(context);
        addView(area, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        backButton = new Button(context);
        backButton.setText(R.string.crop_back);
        saveButton = new Button(context);
        saveButton.setText(R.string.crop_save);
        bar.addView(backButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(saveButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** The frame's height to width. */
    public void setHWScale(float hwScale) {
        if (hwScale > 0) {
            this.hwScale = hwScale;
        }
        area.resetFrame();
    }

    /** How far the picture is turned clockwise, in degrees (its EXIF orientation). */
    public void setRotate(int rotation) {
        this.rotation = rotation;
        updatePicture();
    }

    public void setCropImage(Bitmap bitmap) {
        this.source = bitmap;
        updatePicture();
    }

    public void setOnBackButtonClickListener(OnBackButtonClickListener listener) {
        backButton.setOnClickListener(v -> listener.onBackButtonClick());
    }

    public void setOnSaveButtonClickListener(OnSaveButtonClickListener listener) {
        saveButton.setOnClickListener(v -> {
            Bitmap cropped = area.crop();
            if (cropped != null) {
                listener.onSaveButtonClick(cropped);
            }
        });
    }

    private void updatePicture() {
        if (source == null) {
            picture = null;
        } else if (rotation % 360 == 0) {
            picture = source;
        } else {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            picture = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        }
        area.resetFrame();
    }

    /** The picture fitted to the view with the frame over it. */
    private final class CropArea extends View {
        private final Paint shade = new Paint();
        private final Paint edge = new Paint();
        private final RectF shown = new RectF();
        private final RectF frame = new RectF();
        private float lastX;
        private float lastY;

        CropArea(Context context) {
            super(context);
            shade.setColor(0x99000000);
            edge.setColor(Color.WHITE);
            edge.setStyle(Paint.Style.STROKE);
            edge.setStrokeWidth(3);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            resetFrame();
        }

        /** Fits the picture and puts the largest frame of the scale in its middle. */
        void resetFrame() {
            if (picture == null || getWidth() == 0 || getHeight() == 0) {
                invalidate();
                return;
            }
            float scale = Math.min(getWidth() / (float) picture.getWidth(), getHeight() / (float) picture.getHeight());
            float w = picture.getWidth() * scale;
            float h = picture.getHeight() * scale;
            shown.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
            float frameW = Math.min(w, h / hwScale);
            float frameH = frameW * hwScale;
            frame.set(shown.centerX() - frameW / 2, shown.centerY() - frameH / 2,
                    shown.centerX() + frameW / 2, shown.centerY() + frameH / 2);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (picture == null) {
                return;
            }
            canvas.drawBitmap(picture, null, shown, null);
            canvas.drawRect(shown.left, shown.top, shown.right, frame.top, shade);
            canvas.drawRect(shown.left, frame.bottom, shown.right, shown.bottom, shade);
            canvas.drawRect(shown.left, frame.top, frame.left, frame.bottom, shade);
            canvas.drawRect(frame.right, frame.top, shown.right, frame.bottom, shade);
            canvas.drawRect(frame, edge);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.max(shown.left - frame.left, Math.min(shown.right - frame.right, event.getX() - lastX));
                    float dy = Math.max(shown.top - frame.top, Math.min(shown.bottom - frame.bottom, event.getY() - lastY));
                    frame.offset(dx, dy);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }

        /** The part of the picture inside the frame, at the picture's own size. */
        Bitmap crop() {
            if (picture == null || shown.width() == 0) {
                return null;
            }
            float scale = picture.getWidth() / shown.width();
            Rect part = new Rect(Math.round((frame.left - shown.left) * scale), Math.round((frame.top - shown.top) * scale),
                    Math.round((frame.right - shown.left) * scale), Math.round((frame.bottom - shown.top) * scale));
            part.intersect(0, 0, picture.getWidth(), picture.getHeight());
            if (part.isEmpty()) {
                return null;
            }
            return Bitmap.createBitmap(picture, part.left, part.top, part.width(), part.height());
        }
    }
}
