/*
 * Holds one SharedPreferences.Editor, created in the constructor from the preferences that
 * F.getInstance().getPlatformPrivateSharedPreferences returns for the given context.
 */
package com.baidu;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.sofire.ac.F;

public class PrefsEditorHolder {
    public static PrefsEditorHolder instance;
    public SharedPreferences.Editor editor;

    public PrefsEditorHolder(Context context) {
        AppMethodBeat.i(22507);
        this.editor = F.getInstance().getPlatformPrivateSharedPreferences(context).edit();
        AppMethodBeat.o(22507);
    }
}
