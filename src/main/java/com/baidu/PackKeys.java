/*
 * Builds a string key for an emoticon pack from its type, id and title.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class PackKeys {
    public static final String buildKey(EmoticonPack2<?> packInfo) {
        AppMethodBeat.i(130894);
        int type = packInfo.getType();
        // Type 1 maps to 5, 2 to 1, 3 to 2 and any other type to 3. For example, type 2 with id
        // "a" and title "b" gives "1_a_b"; a null or empty id or title becomes an empty segment,
        // so type 9 with neither gives "3__".
        int i = type != 1 ? type != 2 ? type != 3 ? 3 : 2 : 1 : 5;
        CharSequence id = packInfo.getId();
        String str = (id == null || id.length() == 0) ? "" : packInfo.getId();
        CharSequence name = packInfo.getTitle();
        String c2 = (name == null || name.length() == 0) ? "" : packInfo.getTitle();
        String str2 = i + "_" + str + "_" + c2;
        AppMethodBeat.o(130894);
        return str2;
    }
}
