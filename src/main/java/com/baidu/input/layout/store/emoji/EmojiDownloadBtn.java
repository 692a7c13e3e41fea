package com.baidu.input.layout.store.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.baidu.input.layout.widget.DownloadButton;

/**
 * The download button of an emoji package: while ready (state 0) it shows its label in its
 * enabled colour after its icon, once done (state 1) its done label in its disabled colour, and
 * while downloading (state 2) the progress.
 */
public class EmojiDownloadBtn extends DownloadButton {
    public String enableText = "";
    public String disableText = "";
    public int enableTextColor = Color.WHITE;
    public int disableTextColor = Color.GRAY;
    public Drawable enableIcon;

    public EmojiDownloadBtn(Context context) {
        this(context, null);
    }

    public EmojiDownloadBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    /** The labels of the ready and the done state. */
    public void setText(int enableRes, int disableRes) {
        enableText = getContext().getString(enableRes);
        disableText = getContext().getString(disableRes);
        invalidate();
    }

    public void setEnableTextColor(int color) {
        enableTextColor = color;
        invalidate();
    }

    public void setmDisableTextColor(int color) {
        disableTextColor = color;
        invalidate();
    }

    public void setEnableIconId(int resId) {
        enableIcon = getResources().getDrawable(resId);
        invalidate();
    }

    @Override
    public void setState(int state) {
        super.setState(state);
        setEnabled(state != 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int state = getState();
        if (state != 0 && state != 1) {
            return;
        }
        String text = state == 0 ? enableText : disableText;
        paint.setColor(state == 0 ? enableTextColor : disableTextColor);
        float textWidth = paint.measureText(text);
        int iconSize = (int) paint.getTextSize();
        boolean icon = state == 0 && enableIcon != null;
        float left = (getWidth() - textWidth - (icon ? iconSize * 1.25f : 0)) / 2;
        if (icon) {
            int top = (getHeight() - iconSize) / 2;
            enableIcon.setBounds((int) left, top, (int) left + iconSize, top + iconSize);
            enableIcon.draw(canvas);
            left += iconSize * 1.25f;
        }
        canvas.drawText(text, left + textWidth / 2, getHeight() / 2f + paint.getTextSize() / 3, paint);
    }
}
