/*
 * Reads boolean, int and string values by key from AppPrefs.defaultLog and passes the caller's
 * default straight to the store, after Preconditions rejects a null key.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pl.api.IFunc;

public final class MmkvFunc implements IFunc.Mmkv {

    @Override
    public boolean getBoolean(String str, boolean z) {
        AppMethodBeat.i(45272);
        // The key is checked before the read, so a null key fails before the store is touched, and
        // the matching AppMethodBeat.o call is skipped.
        Preconditions.checkNotNullParameter(str, "key");
        boolean z2 = AppPrefs.defaultLog.getBoolean(str, z);
        AppMethodBeat.o(45272);
        return z2;
    }

    @Override
    public int getInt(String str, int i) {
        AppMethodBeat.i(45276);
        Preconditions.checkNotNullParameter(str, "key");
        int i2 = AppPrefs.defaultLog.getInt(str, i);
        AppMethodBeat.o(45276);
        return i2;
    }

    @Override
    public String getString(String str, String str2) {
        AppMethodBeat.i(45266);
        Preconditions.checkNotNullParameter(str, "key");
        // Only the key is checked, so a null default reaches the store unchanged.
        String str3 = AppPrefs.defaultLog.getString(str, str2);
        AppMethodBeat.o(45266);
        return str3;
    }
}
