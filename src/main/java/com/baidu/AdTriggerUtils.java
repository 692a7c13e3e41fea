/*
 * Turns an AppAdTrigger into a one-character code: toTriggerString only forwards to triggerCode,
 * which gives "1" for Sug and "2" for every other constant.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.support.state.AppAdTrigger;

public final class AdTriggerUtils {
    public static final String toTriggerString(AppAdTrigger trigger) {
        AppMethodBeat.i(140237);
        String strTriggerCode = triggerCode(trigger);
        AppMethodBeat.o(140237);
        return strTriggerCode;
    }

    public static final String triggerCode(AppAdTrigger trigger) {
        String str;
        AppMethodBeat.i(140235);
        // Switching on a null trigger throws NullPointerException, so callers must pass a
        // constant; any constant added later falls into the "2" branch.
        switch (trigger) {
            case Sug:
                str = "1";
                break;
            default:
                str = "2";
                break;
        }
        AppMethodBeat.o(140235);
        return str;
    }

    /** The trigger's position code as text ("1" for Sug, "2" for Intention), as stats send it. */
    public static String toPosition(AppAdTrigger trigger) {
        return String.valueOf(trigger.pos);
    }
}
