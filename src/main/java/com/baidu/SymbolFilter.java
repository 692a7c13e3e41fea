/*
 * InputFilter that accepts an inserted chunk only when it equals one of five fixed symbol strings
 * or is made only of letters and digits; any other chunk is dropped whole.
 */
package com.baidu;

import android.text.InputFilter;
import android.text.Spanned;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.collections.ArraysKt;

public final class SymbolFilter implements InputFilter {
    public final String[] allowedSymbols;

    public SymbolFilter() {
        AppMethodBeat.i(68412);
        this.allowedSymbols = new String[]{"_", "-", "(", ")", "()"};
        AppMethodBeat.o(68412);
    }

    // Accepts the listed symbols as a whole, otherwise only letters and digits
    @Override
    public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        AppMethodBeat.i(68422);
        boolean z = false;
        // Null or empty input returns an empty string, so deletions pass through unchanged.
        if (charSequence == null || charSequence.length() == 0) {
            z = true;
        }
        if (z) {
            AppMethodBeat.o(68422);
            return "";
        } else if (ArraysKt.contains(this.allowedSymbols, charSequence)) {
            AppMethodBeat.o(68422);
            return charSequence;
        } else {
            // The start and end arguments are ignored and every character is checked: "ab1" is
            // kept, while "a b" becomes an empty string.
            int length = charSequence.length();
            for (int i5 = 0; i5 < length; i5++) {
                if (!Character.isLetterOrDigit(charSequence.charAt(i5))) {
                    AppMethodBeat.o(68422);
                    return "";
                }
            }
            AppMethodBeat.o(68422);
            return charSequence;
        }
    }
}
