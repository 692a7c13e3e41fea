package com.baidu;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.input.ad.api.loader.AdParam;

/**
 * Feed Ad Express Carrier Provider
 */
public final class ExpressFeedAdService extends AppStateHolder implements ExpressAdProvider {

    /**
     * Cached feed ads. Its items seed each new strategy, and they are released in dispose.
     */
    public final ReleasableManager feedAdCache = new ReleasableManager();

    @Override
    public void dispose() {
        feedAdCache.release();

    }

    @Override
    public void showAd(Activity activity, AdLoadResult adLoadResult, ViewGroup adContainer,
                                  int pageType, String slotId, ResultSupplier<UnitValue> close) {
        // The short overload passes a null priority and a null event listener.
        showAd(activity, adLoadResult, adContainer, pageType, slotId, null, null, close);
    }

    public void showAd(Activity activity, AdLoadResult adLoadResult, ViewGroup adContainer,
                                  int pageType, String slotId, Integer priority, AdEventListener
                                      adEventListener, ResultSupplier<UnitValue> close) {


        // Only AdLoadResult2 results are shown; any other result returns silently with nothing
        // attached. AdInteractionListener depends on this for its casts.
        if(!(adLoadResult instanceof AdLoadResult2)) return;
        // The interaction listener reports display and clicks, then forwards them to
        // adEventListener. The feedback callback closes through close, or clears the container
        // when close is null.
        adLoadResult.showInContainer(adContainer, null, new AdInteractionListener(pageType, adLoadResult, slotId, priority, adEventListener));
        adLoadResult.setRewardListener(activity, new FeedbackCallback(pageType, adLoadResult, close, adContainer));
    }

    @Override
    public FeedAdController createExpressAd(Activity activity,
                                                    int pageType,
                                                    boolean force,
                                                    String slotId,
                                                    String placement,
                                                    int convId,

                                                    Integer priority,

                                                    Function1<? super AdLoadResult, UnitValue> onSuccess,

                                                    ResultSupplier<UnitValue> onFail) {
        // Cached items from feedAdCache seed the strategy; force is passed straight to
        // collectItems.
        AdStrategy adStrategy = new AdStrategy(feedAdCache.collectItems(force));
        AdSlotBundle slotBundle = AdRequestBuilder.INSTANCE.buildAdParams(2, pageType, convId, priority, slotId, placement);
        AdStatListener.DefaultImpls.reportRequest$default(FeedAdStats.INSTANCE, pageType, null, 2, null);
        // The extra on this ad param is cleared before loading, when the param exists.
        AdParam adParam = slotBundle.getAdParam(4);
        if (adParam != null) {
            adParam.setExtra(null);
        }
        // The callback routes the winner to onSuccess and no-fill or empty results to onFail. The
        // strategy is returned as the controller.
        adStrategy.load(activity, slotBundle, new BidCallback(pageType, onFail, onSuccess, slotBundle));

        return adStrategy;
    }

    @Override
    public AdStatListener getAdConfig() {
        return FeedAdStats.INSTANCE;
    }
}
