/*
 * Blurs bitmaps in place with RenderScript's intrinsic Gaussian blur and draws them with bitmap
 * filtering. The RenderScript context and blur script are created once per instance. The output
 * Allocation is cached and rebuilt only when the bitmap size changes. destroy frees all three, and
 * the instance cannot be used afterwards.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 使用 Android API 自带的 RenderScript 实现的高斯模糊滤镜
 */
@Deprecated
public class RenderScriptBlur implements BlurEffect {

    public final RenderScript renderScript;

    public final ScriptIntrinsicBlur blurScript;

    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public Allocation blurOutput;

    /**
     * Width and height start at -1, so the first bitmap never matches and always creates the
     * output allocation.
     */
    public int bitmapWidth = -1;

    public int bitmapHeight = -1;

    public RenderScriptBlur(Context context) {
        AppMethodBeat.i(50453);
        renderScript = RenderScript.create(context);
        // U8_4 means four 8-bit channels per pixel, matching the ARGB_8888 config reported by
        // getConfig.
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        AppMethodBeat.o(50453);
    }

    public final boolean isSameSize(Bitmap bitmap) {
        AppMethodBeat.i(50460);
        boolean equals = bitmap.getHeight() == bitmapHeight && bitmap.getWidth() == bitmapWidth;
        AppMethodBeat.o(50460);
        return equals;
    }

    @Override
    public final void destroy() {
        AppMethodBeat.i(50478);
        blurScript.destroy();
        renderScript.destroy();
        if (blurOutput != null) {
            blurOutput.destroy();
        }
        AppMethodBeat.o(50478);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public float getStrength() {
        return 6.0f;
    }

    @Override
    public Bitmap.Config getConfig() {
        return Bitmap.Config.ARGB_8888;
    }

    @Override
    public Bitmap process(Bitmap bitmap, float blurRadius) {
        AppMethodBeat.i(50476);
        // The input allocation is created from the bitmap on each call and destroyed at the end.
        // Only the output allocation is reused.
        final Allocation blurInput = Allocation.createFromBitmap(renderScript, bitmap);

        // Example: two 100x50 bitmaps in a row share one output; a 200x50 bitmap then destroys it
        // and builds one typed like the new input.
        if (!isSameSize(bitmap)) {
            if (blurOutput != null) {
                blurOutput.destroy();
            }
            blurOutput = Allocation.createTyped(renderScript, blurInput.getType());
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
        }

        // The blurred pixels are copied back into the same bitmap, which is returned.
        // ScriptIntrinsicBlur accepts radii above 0 and up to 25.
        blurScript.setRadius(blurRadius);
        blurScript.setInput(blurInput);
        blurScript.forEach(blurOutput);
        blurOutput.copyTo(bitmap);

        blurInput.destroy();

        AppMethodBeat.o(50476);
        return bitmap;
    }

    @Override
    public void draw(Canvas canvas, Bitmap bitmap) {
        AppMethodBeat.i(50495);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        AppMethodBeat.o(50495);
    }
}
