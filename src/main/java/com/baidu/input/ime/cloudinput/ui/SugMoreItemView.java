package com.baidu.input.ime.cloudinput.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.input.ime.cloudinput.CloudOutputService;

/**
 * One row of the expanded suggestion list: draws the word of its cloud service, left aligned and
 * vertically centred, in the normal text colour, or in the highlight colour while checked.
 */
public class SugMoreItemView extends View {
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int candTextNM;
    public int candTextHL;
    public int fontSize;
    public CloudOutputService content;
    /** Whether the row is the checked one; set by the list adapter. */
    public boolean checked;

    public SugMoreItemView(Context context) {
        this(context, null);
    }

    public SugMoreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Text colour of an unchecked row. */
    public void setCandTextNM(int color) {
        this.candTextNM = color;
        invalidate();
    }

    /** Text colour of the checked row. */
    public void setCandTextHL(int color) {
        this.candTextHL = color;
        invalidate();
    }

    /** Text size in px. */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        invalidate();
    }

    public void setContent(CloudOutputService service) {
        this.content = service;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (content == null || TextUtils.isEmpty(content.word)) {
            return;
        }
        textPaint.setColor(checked ? candTextHL : candTextNM);
        if (fontSize > 0) {
            textPaint.setTextSize(fontSize);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float y = (getHeight() - fm.bottom - fm.top) / 2f;
        canvas.drawText(content.word, getPaddingLeft(), y, textPaint);
    }
}
