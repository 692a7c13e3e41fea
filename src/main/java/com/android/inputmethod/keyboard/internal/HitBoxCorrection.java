/*
 * Holds fixed per-row float arrays for a QWERTY layout and hands one back only when the language
 * is in an allowed set. A static initializer copies the flat name/array pairs into a map and the
 * locale list into a set. getHitBoxCorrectionData then builds a lookup key from the row name and
 * type and reads the map.
 */
package com.android.inputmethod.keyboard.internal;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.HashSet;

public final class HitBoxCorrection {
    public static final HashMap<String, Float[]> ROW_NAME_CORRECTION_DATA = new HashMap<>();
    public static final HashSet<String> LOCALE_NEED_CORRECTION = new HashSet<>();

    public final static Float[] QWERTY_ROW_1_TYPE_4 = new Float[]{0.110f, 0.208f, 0.314f, 0.404f, 0.504f,
            0.597f, 0.693f, 0.786f, 0.886f, 1f};
    public final static Float[] QWERTY_ROW_2_TYPE_4 = new Float[]{0.165f, 0.261f, 0.362f, 0.451f, 0.545f,
            0.65f, 0.732f, 0.834f, 0.952f};
    public final static Float[] QWERTY_ROW_3_TYPE_4 = new Float[]{0.165f, 0.261f, 0.351f, 0.457f, 0.548f,
            0.637f, 0.742f, 0.835f, 1f};

    public final static String[] LOCALE = new String[] {"en_US"};

    /**
     * Flat list that alternates a String key with its Float[] array. The static block reads it two
     * slots at a time, so its length must stay even and each even slot must hold a String.
     */
    public final static Object[] ROW_NAME_TO_DATA = new Object[] {
            "qwerty1_4", QWERTY_ROW_1_TYPE_4,
            "qwerty2_4", QWERTY_ROW_2_TYPE_4,
            "qwerty3_4", QWERTY_ROW_3_TYPE_4
    };

    static {
        AppMethodBeat.i(26513);
        for (int i = 0; i < ROW_NAME_TO_DATA.length; i += 2) {
            ROW_NAME_CORRECTION_DATA.put((String) ROW_NAME_TO_DATA[i], (Float[]) ROW_NAME_TO_DATA[i + 1]);
        }
        for (String l: LOCALE) {
            LOCALE_NEED_CORRECTION.add(l);
        }
        AppMethodBeat.o(26513);
    }

    public static Float[] getHitBoxCorrectionData(final String language, final String rowName, final int type) {
        AppMethodBeat.i(26438);
        // Returns null for a null or empty row name, and for any language not in the set, such as
        // "fr_FR".
        if (TextUtils.isEmpty(rowName) || !LOCALE_NEED_CORRECTION.contains(language)) {
            AppMethodBeat.o(26438);
            return null;
        }

        final StringBuilder builder = new StringBuilder();
        // The key is rowName + "_" + type, so ("qwerty1", 4) gives "qwerty1_4". A combination with
        // no entry, such as ("qwerty1", 3), gets null from the map.
        builder.append(rowName).append("_").append(type);
        Float[] ans = ROW_NAME_CORRECTION_DATA.get(builder.toString());
        AppMethodBeat.o(26438);
        return ans;
    }
}
