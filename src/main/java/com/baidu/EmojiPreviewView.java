package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The enlarged picture of a pressed emoji, shown over the screen above the pressed cell (its
 * bounds on the screen): a white rounded box, twice the cell's size, centred on the cell and kept
 * inside the screen.
 */
public class EmojiPreviewView extends FrameLayout {
    public final Rect anchor;
    public final ImageView imageView;

    public EmojiPreviewView(Context context, Rect anchor) {
        super(context);
        this.anchor = anchor == null ? new Rect() : anchor;
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.WHITE);
        box.setStroke(1, Color.LTGRAY);
        box.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        imageView.setBackground(box);
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        imageView.setPadding(padding, padding, padding, padding);
        int size = Math.max(this.anchor.width(), this.anchor.height()) * 2;
        LayoutParams params = new LayoutParams(size, size);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        params.leftMargin = Math.max(0, Math.min(width - size, this.anchor.centerX() - size / 2));
        params.topMargin = Math.max(0, this.anchor.top - size);
        addView(imageView, params);
    }

    /** Shows the picture; an animated one (a GIF) plays. */
    public void setImage(Drawable drawable, boolean animated) {
        imageView.setImageDrawable(drawable);
        if (animated && drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
