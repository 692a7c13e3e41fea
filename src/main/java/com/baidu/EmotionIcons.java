/*
 * Picks sticker and AR icon drawables by index and tints them to match the current skin. Both
 * public get methods only delegate to their themed variants. onArEntryClick delegates to
 * logArEntryClick, which records an entry code and sends a click stat. Each method brackets its
 * body with AppMethodBeat.i and .o using one id per method, so every return path has to call .o
 * with that same id.
 */
package com.baidu;

import android.content.Context;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.StreamStats;

public final class EmotionIcons {
    public static final Drawable getStickerDrawable(Context context, int i) {
        AppMethodBeat.i(131698);
        Drawable themedStickerDrawable = getThemedStickerDrawable(context, i);
        AppMethodBeat.o(131698);
        return themedStickerDrawable;
    }

    public static final Drawable getArDrawable(Context context, int i) {
        AppMethodBeat.i(131700);
        Drawable themedArDrawable = getThemedArDrawable(context, i);
        AppMethodBeat.o(131700);
        return themedArDrawable;
    }

    public static final Drawable getThemedStickerDrawable(Context context, int i) {
        AppMethodBeat.i(131697);
        int resId;
        // Indexed colorful icons are used only when the default skin is active and colorful icons
        // are enabled. In every other case one dark icon is used, whatever the index.
        if (SkinColors.isDefault() && AppConfig3.colorfulIcons) {
            switch (i) {
                case 0:
                    resId = DrawableResources2.emotion_my_sticker_def_1_t;
                    break;
                case 1:
                    resId = DrawableResources2.emotion_my_sticker_def_2_t;
                    break;
                case 2:
                    resId = DrawableResources2.emotion_my_sticker_def_3_t;
                    break;
                case 3:
                    resId = DrawableResources2.emotion_my_sticker_def_4_t;
                    break;
                // Any index outside 0 to 3, negatives included, falls through to the fifth icon;
                // for example, i = 7 gives def_5_t.
                default:
                    resId = DrawableResources2.emotion_my_sticker_def_5_t;
                    break;
            }
        } else {
            resId = DrawableResources2.emotion_my_sticker_def1_dark;
        }
        Drawable drawable = context.getResources().getDrawable(resId);
        // Colorful icons and night mode keep their own colors, so any color filter is cleared.
        if (SkinColors.isDefault() && AppConfig3.colorfulIcons || SkinColors.isNightMode()) {
            if (drawable != null) {
                drawable.setColorFilter(null);
            }
        } else {
            // LightingColorFilter(0, color) multiplies each color channel by 0 and then adds
            // color, so every pixel takes the single tint while its alpha is kept. The default
            // skin uses a fixed tint; other skins use the skin's text color.
            int color = SkinColors.isDefault() ? -1906185 : SkinColors.getTextColor();
            if (drawable != null) {
                drawable.setColorFilter(new LightingColorFilter(0, color));
            }
        }
        AppMethodBeat.o(131697);
        return drawable;
    }

    public static final Drawable getThemedArDrawable(Context context, int i) {
        AppMethodBeat.i(131695);
        int resId;
        switch (i) {
            case 0:
                resId = DrawableResources2.emotion_my_ar_make_icon_t;
                break;
            case 1:
                resId = DrawableResources2.emotion_my_ar_def_icon1_t;
                break;
            case 2:
                resId = DrawableResources2.emotion_my_ar_def_icon2_t;
                break;
            case 3:
                resId = DrawableResources2.emotion_my_ar_def_icon3_t;
                break;
            // Index 4, and any index outside 0 to 3, maps to def_icon4_t.
            default:
                resId = DrawableResources2.emotion_my_ar_def_icon4_t;
                break;
        }
        Drawable drawable = context.getResources().getDrawable(resId);
        // Non-default skins get alpha 102 out of 255 and a flat tint. The tint is a fixed color at
        // night, otherwise the text color at 0.6 alpha.
        if (!SkinColors.isDefault()) {
            int color;
            if (SkinColors.isNightMode()) {
                color = -10590865;
            } else {
                color = SkinColors.withAlpha(0.6f, SkinColors.getTextColor());
            }
            if (drawable != null) {
                drawable.setAlpha(102);
            }
            if (drawable != null) {
                drawable.setColorFilter(new LightingColorFilter(0, color));
            }
            AppMethodBeat.o(131695);
            return drawable;
        } else if (drawable == null) {
            AppMethodBeat.o(131695);
            return drawable;
        } else {
            drawable.setColorFilter(null);
            drawable.setAlpha(255);
            AppMethodBeat.o(131695);
            return drawable;
        }
    }

    public static final void onArEntryClick() {
        AppMethodBeat.i(131701);
        logArEntryClick();
        AppMethodBeat.o(131701);
    }

    public static final void logArEntryClick() {
        AppMethodBeat.i(131693);
        // Entry code 4 is stored before the click event is logged.
        AppContext.getInstance().setEmotionEntry(4);
        ServiceLocator5.get(StreamStats.class).logWithMap("BIEPageEmotionMy", "BISEventClick", "BIEElementEmotionMakeARBtn", null);
        AppMethodBeat.o(131693);
    }
}
