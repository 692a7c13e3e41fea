/*
 * A panel controller. isAvailable reports whether the located VoiceIntentHelper is enabled.
 * showDialog checks only that context and goodsData are non-null. registerCallback checks the
 * callback and forwards it with the int unchanged to VipGuideManager's product request.
 */
package com.baidu;

import kotlin.Unit;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.manager.VipGuideManager;

public final class VipPurchaseHelper extends AppStateHolder implements PanelController {
    @Override // com.baidu.PanelController
    public boolean isAvailable() {
        AppMethodBeat.i(53044);
        boolean isEnabled = ServiceLocator2.get(VoiceIntentHelper.class).isEnabled();
        AppMethodBeat.o(53044);
        return isEnabled;
    }

    @Override // com.baidu.PanelController
    public void showDialog(Context context, GoodsData goodsData, ActionFunction<Unit> actionFunction, ActionFunction<Unit> actionFunction2) {
        AppMethodBeat.i(53035);
        // The two ActionFunction arguments are not checked and may be null.
        ParamChecks.checkParameterNotNull(context, "context");
        ParamChecks.checkParameterNotNull(goodsData, "goodsData");
        AppMethodBeat.o(53035);
    }

    @Override // com.baidu.PanelController
    public void registerCallback(int i, Callback3<? super VipProductInfo, Unit> callback3) {
        AppMethodBeat.i(53048);
        ParamChecks.checkParameterNotNull(callback3, "callback");
        VipGuideManager.Companion.requestGuideProduct(i, callback3);
        AppMethodBeat.o(53048);
    }
}
