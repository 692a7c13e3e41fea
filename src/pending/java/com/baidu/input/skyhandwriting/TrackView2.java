/*
 * A HandWriteView set up from the default display's metrics and a white brush bitmap. drawTrack
 * replays recorded handwriting points as synthetic touch events, and clearTrack resets the writing
 * and requests a redraw.
 */
package com.baidu.input.skyhandwriting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.baidu.DrawableRes2;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.carelife.handwriter.HandWriteView;

public class TrackView2 extends HandWriteView {
    public TrackView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        AppMethodBeat.i(92139);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        init(displayMetrics.density, displayMetrics.widthPixels, displayMetrics.heightPixels, 1.0f);
        setBrush(context);
        AppMethodBeat.o(92139);
    }

    private void setBrush(Context context) {
        AppMethodBeat.i(92150);
        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), DrawableRes2.sky_brush);
        // The brush keeps only the shape of the drawable. extractAlpha drops its colours, and the
        // mask is drawn into a blank bitmap of the same size and config with an opaque white (-1)
        // SRC_ATOP colour filter.
        Bitmap extractAlpha = decodeResource.extractAlpha();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // setFlags replaces the whole flag set with 5, which is ANTI_ALIAS_FLAG plus DITHER_FLAG.
        // The setters after it add bitmap filtering on top.
        paint.setFlags(5);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_ATOP));
        Bitmap createBitmap = Bitmap.createBitmap(decodeResource.getWidth(), decodeResource.getHeight(), decodeResource.getConfig());
        new Canvas(createBitmap).drawBitmap(extractAlpha, new Matrix(), paint);
        setBrushBitmap(createBitmap);
        AppMethodBeat.o(92150);
    }

    public void clearTrack() {
        AppMethodBeat.i(92161);
        super.resetWrite();
        requestRender();
        AppMethodBeat.o(92161);
    }

    public void drawTrack(long j, long j2, HandInfo.Point point, boolean z) {
        AppMethodBeat.i(92158);
        // Action 2 is ACTION_MOVE and 0 is ACTION_DOWN, so z false starts a stroke at the point
        // and z true extends it. j and j2 become the event's down time and event time.
        super.onTouchEvent(MotionEvent.obtain(j, j2, z ? 2 : 0, point.x, point.y, 0));
        AppMethodBeat.o(92158);
    }
}
