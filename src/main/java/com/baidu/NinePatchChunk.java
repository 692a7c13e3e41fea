package com.baidu;

import android.graphics.NinePatch;
import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NinePatchChunk {
    public int paddingBottom;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public NinePatch patch;

    public NinePatchChunk(NinePatch ninePatch, int[] paddings) {
        this.patch = ninePatch;
        // paddings order is left, top, right, bottom. Fewer than four elements throws
        // ArrayIndexOutOfBoundsException.
        this.paddingLeft = paddings[0];
        this.paddingTop = paddings[1];
        this.paddingRight = paddings[2];
        this.paddingBottom = paddings[3];
        this.padding.set(paddings[0], paddings[1], paddings[2], paddings[3]);
    }

    /** The content padding of the patch as a rectangle (left, top, right, bottom). */
    public final Rect padding = new Rect();

    /**
     * Reads the paddings of a compiled nine-patch chunk (Bitmap.getNinePatchChunk(), the
     * Res_png_9patch layout: three counts and a flag byte, two skipped offsets, then left, right,
     * top and bottom padding as native-order ints). A null or short chunk gives zero paddings.
     */
    public static NinePatchChunk parse(byte[] chunk) {
        int[] paddings = new int[4];
        if (chunk != null && chunk.length >= 28) {
            ByteBuffer buffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder());
            buffer.position(12);
            int left = buffer.getInt();
            int right = buffer.getInt();
            int top = buffer.getInt();
            int bottom = buffer.getInt();
            paddings[0] = left;
            paddings[1] = top;
            paddings[2] = right;
            paddings[3] = bottom;
        }
        return new NinePatchChunk(null, paddings);
    }
}
