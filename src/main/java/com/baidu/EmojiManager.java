package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws the emoji candidates. An emoji is drawn from its text in {@link EmojiDictionary} (index
 * 1-based, in the user's skin tone), scaled from the base size of an emoji cell (32 x 32 px at
 * scale 1) to the slot it is drawn in, and centred there; a suffix such as "×3" follows it.
 */
public final class EmojiManager {
    /** Side of an emoji cell at scale 1, in px. */
    static final int BASE_SIZE = 32;

    private static final EmojiManager INSTANCE = new EmojiManager();

    private final Paint emojiPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Text of each drawn index, dropped on {@link #refresh()}. */
    private final android.util.SparseArray<String> textCache = new android.util.SparseArray<>();

    private EmojiManager() {
        emojiPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static EmojiManager getInstance() {
        return INSTANCE;
    }

    /** Whether emoji candidates are shown: only once the emoji table is loaded. */
    public boolean isEnabled() {
        return EmojiDictionary.getInstance().getEmojiCount() > 0;
    }

    public int getBaseWidth() {
        return BASE_SIZE;
    }

    public int getBaseHeight() {
        return BASE_SIZE;
    }

    /** Height of an emoji drawn at the candidate text size (the base size when none is set). */
    public int getHeight() {
        float textSize = AppConfig3.getTextSize() * 40.0f;
        return textSize > 0 ? Math.round(textSize) : BASE_SIZE;
    }

    /**
     * The dictionary loaded its table from {@code source} (the bundled or the downloaded set):
     * the texts cached from the former table are dropped.
     */
    public void setEmoji(com.baidu.input.emotion.data.manager.emoji.update.DefaultEmoji source) {
        refresh();
    }

    /** Drops the cached emoji texts, after the emoji table was reloaded. */
    public void refresh() {
        synchronized (textCache) {
            textCache.clear();
        }
    }

    /** Draws emoji {@code index} filling {@code rect}. */
    public void drawEmoji(int index, Canvas canvas, Paint paint, Rect rect) {
        drawEmoji(index, canvas, paint, rect, (float) rect.height() / BASE_SIZE, "", 0);
    }

    /**
     * Draws emoji {@code index} at {@code scale} times the base size, centred in {@code rect};
     * {@code suffix} is drawn after it with {@code paint} on {@code baseline} (0: the emoji's own
     * baseline).
     */
    public void drawEmoji(int index, Canvas canvas, Paint paint, Rect rect, float scale, String suffix, int baseline) {
        String text = textOf(index);
        if (text == null || canvas == null || rect == null) {
            return;
        }
        float size = BASE_SIZE * (scale > 0 ? scale : 1.0f);
        emojiPaint.setTextSize(size);
        if (paint != null) {
            emojiPaint.setAlpha(paint.getAlpha());
        }
        Paint.FontMetrics fm = emojiPaint.getFontMetrics();
        float suffixWidth = suffix != null && !suffix.isEmpty() && paint != null ? paint.measureText(suffix) : 0f;
        float emojiWidth = emojiPaint.measureText(text);
        float left = rect.exactCenterX() - (emojiWidth + suffixWidth) / 2f;
        float y = baseline != 0 ? baseline : rect.exactCenterY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, left + emojiWidth / 2f, y, emojiPaint);
        if (suffixWidth > 0) {
            Paint.Align align = paint.getTextAlign();
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(suffix, left + emojiWidth, y, paint);
            paint.setTextAlign(align);
        }
    }

    /** Same as {@link #drawEmoji(int, Canvas, Paint, Rect, float, String, int)}, for a candidate icon. */
    public void drawEmojiIcon(int index, Canvas canvas, Paint paint, Rect rect, float scale, String suffix, int baseline) {
        drawEmoji(index, canvas, paint, rect, scale, suffix, baseline);
    }

    private String textOf(int index) {
        synchronized (textCache) {
            String text = textCache.get(index);
            if (text == null) {
                EmojiDictionary dictionary = EmojiDictionary.getInstance();
                text = dictionary.getEmojiConfig(index, dictionary.skinType);
                if (text != null) {
                    textCache.put(index, text);
                }
            }
            return text;
        }
    }
}
