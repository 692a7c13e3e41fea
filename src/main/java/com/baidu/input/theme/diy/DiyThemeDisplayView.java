package com.baidu.input.theme.diy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.DeviceLevel;
import com.baidu.DiySkinData;

/**
 * The custom skin editor's preview of the keyboard: the keys in the skin data's key colour (with
 * its alpha) and key shape, their labels in the word colour, over the skin's background picture
 * (filling the view) lightened by the brightness value. The keys are drawn as a plain grid of {@link #ROWS}; the keymap given to
 * {@link #init(DeviceLevel)} is held for the layout, which the preview does not read yet; the
 * blur value is stored with the theme but not shown here.
 */
public class DiyThemeDisplayView extends View {
    /** Key count per row of the preview grid. */
    private static final int[] ROWS = {10, 9, 7, 5};
    /** The preview's background when the theme gives none. */
    private static final int BACKGROUND_COLOR = 0xFFE0E3E8;

    private final Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint wordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint overlayPaint = new Paint();
    private final Paint picturePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF keyRect = new RectF();
    private DeviceLevel keymapLoader;
    private DiySkinData skinData;
    private Bitmap keyShape;

    public DiyThemeDisplayView(Context context) {
        super(context);
    }

    public DiyThemeDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiyThemeDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Takes the keymap the theme loader loaded and redraws. */
    public void init(DeviceLevel keymapLoader) {
        this.keymapLoader = keymapLoader;
        invalidate();
    }

    /** The keymap given to {@link #init(DeviceLevel)}, or null. */
    public DeviceLevel getKeymapLoader() {
        return keymapLoader;
    }

    /** Shows data (null: the defaults). */
    public void setSkinData(DiySkinData data) {
        this.skinData = data;
        postInvalidate();
    }

    /** The key shape drawn for each key, or null for plain rounded keys. */
    public void setKeyShape(Bitmap shape) {
        this.keyShape = shape;
        postInvalidate();
    }

    /** The preview as a bitmap of the view's size, or null while it has no size. */
    public Bitmap createPreview() {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Drops the keymap, the data and the key shape. */
    public void clean() {
        keymapLoader = null;
        skinData = null;
        keyShape = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DiySkinData data = skinData != null ? skinData : new DiySkinData();
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        if (data.background != null && !data.background.isRecycled()) {
            keyRect.set(0, 0, width, height);
            canvas.drawBitmap(data.background, null, keyRect, picturePaint);
        } else if (getBackground() == null) {
            canvas.drawColor(BACKGROUND_COLOR);
        }
        if (data.backgroundBright > 0) {
            // Brightness 0..100 lays white over the background, up to half opaque.
            overlayPaint.setColor(Color.argb(Math.round(Math.min(data.backgroundBright, 100f) * 1.275f), 255, 255, 255));
            canvas.drawRect(0, 0, width, height, overlayPaint);
        }

        float rowHeight = (float) height / ROWS.length;
        float keyWidth = (float) width / ROWS[0];
        float gap = Math.min(keyWidth, rowHeight) * 0.08f;
        keyPaint.setColor(data.keyColor);
        wordPaint.setColor(data.wordColor);
        wordPaint.setTextAlign(Paint.Align.CENTER);
        wordPaint.setTextSize(rowHeight * 0.4f);
        if (keyShape != null && !keyShape.isRecycled()) {
            keyPaint.setColorFilter(new PorterDuffColorFilter(data.keyColor, PorterDuff.Mode.SRC_IN));
        } else {
            keyPaint.setColorFilter(null);
        }
        char label = 'a';
        for (int row = 0; row < ROWS.length; row++) {
            float left = (width - ROWS[row] * keyWidth) / 2f;
            float top = row * rowHeight;
            for (int col = 0; col < ROWS[row]; col++) {
                keyRect.set(left + col * keyWidth + gap, top + gap, left + (col + 1) * keyWidth - gap, top + rowHeight - gap);
                if (keyShape != null && !keyShape.isRecycled()) {
                    canvas.drawBitmap(keyShape, null, keyRect, keyPaint);
                } else {
                    canvas.drawRoundRect(keyRect, gap, gap, keyPaint);
                }
                canvas.drawText(String.valueOf(label), keyRect.centerX(),
                        keyRect.centerY() - (wordPaint.descent() + wordPaint.ascent()) / 2f, wordPaint);
                label = label == 'z' ? 'a' : (char) (label + 1);
            }
        }
    }
}
