/*
 * Holds one drawable's drawing attributes. Bounds, padding, gravity and tint arrive as tokens
 * through parseField. getScaledSize and getInsetBounds derive geometry from the bounds, and
 * updateAlpha or the setters adjust alpha. Drawing code brackets tinted drawing with applyTint and
 * restoreTint, which share one static TintFilter. equals and hashCode are keyed on cacheKey.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Arrays;

public final class TintableDrawable extends BaseMessage {
    public int tintColorValue;
    public Rect bounds;
    public int[] paddingOffsets;
    public Rect paddingRect;
    public NinePatch ninePatch;
    public Bitmap bitmap;
    public short alpha;
    public boolean defaultAlpha;
    public int argbColor;
    public boolean flipped;
    public byte gravity;
    public float scale;
    public boolean hasTint;
    public String cacheKey;
    /**
     * Shared by all instances and created lazily by applyTint. It remembers a single original
     * colour, so each applyTint must be followed by restoreTint on the same Paint before the next
     * applyTint.
     */
    public static TintFilter tintCache;

    public class TintFilter {
        public LightingColorFilter colorFilter;
        public int originalColor;
        public int appliedColor;

        /**
         * LightingColorFilter(0, tint) multiplies every colour channel by 0 and adds the tint, so
         * all pixels take the tint's RGB. The filter is rebuilt only when the tint changes. Alpha
         * is scaled: paint alpha 200 with tint alpha 128 gives 200 * 128 / 255 = 100.
         */
        public void applyTint(Paint paint, int tintColor) {
            AppMethodBeat.i(58842);
            this.originalColor = paint.getColor();
            if (this.colorFilter == null || tintColor != this.appliedColor) {
                this.colorFilter = new LightingColorFilter(0, tintColor);
                this.appliedColor = tintColor;
            }
            paint.setColorFilter(this.colorFilter);
            int alpha = paint.getAlpha();
            int tintAlpha = Color.alpha(tintColor);
            paint.setAlpha(alpha * tintAlpha / 255);
            AppMethodBeat.o(58842);
        }

        public void restorePaint(Paint paint) {
            AppMethodBeat.i(58845);
            paint.setColorFilter(null);
            // setColor also restores the alpha that applyTint scaled down.
            paint.setColor(this.originalColor);
            AppMethodBeat.o(58845);
        }
    }

    public TintableDrawable() {
        AppMethodBeat.i(76341);
        this.bounds = new Rect();
        this.ninePatch = null;
        this.alpha = (short) 255;
        this.defaultAlpha = true;
        this.argbColor = 0;
        this.flipped = false;
        this.gravity = 0;
        this.scale = 1.0f;
        this.hasTint = false;
        AppMethodBeat.o(76341);
    }

    /**
     * Tokens 3 and 25 read x, y, width and height into a Rect; for example, [10, 20, 30, 40] gives
     * left 10, top 20, right 40, bottom 60. Token 42 keeps four raw offsets, 102 reads gravity in
     * decimal, and 157 reads a hex tint; other tokens are ignored.
     */
    public final void parseField(int token, byte[] data, int length) {
        AppMethodBeat.i(76371);
        switch (token) {
            case 3: {
                int[] components = BaseMessage.parseSignedInts(data, length, 4);
                bounds.left = components[0];
                bounds.top = components[1];
                bounds.right = components[0] + components[2];
                bounds.bottom = components[1] + components[3];
                break;
            }
            case 42: {
                paddingOffsets = BaseMessage.parseSignedInts(data, length, 4);
                break;
            }
            case 25: {
                int[] components = BaseMessage.parseSignedInts(data, length, 4);
                paddingRect = new Rect();
                paddingRect.left = components[0];
                paddingRect.top = components[1];
                paddingRect.right = components[0] + components[2];
                paddingRect.bottom = components[1] + components[3];
                break;
            }
            case 102: {
                gravity = (byte) parseDigits(data, length);
                break;
            }
            case 157: {
                tintColorValue = parseHex(data, length);
                hasTint = true;
                break;
            }
        }
        AppMethodBeat.o(76371);
    }

    /**
     * Only adjusts an alpha still at 255 when translucency is enabled. A nine-patch with colour
     * alpha 0xFF gets 255 * 0x88 >> 8 = 135, while alpha at or below 0x88 keeps 255. A bitmap gets
     * 0x88. Disabling restores 255.
     */
    public final void updateAlpha(boolean enableTranslucent) {
        if (enableTranslucent) {
            if (alpha == 255) {
                if (ninePatch != null) {
                    int a = (argbColor >> 24) & 255;
                    if (a > 0x88) {
                        alpha = (short) ((a * 0x88) >> 8);
                    } else {
                        alpha = 255;
                    }
                } else if (bitmap != null) {
                    alpha = 0x88;
                }
            }
        } else {
            alpha = 255;
        }
    }

    /**
     * After this call, bounds is null, so getInsetBounds and getScaledSize would throw.
     */
    public final void releaseResources() {
        bounds = null;
        paddingRect = null;
        bitmap = null;
        ninePatch = null;
    }

    public final int getAlpha() {
        return alpha;
    }

    /**
     * With offsets present, left and top are the first two offsets themselves, and right and
     * bottom are inset from the bounds; for example, bounds (10, 20, 110, 220) with offsets [4, 5,
     * 6, 7] give (4, 5, 104, 213).
     */
    public Rect getInsetBounds() {
        AppMethodBeat.i(76463);
        if (paddingOffsets == null) {
            Rect result = new Rect(bounds);
            AppMethodBeat.o(76463);
            return result;
        }
        Rect result = new Rect();
        result.left = paddingOffsets[0];
        result.top = paddingOffsets[1];
        result.right = bounds.right - paddingOffsets[2];
        result.bottom = bounds.bottom - paddingOffsets[3];
        AppMethodBeat.o(76463);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        AppMethodBeat.i(76478);
        if (other == null || !(other instanceof TintableDrawable)) {
            AppMethodBeat.o(76478);
            return false;
        }

        TintableDrawable pd2 = (TintableDrawable) other;
        // Equality needs a non-null cacheKey on this instance that matches the other's, then the
        // same alpha, tint colour, paddingRect and paddingOffsets; bounds, bitmap, scale and
        // gravity are not compared.
        if (pd2 == null || cacheKey == null || !cacheKey.equals(pd2.cacheKey)) {
            AppMethodBeat.o(76478);
            return false;
        }
        if (alpha != pd2.alpha) {
            AppMethodBeat.o(76478);
            return false;
        }
        if (tintColorValue != pd2.tintColorValue) {
            AppMethodBeat.o(76478);
            return false;
        }
        if (!isSamePadding(pd2)) {
            AppMethodBeat.o(76478);
            return false;
        }
        if (!Arrays.equals(paddingOffsets, pd2.paddingOffsets)) {
            AppMethodBeat.o(76478);
            return false;
        }
        AppMethodBeat.o(76478);
        return true;
    }

    public int getTintColor() {
        return tintColorValue;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public boolean isDefaultAlpha() {
        return defaultAlpha;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(76489);
        int result;
        // Equal instances always share a non-null cacheKey, so hashing on it agrees with equals.
        if (cacheKey != null) {
            result = cacheKey.hashCode();
        } else {
            result = super.hashCode();
        }
        AppMethodBeat.o(76489);
        return result;
    }

    public boolean hasTint() {
        return hasTint;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setTintColor(int color) {
        tintColorValue = color;
    }

    public void restoreTint(Paint paint) {
        AppMethodBeat.i(76444);
        TintFilter filter = tintCache;
        if (filter != null) {
            filter.restorePaint(paint);
        }
        AppMethodBeat.o(76444);
    }

    public void setCacheKey(String key) {
        cacheKey = key;
    }

    /**
     * The argument scale applies only when it is positive and not 1; the stored scale then
     * multiplies the result, and truncation follows each step. For example, a height of 3 with
     * both scales at 0.5 becomes 1, then 0, and is raised to 1 because the original was non-zero.
     */
    public final int[] getScaledSize(float scale) {
        AppMethodBeat.i(76410);
        int[] result = new int[]{bounds.width(), bounds.height()};
        if (scale > 0.0f && scale != 1.0f) {
            result[0] = (int) ((float) result[0] * scale);
            result[1] = (int) ((float) result[1] * scale);
        }
        if (this.scale != 1.0f) {
            result[0] = (int) ((float) result[0] * this.scale);
            result[1] = (int) ((float) result[1] * this.scale);
        }
        if (bounds.width() != 0 && result[0] == 0) {
            result[0] = 1;
        }
        if (bounds.height() != 0 && result[1] == 0) {
            result[1] = 1;
        }
        AppMethodBeat.o(76410);
        return result;
    }

    /**
     * Unlike setTintColor, this also sets hasTint.
     */
    public void applyTintColor(int tintColor) {
        tintColorValue = tintColor;
        hasTint = true;
    }

    public void applyTint(Paint paint) {
        AppMethodBeat.i(76435);
        if (tintCache == null) {
            tintCache = new TintFilter();
        }
        tintCache.applyTint(paint, tintColorValue);
        AppMethodBeat.o(76435);
    }

    /**
     * Marks the alpha as explicit by clearing defaultAlpha.
     */
    public void setAlpha(short value) {
        alpha = value;
        defaultAlpha = false;
    }

    public final boolean isSamePadding(TintableDrawable other) {
        AppMethodBeat.i(76484);
        // Two null padding rects match; exactly one null rect does not.
        if (paddingRect == null && other.paddingRect == null) {
            AppMethodBeat.o(76484);
            return true;
        }
        boolean result = paddingRect != null && paddingRect.equals(other.paddingRect);
        AppMethodBeat.o(76484);
        return result;
    }

    /**
     * Applies the given alpha (0..255) to the colour this drawable draws with (TextDrawer dims a
     * tinted icon's palette before drawing it). The short argument is taken as the alpha, like
     * the {@link #alpha} field it sets.
     */
    public final void applyColor(short value) {
        // Clamps the value so that 300 becomes 255 and -20 becomes 0; unlike setAlpha,
        // defaultAlpha is left unchanged.
        alpha = (short) Math.max(0, Math.min(255, value));
    }
}
