/*
 * Picks an ad request strategy for each load and forwards state, loading, bidding and cancellation
 * calls to it. load builds the strategy through StrategyFactory from the bundle's slot type (or
 * defaultType), timeoutMillis and the loader list, stores it in currentStrategy, then asks it for
 * ads. Before a load, getState returns null, isLoading returns false, and setState and pause
 * change nothing on a strategy. write(reason) cancels and drops the current strategy. release
 * calls TextReceiver.Helper.writeEmpty with this object.
 */
package com.baidu;

import android.app.Activity;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.api.loader.AdParam;
import com.baidu.input.ad.impl.AdLog;
import com.baidu.input.ad.impl.strategy.AdRequestState;

import java.util.Collections;
import java.util.List;

public final class AdStrategy implements TextReceiver {
    /**
     * Strategy from the latest load that got one; null before that and after write.
     */
    public AdStrategy2 currentStrategy;
    /**
     * Set by markDeferred and cleared by pause and write; load reads it to decide whether to call
     * onBidFinished.
     */
    public boolean deferred;
    /**
     * Set to true by write; no method here sets it back to false.
     */
    public boolean cancelled;
    public final List<AdLoader> loaders;
    /**
     * Strategy type used when the bundle carries no slot; starts at 1.
     */
    public int defaultType;
    /**
     * Timeout handed to every strategy this object creates; starts at 3000.
     */
    public long timeoutMillis;

    public AdStrategy(List<? extends AdLoader> list) {
        // The cast keeps the caller's list object as is; a null list is allowed and load treats it
        // like an empty one.
        this.loaders = (List<AdLoader>) list;
        this.defaultType = 1;
        this.timeoutMillis = 3000L;
    }

    /**
     * Example: a bundle with a null slot gives type 1 and timeout 3000; a null loader list becomes
     * an empty list. The factory may return null, and load handles that.
     */
    public final AdStrategy2 createStrategy(AdSlotBundle adSlotBundle, AdCallback2 adCallback2) {
        AppMethodBeat.i(28762);
        Integer slot = adSlotBundle.getSlot();
        int intValue = slot != null ? slot.intValue() : this.defaultType;
        long j = this.timeoutMillis;
        List<AdLoader> list = this.loaders;
        AdStrategy2 createStrategy = StrategyFactory.createStrategy(intValue, adSlotBundle, j, list != null ? list : Collections.<AdLoader>emptyList(), adCallback2);
        AppMethodBeat.o(28762);
        return createStrategy;
    }

    public final AdRequestState getState() {
        AppMethodBeat.i(28793);
        AdStrategy2 adStrategy2 = this.currentStrategy;
        AdRequestState state = adStrategy2 != null ? adStrategy2.getState() : null;
        AppMethodBeat.o(28793);
        return state;
    }

    public final boolean isCancelled() {
        return this.cancelled;
    }

    public final boolean isLoading() {
        AppMethodBeat.i(28781);
        AdStrategy2 adStrategy2 = this.currentStrategy;
        boolean isLoading = adStrategy2 != null ? adStrategy2.isLoading() : false;
        AppMethodBeat.o(28781);
        return isLoading;
    }

    public final void load(Activity activity, AdSlotBundle adSlotBundle, AdCallback2 adCallback2) {
        AppMethodBeat.i(28756);
        Preconditions4.checkNotNullParameter(activity, "activity");
        Preconditions4.checkNotNullParameter(adSlotBundle, "requestParam");
        Preconditions4.checkNotNullParameter(adCallback2, "adLoadCallback");
        List<AdLoader> list = this.loaders;
        // With no loaders the request fails at once, and currentStrategy keeps whatever it held
        // before.
        if (list == null || list.isEmpty()) {
            AdLog.log(AdLog.INSTANCE, "AdStrategy", "no loaders", null, 4, null);
            adCallback2.onAllFailed();
            AppMethodBeat.o(28756);
            return;
        }
        AdStrategy2 createStrategy = createStrategy(adSlotBundle, adCallback2);
        // No strategy for this slot: logs the slot and the code id of the ad with id 2 (null if
        // the bundle has none), then reports failure.
        if (createStrategy == null) {
            AdLog adLog = AdLog.INSTANCE;
            StringBuilder append = new StringBuilder().append("strategy is null ").append(adSlotBundle.getSlot()).append(' ');
            AdParam findAdById = adSlotBundle.findAdById(2);
            AdLog.log(adLog, "AdStrategy", append.append(findAdById != null ? findAdById.getCodeId() : null).toString(), null, 4, null);
            adCallback2.onAllFailed();
            AppMethodBeat.o(28756);
            return;
        }
        // Stored before requestAds, so getState, isLoading, setState and write reach this strategy
        // while it loads.
        this.currentStrategy = createStrategy;
        // A deferral marked before load makes the new strategy get onBidFinished before requestAds
        // runs.
        if (this.deferred) {
            createStrategy.onBidFinished();
        }
        createStrategy.requestAds(activity, adSlotBundle);
        AppMethodBeat.o(28756);
    }

    public final void markDeferred() {
        this.deferred = true;
    }

    /**
     * Clears the deferral and tells the current strategy to start bidding; with no strategy only
     * the flag changes.
     */
    public final void pause() {
        AppMethodBeat.i(28779);
        this.deferred = false;
        AdStrategy2 adStrategy2 = this.currentStrategy;
        if (adStrategy2 != null) {
            adStrategy2.startBidding();
        }
        AppMethodBeat.o(28779);
    }

    @Override
    public void release() {
        AppMethodBeat.i(28806);
        TextReceiver.Helper.writeEmpty(this);
        AppMethodBeat.o(28806);
    }

    public final void setState(AdRequestState adRequestState) {
        AppMethodBeat.i(28786);
        Preconditions4.checkNotNullParameter(adRequestState, "state");
        AdStrategy2 adStrategy2 = this.currentStrategy;
        if (adStrategy2 != null) {
            adStrategy2.setState(adRequestState);
        }
        AppMethodBeat.o(28786);
    }

    @Override
    public void write(String str) {
        AppMethodBeat.i(28801);
        Preconditions4.checkNotNullParameter(str, "reason");
        // cancelled is set even when no strategy exists; dropping the strategy afterwards makes
        // later calls act as before a load.
        this.cancelled = true;
        AdStrategy2 adStrategy2 = this.currentStrategy;
        if (adStrategy2 != null) {
            adStrategy2.cancel(str);
        }
        this.deferred = false;
        this.currentStrategy = null;
        AppMethodBeat.o(28801);
    }
}
