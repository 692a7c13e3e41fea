package com.baidu;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A short tip over the keyboard: white text on a rounded dark card.
 */
public class TipView extends TextView {
    public TipView(Context context, CharSequence content) {
        super(context);
        setText(content);
        setTextColor(0xFFFFFFFF);
        setTextSize(14);
        setGravity(Gravity.CENTER);
        int padH = AppConfig3.dpToPx(16f);
        int padV = AppConfig3.dpToPx(8f);
        setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(AppConfig3.dpToPx(18f));
        setBackground(background);
    }
}
