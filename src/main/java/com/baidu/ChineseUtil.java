/*
 * Classifies and filters characters by Unicode block. isChineseChar tests one char, and
 * hasManyNonChinese counts the chars that test rejects in a string. stripNonChinese does not use
 * that test: it applies its own regex that keeps only the range U+4E00 to U+9FA5.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.Character.UnicodeBlock;

public class ChineseUtil {
    /**
     * True for CJK ideographs and also for general punctuation, CJK symbols and
     * halfwidth/fullwidth forms, so a fullwidth comma counts while an ASCII letter or digit does
     * not.
     */
    public static boolean isChineseChar(char c) {
        AppMethodBeat.i(17120);
        UnicodeBlock ub = UnicodeBlock.of(c);
        if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub == UnicodeBlock.GENERAL_PUNCTUATION || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
            AppMethodBeat.o(17120);
            return true;
        }
        AppMethodBeat.o(17120);
        return false;
    }

    /**
     * True only when at least two chars fail isChineseChar: "ab中" counts 2 and returns true, "a中"
     * counts 1 and returns false, and an empty string returns false.
     */
    public static Boolean hasManyNonChinese(String word) {
        AppMethodBeat.i(17142);
        float num = 0.0f;
        for (int i = 0; i < word.length(); i++) {
            if (!isChineseChar(word.charAt(i))) {
                num += 1.0f;
            }
        }
        if (num > 1.0f) {
            Boolean valueOf = Boolean.valueOf(true);
            AppMethodBeat.o(17142);
            return valueOf;
        }
        Boolean valueOf2 = Boolean.valueOf(false);
        AppMethodBeat.o(17142);
        return valueOf2;
    }

    public static String stripNonChinese(String word) {
        AppMethodBeat.i(17152);
        try {
            // The class excludes the ideograph range and also the literal parentheses written
            // inside it, so '(' and ')' survive this step and are removed by the replaces below;
            // on an exception, word keeps the value of the last step that completed.
            word = word.replaceAll("[^(\\u4e00-\\u9fa5)]", "");
            word = word.replace(")", "");
            word = word.replace("(", "");
            word = word.replace("[", "");
            word = word.replace("]", "");
        } catch (Exception e) {
            Logger.error("ChineseUtil", "get Chinese error");
        }
        AppMethodBeat.o(17152);
        return word;
    }
}
