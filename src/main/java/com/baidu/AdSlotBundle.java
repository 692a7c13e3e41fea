/*
 * Holds the ads for one slot: a slot number, a general ads list and four per-format lists. Only
 * the general list can be replaced, through setAds, and findAdById searches whichever list is
 * current at that moment.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.api.loader.AdParam;

import java.util.List;

public final class AdSlotBundle {
    public final Integer slot;
    /**
     * Not final, unlike the other lists, so setAds can replace it after construction.
     */
    public List<AdParam> ads;
    public final List<AdParam> banners;
    public final List<AdParam> splashes;
    public final List<AdParam> interstitials;
    public final List<AdParam> feeds;

    public AdSlotBundle(Integer num, List<AdParam> list, List<AdParam> list2, List<AdParam> list3, List<AdParam> list4, List<AdParam> list5) {
        this.slot = num;
        this.ads = list;
        this.banners = list2;
        this.splashes = list3;
        this.interstitials = list4;
        this.feeds = list5;
    }

    public final Integer getSlot() {
        return this.slot;
    }

    public final List<AdParam> getAds() {
        return this.ads;
    }

    public final List<AdParam> getFeeds() {
        return this.feeds;
    }

    public final List<AdParam> getSplashes() {
        return this.splashes;
    }

    public final List<AdParam> getBanners() {
        return this.banners;
    }

    public final List<AdParam> getInterstitials() {
        return this.interstitials;
    }

    public final void setAds(List<AdParam> list) {
        this.ads = list;
    }

    /**
     * Linear scan that returns the first entry whose getId equals id, skipping null entries. The
     * result is null when the list is null or nothing matches. With ids 3, 7, 7, asking for 7
     * returns the first of the two 7s.
     */
    public final AdParam findAdById(int id) {
        AppMethodBeat.i(1432);
        List<AdParam> list = this.ads;
        AdParam found = null;
        if (list != null) {
            for (AdParam adParam : list) {
                if (adParam != null && adParam.getId() == id) {
                    found = adParam;
                    break;
                }
            }
        }
        AppMethodBeat.o(1432);
        return found;
    }
}
