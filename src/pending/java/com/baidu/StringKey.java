/*
 * Wraps a string as a KeyHolder whose equality and hash depend only on that text, so it can act as
 * a hash map key.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Objects;

public class StringKey implements KeyHolder {
    public String text;

    public StringKey(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(687);
        if (obj == this) {
            AppMethodBeat.o(687);
            return true;
        }
        // The exact class check means a subclass instance is never equal. TextUtils.equals treats
        // two null texts as equal.
        if (obj == null || StringKey.class != obj.getClass()) {
            AppMethodBeat.o(687);
            return false;
        } else {
            StringKey stringKey = (StringKey) obj;
            boolean result = TextUtils.equals(text, stringKey.text);
            AppMethodBeat.o(687);
            return result;
        }
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(690);
        // Equal texts always give equal hashes, and a null text hashes without error, matching
        // equals.
        int hash = Objects.hash(text);
        AppMethodBeat.o(690);
        return hash;
    }
}
