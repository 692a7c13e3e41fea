/*
 * Forwards playGroup to the strategy that ActionStrategyFactory picks for the controller. Type 4
 * makes SettingsManager2 apply instead of playing; any other type plays with its third argument
 * forced to true.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ForwardingHandler extends SceneLoader {
    public ForwardingHandler(int z) {
        super(z);
    }

    @Override // com.baidu.SceneLoader
    public void playGroup(OverlayController overlayController, boolean z, StateListener stateListener) {
        AppMethodBeat.i(96242);
        SceneLoader createStrategy = new ActionStrategyFactory().createStrategy(overlayController);
        if (createStrategy.getType() == 4) {
            SettingsManager2.getInstance().apply();
        } else {
            createStrategy.play(overlayController, z, true, stateListener);
        }
        AppMethodBeat.o(96242);
    }
}
