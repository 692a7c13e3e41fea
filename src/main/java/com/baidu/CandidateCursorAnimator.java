/*
 * Draws a center cursor bitmap with three side bitmaps on each side whose opacity steps through a
 * wave, redrawing about every 150 ms. The constructor loads and tints the bitmaps and builds rects
 * centered on x = 0. The first draw call moves those rects to the given x and centers them
 * vertically. Each draw paints the current frame, may advance it, and posts this Runnable on the
 * main-thread Handler. Its run invalidates the view, so the next draw repeats the cycle.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class CandidateCursorAnimator implements Runnable {
    /**
     * Picks one of four side bitmap variants (0 the base, then alpha 153, 76, 25) for each of the
     * three rects per side, read as FRAME_ORDER[frameIndex + i]. Frames 0 to 3 therefore reach
     * index 5 at most. Frame 0 gives far-to-near 2,1,0 and frame 2 gives 0,1,2, so the opaque
     * variant moves outward.
     */
    public static final int[] FRAME_ORDER = {2, 1, 0, 1, 2, 3};
    public Bitmap centerBitmap;
    public Context context;
    public Handler handler;
    public Bitmap[] leftBitmaps;
    public Rect[] leftRects;
    public Bitmap[] rightBitmaps;
    public Rect[] rightRects;
    public Rect centerRect;
    public View view;
    public float scale;
    public int frameIndex = 0;
    public int cycleCount = 0;
    public boolean scheduled = false;

    public CandidateCursorAnimator(View view, int i) {
        AppMethodBeat.i(68053);
        this.view = view;
        this.context = view.getContext();
        // Ratio of the current text size to the base size; every bitmap size and spacing below is
        // multiplied by it.
        this.scale = AppConfig3.getTextSize() / AppConfig3.baseSize;
        this.handler = new Handler(Looper.getMainLooper());
        loadBitmaps();
        AppMethodBeat.o(68053);
    }

    public final void loadBitmaps() {
        int red;
        int green;
        int blue;
        AppMethodBeat.i(68111);
        this.centerBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.cand_cursor_move_center);
        this.leftBitmaps = new Bitmap[4];
        this.rightBitmaps = new Bitmap[4];
        this.leftBitmaps[0] = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.cand_cursor_move_left);
        this.rightBitmaps[0] = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.cand_cursor_move_right);
        // Default theme: the base bitmaps keep their own colors, and only the faded variants take
        // the fixed color's RGB. Otherwise the center and both base side bitmaps are tinted with
        // the key color, the sides forced to full alpha.
        if (SettingsManager2.getInstance().isDefaultTheme()) {
            red = Color.red(-4275253);
            green = Color.green(-4275253);
            blue = Color.blue(-4275253);
        } else {
            int keyColor = ColorResolver2.getKeyColor();
            int keyRed = Color.red(keyColor);
            int keyGreen = Color.green(keyColor);
            int keyBlue = Color.blue(keyColor);
            this.centerBitmap = BitmapTint.tint(this.centerBitmap, keyColor);
            Bitmap[] keyLefts = this.leftBitmaps;
            keyLefts[0] = BitmapTint.tint(keyLefts[0], Color.argb(255, keyRed, keyGreen, keyBlue));
            Bitmap[] keyRights = this.rightBitmaps;
            keyRights[0] = BitmapTint.tint(keyRights[0], Color.argb(255, keyRed, keyGreen, keyBlue));
            red = keyRed;
            green = keyGreen;
            blue = keyBlue;
        }
        // Variants 1 to 3 are all tinted from base index 0, so index 0 must be set first.
        Bitmap[] left153 = this.leftBitmaps;
        left153[1] = BitmapTint.tint(left153[0], Color.argb(153, red, green, blue));
        Bitmap[] right153 = this.rightBitmaps;
        right153[1] = BitmapTint.tint(right153[0], Color.argb(153, red, green, blue));
        Bitmap[] left76 = this.leftBitmaps;
        left76[2] = BitmapTint.tint(left76[0], Color.argb(76, red, green, blue));
        Bitmap[] right76 = this.rightBitmaps;
        right76[2] = BitmapTint.tint(right76[0], Color.argb(76, red, green, blue));
        Bitmap[] left25 = this.leftBitmaps;
        left25[3] = BitmapTint.tint(left25[0], Color.argb(25, red, green, blue));
        Bitmap[] right25 = this.rightBitmaps;
        right25[3] = BitmapTint.tint(right25[0], Color.argb(25, red, green, blue));
        int width = (int) (((float) this.centerBitmap.getWidth()) * this.scale);
        int height = (int) (((float) this.centerBitmap.getHeight()) * this.scale);
        int sideWidth = (int) (((float) this.leftBitmaps[0].getWidth()) * this.scale);
        int sideHeight = (int) (((float) this.leftBitmaps[0].getHeight()) * this.scale);
        int innerOffset = (int) (22.0f * AppConfig3.density * this.scale);
        int step = (int) (AppConfig3.density * 12.0f * this.scale);
        // Arithmetic shifts center the rect on x = 0, so a width of 41 spans -21 to 20. Top stays
        // 0 until draw places it.
        this.centerRect = new Rect((-width) >> 1, 0, width >> 1, height);
        this.leftRects = new Rect[3];
        this.rightRects = new Rect[3];
        for (int i = 0; i < this.rightRects.length; i++) {
            Rect[] lefts = this.leftRects;
            // Rect i sits (3 - i) steps beyond innerOffset, so i = 0 is farthest out. With density
            // 2, scale 1 and sideWidth 20, left rect 0 spans -136 to -116 and rect 2 spans -88 to
            // -68. The right rects mirror this.
            lefts[i] = new Rect((-innerOffset) - ((lefts.length - i) * step) - sideWidth, 0, (-innerOffset) - ((lefts.length - i) * step), sideHeight);
            Rect[] rights = this.rightRects;
            rights[i] = new Rect(((rights.length - i) * step) + innerOffset, 0, ((rights.length - i) * step) + innerOffset + sideWidth, sideHeight);
        }
        AppMethodBeat.o(68111);
    }

    /**
     * Frames 0 to 4 loop, and each wrap from 4 counts a cycle. After three wraps the index stops
     * at 1, holding the side pattern 1,0,1 on screen.
     */
    public void advanceFrame() {
        int i = this.frameIndex;
        if (i == 4) {
            this.frameIndex = 0;
            this.cycleCount++;
        } else if (this.cycleCount != 3 || i != 1) {
            this.frameIndex++;
        }
    }

    /**
     * draw and run must not be called after this, since both dereference the cleared fields.
     */
    public void recycle() {
        AppMethodBeat.i(68153);
        this.view = null;
        this.centerBitmap = null;
        Bitmap[] lefts = this.leftBitmaps;
        lefts[0] = null;
        lefts[1] = null;
        lefts[2] = null;
        lefts[3] = null;
        Bitmap[] rights = this.rightBitmaps;
        rights[0] = null;
        rights[1] = null;
        rights[2] = null;
        rights[3] = null;
        this.handler.removeCallbacksAndMessages(null);
        AppMethodBeat.o(68153);
    }

    /**
     * The flag keeps at most one post pending, so several draws within 150 ms post only once; run
     * clears it.
     */
    public final void scheduleNextFrame() {
        AppMethodBeat.i(68142);
        if (!this.scheduled) {
            this.scheduled = true;
            this.handler.postDelayed(this, 150);
        }
        AppMethodBeat.o(68142);
    }

    @Override
    public void run() {
        AppMethodBeat.i(68155);
        this.view.invalidate();
        this.scheduled = false;
        AppMethodBeat.o(68155);
    }

    /**
     * x and height only matter on the first call, when the rects are placed. A redraw is scheduled
     * whether or not advance is set.
     */
    public void draw(Canvas canvas, int x, int height, boolean advance) {
        AppMethodBeat.i(68133);
        // Rects are placed once; a nonzero top marks the center rect as already positioned.
        if (this.centerRect.top == 0) {
            int offsetY = (height - this.centerRect.height()) >> 1;
            // An offset of 0 is raised to 1 so top turns nonzero and placement is not repeated.
            this.centerRect.offset(x, offsetY == 0 ? 1 : offsetY);
            for (int i = 0; i < this.rightRects.length; i++) {
                Rect[] lefts = this.leftRects;
                lefts[i].offset(x, (height - lefts[i].height()) >> 1);
                Rect[] rights = this.rightRects;
                rights[i].offset(x, (height - rights[i].height()) >> 1);
            }
        }
        canvas.drawBitmap(this.centerBitmap, (Rect) null, this.centerRect, (Paint) null);
        // Frame 4 draws only the center.
        if (this.frameIndex != 4) {
            for (int i = 0; i < this.rightRects.length; i++) {
                canvas.drawBitmap(this.leftBitmaps[FRAME_ORDER[this.frameIndex + i]], (Rect) null, this.leftRects[i], (Paint) null);
                canvas.drawBitmap(this.rightBitmaps[FRAME_ORDER[this.frameIndex + i]], (Rect) null, this.rightRects[i], (Paint) null);
            }
        }
        if (advance) {
            advanceFrame();
        }
        scheduleNextFrame();
        AppMethodBeat.o(68133);
    }
}
