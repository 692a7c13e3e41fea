/*
 * A click callback taking a context and two strings, plus a static helper that emulates a default
 * argument: when bit 4 of the mask i is set, str2 is replaced with null before onClick is called.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public interface ClickListener2 {

    public static final class ClickListenerDefaults {
        public static void onClick(ClickListener2 clickListener2, Context context, String str, String str2, int i, Object obj) {
            AppMethodBeat.i(86246);
            // A non-null obj marks a super call, which is rejected with
            // UnsupportedOperationException.
            if (obj != null) {
                UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onClick");
                AppMethodBeat.o(86246);
                throw unsupportedOperationException;
            }
            if ((i & 4) != 0) {
                str2 = null;
            }
            clickListener2.onClick(context, str, str2);
            AppMethodBeat.o(86246);
        }
    }

    void onClick(Context context, String str, String str2);
}
