/*
 * Builds drawables and colors for content-type tiles from the current skin settings. themeStyle
 * classifies the active skin into a code from 1 to 5 by reading SettingsManager2 and, for light
 * skins, the key color. contentTypeIcon chooses an icon set from its first argument and passes
 * that same value to themeColor for the tint. applyForeground and dpToPx handle the press overlay
 * and dp conversion. Nothing is cached, so each call reflects the skin at that moment.
 */
package com.baidu;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public final class ThemeDrawableKt {
    public static final void applyForeground(View view, int i) {
        AppMethodBeat.i(131872);
        Preconditions4.checkNotNullParameter(view, "<this>");
        Drawable drawable = DrawableKt.getDrawable(R.drawable.ic_item_foreground);
        // The shared drawable is tinted with the given color and rounded with 21 dp corners before
        // it is wrapped.
        DrawableKt.setDrawableColor(drawable, i);
        DrawableKt.setDrawableCornerRadius(drawable, (float) dpToPx(21));
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The same drawable is registered for exactly two states; in any other state the list
        // matches nothing, so no foreground is drawn.
        stateListDrawable.addState(new int[]{16842919}, drawable);
        stateListDrawable.addState(new int[]{16842908}, drawable);
        view.setForeground(stateListDrawable);
        AppMethodBeat.o(131872);
    }

    public static final Drawable contentTypeIcon(int i, int i2) {
        Drawable drawable;
        AppMethodBeat.i(131879);
        // The first argument picks the set: 2 gives the dark set, 5 gives the hsl set with a tint,
        // and anything else gives the plain set. The second argument picks the type: 3 skin, 4
        // emoji, 5 font, 6 act, 7 ai chat, and any other value the act icon. For example, (5, 4)
        // gives the hsl emoji icon tinted with themeColor(5).
        if (i == 2) {
            drawable = DrawableKt.getDrawable(i2 != 3 ? i2 != 4 ? i2 != 5 ? i2 != 6 ? i2 != 7 ? R.drawable.ic_king_content_type_act_dark_t : R.drawable.ic_king_content_type_ai_chat_dark_t : R.drawable.ic_king_content_type_act_dark_t : R.drawable.ic_king_content_type_font_dark_t : R.drawable.ic_king_content_type_emoji_dark_t : R.drawable.ic_king_content_type_skin_dark_t);
        } else if (i != 5) {
            drawable = DrawableKt.getDrawable(i2 != 3 ? i2 != 4 ? i2 != 5 ? i2 != 6 ? i2 != 7 ? R.drawable.ic_king_content_type_act_t : R.drawable.ic_king_content_type_ai_chat_t : R.drawable.ic_king_content_type_act_t : R.drawable.ic_king_content_type_font_t : R.drawable.ic_king_content_type_emoji_t : R.drawable.ic_king_content_type_skin_t);
        } else {
            drawable = DrawableKt.getDrawable(i2 != 3 ? i2 != 4 ? i2 != 5 ? i2 != 6 ? i2 != 7 ? R.drawable.ic_king_content_type_act_hsl_t : R.drawable.ic_king_content_type_ai_chat_hsl_t : R.drawable.ic_king_content_type_act_hsl_t : R.drawable.ic_king_content_type_font_hsl_t : R.drawable.ic_king_content_type_emoji_hsl_t : R.drawable.ic_king_content_type_skin_hsl_t);
            // SRC_IN keeps the icon's alpha but replaces its color with the tint.
            drawable.setColorFilter(new PorterDuffColorFilter(themeColor(i), PorterDuff.Mode.SRC_IN));
        }
        AppMethodBeat.o(131879);
        return drawable;
    }

    public static final int defaultBackgroundColor() {
        AppMethodBeat.i(131874);
        // A light skin or the default skin gets the first color; only a dark skin that is not the
        // default gets the second.
        if (!SettingsManager2.getInstance().isDarkSkin() || SettingsManager2.getInstance().isDefaultSkin()) {
            int parseColor = DrawableKt.parseColor("#0C000000");
            AppMethodBeat.o(131874);
            return parseColor;
        }
        int parseColor2 = DrawableKt.parseColor("#19FFFFFF");
        AppMethodBeat.o(131874);
        return parseColor2;
    }

    public static final int dpToPx(Number number) {
        AppMethodBeat.i(131880);
        Preconditions4.checkNotNullParameter(number, "<this>");
        // Accepts any Number by taking its float value, so both 21 and 21.5 are valid inputs.
        int a = DensityUtils.dp2px(number.floatValue());
        AppMethodBeat.o(131880);
        return a;
    }

    public static final int themeColor(int i) {
        int i2;
        AppMethodBeat.i(131877);
        // Codes 1 and 2 get fixed colors; every other code, including 5, uses the accent color.
        if (i != 1) {
            i2 = i != 2 ? DrawableUtils5.getAccentColor() : -2105377;
        } else {
            i2 = -12104878;
        }
        AppMethodBeat.o(131877);
        return i2;
    }

    public static final int themeStyle() {
        int i;
        AppMethodBeat.i(131870);
        // The default skin yields 1 and a dark non-default skin yields 2; every other skin is
        // classified by the HSV of its key color.
        if (SettingsManager2.getInstance().isDefaultSkin()) {
            i = 1;
        } else if (!SettingsManager2.getInstance().isDarkSkin() || SettingsManager2.getInstance().isDefaultSkin()) {
            int keyColor = ColorResolver2.getKeyColor();
            int red = Color.red(keyColor);
            int green = Color.green(keyColor);
            int blue = Color.blue(keyColor);
            float[] fArr = new float[3];
            Color.RGBToHSV(red, green, blue, fArr);
            float f3 = fArr[0];
            float f4 = fArr[1];
            float f5 = fArr[2];
            // Saturation 0 to 0.03 together with value 0.9 to 1 yields 4; for example, saturation
            // 0.02 and value 0.95 give 4. Otherwise, saturation 0.7 to 1 with value 0.45 to 1
            // gives 5, and anything else gives 3; for example, saturation 0.5 gives 3.
            boolean z = 0.0f <= f4 && f4 <= 0.03f;
            if (!z || !(0.9f <= f5 && f5 <= 1.0f)) {
                // Saturated and bright enough key color
                i = (0.7f <= f4 && f4 <= 1.0f && 0.45f <= f5 && f5 <= 1.0f) ? 5 : 3;
            } else {
                i = 4;
            }
        } else {
            i = 2;
        }
        AppMethodBeat.o(131870);
        return i;
    }
}
