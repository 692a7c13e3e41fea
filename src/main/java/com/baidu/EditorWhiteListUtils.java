/*
 * Picks, from a caller's ordered list of codes 1 to 10, the first code whose rule fits an editor
 * field, which is described by an input type, a carrier type and a label. checkWhiteList masks the
 * input type into its low four bits and its bits under 0xFF0, and keeps the carrier type's low
 * byte. It returns -1 at once when isInWhiteList accepts these values. Otherwise matchFirst tries
 * the codes in array order through matchType, whose rules combine isSpecialInput, containsHint and
 * isUrlOrSearchType. Codes come in pairs: the odd code needs the masked input type to differ from
 * 160 (0xA0), and the even code needs it to equal 160.
 */
package com.baidu;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class EditorWhiteListUtils {

    /**
     * Example: inputType 0x21 masks to 0x20 with low bits 1, which isInWhiteList accepts, so the
     * result is -1. inputType 0xA1 with carrierType 0x106 gives 0xA0 and 6; for the codes {5, 6}
     * the result is 6, because code 5 needs a value other than 160.
     */
    public static int checkWhiteList(int[] accurateTypeArray, int inputType, int carrierType, CharSequence addLabel) {
        AppMethodBeat.i(53121);
        int tempInputType = inputType & 0xFF0;
        int tempCarrierType = carrierType & 0xFF;
        Logger5.info("EditorUtils", "checkMatchWhiteList = " + Integer.toHexString(tempInputType) + "||"
                + Integer.toHexString(tempCarrierType) + "||" + addLabel);
        if (isInWhiteList(tempInputType, inputType & 0xF)) {
            AppMethodBeat.o(53121);
            return -1;
        }
        int mode = matchFirst(accurateTypeArray, tempCarrierType, tempInputType, addLabel, getHintStrings());
        AppMethodBeat.o(53121);
        return mode;
    }

    /**
     * Returns the first code whose rule holds, so earlier codes win when several fit; an empty
     * array, or codes outside 1 to 10, give -1.
     */
    public static int matchFirst(int[] originTypes, int carrierType, int tempInputType, CharSequence addLabel, String[] hintStrings) {
        AppMethodBeat.i(53126);
        for (int i = 0; i < originTypes.length; i++) {
            int type = matchType(originTypes[i], carrierType, tempInputType, addLabel, hintStrings);
            if (type == originTypes[i]) {
                AppMethodBeat.o(53126);
                return type;
            }
        }
        AppMethodBeat.o(53126);
        return -1;
    }

    /**
     * Looks up four resource strings from the application context on every call; they are the
     * hints for codes 3 and 4 and the negative hint test of codes 7 and 8.
     */
    public static String[] getHintStrings() {
        AppMethodBeat.i(53166);
        Context context = AppConfig3.getApplication();
        String[] hintStrings = new String[]{context.getString(StringIds3.hint_search), context.getString(StringIds3.hint_keypoint), context.getString(StringIds3.hint_input), context.getString(StringIds3.hint_front_type_weburl)};
        AppMethodBeat.o(53166);
        return hintStrings;
    }

    /**
     * Returns originType when its rule holds and -1 otherwise, so matchFirst compares the result
     * with the code it passed in.
     */
    public static int matchType(int originType, int carrierType, int tempInputType, CharSequence addLabel, String[] hintStrings) {
        AppMethodBeat.i(53158);
        int mode = -1;
        switch (originType) {
            case 1:
                if (isSpecialInput(carrierType, tempInputType) && tempInputType != 160) {
                    mode = originType;
                    break;
                }
                break;
            case 2:
                if (isSpecialInput(carrierType, tempInputType) && tempInputType == 160) {
                    mode = originType;
                    break;
                }
                break;
            case 3:
                if (containsHint(addLabel, hintStrings)) {
                    if (tempInputType != 160) {
                        mode = originType;
                        break;
                    }
                }
                break;
            case 4:
                if (containsHint(addLabel, hintStrings)) {
                    if (tempInputType == 160) {
                        mode = originType;
                        break;
                    }
                }
                break;
            case 5:
                if (isUrlOrSearchType(carrierType)) {
                    if (tempInputType != 160) {
                        mode = originType;
                        break;
                    }
                }
                break;
            case 6:
                if (isUrlOrSearchType(carrierType)) {
                    if (tempInputType == 160) {
                        mode = originType;
                        break;
                    }
                }
                break;
            // Codes 7 and 8 are the fallback: they fit only when the carrier test, the
            // special-input test and the hint test all fail.
            case 7:
                if (!isUrlOrSearchType(carrierType) && !isSpecialInput(carrierType, tempInputType) && !containsHint(addLabel, hintStrings)) {
                    if (tempInputType != 160) {
                        mode = originType;
                        break;
                    }
                }
                break;
            case 8:
                if (!isUrlOrSearchType(carrierType) && !isSpecialInput(carrierType, tempInputType) && !containsHint(addLabel, hintStrings)) {
                    if (tempInputType == 160) {
                        mode = originType;
                        break;
                    }
                }
                break;
            // Codes 9 and 10 exclude only carrier type 3.
            case 9:
                if (tempInputType != 160 && carrierType != 3) {
                    mode = originType;
                    break;
                }
                break;
            case 10:
                if (tempInputType == 160 && carrierType != 3) {
                    mode = originType;
                    break;
                }
                break;
            default:
                mode = -1;
                break;
        }
        AppMethodBeat.o(53158);
        return mode;
    }

    /**
     * Only String and SpannableString labels are searched; any other CharSequence type, and null
     * or empty text, count as no match. A null hint array also gives false, and empty hint entries
     * are skipped so they cannot match every label.
     */
    public static boolean containsHint(CharSequence text, String[] hintStrings) {
        AppMethodBeat.i(53187);
        if (!TextUtils.isEmpty(text)) {
            String textStr = null;
            if (text instanceof String) {
                textStr = (String) text;
            } else if (text instanceof SpannableString) {
                textStr = ((SpannableString) text).toString();
            }
            if (textStr != null && hintStrings != null) {
                for (String hint : hintStrings) {
                    if (!StringUtils4.isEmpty((CharSequence) hint) && textStr.contains(hint)) {
                        AppMethodBeat.o(53187);
                        return true;
                    }
                }
            }
        }
        AppMethodBeat.o(53187);
        return false;
    }

    /**
     * Takes the carrier type after masking.
     */
    public static boolean isUrlOrSearchType(int mode) {
        return mode == 6 || mode == 2;
    }

    /**
     * Callers pass the masked carrier type first and the masked input type second.
     */
    public static boolean isSpecialInput(int mode, int mode2) {
        return mode == 3 || mode2 == 16;
    }

    /**
     * tempInputType is the value under mask 0xFF0 and inputType is the low four bits; low bits of
     * 2, 3 or 4 are enough on their own.
     */
    public static boolean isInWhiteList(int tempInputType, int inputType) {
        return inputType == 0x4 || inputType == 0x2 || inputType == 0x3 || tempInputType == 0xd0 || tempInputType == 0xe0 || tempInputType == 0x20 || tempInputType == 0x80 || tempInputType == 0x70 || tempInputType == 0x90;
    }
}
