package com.baidu.input.emotion2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.ImageView;

/**
 * The small hook drawn on the top left of a sticker pack cover, in the pack's colour.
 */
public class StickerPacketHookView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public StickerPacketHookView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Sets the hook's colour (an ARGB int). */
    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w / 2f, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
