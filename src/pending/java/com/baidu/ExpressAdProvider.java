package com.baidu;

import kotlin.Unit;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Supplies express ads: createExpressAd reports a loaded ad through onAdLoad or failure through
 * onAdError, and showExpressAd renders that AdLoadResult into parent.
 */
public interface ExpressAdProvider {
    void init();

    FeedAdController createExpressAd(Activity context, int adWidth, boolean hasBorder, String adName, String adType, int model, Integer height, Callback3<? super AdLoadResult, Unit> onAdLoad, ActionFunction<Unit> onAdError);

    void showExpressAd(Activity activity, AdLoadResult adLoadResult, ViewGroup parent, int position, String slot, ActionFunction<Unit> onClickBtnClose);

    AdStatListener getAdConfig();

    final class ShowExpressAdDefaults {
        // Applies the default value of onClickBtnClose when bit 5 of the mask is set.
        public static void showExpressAd$default(ExpressAdProvider expressAdProvider, Activity activity, AdLoadResult adLoadResult, ViewGroup viewGroup, int pos, String slot, ActionFunction actionFunction, int i, Object obj) {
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
