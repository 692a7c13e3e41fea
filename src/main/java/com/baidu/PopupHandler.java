package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.baidu.input_vivo.R;

/**
 * The one-time guide that {@link EmotionPreviewDelegate#showPendingPopup()} shows after the first
 * emotion is added to the collection: a hint over the candidate bar, its text centred on the
 * emoji menu item (at {@code anchorX}) to say that the collection is found there. A touch released
 * inside it closes it, as any {@link GuidePopup}.
 */
public class PopupHandler extends GuidePopup {
    /** The x of the emoji menu item's centre, in the candidate bar's coordinates. */
    public final int anchorX;

    public PopupHandler(Announcement panelPopupView, int anchorX) {
        super(panelPopupView);
        this.anchorX = anchorX;
        this.hintText = AppContext.getContext() == null ? null
                : AppContext.getContext().getString(R.string.emotion_collection_guide);
    }

    /** Draws the hint like {@link GuidePopup}, but centred on the anchor, kept inside the popup. */
    @Override
    public void drawContent(Canvas canvas) {
        drawFlatPopup(canvas, FloatPopupBase.bgColor);
        if (textPaint == null || hintText == null || contentRect == null) {
            return;
        }
        float half = textPaint.measureText(hintText) / 2.0f;
        float x = Math.max(contentRect.left + half, Math.min(contentRect.right - half, anchorX));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = contentRect.exactCenterY() - (fm.ascent + fm.descent) / 2.0f;
        canvas.drawText(hintText, x, baseline, textPaint);
    }
}
