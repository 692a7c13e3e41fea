/*
 * Holds one inline text string, which refresh reads from IptCoreManager's platform environment and
 * copyFrom takes from another instance; toString prints it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.iptcore.info.IptCoreDutyInfo;

public class InlineShowState implements MarkerInterface11 {
    /**
     * Null until refresh or copyFrom sets it, and refresh can set it back to whatever the platform
     * returns.
     */
    public String inline = null;

    public String getInline() {
        return this.inline;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(23544);
        String str = "InlineShowState{inline=" + this.inline + "}";
        AppMethodBeat.o(23544);
        return str;
    }

    /**
     * Copies the reference only; other must not be null.
     */
    public void copyFrom(InlineShowState other) {
        this.inline = other.inline;
    }

    /**
     * info is unused; the text always comes from IptCoreManager.
     */
    public void refresh(IptCoreDutyInfo info) {
        AppMethodBeat.i(23533);
        this.inline = IptCoreManager.getPlatformEnv().getInlineShow();
        AppMethodBeat.o(23533);
    }

    public static InlineShowState create() {
        AppMethodBeat.i(23524);
        InlineShowState inlineShowState = new InlineShowState();
        AppMethodBeat.o(23524);
        return inlineShowState;
    }
}
