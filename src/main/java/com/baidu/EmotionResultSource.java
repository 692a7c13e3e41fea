package com.baidu;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji and emoticons that the input core associates with a recognised text (its voice
 * association lookup), as candidates for the voice cards: an emoji is a text that holds an emoji
 * character, anything else is an emoticon.
 */
public class EmotionResultSource {
    /** The most candidates asked of the core for one text. */
    private static final int MAX_RESULTS = 16;

    private final String text;
    private final EmojiCandidate[] results;

    public EmotionResultSource(String text) {
        this.text = text;
        this.results = lookUp(text);
    }

    private static EmojiCandidate[] lookUp(String text) {
        if (TextUtils.isEmpty(text)) {
            return new EmojiCandidate[0];
        }
        IptCoreFacade core = IptCoreManager.getFeatureConfig();
        if (core == null) {
            return new EmojiCandidate[0];
        }
        int[] cellIds = new int[MAX_RESULTS];
        String[] texts = new String[MAX_RESULTS];
        int count = core.keywordFindVoiceLian2(text, cellIds, texts);
        count = Math.max(0, Math.min(count, MAX_RESULTS));
        List<EmojiCandidate> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            if (!TextUtils.isEmpty(texts[i])) {
                list.add(new EmojiCandidate(texts[i], hasEmoji(texts[i])));
            }
        }
        return list.toArray(new EmojiCandidate[0]);
    }

    /** The text holds an emoji character (pictographs, symbols and dingbats). */
    static boolean hasEmoji(String s) {
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            if (cp >= 0x1F000 || (cp >= 0x2600 && cp <= 0x27BF)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /** The text that was looked up. */
    public String getText() {
        return text;
    }

    /** The candidates found, in the core's order (empty when none). */
    public EmojiCandidate[] getResults() {
        return results;
    }

    /** The core associated something with the text. */
    public boolean isMatched() {
        return results.length > 0;
    }
}
