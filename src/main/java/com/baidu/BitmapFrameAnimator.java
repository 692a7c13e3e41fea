/*
 * Drives a tiled, looping frame animation across the candidate area of a view. The first draw
 * loads eight frames cut from one asset image and starts a daemon Timer that advances frameIndex
 * every 200 ms. Each time the index wraps to 0 the phase rises: the third pass fades out, and stop
 * runs when phase reaches 3. The timer thread only changes the shared frameIndex and phase fields
 * and requests redraws, while drawFrames paints from those fields. stop discards the timer so a
 * later draw builds a new one, and release also frees the bitmaps.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Timer;
import java.util.TimerTask;

public class BitmapFrameAnimator implements Runnable {
    public boolean animating;
    /**
     * Current frame. The timer's modulo keeps it in 0..7, so the byte never overflows.
     */
    public byte frameIndex;
    public Bitmap[] frames;
    public Paint paint;
    /**
     * Number of completed passes through all frames: 0 and 1 draw at full alpha, 2 fades, and 3
     * ends the animation.
     */
    public byte phase = 0;
    public Timer timer;
    public TimerTask timerTask;
    public View view;

    public BitmapFrameAnimator(View view) {
        AppMethodBeat.i(152021);
        this.view = view;
        this.paint = new Paint();
        AppMethodBeat.o(152021);
    }

    public boolean isAnimating() {
        AppMethodBeat.i(152024);
        // Both the flag set by startAnimation and the live feature check must hold, so turning the
        // feature off makes this false even while the flag is still set.
        boolean z = this.animating && isFeatureEnabled();
        AppMethodBeat.o(152024);
        return z;
    }

    public boolean isFeatureEnabled() {
        InputStatusChecker checker = ImeGlobal.imeService.inputStatusChecker;
        return checker != null && checker.isFlagEnabled();
    }

    public void startAnimation() {
        AppMethodBeat.i(152030);
        if (isFeatureEnabled()) {
            this.animating = true;
            // Only the flag and phase are reset here; frameIndex and the timer are handled by
            // startTimer, which draw calls.
            this.phase = (byte) 0;
        }
        AppMethodBeat.o(152030);
    }

    public void stop() {
        AppMethodBeat.i(152031);
        TimerTask timerTask = this.timerTask;
        if (timerTask != null) {
            timerTask.cancel();
        }
        // Nulling both references is what lets startTimer build a fresh Timer on the next draw,
        // because a cancelled Timer cannot be scheduled again.
        this.timerTask = null;
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        this.timer = null;
        this.animating = false;
        this.phase = (byte) 0;
        invalidateViews();
        AppMethodBeat.o(152031);
    }

    public void release() {
        AppMethodBeat.i(152032);
        stop();
        recycleFrames();
        AppMethodBeat.o(152032);
    }

    public final void recycleFrames() {
        AppMethodBeat.i(152033);
        if (this.frames != null) {
            int i = 0;
            while (i < this.frames.length) {
                Bitmap[] bitmapArr = this.frames;
                if (bitmapArr[i] != null && !bitmapArr[i].isRecycled()) {
                    this.frames[i].recycle();
                }
                i++;
            }
        }
        // Clearing the array makes loadFrames(0) decode the asset again on the next draw.
        this.frames = null;
        AppMethodBeat.o(152033);
    }

    public void loadFrames(byte b) {
        AppMethodBeat.i(152023);
        try {
            // Mode 0 loads only when nothing is loaded, mode 1 always reloads, and other values do
            // nothing. Exceptions are swallowed, so a failed decode with frames still null just
            // means startTimer does not start.
            if (b != 0) {
                if (b == 1) {
                    loadFrameBitmaps();
                }
            } else if (this.frames == null) {
                loadFrameBitmaps();
            }
        } catch (Exception unused) {
        }
        AppMethodBeat.o(152023);
    }

    public final void updateAlpha() {
        AppMethodBeat.i(152026);
        if (this.phase == 2) {
            Paint paint = this.paint;
            if (paint != null) {
                // Alpha drops every two frames: index 0 or 1 gives 255 - 63 = 192, 2 or 3 gives
                // 129, 4 or 5 gives 66, and 6 or 7 gives 3.
                paint.setAlpha(255 - ((this.frameIndex / 2) + 1) * 63);
            }
        } else {
            this.paint.setAlpha(255);
        }
        AppMethodBeat.o(152026);
    }

    public final void invalidateViews() {
        AppMethodBeat.i(152029);
        View view = this.view;
        if (view != null) {
            // postInvalidate is used because this also runs on the timer thread, where a plain
            // invalidate is not allowed.
            view.postInvalidate();
        }
        View view2 = ImeGlobal.imeService.extraView;
        if (view2 != null) {
            view2.postInvalidate();
        }
        AppMethodBeat.o(152029);
    }

    public final void loadFrameBitmaps() throws Exception {
        AppMethodBeat.i(152022);
        Bitmap decodeStream = BitmapFactory.decodeStream(FileUtils.openAssetStream(ImeGlobal.imeService, "" + SkinResourcePaths.extensions[4]));
        if (decodeStream != null) {
            this.frames = new Bitmap[8];
            // Frames are scaled by half the configured text size, so a size of 3.0 gives a 1.5x
            // scale.
            float textSize = AppConfig3.getTextSize() / 2.0f;
            Matrix matrix = new Matrix();
            matrix.setScale(textSize, textSize);
            int width = decodeStream.getWidth();
            // the source image holds the frames stacked vertically
            int height = decodeStream.getHeight() / this.frames.length;
            int i = 0;
            while (true) {
                Bitmap[] bitmapArr = this.frames;
                if (i >= bitmapArr.length) {
                    break;
                }
                // Slice i starts at row i * height and is scaled by the matrix as it is copied.
                bitmapArr[i] = Bitmap.createBitmap(decodeStream, 0, i * height, width, height, matrix, false);
                i++;
            }
        }
        AppMethodBeat.o(152022);
    }

    public final void drawFrames(Canvas canvas, int i, int i2) {
        AppMethodBeat.i(152027);
        // Skips drawing before frames are loaded or after release, and checks that frameIndex is
        // within the array.
        if (this.frames != null && this.frameIndex < this.frames.length) {
            updateAlpha();
            // Night mode uses one shared color filter stored on DeviceLevel and built on first
            // use; otherwise any filter is cleared from the reused paint.
            if (ImeSettings2.nightMode) {
                if (DeviceLevel.sGrayFilter == null) {
                    DeviceLevel.sGrayFilter = new ColorMatrixColorFilter(ColorMatrixValues.filterMatrix);
                }
                this.paint.setColorFilter(DeviceLevel.sGrayFilter);
            } else {
                this.paint.setColorFilter(null);
            }
            // Output is clipped to the candidate margins horizontally and to rows 0 through i2
            // vertically; tiles then start at the left margin at height i.
            canvas.clipRect(ImeGlobal.candidateMarginStart, 0, ImeGlobal.candidateMarginEnd, i2);
            int i3 = ImeGlobal.candidateMarginStart;
            int i4 = 0;
            while (i3 < ImeGlobal.candidateMarginEnd) {
                // Adjacent tiles show consecutive frames, two ahead of frameIndex. With frameIndex
                // 7, tile 0 uses (7 + 0 + 2) % 8 = 1 and tile 1 uses 2, so the pattern moves one
                // tile per tick.
                int length = (this.frameIndex + i4 + 2) % this.frames.length;
                Bitmap bitmap = this.frames[length];
                if (bitmap != null && !bitmap.isRecycled()) {
                    canvas.drawBitmap(this.frames[length], i3, i, this.paint);
                }
                // Steps by the first frame's width, which every slice shares; the clip trims the
                // last partial tile.
                i3 += this.frames[0].getWidth();
                i4++;
            }
        }
        AppMethodBeat.o(152027);
    }

    public void draw(Canvas canvas, int i, int i2) {
        AppMethodBeat.i(152025);
        // The timer starts only once something draws this object. startTimer does not create a
        // second timer while both timer and task exist.
        startTimer();
        drawFrames(canvas, i, i2);
        AppMethodBeat.o(152025);
    }

    public void startTimer() {
        AppMethodBeat.i(152028);
        loadFrames((byte) 0);
        if (this.frames != null && (this.timer == null || this.timerTask == null)) {
            this.timer = new Timer(true);
            this.frameIndex = (byte) 0;
            this.timerTask = new TimerTask() {
                @Override // java.util.TimerTask, java.lang.Runnable
                public void run() {
                    AppMethodBeat.i(140310);
                    BitmapFrameAnimator.nextFrameIndex(BitmapFrameAnimator.this);
                    // Increment, then wrap: index 7 becomes 8, then 8 % 8 = 0, which raises the
                    // phase.
                    BitmapFrameAnimator.setFrameIndex(BitmapFrameAnimator.this, (byte) (BitmapFrameAnimator.getFrameIndex(BitmapFrameAnimator.this) % BitmapFrameAnimator.getFrames(BitmapFrameAnimator.this).length));
                    if (BitmapFrameAnimator.getFrameIndex(BitmapFrameAnimator.this) == 0) {
                        BitmapFrameAnimator.nextPhase(BitmapFrameAnimator.this);
                    }
                    BitmapFrameAnimator.refreshView(BitmapFrameAnimator.this);
                    // With the first tick at once and one every 200 ms after it, phase reaches 3
                    // on the 24th tick, about 4.6 seconds after the timer starts.
                    if (BitmapFrameAnimator.getPhase(BitmapFrameAnimator.this) >= 3) {
                        BitmapFrameAnimator.this.stop();
                    }
                    AppMethodBeat.o(140310);
                }
            };
            // Timer(true) runs the ticks on a daemon background thread, and the zero delay fires
            // the first tick immediately.
            this.timer.schedule(this.timerTask, 0L, 200L);
        }
        AppMethodBeat.o(152028);
    }

    @Override // java.lang.Runnable
    public void run() {
        AppMethodBeat.i(152034);
        boolean[] flags = ImeGlobal.featureFlags;
        // If any of these three flags is set, the animation stops and is cleared. Otherwise it is
        // started and a redraw is requested, so draw can start the timer.
        if (flags[4] || flags[76] || flags[9]) {
            stop();
        } else {
            startAnimation();
            invalidateViews();
        }
        AppMethodBeat.o(152034);
    }

    /**
     * These static accessors let the anonymous TimerTask read and change the fields.
     * nextFrameIndex and nextPhase return the value from before the increment.
     */
    public static byte nextFrameIndex(BitmapFrameAnimator bitmapFrameAnimator) {
        byte b = bitmapFrameAnimator.frameIndex;
        bitmapFrameAnimator.frameIndex = (byte) (1 + b);
        return b;
    }

    public static byte getFrameIndex(BitmapFrameAnimator bitmapFrameAnimator) {
        return bitmapFrameAnimator.frameIndex;
    }

    public static byte setFrameIndex(BitmapFrameAnimator bitmapFrameAnimator, byte b) {
        bitmapFrameAnimator.frameIndex = b;
        return b;
    }

    public static Bitmap[] getFrames(BitmapFrameAnimator bitmapFrameAnimator) {
        return bitmapFrameAnimator.frames;
    }

    public static byte nextPhase(BitmapFrameAnimator bitmapFrameAnimator) {
        byte b = bitmapFrameAnimator.phase;
        bitmapFrameAnimator.phase = (byte) (1 + b);
        return b;
    }

    public static byte getPhase(BitmapFrameAnimator bitmapFrameAnimator) {
        return bitmapFrameAnimator.phase;
    }

    public static void refreshView(BitmapFrameAnimator bitmapFrameAnimator) {
        AppMethodBeat.i(152035);
        bitmapFrameAnimator.invalidateViews();
        AppMethodBeat.o(152035);
    }
}
