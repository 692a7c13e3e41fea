/*
 * Applies a transparency percentage to a keyboard panel. bind stops the applier's presenter when
 * there is one, then sets the converted alpha on the panel. The other hooks do nothing, and
 * getFlags returns 0.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.cocomodule.skin.diy.SkinDiyConfigResultInfo;

public class OpacityEffect implements ActionProvider2 {

    public int alpha;  // 透明度 0-100
    public OpacityEffect(int val) {
        alpha = val;
    }

    @Override
    public void load() throws Exception {
    }

    @Override
    public void fillResult(SkinDiyConfigResultInfo config) {
    }

    @Override
    public void bind(KeyboardPanel panel, DiySkinApplyManager applyer) {
        AppMethodBeat.i(135416);
        if (applyer != null) {
            applyer.stopPresenter();
        }

        panel.setAlpha(toAlphaValue(alpha));
        AppMethodBeat.o(135416);
    }

    @Override
    public void attach(DiySkinApplyManager applyer) {
    }

    // 转换成透明度
    public final short toAlphaValue(int alpha) {
        // Integer math maps 0 to 255 (opaque) and 100 to 0. Example: 40 gives 255 - 10200/100 =
        // 255 - 102 = 153.
        return (short) (255 - alpha * 255 / 100);
    }

    @Override
    public int getFlags() {
        return 0;
    }

}
