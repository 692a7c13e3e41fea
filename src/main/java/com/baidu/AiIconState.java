/*
 * Holds one flag for whether the AI icon should be shown, false on creation; refreshState
 * overwrites it from the platform environment's isAiIconInLxNeedShow check, and copyFrom takes the
 * flag from another instance.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.iptcore.info.IptCoreDutyInfo;

/**
 * AI图标实体对象
 */
public class AiIconState implements MarkerInterface11 {
    /**
     * true表示显示AI图标，false表示不显示AI图标。
     */
    public boolean shouldShow = false;

    public static AiIconState create() {
        AppMethodBeat.i(22345);
        AiIconState state = new AiIconState();
        AppMethodBeat.o(22345);
        return state;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(22367);
        String result = "AIIconInLXState{" +
                "shouldShow=" + shouldShow +
                '}';
        AppMethodBeat.o(22367);
        return result;
    }

    public void refreshState(IptCoreDutyInfo info) {
        AppMethodBeat.i(22350);
        // The info argument is not read; the flag depends only on what the platform environment
        // reports at call time.
        shouldShow = IptCoreManager.getPlatformEnv().isAiIconInLxNeedShow();
        AppMethodBeat.o(22350);
    }

    public void copyFrom(AiIconState state) {
        this.shouldShow = state.shouldShow;
    }
}
