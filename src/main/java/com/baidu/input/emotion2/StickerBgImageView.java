package com.baidu.input.emotion2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

/**
 * The coloured backdrop behind a sticker pack cover: a rounded rectangle in the pack's colour.
 */
public class StickerBgImageView extends ImageView {
    private final GradientDrawable shape = new GradientDrawable();

    public StickerBgImageView(Context context) {
        super(context);
        shape.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        setImageDrawable(shape);
        setScaleType(ScaleType.FIT_XY);
    }

    /** Fills the backdrop with the pack colour (an ARGB int). */
    public void setBgColor(int color) {
        shape.setColor(color);
        invalidate();
    }
}
