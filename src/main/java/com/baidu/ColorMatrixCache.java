/*
 * Maps an RGB colour to another colour through a lookup table read from an app asset chosen by a
 * dictionary id. A double-checked singleton keeps the application context. quantizeColor loads the
 * table through loadMatrix, indexes it by the colour's coarse RGB cell and builds an opaque
 * result. The table is cleared after each lookup, so every call reads the asset again.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ColorMatrixCache {
    public static volatile ColorMatrixCache instance;
    public byte[] matrixData;
    public Context context;

    public ColorMatrixCache() {
        this.matrixData = null;
        this.context = null;
    }

    /**
     * Only the first caller's context is kept. Later calls get the same instance whatever context
     * they pass.
     */
    public static ColorMatrixCache getInstance(Context context) {
        AppMethodBeat.i(148427);
        if (instance == null) {
            synchronized (ColorMatrixCache.class) {
                if (instance == null) {
                    instance = new ColorMatrixCache(context);
                }
            }
        }
        ColorMatrixCache colorMatrixCache = instance;
        AppMethodBeat.o(148427);
        return colorMatrixCache;
    }

    public ColorMatrixCache(Context context) {
        AppMethodBeat.i(148426);
        this.matrixData = null;
        this.context = context != null ? context.getApplicationContext() : null;
        AppMethodBeat.o(148426);
    }

    /**
     * Synchronized so that one thread's loaded table is not replaced mid-lookup. Returns 0 when
     * the asset cannot be read. Example: a channel of 128 gives (128 + 25) >> 4 = 9, then 9 / 3 =
     * 3. With red 3, green 0 and blue 5, the entry starts at byte (3*36 + 0*6 + 5) * 2 = 226.
     */
    public final synchronized int quantizeColor(int color, int dictId) {
        AppMethodBeat.i(148428);
        if (!loadMatrix(dictId)) {
            AppMethodBeat.o(148428);
            return 0;
        }
        // Each channel is reduced to 6 levels and looked up in a 6x6x6 table of two-byte entries.
        int r = ((color >> 16) & 255) + 25 >> 4;
        int r2 = r / 3;
        if (r2 > 5) {
            r2 = 5;
        }
        int g = ((color >> 8) & 255) + 25 >> 4;
        int g2 = g / 3;
        if (g2 > 5) {
            g2 = 5;
        }
        int b = (color & 255) + 25 >> 4;
        int b2 = b / 3;
        if (b2 > 5) {
            b2 = 5;
        }
        int index = ((r2 * 36) + (g2 * 6) + b2) * 2;
        // Red is the first entry byte shifted up four bits, green takes the high nibble of the
        // second byte and blue its low nibble shifted up. Every channel gets 15 in its low four
        // bits, and alpha is 255.
        int result = ((this.matrixData[index] << 4 | 15) << 16)
                | (((this.matrixData[index + 1] & 240) | 15) << 8)
                | ((this.matrixData[index + 1] & 15) << 4)
                | 15
                | 0xff000000;
        this.matrixData = null;
        AppMethodBeat.o(148428);
        return result;
    }

    public final boolean loadMatrix(int dictId) {
        AppMethodBeat.i(148429);
        this.matrixData = AssetUtils.readAssetBytes(this.context, ResourceStrings.formatKey("colormatrx/" + dictId, (byte) 19));
        boolean z = this.matrixData != null;
        AppMethodBeat.o(148429);
        return z;
    }
}
