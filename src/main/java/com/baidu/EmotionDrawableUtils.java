/*
 * Picks a sticker or emotion icon drawable by index and tints it to suit the current theme. The
 * two public entry points delegate to the ForTheme methods. These map indexes 0 to 3 to their own
 * resources and any other index to a fifth one. For stickers this applies only in night mode with
 * AppConfig3.isPortrait. Each method then either clears the color filter or applies a
 * LightingColorFilter with a multiply of 0, which replaces the image's color with one flat tint.
 * Every method is bracketed by AppMethodBeat.i and AppMethodBeat.o with the same number.
 */
package com.baidu;

import android.content.Context;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class EmotionDrawableUtils
{
    public static final Drawable getStickerDrawable(Context context, int number) {
        AppMethodBeat.i(134287);
        Drawable stickerDrawable = getStickerDrawableForTheme(context, number);
        AppMethodBeat.o(134287);
        return stickerDrawable;
    }
    
    public static final Drawable getEmotionIconDrawable(Context context, int number) {
        AppMethodBeat.i(134288);
        Drawable emotionIconDrawableForTheme = getEmotionIconDrawableForTheme(context, number);
        AppMethodBeat.o(134288);
        return emotionIconDrawableForTheme;
    }
    
    public static final Drawable getStickerDrawableForTheme(Context context, int number) {
        AppMethodBeat.i(134285);
        int stickerResId;
        // Per-index stickers are used only when night mode and AppConfig3.isPortrait both hold. In
        // every other case the index is ignored: index 2 outside night mode still yields
        // emotion_my_sticker_def1_dark.
        if (SkinColors.isNightMode() && AppConfig3.isPortrait) {
            switch (number) {
                default: {
                    stickerResId = DrawableResources2.emotion_my_sticker_def_5_t;
                    break;
                }
                case 0: {
                    stickerResId = DrawableResources2.emotion_my_sticker_def_1_t;
                    break;
                }
                case 1: {
                    stickerResId = DrawableResources2.emotion_my_sticker_def_2_t;
                    break;
                }
                case 2: {
                    stickerResId = DrawableResources2.emotion_my_sticker_def_3_t;
                    break;
                }
                case 3: {
                    stickerResId = DrawableResources2.emotion_my_sticker_def_4_t;
                    break;
                }
            }
        }
        else {
            stickerResId = DrawableResources2.emotion_my_sticker_def1_dark;
        }
        final Drawable drawable = context.getResources().getDrawable(stickerResId);
        // The same night-and-portrait test, or the default skin, leaves the sticker with no color
        // filter at all.
        if ((SkinColors.isNightMode() && AppConfig3.isPortrait) || ImeGlobal.isDefaultSkin()) {
            if (drawable != null) {
                drawable.setColorFilter(null);
            }
        }
        else {
            // The fixed tint applies in night mode outside the portrait case; otherwise the skin
            // supplies the sticker tint.
            int tintColor = -1906185;
            if (!SkinColors.isNightMode()) {
                tintColor = SkinColors.getStickerTintColor();
            }
            if (drawable != null) {
                drawable.setColorFilter(new LightingColorFilter(0, tintColor));
            }
        }
        AppMethodBeat.o(134285);
        return drawable;
    }
    
    public static final Drawable getEmotionIconDrawableForTheme(Context context, int n) {
        AppMethodBeat.i(134284);
        // n is reused three times: first as the index, then as the resource id, then as the tint
        // color.
        switch (n) {
            default: {
                n = DrawableResources2.emotion_my_def_icon5_t;
                break;
            }
            case 0: {
                n = DrawableResources2.emotion_my_def_icon1_t;
                break;
            }
            case 1: {
                n = DrawableResources2.emotion_my_def_icon2_t;
                break;
            }
            case 2: {
                n = DrawableResources2.emotion_my_def_icon3_t;
                break;
            }
            case 3: {
                n = DrawableResources2.emotion_my_def_icon4_t;
                break;
            }
        }
        final Drawable drawable = context.getResources().getDrawable(n);
        // Night mode shows the icon in its own colors, with no filter and no alpha change.
        if (SkinColors.isNightMode()) {
            if (drawable != null) {
                drawable.setColorFilter(null);
            }
        }
        else {
            final int defaultTint = -10590865;
            // The default skin gets the fixed tint, and any other skin supplies its own icon tint.
            if (!ImeGlobal.isDefaultSkin()) {
                n = SkinColors.getIconTintColor();
            }
            else {
                n = defaultTint;
            }
            if (drawable != null) {
                // mutate() gives this drawable its own state before the alpha of 102 out of 255
                // (about 40%) is set. Other drawables loaded from the same resource are therefore
                // not made translucent by it.
                drawable.mutate().setAlpha(102);
            }
            if (drawable != null) {
                drawable.setColorFilter(new LightingColorFilter(0, n));
            }
        }
        AppMethodBeat.o(134284);
        return drawable;
    }
}
