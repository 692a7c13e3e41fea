package com.baidu;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.baidu.input_vivo.R;

/**
 * The look of the empty slots of the sticker collection (shown while the user has collected no
 * stickers): a faint rounded card with a plus in it. The slot index is the slot's place in its
 * row; every slot looks the same.
 */
public final class StickerSlotDrawables {

    private StickerSlotDrawables() {
    }

    public static Drawable backgroundFor(Context context, int index) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(SkinColors.getDefaultColor());
        drawable.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        return drawable;
    }

    public static Drawable imageFor(Context context, int index) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.sticker_slot_add);
        if (drawable == null) {
            return null;
        }
        drawable = drawable.mutate();
        drawable.setColorFilter(new PorterDuffColorFilter(SkinColors.withAlpha(0.3f, SkinColors.getTextColor()), PorterDuff.Mode.SRC_IN));
        return drawable;
    }
}
