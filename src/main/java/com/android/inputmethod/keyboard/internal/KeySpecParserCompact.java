/*
 * Wraps KeySpecParser.getKeyIconName and renames one icon: "voice_key" becomes "voice_icon". Any
 * other result, including null or empty, is returned unchanged.
 */
package com.android.inputmethod.keyboard.internal;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class KeySpecParserCompact {
    public static final String VOICE_ICON = "voice_icon";
    public static final String VOICE_KEY = "voice_key";

    public static String getKeyHintIconName(final String moreKeySpec) {
        AppMethodBeat.i(30653);
        String origin = KeySpecParser.getKeyIconName(moreKeySpec);
        // The isEmpty check keeps a null origin from reaching equals.
        if (!TextUtils.isEmpty(origin) && origin.equals(VOICE_KEY)) {
            AppMethodBeat.o(30653);
            return VOICE_ICON;
        } else
        AppMethodBeat.o(30653);
        return origin;
    }
}
