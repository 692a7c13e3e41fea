/*
 * Computes a set of panel colors once, at construction. Defaults come from resources and fixed
 * ARGB values, and they are replaced by values derived from ColorResolver2's key color when night
 * mode is off or ImeSettingsLoader.candidateEnabled is set. Some getters override the stored
 * values when called: background and candidate background turn transparent for a blank skin, and
 * press color also checks blank skin and night mode. The static helpers resolve opaque colors,
 * choose a default text color by dark skin, and build tinted or scaled drawables.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

import java.math.BigDecimal;

/**
 * 主题色对象
 */
public class ThemeColors {
    public int backgroundColor;
    public int textColor;
    public int nightPressColor;
    public int hintTextColor;
    public int nightHintTextColor;
    public int pressColor;
    public int candidateBackgroundColor;
    public int subtleColor;
    public int dividerColor;
    // 皮肤面板文字颜色
    public int mainTextColor;

    /**
     * With a multiply of 0, every pixel's RGB becomes the hint color's RGB while the drawable's
     * own alpha stays, giving icons a flat tint.
     */
    public LightingColorFilter lightingColorFilter;

    public ThemeColors() {
        AppMethodBeat.i(133515);
        backgroundColor = ColorResolver2.getFallbackFloatColor();
        textColor = 0xff333333;
        nightPressColor = 0xffe6e8eb;
        hintTextColor = ImeGlobal.getColorRes(R.color.vivo_lazy_corpus_text_color);
        nightHintTextColor = 0xff000000;
        pressColor = ImeGlobal.getColorRes(R.color.vivo_lazy_corpus_cate_press_bg);
        candidateBackgroundColor = ColorResolver2.getFallbackFloatColor();
        subtleColor = 0xffe0e0e0;
        dividerColor = 0xffd8d8d8;
        mainTextColor = ImeGlobal.getColorRes(R.color.vivo_lazy_corpus_text_color);
        // Example: with the skin enabled and no login, isNightMode is true, so the defaults
        // survive unless candidateEnabled is set.
        if (!isNightMode() || ImeSettingsLoader.candidateEnabled) {
            backgroundColor = ColorResolver2.computeFloatColor();
            // The mask caps alpha at 0xcc: an opaque key color 0xff112233 becomes 0xcc112233.
            textColor = ColorResolver2.getKeyColor() & 0xccffffff;
            mainTextColor = textColor;
            hintTextColor = ColorResolver2.getKeyColor() & 0xccffffff;
            nightHintTextColor = hintTextColor;
            // The 0x32 mask drops an opaque key color to alpha 0x32, about 20%, for pressed
            // backgrounds.
            nightPressColor = ColorResolver2.getKeyColor() & 0x32ffffff;
            candidateBackgroundColor = ColorResolver2.computeFloatColor();
            pressColor = ColorResolver2.getKeyColor() & 0x32ffffff;
            if (ImeGlobal.isLoginState()) {
                // In the login state the press color becomes fixed opaque grey, and the next two
                // lines copy it into subtle and divider colors too.
                pressColor = 0xff525252;//fixed color
            }
            subtleColor = pressColor;
            dividerColor = subtleColor;
        }

        // Built after the branch above, so the filter uses whichever hint color won. All fields
        // are set only here, so later skin or mode changes need a new instance.
        lightingColorFilter = new LightingColorFilter(0, 0xccffffff & getHintTextColor());
        AppMethodBeat.o(133515);
    }

    public LightingColorFilter getLightingColorFilter() {
        return lightingColorFilter;
    }

    public int getCandidateBackgroundColor() {
        AppMethodBeat.i(133528);
        // A blank skin always gives fully transparent, whatever the constructor stored.
        if (ImeGlobal.isBlankSkin()) {
            AppMethodBeat.o(133528);
            return 0x00000000;
        }
        int i = candidateBackgroundColor;
        AppMethodBeat.o(133528);
        return i;
    }

    public int getHintTextColor() {
        return hintTextColor;
    }

    public int getNightHintTextColor() {
        return nightHintTextColor;
    }

    public int getSubtleColor() {
        return subtleColor;
    }

    /**
     * The checks run in order: blank skin first (0x26FFFFFF with candidates enabled, else
     * 0x80FFFFFF), then night mode as it is now, which may differ from the mode at construction,
     * and only then the stored pressColor.
     */
    public int getPressColor() {
        AppMethodBeat.i(133527);
        if (ImeGlobal.isBlankSkin()) {
            if (ImeSettingsLoader.candidateEnabled) {
                AppMethodBeat.o(133527);
                return 0x26FFFFFF;
            }
            AppMethodBeat.o(133527);
            return 0x80FFFFFF;
        } else if (isNightMode()) {
            int i = nightPressColor;
            AppMethodBeat.o(133527);
            return i;
        } else {
            int i = pressColor;
            AppMethodBeat.o(133527);
            return i;
        }
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        AppMethodBeat.i(133526);
        if (ImeGlobal.isBlankSkin()) {
            AppMethodBeat.o(133526);
            return 0x00000000;
        }
        int i = backgroundColor;
        AppMethodBeat.o(133526);
        return i;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public int getMainTextColor() {
        return mainTextColor;
    }

    /**
     * Returns the stored pressColor without the blank-skin or night checks that getPressColor
     * applies.
     */
    public int getPressBackgroundColor() {
        return pressColor;
    }

    public static int getDefaultTextColor() {
        // A dark skin gives the opaque grey_6c7b resource color; otherwise the key color with
        // alpha capped at 0xcc.
        AppMethodBeat.i(133517);
        if (SettingsManager2.getInstance().isDarkSkin()) {
            int resolveColor = resolveColor(R.color.grey_6c7b);
            AppMethodBeat.o(133517);
            return resolveColor;
        }
        int keyColor = ColorResolver2.getKeyColor() & 0xccffffff;
        AppMethodBeat.o(133517);
        return keyColor;
    }

    public static int resolveColor(int resource) {
        AppMethodBeat.i(133521);
        // Reads the color resource through ImeGlobal, then SkinColors forces it opaque.
        int opaqueColor = SkinColors.toOpaqueColor(ImeGlobal.getColorRes(resource));
        AppMethodBeat.o(133521);
        return opaqueColor;
    }

    // 皮肤面板是否是夜间模式
    public static boolean isNightMode() {
        // True only when the skin is enabled and the login state is off, evaluated fresh on each
        // call.
        AppMethodBeat.i(133525);
        boolean z = SettingsManager2.getInstance().isSkinEnabled() && !ImeGlobal.isLoginState();
        AppMethodBeat.o(133525);
        return z;
    }

    public Drawable loadTintedDrawable(Context context, int resId) {
        AppMethodBeat.i(133524);
        Drawable drawable = context.getResources().getDrawable(resId);
        if (drawable == null) {
            AppMethodBeat.o(133524);
            return null;
        }
        // Any filter already on the drawable is cleared before the shared lighting filter is
        // applied.
        drawable.clearColorFilter();
        drawable.setColorFilter(getLightingColorFilter());

        AppMethodBeat.o(133524);
        return drawable;
    }

    /**
     * 按目标宽高缩放图片，从而创建一个新的BitmapDrawable
     *
     * @param ColorFilter 颜色过滤
     */
    public static BitmapDrawable createScaledBitmapDrawable(int mResId, float scaleX, float scaleY, ColorFilter ColorFilter) {
        // scaleX and scaleY are target sizes, divided by the bitmap's size and then truncated to
        // one decimal. Example: a 100-pixel-wide bitmap with target 157 gives 1.57, then 1.5, so
        // the result is 150 pixels wide, never wider than the target.
        AppMethodBeat.i(133531);
        Bitmap mBitmap = BitmapFactory.decodeResource(AppConfig3.getApplication().getResources(), mResId);
        Matrix matrix = new Matrix();
        float w = scaleX / mBitmap.getWidth();
        float h = scaleY / mBitmap.getHeight();
        matrix.postScale(BigDecimal.valueOf(w).setScale(1, BigDecimal.ROUND_DOWN).floatValue(), BigDecimal.valueOf(h).setScale(1, BigDecimal.ROUND_DOWN).floatValue());
        Bitmap finalBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(AppConfig3.getApplication().getResources(), finalBitmap);
        // A null filter leaves the drawable with no color filter set.
        if (ColorFilter != null) {
            bitmapDrawable.setColorFilter(ColorFilter);
        }
        AppMethodBeat.o(133531);
        return bitmapDrawable;
    }
}
