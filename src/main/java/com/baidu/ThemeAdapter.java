/*
 * Decides whether the theme feature applies to the system and to an editor. The constructor picks
 * an EditorInfoChecker for the running SDK version once and keeps it in impl. isEnabledFor and
 * isSupported each fall back to the superclass answer when their own check throws, printing the
 * trace only when debug is set.
 */
package com.baidu;

import android.content.Context;
import android.os.Build;
import android.view.inputmethod.EditorInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ThemeAdapter extends RomAdapter {
    public final EditorInfoChecker impl;

    public ThemeAdapter() {
        EditorInfoChecker editorInfoChecker;
        AppMethodBeat.i(116284);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            new RomHelperV30();
        } else {
            new RomHelperLegacy();
        }
        // Checked from newest down: SDK 32 and up gets V32, 30 and 31 get V30, 29 gets V29, 24 to
        // 28 get V24, and anything older gets Base. For example SDK 31 fails the first test and
        // takes V30.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            editorInfoChecker = new EditorInfoCheckerV32();
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            editorInfoChecker = new EditorInfoCheckerV30();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editorInfoChecker = new EditorInfoCheckerV29();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            editorInfoChecker = new EditorInfoCheckerV24();
        } else {
            editorInfoChecker = new EditorInfoCheckerBase();
        }
        this.impl = editorInfoChecker;
        AppMethodBeat.o(116284);
    }

    @Override
    public boolean isEnabledFor(Context context, EditorInfo editorInfo) {
        AppMethodBeat.i(116292);
        boolean applyTo;
        try {
            applyTo = this.impl.applyTo(context, editorInfo);
            AppMethodBeat.o(116292);
            return applyTo;
        } catch (Throwable th) {
            if (debug) {
                th.printStackTrace();
            }
            applyTo = super.isEnabledFor(context, editorInfo);
            AppMethodBeat.o(116292);
            return applyTo;
        }
    }

    @Override
    public boolean isSupported(Context context) {
        AppMethodBeat.i(116348);
        try {
            // Calling equals on the constant treats a null property as not set; the superclass is
            // asked only when the property is not "1".
            boolean equals = "1".equals(getSystemProperty("persist.sys.theme.status"));
            boolean supported = equals || super.isSupported(context);
            AppMethodBeat.o(116348);
            return supported;
        } catch (Throwable th) {
            if (debug) {
                th.printStackTrace();
            }
            boolean c = super.isSupported(context);
            AppMethodBeat.o(116348);
            return c;
        }
    }
}
