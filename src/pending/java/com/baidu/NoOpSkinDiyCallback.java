/*
 * An action with no load, result or attach work and no flags. Binding only starts the presenter of
 * the given apply manager, and a null manager is ignored.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.cocomodule.skin.diy.SkinDiyConfigResultInfo;

public class NoOpSkinDiyCallback implements ActionProvider2 {
    @Override
    public void fillResult(SkinDiyConfigResultInfo info) {

    }

    @Override
    public void load() throws Exception {

    }

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public void bind(KeyboardPanel panel, DiySkinApplyManager data) {
        AppMethodBeat.i(134642);
        if (data != null){
            data.startPresenter();
        }
        AppMethodBeat.o(134642);
    }

    @Override
    public void attach(DiySkinApplyManager manager) {

    }


}
