package com.baidu;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Builds the serialized nine-patch chunk (the layout of the framework's Res_png_9patch) that
 * {@link android.graphics.NinePatch} takes: one stretchable column span and one stretchable row
 * span, no padding and nine regions of "no colour". The colour entries start at byte 48, where
 * NinePatchUtils rewrites them.
 */
public final class NinePatchChunkBuilder {

    /** Colour value of a region that is not a single solid colour. */
    public static final int NO_COLOR = 0x00000001;

    private static final int NUM_DIVS = 2;
    private static final int NUM_COLORS = 9;

    private NinePatchChunkBuilder() {
    }

    /**
     * Chunk for a bitmap of the given size whose stretch region runs from left to right and from
     * top to bottom; the bounds are clamped into the bitmap.
     */
    public static byte[] buildChunk(int left, int right, int top, int bottom, int width, int height) {
        int x0 = clamp(left, 0, width);
        int x1 = clamp(right, x0, width);
        int y0 = clamp(top, 0, height);
        int y1 = clamp(bottom, y0, height);
        ByteBuffer buffer = ByteBuffer.allocate(32 + NUM_DIVS * 4 * 2 + NUM_COLORS * 4)
                .order(ByteOrder.nativeOrder());
        // wasDeserialized, numXDivs, numYDivs, numColors
        buffer.put((byte) 1);
        buffer.put((byte) NUM_DIVS);
        buffer.put((byte) NUM_DIVS);
        buffer.put((byte) NUM_COLORS);
        // xDivsOffset, yDivsOffset: filled in by the framework when it reads the chunk
        buffer.putInt(0);
        buffer.putInt(0);
        // padding left, right, top, bottom
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        // colorsOffset
        buffer.putInt(0);
        buffer.putInt(x0);
        buffer.putInt(x1);
        buffer.putInt(y0);
        buffer.putInt(y1);
        for (int i = 0; i < NUM_COLORS; i++) {
            buffer.putInt(NO_COLOR);
        }
        return buffer.array();
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
