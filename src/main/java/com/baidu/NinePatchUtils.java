/*
 * Builds Android NinePatch objects that stretch a bitmap, either from its own chunk or from a
 * stretch rectangle that NinePatchChunkBuilder.buildChunk turns into a chunk. The auto and rect
 * paths both end in createNinePatchWithChunk. With useAlpha set, the NinePatch draws the bitmap's
 * alpha mask.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class NinePatchUtils {
    /**
     * Returns a centered stretch region two pixels wide and high, one pixel for 3x3 bitmaps,
     * or the whole bitmap when it is smaller than that.
     */
    public static Rect computeCenterRect(Bitmap bitmap) {
        AppMethodBeat.i(131374);
        Rect rect = new Rect();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width >= 4 && height >= 4) {
            // Subtraction binds tighter than the shift, so this is (width - 2) / 2; for width 10,
            // left is 4 and right is 10 - 4 = 6.
            rect.left = width - 2 >> 1;
            rect.top = height - 2 >> 1;
            rect.right = width - rect.left;
            rect.bottom = height - rect.top;
        } else if (width < 3 || height < 3) {
            // A side under 3 leaves no room for a center, so the whole bitmap stretches.
            rect.set(0, 0, width, height);
        } else {
            // Reached when neither side is under 3 and one side is exactly 3; e.g. 5x3 gives left
            // 2, right 3, top 1, bottom 2.
            rect.left = width - 1 >> 1;
            rect.top = height - 1 >> 1;
            rect.right = width - rect.left;
            rect.bottom = height - rect.top;
        }
        AppMethodBeat.o(131374);
        return rect;
    }

    public static NinePatch createNinePatchAuto(Bitmap bitmap, boolean useAlpha) {
        AppMethodBeat.i(131375);
        Rect computeCenterRect = computeCenterRect(bitmap);
        // buildChunk takes left, right, top, bottom in that order, unlike Rect's left, top, right,
        // bottom.
        NinePatch createNinePatchWithChunk = createNinePatchWithChunk(bitmap, NinePatchChunkBuilder.buildChunk(computeCenterRect.left, computeCenterRect.right, computeCenterRect.top, computeCenterRect.bottom, bitmap.getWidth(), bitmap.getHeight()), useAlpha);
        AppMethodBeat.o(131375);
        return createNinePatchWithChunk;
    }

    public static NinePatch createNinePatchWithRect(Bitmap bitmap, Rect rect, boolean useAlpha) {
        AppMethodBeat.i(131377);
        NinePatch createNinePatchWithChunk = createNinePatchWithChunk(bitmap, NinePatchChunkBuilder.buildChunk(rect.left, rect.right, rect.top, rect.bottom, bitmap.getWidth(), bitmap.getHeight()), useAlpha);
        AppMethodBeat.o(131377);
        return createNinePatchWithChunk;
    }

    public static NinePatch createNinePatchWithChunk(Bitmap bitmap, byte[] chunk, boolean useAlpha) {
        NinePatch ninePatch;
        AppMethodBeat.i(131379);
        // The caller's chunk array is overwritten in place here, so later use of the same array
        // sees the rewritten entries.
        if (useAlpha) {
            // From offset 48 on, every 4-byte entry is set to 1, 0, 0, 0
            for (int i = 48; i < chunk.length; i = i + 1 + 1 + 1 + 1) {
                chunk[i] = 1;
                chunk[i + 1] = 0;
                chunk[i + 2] = 0;
                chunk[i + 3] = 0;
            }
            ninePatch = new NinePatch(bitmap.extractAlpha(), chunk, null);
        } else {
            ninePatch = new NinePatch(bitmap, chunk, null);
        }
        AppMethodBeat.o(131379);
        return ninePatch;
    }

    public static NinePatch buildNinePatchFromChunk(Bitmap bitmap, boolean useAlpha) {
        NinePatch ninePatch;
        AppMethodBeat.i(131381);
        byte[] ninePatchChunk = bitmap.getNinePatchChunk();
        // Returns null when the bitmap carries no valid nine-patch chunk.
        if (NinePatch.isNinePatchChunk(ninePatchChunk)) {
            if (useAlpha) {
                // From offset 48 on, every 4-byte entry is set to 1, 0, 0, 0
                for (int i = 48; i < ninePatchChunk.length; i = i + 1 + 1 + 1 + 1) {
                    ninePatchChunk[i] = 1;
                    ninePatchChunk[i + 1] = 0;
                    ninePatchChunk[i + 2] = 0;
                    ninePatchChunk[i + 3] = 0;
                }
                Bitmap extractAlpha = bitmap.extractAlpha();
                // The source bitmap is recycled, so the caller must not draw it after a call with
                // useAlpha set.
                bitmap.recycle();
                bitmap = extractAlpha;
            }
            ninePatch = new NinePatch(bitmap, ninePatchChunk, null);
        } else {
            ninePatch = null;
        }
        AppMethodBeat.o(131381);
        return ninePatch;
    }
}
