/*
 * Loads express feed ads and shows them in containers. createExpressAd builds slot parameters,
 * records a load start and runs an AdStrategy over items collected from the shared cache, with a
 * BidCallback that relays the outcome to onSuccess or onFail. It returns that strategy. showAd
 * places a loaded ad into a container, attaching an AdInteractionListener for stats and a
 * FeedbackCallback for close handling. onReady releases the cache.
 */
package com.baidu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.input.ad.api.loader.AdParam;

/**
 * Feed Ad Express Carrier Provider
 */
public final class ExpressFeedAdService extends AppStateHolder implements ExpressAdProvider {

    /**
     * Shared by every createExpressAd call as the source of items for the strategy, and released
     * in onReady.
     */
    public final ReleasableManager feedAdCache = new ReleasableManager();

    @Override
    public void onReady() {
        feedAdCache.release();

    }

    @Override
    public void showExpressAd(Activity activity, AdBaseWrapper adLoadResult, ViewGroup adContainer,
                                  int pageType, String slotId, Function0<Unit> close) {
        // Passes null for the priority and the listener, so AdInteractionListener reports a null
        // source type and forwards no events.
        showAd(activity, adLoadResult, adContainer, pageType, slotId, null, null, close);
    }

    public void showAd(Activity activity, AdBaseWrapper adLoadResult, ViewGroup adContainer,
                                  int pageType, String slotId, Integer priority, AdEventListener
                                      adEventListener, Function0<Unit> close) {


        adLoadResult.showInContainer(adContainer, null, new AdInteractionListener(pageType, adLoadResult, slotId, priority, adEventListener));
        adLoadResult.setRewardListener(activity, new FeedbackCallback(pageType, adLoadResult, close, adContainer));
    }

    @Override
    public TextReceiver createExpressAd(Activity activity,
                                                    int pageType,
                                                    boolean force,
                                                    String slotId,
                                                    String placement,
                                                    int convId,

                                                    Integer priority,

                                                    Function1<? super AdBaseWrapper, Unit> onSuccess,

                                                    Function0<Unit> onFail) {
        AdStrategy adStrategy = new AdStrategy(feedAdCache.collectItems(force));
        AdSlotBundle slotBundle = AdRequestBuilder.INSTANCE.buildAdParams(2, pageType, convId, priority, slotId, placement);
        AdStatListener.Defaults.statStartLoadAd(FeedAdStats.INSTANCE, pageType, null, 2, null);
        // Only the parameter with id 4 has its extra cleared, and only when the bundle contains
        // it.
        AdParam adParam = slotBundle.findAdById(4);
        if (adParam != null) {
            adParam.setExtra(null);
        }
        // The same slotBundle goes into BidCallback so that losing bids are reported against its
        // slot.
        adStrategy.load(activity, slotBundle, new BidCallback(pageType, onFail, onSuccess, slotBundle));

        return adStrategy;
    }

    @Override
    public AdStatListener getAdConfig() {
        return FeedAdStats.INSTANCE;
    }
}
