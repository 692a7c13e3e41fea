package com.android.inputmethod.event;

import android.text.TextUtils;

import com.android.inputmethod.latin.BaseLanguageComposer;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Telex input: a key typed after a vowel either reshapes it (aa, aw, oo, ow, uw, ee, dd) or sets
 * its tone (z f s r x j), editing composingWord in place.
 */
public class TelexProcessor extends ComposingProcessor {

    public static final int MAX_PRIORITY_HIGH_INDEX = 11;

    public static final int PRIORITY_MIDDLE_NORMAL = 2;
    public static final int PRIORITY_MIDDLE_SPECIAL = 3;
    public static final int PRIORITY_HIGH_NORMAL = 4;
    public static final int PRIORITY_HIGH_SPECIAL = 5;

    public static final int TYPE_INDEX_Z = 0;
    public static final int TYPE_INDEX_F = 1;
    public static final int TYPE_INDEX_S = 2;
    public static final int TYPE_INDEX_R = 3;
    public static final int TYPE_INDEX_X = 4;
    public static final int TYPE_INDEX_J = 5;

    /**
     * All six tone tables share one layout: position i holds the same base letter in each,
     * uppercase at even and lowercase at odd positions. ARRAY_ALL[type][i] changes only the tone
     * by keeping i, so reordering one table breaks every lookup.
     */
    public static final int[] ARRAY_Z = {
        // "Ă", "ă", "Â", "â", "Ê", "ê", "Ô", "ô", "Ơ", "ơ", "Ư", "ư"
        258, 259, 194, 226, 202, 234, 212, 244, 416, 417, 431, 432,
        // "A", "a", "E", "e", "I", "i", "O", "o", "U", "u", "Y", "y"
        65, 97, 69, 101, 73, 105, 79, 111, 85, 117, 89, 121
    };

    public static final int[] ARRAY_F = {
        // "Ằ", "ằ", "Ầ", "ầ", "Ề", "ề", "Ồ", "ồ", "Ờ", "ờ", "Ừ", "ừ"
        7856, 7857, 7846, 7847, 7872, 7873, 7890, 7891, 7900, 7901, 7914, 7915,
        // "À", "à", "È", "è", "Ì", "ì", "Ò", "ò", "Ù", "ù", "Ỳ", "ỳ"
        192, 224, 200, 232, 204, 236, 210, 242, 217, 249, 7922, 7923
    };

    public static final int[] ARRAY_S = {
        // "Ắ", "ắ", "Ấ", "ấ", "Ế", "ế", "Ố", "ố", "Ớ", "ớ", "Ứ", "ứ"
        7854, 7855, 7844, 7845, 7870, 7871, 7888, 7889, 7898, 7899, 7912, 7913,
        // "Á", "á", "É", "é", "Í", "í", "Ó", "ó", "Ú", "ú", "Ý", "ý"
        193, 225, 201, 233, 205, 237, 211, 243, 218, 250, 221, 253
    };

    public static final int[] ARRAY_R = {
        // "Ẳ", "ẳ", "Ẩ", "ẩ", "Ể", "ể", "Ổ", "ổ", "Ở", "ở", "Ử", "ử"
        7858, 7859, 7848, 7849, 7874, 7875, 7892, 7893, 7902, 7903, 7916, 7917,
        // "Ả", "ả", "Ẻ", "ẻ", "Ỉ", "ỉ", "Ỏ", "ỏ", "Ủ", "ủ", "Ỷ", "ỷ"
        7842, 7843, 7866, 7867, 7880, 7881, 7886, 7887, 7910, 7911, 7926, 7927
    };

    public static final int[] ARRAY_X = {
        // "Ẵ", "ẵ", "Ẫ", "ẫ", "Ễ", "ễ", "Ỗ", "ỗ", "Ỡ", "ỡ", "Ữ", "ữ"
        7860, 7861, 7850, 7851, 7876, 7877, 7894, 7895, 7904, 7905, 7918, 7919,
        // "Ã", "ã", "Ẽ", "ẽ", "Ĩ", "ĩ", "Õ", "õ", "Ũ", "ũ", "Ỹ", "ỹ"
        195, 227, 7868, 7869, 296, 297, 213, 245, 360, 361, 7928, 7929
    };

    public static final int[] ARRAY_J = {
        // "Ặ", "ặ", "Ậ", "ậ", "Ệ", "ệ", "Ộ", "ộ", "Ợ", "ợ", "Ự", "ự"
        7862, 7863, 7852, 7853, 7878, 7879, 7896, 7897, 7906, 7907, 7920, 7921,
        // "Ạ", "ạ", "Ẹ", "ẹ", "Ị", "ị", "Ọ", "ọ", "Ụ", "ụ", "Ỵ", "ỵ"
        7840, 7841, 7864, 7865, 7882, 7883, 7884, 7885, 7908, 7909, 7924, 7925
    };

    /**
     * Row order must match the TYPE_INDEX_* values, which are used as row numbers.
     */
    public static final int[][] ARRAY_ALL = {
        ARRAY_Z, ARRAY_F, ARRAY_S, ARRAY_R, ARRAY_X, ARRAY_J
    };

    /**
     * Sorted in place by the static block and then used only for membership via binarySearch, so
     * the listed order does not survive.
     */
    public static final int[] ARRAY_SHENGDIAO = {
        // "Z", "z", "F", "f", "S", "s", "R", "r", "X", "x", "J", "j"
        90, 122, 70, 102, 83, 115, 82, 114, 88, 120, 74, 106
    };

    /**
     * A separate sorted copy for binarySearch, because ARRAY_Z itself must keep its layout order.
     * The field initializer runs before the static block, so the copy is taken before sorting.
     */
    public static final int[] SORTED_ARRAY_Z = Arrays.copyOf(ARRAY_Z, ARRAY_Z.length);

    // sCodeToIndex <K, V> = <codePoint, ArrayIndex + TypeIndex * 2^16>
    public static final Map<Integer, Integer> sCodeToIndex = new HashMap<>();

    /**
     * These hold uppercase positions in the tables: Ă 0, Â 2, Ê 4, Ô 6, Ơ 8, Ư 10, A 12, E 14, O
     * 18, U 20.
     */
    public static final int INDEX_A;
    public static final int INDEX_Â;
    public static final int INDEX_Ă;

    public static final int INDEX_O;
    public static final int INDEX_Ô;
    public static final int INDEX_Ơ;

    public static final int INDEX_E;
    public static final int INDEX_Ê;

    public static final int INDEX_U;
    public static final int INDEX_Ư;

    static {
        AppMethodBeat.i(104737);
        // Worked value: 'ắ' (7855) sits at position 1 of ARRAY_S, giving (2 << 16) + 1 = 131073; &
        // 0xFFFF recovers 1 and >> 16 recovers 2. A code point present in two tables would keep
        // the last put.
        putCodeToIndex(ARRAY_Z, TYPE_INDEX_Z);
        putCodeToIndex(ARRAY_F, TYPE_INDEX_F);
        putCodeToIndex(ARRAY_S, TYPE_INDEX_S);
        putCodeToIndex(ARRAY_R, TYPE_INDEX_R);
        putCodeToIndex(ARRAY_X, TYPE_INDEX_X);
        putCodeToIndex(ARRAY_J, TYPE_INDEX_J);
        Arrays.sort(ARRAY_SHENGDIAO);
        Arrays.sort(SORTED_ARRAY_Z);

        // Must follow the puts: get on an absent key returns null, and unboxing it would throw
        // during class init.
        INDEX_A = sCodeToIndex.get(65) & 0xFFFF;
        INDEX_Â = sCodeToIndex.get(194) & 0xFFFF;
        INDEX_Ă = sCodeToIndex.get(258) & 0xFFFF;

        INDEX_O = sCodeToIndex.get(79) & 0xFFFF;
        INDEX_Ô = sCodeToIndex.get(212) & 0xFFFF;
        INDEX_Ơ = sCodeToIndex.get(416) & 0xFFFF;

        INDEX_E = sCodeToIndex.get(69) & 0xFFFF;
        INDEX_Ê = sCodeToIndex.get(202) & 0xFFFF;

        INDEX_U = sCodeToIndex.get(85) & 0xFFFF;
        INDEX_Ư = sCodeToIndex.get(431) & 0xFFFF;
        AppMethodBeat.o(104737);
    }

    /**
     * Returns the replacement for the last letter, or null when no rule applies. Case follows the
     * composed letter, so "a" + "W" gives "ă". The tone row is reused, so "á" + "a" gives "ấ".
     */
    private String getBianDiao(int compositionCodePoint, int codePoint) {
        AppMethodBeat.i(104566);
        // Upper-casing lets one uppercase index serve both cases; lowercase is restored with
        // Character.toLowerCase.
        int compositionLetter = Character.toUpperCase(compositionCodePoint);
        int letter = Character.toUpperCase(codePoint);
        boolean isUpperComposition = Character.isUpperCase(compositionCodePoint);

        boolean shouldCapitalize = isUpperComposition;

        // except special character "Đ"
        // đ + d -> dd
        // đ + D -> dD
        if (letter == 'D') {
            // 'đ' upper-cases to 'Đ', so both cases reach this branch.
            if (compositionLetter == 'Đ') {
                AppMethodBeat.o(104566);
                return new StringBuilder()
                        .appendCodePoint(isUpperComposition ? 'D' : 'd')
                        .appendCodePoint(codePoint)
                        .toString();
            } else if (compositionLetter == 'D') {
                // D + d -> Đ / D + D -> Đ
                // d + d -> đ / d + D -> đ
                AppMethodBeat.o(104566);
                return isUpperComposition ? "Đ" : "đ";
            } else {
                AppMethodBeat.o(104566);
                return null;
            }
        }

        // Only letters in the tone tables can be reshaped; i and y pass this check but match no
        // group below, so they end with null.
        if (!sCodeToIndex.containsKey(compositionCodePoint)) {
            AppMethodBeat.o(104566);
            return null;
        }

        final int codeIndex = sCodeToIndex.get(compositionLetter) & 0xFFFF;
        final int codeTypeIndex = sCodeToIndex.get(compositionLetter) >> 16;

        if (codeIndex == INDEX_A || codeIndex == INDEX_Â || codeIndex == INDEX_Ă) {

            // a + w -> ă
            // â + w -> ă
            if (letter == 'W' && (codeIndex == INDEX_A || codeIndex == INDEX_Â)) {
                AppMethodBeat.o(104566);
                return new StringBuilder()
                        .appendCodePoint(shouldCapitalize
                                ? ARRAY_ALL[codeTypeIndex][INDEX_Ă]
                                : Character.toLowerCase(ARRAY_ALL[codeTypeIndex][INDEX_Ă]))
                        .toString();
            }

            // ă + w -> aw
            if (letter == 'W' && codeIndex == INDEX_Ă) {
                // The typed key is appended unchanged in every undo case, so "ă" + "W" gives "aW".
                AppMethodBeat.o(104566);
                return new StringBuilder()
                        .appendCodePoint(shouldCapitalize
                                ? ARRAY_ALL[codeTypeIndex][INDEX_A]
                                : Character.toLowerCase(ARRAY_ALL[codeTypeIndex][INDEX_A]))
                        .appendCodePoint(codePoint)
                        .toString();
            }

            // â + a -> aa
            if (letter == 'A' && codeIndex == INDEX_Â) {
                AppMethodBeat.o(104566);
                return new StringBuilder()
                        .appendCodePoint(shouldCapitalize
                                ? ARRAY_ALL[codeTypeIndex][INDEX_A]
                                : Character.toLowerCase(ARRAY_ALL[codeTypeIndex][INDEX_A]))
                        .appendCodePoint(codePoint)
                        .toString();
            }

            // a + a -> â
            // ă + a -> â
            if (letter == 'A' && (codeIndex == INDEX_A || codeIndex == INDEX_Ă)) {
                AppMethodBeat.o(104566);
                return new StringBuilder()
                        .appendCodePoint(shouldCapitalize
                                ? ARRAY_ALL[codeTypeIndex][INDEX_Â]
                                : Character.toLowerCase(ARRAY_ALL[codeTypeIndex][INDEX_Â]))
                        .toString();
            }
        }

        if (codeIndex == INDEX_O || codeIndex == INDEX_Ô || codeIndex == INDEX_Ơ) {

            // o + w -> ơ
            // ô + w -> ơ
            if (letter == 'W' && (codeIndex == INDEX_O || codeIndex == INDEX_Ô)) {
                AppMethodBeat.o(104566);
                return new StringBuilder()
                        .appendCodePoint(shouldCapitalize
                                ? ARRAY_ALL[codeTypeIndex][INDEX_Ơ]
                                : Character.toLowerCase(ARRAY_ALL[codeTypeIndex][INDEX_Ơ]))
                        .toString();
            }

            // ơ + w -> ow
            if (letter == 'W' && codeIndex == INDEX_Ơ) {
                AppMethodBeat.o(104566);
                return new StringBuilder()
                        .appendCodePoint(shouldCapitalize
                                ? ARRAY_ALL[codeTypeIndex][INDEX_O]
                                : Character.toLowerCase(ARRAY_ALL[codeTypeIndex][INDEX_O]))
                        .appendCodePoint(codePoint)
                        .toString();
            }

            // ô + o -> oo
            if (letter == 'O' && codeIndex == INDEX_Ô) {
                AppMethodBeat.o(104566);
                return new StringBuilder()
                        .appendCodePoint(shouldCapitalize
                                ? ARRAY_ALL[codeTypeIndex][INDEX_O]
                                : Character.toLowerCase(ARRAY_ALL[codeTypeIndex][INDEX_O]))
                        .appendCodePoint(codePoint)
                        .toString();
            }

            // o + o -> ô
            // ơ + o -> ô
            if (letter == 'O' && (codeIndex == INDEX_O || codeIndex == INDEX_Ơ)) {
                AppMethodBeat.o(104566);
                return new StringBuilder()
                        .appendCodePoint(shouldCapitalize
                                ? ARRAY_ALL[codeTypeIndex][INDEX_Ô]
                                : Character.toLowerCase(ARRAY_ALL[codeTypeIndex][INDEX_Ô]))
                        .toString();
            }
        }

        if (codeIndex == INDEX_U || codeIndex == INDEX_Ư) {
            // u + w -> ư
            // ư + w -> uw
            if (letter == 'W' && codeIndex == INDEX_U) {
                AppMethodBeat.o(104566);
                return new StringBuilder()
                        .appendCodePoint(shouldCapitalize
                                ? ARRAY_ALL[codeTypeIndex][INDEX_Ư]
                                : Character.toLowerCase(ARRAY_ALL[codeTypeIndex][INDEX_Ư]))
                        .toString();
            } else if (letter == 'W' && codeIndex == INDEX_Ư) {
                AppMethodBeat.o(104566);
                return new StringBuilder()
                        .appendCodePoint(shouldCapitalize
                                ? ARRAY_ALL[codeTypeIndex][INDEX_U]
                                : Character.toLowerCase(ARRAY_ALL[codeTypeIndex][INDEX_U]))
                        .appendCodePoint(codePoint)
                        .toString();
            }
        }

        if (codeIndex == INDEX_E || codeIndex == INDEX_Ê) {
            // e + e -> ê
            // ê + e -> ee
            if (letter == 'E' && codeIndex == INDEX_E) {
                AppMethodBeat.o(104566);
                return new StringBuilder()
                        .appendCodePoint(shouldCapitalize
                                ? ARRAY_ALL[codeTypeIndex][INDEX_Ê]
                                : Character.toLowerCase(ARRAY_ALL[codeTypeIndex][INDEX_Ê]))
                        .toString();
            } else if (letter == 'E' && codeIndex == INDEX_Ê) {
                AppMethodBeat.o(104566);
                return new StringBuilder()
                        .appendCodePoint(shouldCapitalize
                                ? ARRAY_ALL[codeTypeIndex][INDEX_E]
                                : Character.toLowerCase(ARRAY_ALL[codeTypeIndex][INDEX_E]))
                        .appendCodePoint(codePoint)
                        .toString();
            }
        }
        AppMethodBeat.o(104566);
        return null;
    }

    /**
     * Ranks candidates for the tone: an already toned vowel 4, untoned ă â ê ô ơ ư 3, a plain
     * vowel 2, and -1 for anything outside the tables.
     */
    private int getPriority(int codePoint) {
        AppMethodBeat.i(104491);
        if (!sCodeToIndex.containsKey(codePoint)) {
            AppMethodBeat.o(104491);
            return -1;
        }

        // The test below compares the whole packed value, type bits included, so only untoned
        // entries qualify; 'ắ' maps to 131073.
        boolean priorityHigh = false;

        // the first 12 entries of ARRAY_Z are the modified letters (ă, â, ê, ô, ơ, ư)
        if (sCodeToIndex.get(codePoint) <= MAX_PRIORITY_HIGH_INDEX) {
            priorityHigh = true;
        }

        // Absent from SORTED_ARRAY_Z means the letter already carries a tone.
        if (Arrays.binarySearch(SORTED_ARRAY_Z, codePoint) < 0) {
            // special character
            AppMethodBeat.o(104491);
            return priorityHigh ? PRIORITY_HIGH_SPECIAL : PRIORITY_HIGH_NORMAL;
        } else {
            // normal character
            AppMethodBeat.o(104491);
            return priorityHigh ? PRIORITY_MIDDLE_SPECIAL : PRIORITY_MIDDLE_NORMAL;
        }
    }

    /*
     * TypeIndex_Z (-) = 0 -> "Z", "z" -> ARRAY_Z
     * TypeIndex_F (`) = 1 -> "F", "f" -> ARRAY_F
     * TypeIndex_S (') = 2 -> "S", "s" -> ARRAY_S
     * TypeIndex_R (?) = 3 -> "R", "r" -> ARRAY_R
     * TypeIndex_X (~) = 4 -> "X", "x" -> ARRAY_X
     * TypeIndex_J (.) = 5 -> "J", "j" -> ARRAY_J
     */

    private int getTypeIndex(int codePoint) {
        // Throws for any key other than z f s r x j; applyProcessedEvent calls it only after
        // ARRAY_SHENGDIAO has matched.
        AppMethodBeat.i(104503);
        if (codePoint == 'Z' || codePoint == 'z') {
            AppMethodBeat.o(104503);
            return TYPE_INDEX_Z;
        } else if (codePoint == 'F' || codePoint == 'f') {
            AppMethodBeat.o(104503);
            return TYPE_INDEX_F;
        } else if (codePoint == 'S' || codePoint == 's') {
            AppMethodBeat.o(104503);
            return TYPE_INDEX_S;
        } else if (codePoint == 'R' || codePoint == 'r') {
            AppMethodBeat.o(104503);
            return TYPE_INDEX_R;
        } else if (codePoint == 'X' || codePoint == 'x') {
            AppMethodBeat.o(104503);
            return TYPE_INDEX_X;
        } else if (codePoint == 'J' || codePoint == 'j') {
            AppMethodBeat.o(104503);
            return TYPE_INDEX_J;
        } else {
            RuntimeException e = new RuntimeException("please check the shengdiao codePoint : " + codePoint);
            AppMethodBeat.o(104503);
            throw e;
        }
    }

    /**
     * Packs each entry as (typeIndex << 16) + position. Positions stay below 2^16, so the low 16
     * bits never spill into the type.
     */
    public static void putCodeToIndex(int[] arrayChar, int typeIndex) {
        AppMethodBeat.i(104481);
        for (int i = 0; i < arrayChar.length; i++) {
            sCodeToIndex.put(arrayChar[i], (typeIndex << 16) + i);
        }
        AppMethodBeat.o(104481);
    }

    @Override
    public boolean applyProcessedEvent(StringBuilder composingWord, Event event,
            StringBuilder composingLastWord) {
        // Returns true only after composingWord has been changed; every false path leaves it
        // untouched, and an empty composingWord always gives false.
        AppMethodBeat.i(104615);
        if (composingWord.length() != 0 && Character.isValidCodePoint(event.mCodePoint)
                && event.getEventType() != 8) {

            // Every table letter is in the BMP, so one char is one letter here and deleteCharAt
            // removes it whole.
            int lastCodePointIndex = composingWord.length() - 1;

            // compositionCodePoint : mã codePoint kí tự cuối.
            int compositionCodePoint = composingWord.codePointAt(lastCodePointIndex);

            if (!Character.isValidCodePoint(compositionCodePoint)) {
                AppMethodBeat.o(104615);
                return false;
            }

            // letterBiendieu: kí tự biến điệu.
            // the typed letter modifies the last letter, e.g. "a" + "w" -> "ă", "d" + "d" -> "đ"
            String letterBiendieu = getBianDiao(compositionCodePoint, event.mCodePoint);
            if (!TextUtils.isEmpty(letterBiendieu)) {
                composingWord.deleteCharAt(lastCodePointIndex);
                composingWord.append(letterBiendieu);
                AppMethodBeat.o(104615);
                return true;
            }

            // the typed letter is a tone key: put the tone on the best vowel of the word
            if (Arrays.binarySearch(ARRAY_SHENGDIAO, event.mCodePoint) >= 0) {
                int replaceIndex = -1;
                int priorityHigh = -1;
                int startFrom = composingWord.length() - 1;

                int needReplacedCode = -1;

                // Scans right to left and a strictly higher priority wins, so among equal
                // priorities above 2 the rightmost vowel stays: "ươn" + "s" gives "ướn".
                for (int i = startFrom; i >= 0; i--) {
                    int tempCode = composingWord.codePointAt(i);
                    if (sCodeToIndex.containsKey(tempCode)) {
                        int tempPriority = getPriority(tempCode);
                        if (tempPriority > priorityHigh) {
                            priorityHigh = tempPriority;
                            replaceIndex = i;
                            needReplacedCode = tempCode;
                        } else if (priorityHigh == PRIORITY_MIDDLE_NORMAL && tempPriority == priorityHigh) {
                            // Ties are reconsidered only at PRIORITY_MIDDLE_NORMAL. "toan" + "s"
                            // gives "toán", because the chosen a is not the last char. The gi and
                            // qu checks ignore case.
                            if ((replaceIndex == composingWord.length() - 1 &&
                                    (i == 0 ||
                                            Character.toLowerCase(tempCode) != 'i' || Character.toLowerCase(composingWord.codePointAt(i - 1)) != 'g') &&
                                    (i == 0 ||
                                            Character.toLowerCase(tempCode) != 'u' || Character.toLowerCase(composingWord.codePointAt(i - 1)) != 'q')) ||
                                    (replaceIndex > 0 && Character.toLowerCase(needReplacedCode) == 'i' &&
                                            Character.toLowerCase(composingWord.codePointAt(replaceIndex - 1)) == 'g') ||
                                    (replaceIndex > 0 && Character.toLowerCase(needReplacedCode) == 'u' &&
                                            Character.toLowerCase(composingWord.codePointAt(replaceIndex - 1)) == 'q')) {
                                // Prefer the earlier vowel when the chosen one ends the word,
                                // unless the earlier one belongs to "gi" / "qu"
                                // e.g. hoa + s -> hóa, qua + s -> quá

                                replaceIndex = i;
                                needReplacedCode = tempCode;
                            }

                        }
                    }
                }

                // No vowel was found, so false is returned and the key stays a plain letter.
                if (needReplacedCode == -1 || replaceIndex == -1) {
                    AppMethodBeat.o(104615);
                    return false;
                }
                // The low 16 bits keep case parity: 'a' gives 13, and ARRAY_R[13] is 'ả'.
                int codeIndex = sCodeToIndex.get(needReplacedCode) & 0xFFFF;

                // convert "a" + "r" -> "ả"
                int transformCode = ARRAY_ALL[getTypeIndex(event.mCodePoint)][codeIndex];

                // A retyped tone lands in the else branch. z maps to ARRAY_Z, so "á" + "z" gives
                // "a", but "a" + "z" also reaches the else and gives "az".
                if (transformCode != needReplacedCode) {
                    // e.g. "a" + "s" -> "á"

                    composingWord.replace(replaceIndex, replaceIndex + 1,
                            String.valueOf(Character.toChars(transformCode)));
                } else {
                    // the same tone again removes it and keeps the key, e.g. "á" + "s" -> "as"

                    composingWord.replace(replaceIndex, replaceIndex + 1,
                            String.valueOf(Character.toChars(ARRAY_ALL[TYPE_INDEX_Z][codeIndex])));

                    composingWord.appendCodePoint(event.mCodePoint);
                }
                AppMethodBeat.o(104615);
                return true;
            }
            AppMethodBeat.o(104615);
            return false;
        }
        AppMethodBeat.o(104615);
        return false;
    }

    /**
     * Telex keeps no state outside composingWord, so these overrides do nothing or return null.
     */
    @Override
    public void applyPartialCommitEvent(Event event, StringBuilder composingWord,
            StringBuilder composingLastWord) {
    }

    @Override
    public ArrayList getOriginText() {
        return null;
    }

    @Override
    public String updateOriginText(int originLength, char typing) {
        return null;
    }

    @Override
    public void clear() {
    }

    @Override
    public BaseLanguageComposer getLanguageComposer() {
        return null;
    }
}
