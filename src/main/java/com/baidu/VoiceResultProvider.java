package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.List;

/**
 * Emotion results for voice input: emoticons that match or relate to a recognised text, AR
 * emotions, and the drawing of emoji data.
 */
public interface VoiceResultProvider extends VoiceEngine {
    /** Receives the emotions loaded. */
    interface EmotionCallback {
        void onEmotionsLoaded(List<EmotionImageItem> results);
    }

    /** Adds to the list the emotions whose trigger text is this text. */
    void findMatched(String triggerText, List<EmotionImageItem> out);

    /** Adds to the list the emotions related to this text. */
    void findRelated(String triggerText, List<EmotionImageItem> out);

    void loadEmotions(EmotionCallback callback);

    void drawEmoji(Object emojiData, Canvas canvas, Paint paint, Rect rect, float scale);
}
