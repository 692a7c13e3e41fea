/*
 * Receives the ads SDK's start outcome, records it as MobAdsManager's readiness, then releases the
 * waiting callbacks through notifyInitResult with a null message.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.impl.AdLog;
import com.baidu.input.api.BDAdConfig;

public final class MobSdkInitListener implements BDAdConfig.BDAdInitListener {
    @Override
    public void success() {
        AppMethodBeat.i(13891);
        // A repeated success once the SDK is ready is ignored, so it does not flush callbacks a
        // second time.
        if (MobAdsManager.INSTANCE.isSdkReady()) {
            AppMethodBeat.o(13891);
            return;
        }
        MobAdsManager.setSdkReady(true);
        AdLog.log$default(AdLog.INSTANCE, "MobSdk", "initSdk success", (Throwable) null, 4, (Object) null);
        MobAdsManager.notifyInitResult$default(MobAdsManager.INSTANCE, true, (String) null, 2, (Object) null);
        AppMethodBeat.o(13891);
    }

    @Override
    public void fail() {
        AppMethodBeat.i(13898);
        // Failure clears readiness, so the next initSdk builds and starts the SDK again.
        MobAdsManager.setSdkReady(false);
        AdLog.log$default(AdLog.INSTANCE, "MobSdk", "initSdk failed", (Throwable) null, 4, (Object) null);
        MobAdsManager.notifyInitResult$default(MobAdsManager.INSTANCE, false, (String) null, 2, (Object) null);
        AppMethodBeat.o(13898);
    }
}
