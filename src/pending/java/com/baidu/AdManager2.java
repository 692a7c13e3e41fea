/*
 * Builds chains of three FeatureCallback handlers (a listener handler, an AdPipelineA and a card
 * ad store) and sends ad requests through them. Each request is a FilterBuilder carrying an index
 * array, an optional label and the caller's ResultCallback. Before every request, clearTargets
 * unlinks all three handlers and the chain is then relinked. Banner requests start at the listener
 * handler when AdSwitch is enabled and at the pipeline otherwise. Card and feed requests always
 * start at the pipeline.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.imebusiness.cardad.CardAdInfo;

import java.util.List;

public class AdManager2 {
    public final CardAdStore cardAdCache;
    public final PanelBannerRealtimeHandler adListeners;
    public final AdPipelineA pipeline;

    public AdManager2() {
        AppMethodBeat.i(7913);
        this.cardAdCache = new CardAdStore();
        this.adListeners = new PanelBannerRealtimeHandler();
        this.pipeline = new AdPipelineA();
        AppMethodBeat.o(7913);
    }

    /**
     * Resets every link to null so that no link from an earlier selection survives into the next
     * chain.
     */
    public final void clearTargets() {
        AppMethodBeat.i(7955);
        this.adListeners.setNext((FeatureCallback) null);
        this.pipeline.setNext((FeatureCallback) null);
        this.cardAdCache.setNext((FeatureCallback) null);
        AppMethodBeat.o(7955);
    }

    public final FeatureCallback defaultPipeline() {
        AppMethodBeat.i(7970);
        clearTargets();
        this.pipeline.setNext(this.cardAdCache);
        AdPipelineA pipeline = this.pipeline;
        AppMethodBeat.o(7970);
        return pipeline;
    }

    /**
     * With AdSwitch enabled the chain runs listener handler, then pipeline, then card store;
     * otherwise it starts at the pipeline and skips the listener handler.
     */
    public final FeatureCallback selectPipeline() {
        FeatureCallback selected;
        AppMethodBeat.i(7945);
        clearTargets();
        if (AdSwitch.getInstance().isEnabled()) {
            this.adListeners.setNext(this.pipeline);
            this.pipeline.setNext(this.cardAdCache);
            selected = this.adListeners;
        } else {
            this.pipeline.setNext(this.cardAdCache);
            selected = this.pipeline;
        }
        AppMethodBeat.o(7945);
        return selected;
    }

    public void requestBannerAd(FeatureCallback.ResultCallback resultCallback) {
        AppMethodBeat.i(7935);
        // Banner requests carry the single index 1; card requests use 2 and 3, and feed requests
        // use 2 and 4.
        int[] indices = {1};
        FeatureCallback selectPipeline = selectPipeline();
        FilterBuilder filterBuilder = new FilterBuilder();
        filterBuilder.setListener(resultCallback);
        filterBuilder.setIndices(indices);
        selectPipeline.onEvent(filterBuilder);
        AppMethodBeat.o(7935);
    }

    /**
     * Only registration is synchronized on this manager; requests, cacheAds and reset take no
     * lock.
     */
    public synchronized void addListener(AdSource.AdCallback adCallback) {
        AppMethodBeat.i(7928);
        this.adListeners.addListener(adCallback);
        AppMethodBeat.o(7928);
    }

    public void removeCardAd(CardAdInfo cardAdInfo) {
        AppMethodBeat.i(7975);
        this.cardAdCache.removeCardAd(cardAdInfo);
        AppMethodBeat.o(7975);
    }

    public void cacheAds(List<CardAdInfo> list) {
        AppMethodBeat.i(7972);
        // Saving runs on the ThreadPool2 executor, so cacheAds returns before the ads are stored,
        // and a card request made right after may not see them.
        ThreadPool2.getExecutor().execute(() -> {
            AppMethodBeat.i(7979);
            this.cardAdCache.saveCardAds(list);
            AppMethodBeat.o(7979);
        });
        AppMethodBeat.o(7972);
    }

    public void requestCardAd(String label, FeatureCallback.ResultCallback resultCallback) {
        AppMethodBeat.i(7961);
        FeatureCallback defaultPipeline = defaultPipeline();
        FilterBuilder filterBuilder = new FilterBuilder();
        filterBuilder.setIndices(new int[]{2, 3});
        filterBuilder.setLabel(label);
        filterBuilder.setListener(resultCallback);
        defaultPipeline.onEvent(filterBuilder);
        AppMethodBeat.o(7961);
    }

    public void requestFeedAd(String label, FeatureCallback.ResultCallback resultCallback) {
        AppMethodBeat.i(7966);
        FeatureCallback defaultPipeline = defaultPipeline();
        FilterBuilder filterBuilder = new FilterBuilder();
        filterBuilder.setIndices(new int[]{2, 4});
        filterBuilder.setLabel(label);
        filterBuilder.setListener(resultCallback);
        defaultPipeline.onEvent(filterBuilder);
        AppMethodBeat.o(7966);
    }

    /**
     * Reloads card ads from disk, then clears the pipeline and drops every registered listener.
     */
    public void reset() {
        AppMethodBeat.i(7919);
        this.cardAdCache.loadCardAdsFromDisk();
        this.pipeline.clear();
        this.adListeners.clearListeners();
        AppMethodBeat.o(7919);
    }
}
