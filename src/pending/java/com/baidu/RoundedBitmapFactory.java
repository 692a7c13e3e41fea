/*
 * Picks a rounded bitmap drawable by API level: 21 and above get the Lollipop variant, older
 * versions the legacy one. Both receive the same resources and bitmap. The legacy
 * drawRoundedBitmap places content through GravityHelper.applyGravity with 0 as the last argument.
 */
package com.baidu;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;

public final class RoundedBitmapFactory {
    public static BaseRoundedBitmapDrawable create(Resources res, Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= 21) {
            return new LollipopRoundedBitmapDrawable(res, bitmap);
        }
        return new LegacyRoundedBitmapDrawable(res, bitmap);
    }

    public static class LegacyRoundedBitmapDrawable extends BaseRoundedBitmapDrawable {
        public LegacyRoundedBitmapDrawable(Resources res, Bitmap bitmap) {
            super(res, bitmap);
        }

        @Override
        public void drawRoundedBitmap(int gravity, int w, int h, Rect bounds, Rect dest) {
            GravityHelper.applyGravity(gravity, w, h, bounds, dest, 0);
        }
    }
}
