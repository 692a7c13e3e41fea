/*
 * Sorts an input field into numbered types 1 to 10 from a mode, a flag, the field's text and a
 * keyword list. findFirstMatch walks a caller-ordered list of types and returns the first one that
 * matchType accepts, so the order decides the winner when several fit. matchType combines three
 * predicates: mode 3 or flag 16, mode 2 or 6, and whether the text contains any keyword. Flag 160
 * splits most type pairs into one variant for 160 and one for any other flag.
 */
package com.baidu;

import android.text.SpannableString;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TextFlagUtils {

    /**
     * Returns the first of the given types that matches, or -1 if none does.
     */
    public static int findFirstMatch(int[] types, int mode, int flag, CharSequence text, String[] keywords) {
        AppMethodBeat.i(51625);
        // An empty array returns -1. Example: types {2, 1} with mode 3 and flag 0; type 2 needs
        // flag 160 and fails, type 1 sees mode 3 and a flag other than 160, so 1 is returned.
        for (int index = 0; index < types.length; index++) {
            if (matchType(types[index], mode, flag, text, keywords) == types[index]) {
                int match = types[index];
                AppMethodBeat.o(51625);
                return match;
            }
        }
        AppMethodBeat.o(51625);
        return -1;
    }

    /**
     * Returns the type itself if it matches the given values, otherwise -1.
     * Even types expect flag 160, odd types expect any other flag.
     */
    public static int matchType(int type, int mode, int flag, CharSequence text, String[] keywords) {
        AppMethodBeat.i(51647);
        switch (type) {
            case 1:
                // Type 1 holds when mode is 3 or flag is 16, and the flag is not 160.
                if (!isTypeOrFlag(mode, flag) || flag == 160) {
                    AppMethodBeat.o(51647);
                    return -1;
                }
                AppMethodBeat.o(51647);
                return type;
            case 2:
                // Because 160 is not 16, type 2 in practice needs mode 3 together with flag 160.
                if (isTypeOrFlag(mode, flag) && flag == 160) {
                    AppMethodBeat.o(51647);
                    return type;
                }
                AppMethodBeat.o(51647);
                return -1;
            case 3:
            case 4:
                // Types 3 and 4 need a keyword in the text; flag 160 selects 4, and any other flag
                // selects 3.
                if (containsAnyKeyword(text, keywords)) {
                    if (flag == 160) {
                        if (type == 4) {
                            AppMethodBeat.o(51647);
                            return 4;
                        }
                    } else if (type == 3) {
                        AppMethodBeat.o(51647);
                        return 3;
                    }
                }
                AppMethodBeat.o(51647);
                return -1;
            case 5:
            case 6:
                // Types 5 and 6 need mode 2 or 6 and are split by flag 160 in the same way.
                if (isSpecialType(mode)) {
                    if (flag == 160) {
                        if (type == 6) {
                            AppMethodBeat.o(51647);
                            return 6;
                        }
                    } else if (type == 5) {
                        AppMethodBeat.o(51647);
                        return 5;
                    }
                }
                AppMethodBeat.o(51647);
                return -1;
            case 7:
            case 8:
                // Types 7 and 8 are the remainder: mode must not be 2, 3 or 6, the flag must not
                // be 16, and no keyword may appear in the text.
                if (!isSpecialType(mode) && !isTypeOrFlag(mode, flag) && !containsAnyKeyword(text, keywords)) {
                    if (flag == 160) {
                        if (type == 8) {
                            AppMethodBeat.o(51647);
                            return 8;
                        }
                    } else if (type == 7) {
                        AppMethodBeat.o(51647);
                        return 7;
                    }
                }
                AppMethodBeat.o(51647);
                return -1;
            case 9:
                // Types 9 and 10 ignore the text and keywords and exclude only mode 3, with flag
                // 160 choosing 10.
                if (flag == 160 || mode == 3) {
                    AppMethodBeat.o(51647);
                    return -1;
                }
                AppMethodBeat.o(51647);
                return type;
            case 10:
                if (flag != 160 || mode == 3) {
                    AppMethodBeat.o(51647);
                    return -1;
                }
                AppMethodBeat.o(51647);
                return type;
            // Any type outside 1 to 10, including -1, never matches.
            default:
                AppMethodBeat.o(51647);
                return -1;
        }
    }

    public static boolean containsAnyKeyword(CharSequence text, String[] keywords) {
        String str;
        AppMethodBeat.i(51683);
        // Null or empty text never matches.
        if (!TextUtils.isEmpty(text)) {
            // Only String and SpannableString are read; any other CharSequence, such as a
            // SpannableStringBuilder, leaves str null and gives no match.
            if (text instanceof String) {
                str = (String) text;
            } else if (text instanceof SpannableString) {
                str = ((SpannableString) text).toString();
            } else {
                str = null;
            }
            if (!(str == null || keywords == null)) {
                int length = keywords.length;
                int i = 0;
                while (i < length) {
                    // Plain case-sensitive substring search: an empty keyword matches any
                    // non-empty text, and a null keyword throws NullPointerException.
                    if (!str.contains(keywords[i])) {
                        i++;
                    } else {
                        AppMethodBeat.o(51683);
                        return true;
                    }
                }
            }
        }
        AppMethodBeat.o(51683);
        return false;
    }

    public static boolean isSpecialType(int mode) {
        return mode == 6 || mode == 2;
    }

    /**
     * True when mode is 3 or flag is 16, whatever the other value is; types 1 and 2 require it,
     * and types 7 and 8 require it to be false.
     */
    public static boolean isTypeOrFlag(int mode, int flag) {
        return mode == 3 || flag == 16;
    }

    /**
     * True for modes 2, 3 and 4, and for codes 32, 112, 128, 144, 208 and 224, whatever the other
     * argument is.
     */
    public static boolean isSpecialCode(int code, int mode) {
        return mode == 4 || mode == 2 || mode == 3 || code == 208 || code == 224 || code == 32 || code == 128 || code == 112 || code == 144;
    }
}
