package com.baidu;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Supplies express ads: createExpressAd reports a loaded ad through onAdLoad or failure through
 * onAdError, and showExpressAd renders that AdBaseWrapper into parent.
 */
public interface ExpressAdProvider {

    TextReceiver createExpressAd(Activity context, int position, boolean force, String slotCode, String pkgName, int adWidth, Integer adHeight, Function1<? super AdBaseWrapper, Unit> onAdLoad, Function0<Unit> onAdError);

    void showExpressAd(Activity activity, AdBaseWrapper adLoadResult, ViewGroup parent, int position, String slot, Function0<Unit> onClickBtnClose);

    AdStatListener getAdConfig();

    final class ShowExpressAdDefaults {
        // Applies the default value of onClickBtnClose when bit 5 of the mask is set.
        public static void showExpressAd$default(ExpressAdProvider expressAdProvider, Activity activity, AdBaseWrapper adLoadResult, ViewGroup viewGroup, int pos, String slot, Function0<Unit> actionFunction, int i, Object obj) {
            AppMethodBeat.i(48);
            // A non-null obj marks a super call with defaults, which always throws
            // UnsupportedOperationException instead of showing.
            if (obj == null) {
                if ((i & 32) != 0) {
                    actionFunction = null;
                }
                // Every argument except onClickBtnClose passes through unchanged.
                expressAdProvider.showExpressAd(activity, adLoadResult, viewGroup, pos, slot, actionFunction);
                AppMethodBeat.o(48);
                return;
            }
            UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showExpressAd");
            AppMethodBeat.o(48);
            throw unsupportedOperationException;
        }
    }
}
