package com.baidu.simeji.theme.dynamic;

import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * A keyboard background that shows one frame of a frame sequence at a time: a frame is asked for
 * by its index (seekToFrame) and drawn once it has been decoded (drawBitmap). While paused, the
 * frame on screen stays.
 */
public abstract class AbstractDrawable extends Drawable implements Animatable {

    public boolean mIsInitialized;

    public boolean mIsPause;

    public int mAlpha = 255;

    public ColorFilter mColorFilter;

    /** Prepares the frame source; false when there is none to show. */
    public abstract boolean init();

    public abstract void seekToFrame(int position);

    public abstract void seekToMiddleFrame();

    public abstract int getCountOfFrame();

    /** Takes the decoded frame at the position. */
    public abstract void drawBitmap(int position, BitmapWrapper bitmap);

    public void setPause(boolean isPause) {
        mIsPause = isPause;
    }

    public boolean isPause() {
        return mIsPause;
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mColorFilter = colorFilter;
    }

    /** Frames are decoded without alpha. */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
