package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * The provider used when no emotion source is installed: it finds no emotions and draws emoji
 * data as its text, centred in the given box.
 */
public class DefaultVoiceResultProvider implements VoiceResultProvider {
    /** A recognition starts: with no emotion source installed there are no emotions to load for it. */
    @Override
    public void start() {
    }

    @Override
    public void findMatched(String triggerText, List<EmotionImageItem> out) {
    }

    @Override
    public void findRelated(String triggerText, List<EmotionImageItem> out) {
    }

    @Override
    public void loadEmotions(EmotionCallback callback) {
        if (callback != null) {
            callback.onEmotionsLoaded(new ArrayList<>());
        }
    }

    @Override
    public void drawEmoji(Object emojiData, Canvas canvas, Paint paint, Rect rect, float scale) {
        if (emojiData == null || canvas == null || paint == null || rect == null) {
            return;
        }
        String text = String.valueOf(emojiData);
        float oldSize = paint.getTextSize();
        paint.setTextSize(oldSize * scale);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = rect.exactCenterX() - paint.measureText(text) / 2f;
        float y = rect.exactCenterY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, x, y, paint);
        paint.setTextSize(oldSize);
    }
}
