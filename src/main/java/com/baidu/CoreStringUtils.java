/*
 * Turns emoji text into CoreString candidates backed by EmojiDictionary: findString builds one
 * from a word, applyEmoji rewrites an existing candidate in place, and fillStrings fills an array
 * with a run of dictionary entries. Each maps a dictionary index to a config-string position as
 * index plus cached count minus one, and marks every candidate it fills with flag 4.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.CoreString;

public class CoreStringUtils {
    /**
     * Returns null when word is null or the dictionary gives a negative index; otherwise a new
     * candidate holding the index and its config string.
     */
    public static final CoreString findString(String word, boolean cannedFor118) {
        AppMethodBeat.i(107741);
        if (word != null) {
            int _emojiIndex = EmojiDictionary.getInstance().getEmojiIndex(word);
            if (_emojiIndex > -1) {
                CoreString retStr = new CoreString();
                retStr.index = _emojiIndex;
                int _configIndex = retStr.index + EmojiDictionary.getInstance().getCachedCount() - 1;
                retStr.value = EmojiDictionary.getInstance().getConfigString(_configIndex);
                retStr.setFlag((short) 4);
                AppMethodBeat.o(107741);
                return retStr;
            }
        }
        AppMethodBeat.o(107741);
        return null;
    }

    public static final boolean applyEmoji(CoreString coreString, boolean cannedFor118) {
        boolean ret = false;
        AppMethodBeat.i(107756);
        // Only available candidates change, and only if cannedFor118 is set or the candidate is
        // already an emoji kind; otherwise it returns false and leaves the candidate as it was.
        if (coreString != null && coreString.isAvailable() && (cannedFor118 || coreString.isCsEmoji() || coreString.isCsEmojiLX())) {
            String emoji = coreString.value.substring(0, 1);
            // Everything after the first char is kept and appended back, so a value of X followed
            // by two spaces keeps those two spaces after the replacement.
            String whiteSpace = coreString.value.length() > 1 ? coreString.value.substring(1) : "";
            int _emojiIndex = EmojiDictionary.getInstance().getEmojiIndex(emoji);
            if (_emojiIndex >= 0) {
                coreString.setEmojiIndex(_emojiIndex);
                int _configIndex = _emojiIndex + EmojiDictionary.getInstance().getCachedCount() - 1;
                coreString.value = EmojiDictionary.getInstance().getConfigString(_configIndex) + whiteSpace;
                coreString.setFlag((short) 4);
                ret = true;
            }
        }
        AppMethodBeat.o(107756);
        return ret;
    }

    public static final void fillStrings(CoreString[] ret, int startIndex) {
        AppMethodBeat.i(107768);
        // An invalid start leaves ret untouched, including any earlier contents.
        if (!EmojiDictionary.getInstance().isValidIndex(startIndex)) {
            AppMethodBeat.o(107768);
            return;
        }
        int count = ret.length;
        // With cached count 10, startIndex 7 and a five-slot array, subCount is 3: slots 0 to 2
        // get indices 7 to 9 and config positions 16 to 18, and slots 3 and 4 are set to null.
        int subCount = EmojiDictionary.getInstance().getCachedCount() - startIndex;
        for (int i = 0; i < count; i++) {
            if (i < subCount) {
                ret[i] = new CoreString();
                ret[i].value = EmojiDictionary.getInstance().getConfigString(startIndex + i + EmojiDictionary.getInstance().getCachedCount() - 1);
                ret[i].index = startIndex + i;
                ret[i].setFlag((short) 4);
            } else {
                ret[i] = null;
            }
        }
        AppMethodBeat.o(107768);
    }
}
