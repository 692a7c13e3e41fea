/*
 * Holds one integer AI candidate-icon state. It starts at 0, is refreshed by updateFromDuty, can
 * be copied from another instance, and counts as active only when it equals 2.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.iptcore.info.IptCoreDutyInfo;

/**
 * AI 候选图标的状态。
 */
public class AICandIconState implements MarkerInterface11 {

    public int iconState;

    public AICandIconState() {
        iconState = 0;
    }

    /**
     * Factory method to create a new instance of AICandIconState.
     *
     * @return A new instance of AICandIconState
     */
    public static AICandIconState newInstance() {
        AppMethodBeat.i(19836);
        AICandIconState state = new AICandIconState();
        AppMethodBeat.o(19836);
        return state;
    }

    public void updateFromDuty(IptCoreDutyInfo dutyInfo) {
        AppMethodBeat.i(19838);
        // The new value comes from IptCoreManager's platform environment, not from dutyInfo. The
        // argument may therefore be anything, including null.
        iconState = IptCoreManager.getPlatformEnv().getAiCandIconState();
        AppMethodBeat.o(19838);
    }

    @Override
    public String toString() {
        AppMethodBeat.i(19849);
        String result = "AICandIconState{" +
                "IconState=" + iconState +
                '}';
        AppMethodBeat.o(19849);
        return result;
    }

    /**
     * @return 图标状态是否为 2
     */
    public boolean isActive() {
        return iconState == 2;
    }

    /**
     * 用另一个实例的值更新当前值
     *
     * @param been
     */
    public void copyFrom(AICandIconState been) {
        // A null argument throws NullPointerException before any field changes.
        this.iconState = been.iconState;
    }


}
