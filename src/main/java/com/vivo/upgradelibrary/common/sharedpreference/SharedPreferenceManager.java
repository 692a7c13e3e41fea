/*
 * Wraps the library's preferences file "vivo_upgrade_prefs": the constructor opens it with the
 * module context, and putLong writes through it.
 */
package com.vivo.upgradelibrary.common.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;

public final class SharedPreferenceManager {
    /**
     * Set by init; putLong dereferences it, so init must have run with a non-null context first.
     */
    public SharedPreferences preferences;

    public SharedPreferenceManager() {
        AppMethodBeat.i(113395);
        Context context = ModuleBridge.instance.getContext();
        init(context);
        Logger2.debug("SharedPreferenceManager", "construct SharePreferenceImpl");
        AppMethodBeat.o(113395);
    }

    public final void init(Context context) {
        AppMethodBeat.i(113401);
        if (TextUtils.isEmpty("vivo_upgrade_prefs")) {
            AppMethodBeat.o(113401);
            return;
        }
        Logger2.debug("SharedPreferenceManager", "init sp");
        // Mode 0 is Context.MODE_PRIVATE, so the file belongs to this app alone.
        this.preferences = context.getSharedPreferences("vivo_upgrade_prefs", 0);
        AppMethodBeat.o(113401);
    }

    public final void putLong(String key, long value) {
        AppMethodBeat.i(113406);
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putLong(key, value);
        // commit writes synchronously on the calling thread, before putLong returns.
        editor.commit();
        AppMethodBeat.o(113406);
    }

}
