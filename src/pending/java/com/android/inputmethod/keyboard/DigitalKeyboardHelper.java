/*
 * Handles digital-keyboard support in two ways. One method checks a language code against a fixed
 * list. The other reshapes a 123 keyboard so the +, - and * keys stack in one column with a shared
 * smaller height, then adds a / key cloned below *.
 */
package com.android.inputmethod.keyboard;

import android.text.TextUtils;

import com.android.inputmethod.keyboard.internal.KeyboardParams;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DigitalKeyboardHelper {

    public static final String[] DIGITAL_KEYBOARD_LANGUAGE_CODES = new String[]{
            "hi", "bn", "te", "mr", "ta", "ur", "gu", "kn", "ml",
            "or", "pa", "si", "ne", "as", "mai", "sd", "sd-ar", "doi",
            "kok", "kok-ka","ks", "brx", "sat", "mni", "sa","hi-abc",
            "hi-en", "mni-me", "sat-ol", "my_ZG", "my_MM", "mr-abc",
            "bn-abc", "ta-abc", "te-abc", "ur-abc", "gu-abc", "kn-abc",
            "ml-abc"
    };

    /**
     * Uses an exact linear match via TextUtils.equals. No entry is null, so a null code returns
     * false, and hi_IN does not match hi.
     */
    public static boolean isHasDigitalKeyboard(String languageCode) {
        AppMethodBeat.i(25672);
        for (String code : DIGITAL_KEYBOARD_LANGUAGE_CODES) {
            if (TextUtils.equals(code, languageCode)) {
                AppMethodBeat.o(25672);
                return true;
            }
        }
        AppMethodBeat.o(25672);
        return false;
    }

    public static void adjustSymbolKeys(KeyboardParams params) {
        AppMethodBeat.i(25695);
        // Any keyboard that is not a 123 keyboard is returned untouched.
        if (!params.mId.is123Keyboard()) {
            AppMethodBeat.o(25695);
            return;
        }
        // Four keys fill the height of three rows. For example, height 100, vertical gap 10 and
        // horizontal gap 6 give (300+20-18)/4 = 75, with integer division dropping the remainder.
        int keyHeight = (params.mSortedKeys.first().getHeight() * 3 + params.mVerticalGap * 2 - params.mHorizontalGap * 3) / 4;
        FatKey keyPlus = null;
        FatKey keyMinus = null;
        FatKey keyStar = null;
        for (FatKey fatKey : params.mSortedKeys) {
            if (fatKey.getCode() == '+') {
                keyPlus = fatKey;
            } else if (fatKey.getCode() == '-') {
                keyMinus = fatKey;
            } else if (fatKey.getCode() == '*') {
                keyStar = fatKey;
            }
        }

        // The layout must contain +, - and * keys, spaced by the horizontal gap. Each key's Y is
        // read from the key placed above it, so these calls must run in this order.
        keyPlus.adjustKey(keyPlus.getY(), keyHeight, params.mHorizontalGap);
        keyMinus.adjustKey(keyPlus.getY() + keyHeight + params.mHorizontalGap, keyHeight, params.mHorizontalGap);
        keyStar.adjustKey(keyMinus.getY() + keyHeight + params.mHorizontalGap, keyHeight, params.mHorizontalGap);
        params.onAddKey(keyStar.cloneForNextRow("/", params.mVerticalGap));
        AppMethodBeat.o(25695);
    }
}
