/*
 * Returns the first element of a string-list intent extra, or null when the intent is null, the
 * extra is missing or the list is empty.
 */
package com.baidu;

import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

public final class IntentUtils {
    static {
        AppMethodBeat.i(60490);
        new IntentUtils();
        AppMethodBeat.o(60490);
    }

    public static final String getFirstStringExtra(Intent intent, String str) {
        AppMethodBeat.i(60485);
        // The key must be non-null, but the intent may be null.
        Preconditions4.checkParameterIsNotNull(str, "key");
        ArrayList<String> stringArrayListExtra = intent == null ? null : intent.getStringArrayListExtra(str);
        if (stringArrayListExtra == null || stringArrayListExtra.isEmpty()) {
            AppMethodBeat.o(60485);
            return null;
        }
        String str2 = stringArrayListExtra.get(0);
        AppMethodBeat.o(60485);
        return str2;
    }
}
