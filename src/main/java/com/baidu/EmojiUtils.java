/*
 * Classifies text by emoji content. containsEmoji and isMixedEmoji step through a string one char
 * at a time and test each position with isEmojiCodePoint's fixed range table. emojiLength reads
 * the UTF-16 pattern at the start of a string to find how many chars the leading emoji spans.
 * emojiCharCount gives the chars a code point takes, and a skin tone modifier is counted together
 * with the char before it. Each method that opens an AppMethodBeat.i bracket calls AppMethodBeat.o
 * with the same number before it returns.
 */
package com.baidu;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class EmojiUtils {
    /**
     * Filled once when the class loads: keys 2 to 6 hold the five skin tone modifier characters,
     * lightest at 2.
     */
    public static SparseArray<String> skinToneModifiers;

    static {
        AppMethodBeat.i(104446);
        skinToneModifiers = new SparseArray<>();
        skinToneModifiers.put(2, "🏻");
        skinToneModifiers.put(3, "🏼");
        skinToneModifiers.put(4, "🏽");
        skinToneModifiers.put(5, "🏾");
        skinToneModifiers.put(6, "🏿");
        AppMethodBeat.o(104446);
    }

    public static boolean containsEmoji(CharSequence text) {
        AppMethodBeat.i(104426);
        boolean contains = false;
        // A null or empty text returns false before any scan.
        if (TextUtils.isEmpty(text)) {
            AppMethodBeat.o(104426);
            return false;
        }
        String s = text.toString();
        int i = 0;
        // i steps by one char, so at a surrogate pair codePointAt(i) first reads the whole
        // supplementary code point, then the lone low surrogate; the scan stops at the first
        // match.
        while (true) {
            if (i >= s.length()) {
                break;
            } else if (isEmojiCodePoint(s.codePointAt(i))) {
                contains = true;
                break;
            } else {
                i++;
            }
        }
        AppMethodBeat.o(104426);
        return contains;
    }

    /**
     * Returns the number of chars taken by the emoji at the start of the text, or -1 if it does not start with one.
     */
    public static int emojiLength(String text) {
        AppMethodBeat.i(104400);
        // text must not be null, since length() is called before any check.
        int length = text.length();
        if (length > 0) {
            char first = text.charAt(0);
            if (first == '\u00a9' || first == '\u00ae') {
                AppMethodBeat.o(104400);
                return 1;
            }
            // Any char in U+2000–U+32FF counts as one char, whatever follows it (a trailing
            // variation selector is not included).
            if (first >= '\u2000' && first <= '\u32ff') {
                AppMethodBeat.o(104400);
                return 1;
            }
            // A high surrogate D83C–D83E followed by a low surrogate is a two-char emoji, for
            // example "😀x" gives 2.
            if (first >= '\ud83c' && first <= '\ud83e' && 1 < length) {
                char second = text.charAt(1);
                if (second >= '\udc00' && second <= '\udfff') {
                    if (2 < length) {
                        char third = text.charAt(2);
                        // zero width joiner
                        if (third == '\u200d') {
                            AppMethodBeat.o(104400);
                            return 3;
                        }
                        // regional indicator pair (flag)
                        if (third == '\ud83c' && 3 < length) {
                            // Only this second pair is tested against the regional indicator range
                            // DDE6–DDFF; if it matches, the two pairs count as 4 chars.
                            char fourth = text.charAt(3);
                            if (fourth >= '\udde6' && fourth <= '\uddff') {
                                AppMethodBeat.o(104400);
                                return 4;
                            }
                        }
                    }
                    AppMethodBeat.o(104400);
                    return 2;
                }
            }
        }
        AppMethodBeat.o(104400);
        return -1;
    }

    public static boolean isMixedEmoji(String text) {
        AppMethodBeat.i(104435);
        boolean mixed = false;
        if (TextUtils.isEmpty(text)) {
            AppMethodBeat.o(104435);
            return false;
        } else {
            boolean hasText = false;
            boolean hasEmoji = false;
            // A surrogate pair never counts as text: its high half gives a supplementary code
            // point and its low half a surrogate value, and both are in isEmojiCodePoint's ranges.
            for (int i = 0; i < text.length(); i++) {
                if (isEmojiCodePoint(text.codePointAt(i))) {
                    hasEmoji = true;
                } else {
                    hasText = true;
                }
            }
            // Both kinds must appear: "hi😀" gives true, while "😀" or "hi" gives false.
            if (hasEmoji && hasText) {
                mixed = true;
            }
            AppMethodBeat.o(104435);
            return mixed;
        }
    }

    public static boolean isEmojiCodePoint(int codePoint) {
        // The decimal bounds are Unicode ranges, such as 9728–10175 for U+2600–U+27BF and
        // 8192–8207 for U+2000–U+200F (which takes in the zero width joiner). Whole blocks are
        // accepted too: surrogates, private use, the variation selectors U+FE00–U+FE0F and every
        // code point from 65536 up. ASCII letters and CJK ideographs return false.
        return (codePoint >= 9728 && codePoint <= 10175) || codePoint == 12349 || codePoint == 8265 || codePoint == 8252 || ((codePoint >= 8192 && codePoint <= 8207) || ((codePoint >= 8232 && codePoint <= 8239) || codePoint == 8287 || codePoint == 8419 || ((codePoint >= 8293 && codePoint <= 8303) || ((codePoint >= 8448 && codePoint <= 8527) || ((codePoint >= 8960 && codePoint <= 9215) || ((codePoint >= 9632 && codePoint <= 9727) || ((codePoint >= 11008 && codePoint <= 11263) || ((codePoint >= 10496 && codePoint <= 10623) || ((codePoint >= 12800 && codePoint <= 13055) || ((codePoint >= 55296 && codePoint <= 57343) || ((codePoint >= 57344 && codePoint <= 63743) || ((codePoint >= 65024 && codePoint <= 65039) || codePoint >= 65536))))))))))));
    }

    public static int emojiCharCount(int codePoint, CharSequence context) {
        AppMethodBeat.i(104443);
        int i;
        // 127995–127999 is U+1F3FB–U+1F3FF, the skin tone modifiers; any other code point takes 2
        // chars if supplementary and 1 if not.
        if (codePoint < 127995 || codePoint > 127999) {
            if (Character.isSupplementaryCodePoint(codePoint)) {
                i = 2;
            } else {
                i = 1;
            }
            AppMethodBeat.o(104443);
            return i;
        }
        // skin tone modifier: counted together with the emoji it follows
        if (!TextUtils.isEmpty(context)) {
            i = context.length();
            // Assumes the modifier ends context. For "☝🏻" (3 chars) the code point before index 1
            // is U+261D, a BMP char, so the result is 3. For "👍🏻" (4 chars) it is a surrogate
            // pair, so the result falls through to 4.
            if (i >= 3 && !Character.isSupplementaryCodePoint(Character.codePointBefore(context, i - 2))) {
                i = 3;
                AppMethodBeat.o(104443);
                return i;
            }
        }
        // An empty context, or one that is too short, is taken as a supplementary base plus
        // modifier.
        i = 4;
        AppMethodBeat.o(104443);
        return i;
    }
}
