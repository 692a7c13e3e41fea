package com.baidu.input.emotion.type.ar.armake.liveimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.alexvasilkov.gestures.views.GestureImageView;

/**
 * The photo of a live picture as the user moves and zooms it; {@link #snapshot()} gives what the
 * box shows now.
 */
public class LiveGestureImageView extends GestureImageView {

    public LiveGestureImageView(Context context) {
        this(context, null);
    }

    public LiveGestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The box's picture as it is shown, or null before it is laid out. */
    public Bitmap snapshot() {
        if (getWidth() <= 0 || getHeight() <= 0 || getDrawable() == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
