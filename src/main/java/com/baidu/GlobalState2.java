/*
 * Holds process-wide mutable state in two static fields, a boolean flag and a string tag, behind a
 * single INSTANCE. The tag starts as an empty string, and setTag rejects null. Flag accessors are
 * instance methods called on INSTANCE, while tag accessors are static.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class GlobalState2 {
    public static final GlobalState2 INSTANCE;
    public static boolean flag;
    public static String tag;

    static {
        AppMethodBeat.i(9950);
        INSTANCE = new GlobalState2();
        tag = "";
        AppMethodBeat.o(9950);
    }

    public final void updateFlag(boolean enabled) {
    }

    public static final String getTag() {
        return tag;
    }

    public static final void setTag(String str) {
        AppMethodBeat.i(9945);
        Preconditions4.checkParameterNotNull(str, "<set-?>");
        tag = str;
        AppMethodBeat.o(9945);
    }

    public final boolean isFlag() {
        return flag;
    }

    public final void setFlag(boolean value) {
        flag = value;
    }
}
