/*
 * A ProgressBar that paints a centred text label over its bar: the hint string from its styled
 * attributes or, while the downloading flag is set, the current progress as a percentage. The
 * constructor reads the hint text, colour and size once and creates a single anti-aliased Paint,
 * which onDraw reconfigures on every draw. Callers switch between the two labels with
 * setDownloading, and can replace the hint, its colour and the typeface through the setters.
 */
package com.baidu.input.emojis.arrouter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.baidu.AppConfig3;
import com.baidu.AttrRes;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ARModuleProgressBar extends ProgressBar {

    public boolean downloading;
    public String hintString; //下载文本
    public float hintTextSize; //下载文本字号
    public int hintColor;

    public Paint paint; //画笔

    public ARModuleProgressBar(Context context){
        this(context, null);
    }

    public ARModuleProgressBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ARModuleProgressBar(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(96450);
        downloading = false;
        TypedArray ta = context.obtainStyledAttributes(attrs, AttrRes.ARModuleProgressBar);
        // Index 0 of the styleable array is the hint text. It is null when the attribute is
        // absent, and then onDraw paints no label at all.
        hintString = ta.getString(0);
        // Default size is ten times AppConfig3.density, so a density of 3 gives 30 pixels.
        hintTextSize = ta.getDimension(2, AppConfig3.density * 10);
        // Index 1 is the text colour, which falls back to white when it is not set.
        hintColor = ta.getColor(1, Color.WHITE);
        // The TypedArray is recycled only after all three values have been read, because it must
        // not be touched once recycled.
        ta.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        AppMethodBeat.o(96450);
    }

    public boolean isDownloading() {
        return downloading;
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(96453);
        super.onDraw(canvas);

        // An empty hint suppresses the percentage too, so a bar with no hint never shows progress
        // text.
        if (!TextUtils.isEmpty(hintString))
        {
            paint.setStrokeWidth(3);
            paint.setTextSize(hintTextSize);
            paint.setColor(hintColor);
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // The top metric is negative and the bottom metric is positive, so this centres the
            // glyph box vertically. For example, a height of 60 with top -28 and bottom 8 gives
            // (60-8+28)/2 = 40.
            int baseLineY = (getMeasuredHeight() - fontMetricsInt.bottom - fontMetricsInt.top)/2;
            paint.setTextAlign(Paint.Align.CENTER);

            if (downloading) {
                // A progress of 42 draws "42%".
                canvas.drawText(getProgress() + "%", getMeasuredWidth()/2, baseLineY, paint);
            } else {
                canvas.drawText(hintString, getMeasuredWidth()/2, baseLineY, paint);
            }
        }
        AppMethodBeat.o(96453);
    }

    /**
     * This only stores the flag, and the label changes the next time onDraw runs.
     */
    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }
    public void setHintColor(int hintColor) {
        this.hintColor = hintColor;
    }

    /**
     * The argument is a string resource id, resolved to text immediately through the context's
     * resources.
     */
    public void setHintString(int hintString) {
        AppMethodBeat.i(96451);
        this.hintString = getContext().getResources().getString(hintString);
        AppMethodBeat.o(96451);
    }

    public void setTypeface(Typeface typeface) {
        AppMethodBeat.i(96452);
        paint.setTypeface(typeface);
        AppMethodBeat.o(96452);
    }
}
