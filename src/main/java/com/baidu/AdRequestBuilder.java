/*
 * Turns the ad strategy for an ad type and position into an AdSlotBundle of AdParam requests.
 * findStrategy takes the first matching StrategyData from the config held by
 * AdStrategyConfigStore, or falls back to ResponseFactory. buildAdParams maps the strategy's
 * bidding entries to one list. It then splits the strategy's pd entries by source type code 2, 3,
 * 4 and 9 into four more lists, each entry marked as pd. buildAdParams$default fills in defaults
 * for callers that leave out trailing arguments.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.api.loader.AdParam;
import com.baidu.input.ad.impl.strategy.repo.AdStrategyConfigStore;
import com.baidu.input.ad.impl.test.PdCpmActivity;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AdRequestBuilder {
    public static final AdRequestBuilder INSTANCE;

    static {
        AppMethodBeat.i(20463);
        INSTANCE = new AdRequestBuilder();
        AppMethodBeat.o(20463);
    }

    // Bits of the mask select which arguments fall back to their defaults.
    public static AdSlotBundle buildAdParams$default(AdRequestBuilder adRequestBuilder, int i, int i2, Integer num, Integer num2, String str, String str2, int i3, Object obj) {
        AppMethodBeat.i(20401);
        // Mask bit 2 resets advPos to 0, and bits 4, 8, 16 and 32 reset width, height, slotCode
        // and pkgName to null; advType is always passed as given. For example, a mask of 6 calls
        // buildAdParams(i, 0, null, num2, str, str2).
        AdSlotBundle buildAdParams = adRequestBuilder.buildAdParams(i, (i3 & 2) != 0 ? 0 : i2, (i3 & 4) != 0 ? null : num, (i3 & 8) != 0 ? null : num2, (i3 & 16) != 0 ? null : str, (i3 & 32) != 0 ? null : str2);
        AppMethodBeat.o(20401);
        return buildAdParams;
    }

    /**
     * Width and height are copied unchanged into every AdParam. slotCode and pkgName reach only
     * findStrategy, so they matter only when it falls back to ResponseFactory.
     */
    public final AdSlotBundle buildAdParams(int advType, int advPos, Integer width, Integer height, String slotCode, String pkgName) {
        AppMethodBeat.i(20386);
        StrategyData strategy = findStrategy(advType, advPos, slotCode, pkgName);
        // getBiddingData is iterated with no null check, so the strategy must supply a list,
        // possibly empty. Each entry yields one AdParam in the same order, whatever its source
        // type code.
        Iterable biddingList = strategy.getBiddingData();
        List cpxParams = new ArrayList(CollectionsKt2.sizeOrDefault(biddingList, 10));
        Iterator it = biddingList.iterator();
        while (it.hasNext()) {
            StrategyData.BiddingData bidding = (StrategyData.BiddingData) it.next();
            // The advertiser code is resolved through AdRuntimeConfig for the entry's source type,
            // and a null result becomes an empty string before it reaches AdParam.
            String biddingAdvCode = AdRuntimeConfig.INSTANCE.getTextForType(bidding.getSourceTypeCode(), bidding.getAdvCode());
            AdParam adParam = new AdParam(bidding.getSourceTypeCode(), biddingAdvCode == null ? "" : biddingAdvCode, width, height, bidding.getPrice());
            cpxParams.add(adParam);
        }
        Integer strategyType = strategy.getStrategyType();
        Iterable<StrategyData.BiddingData> pdBiddingData = strategy.getPdData();
        // When getPdData returns null, all four pd lists stay null rather than empty and
        // AdSlotBundle receives those nulls. Pd entries whose code is not 2, 3, 4 or 9 are
        // dropped.
        List bdParams = null;
        if (pdBiddingData != null) {
            List pdCPMData = new ArrayList();
            for (Object element$iv$iv : pdBiddingData) {
                if (((StrategyData.BiddingData) element$iv$iv).getSourceTypeCode() == 2) {
                    pdCPMData.add(element$iv$iv);
                }
            }
            bdParams = new ArrayList(CollectionsKt2.sizeOrDefault(pdCPMData, 10));
            // The index counts only entries of this code. For pd codes [2, 3, 2, 9], the two
            // code-2 entries get indices 0 and 1, and the code-3 and code-9 entries each get 0 in
            // their own lists. selectCode receives that index together with the code and the
            // entry's advertiser code.
            int index$iv = 0;
            for (Object item$iv : pdCPMData) {
                // Catches the counter wrapping past Integer.MAX_VALUE; throwIndexOverflow throws,
                // and the throw null only ends the branch.
                if (index$iv < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                StrategyData.BiddingData bidding2 = (StrategyData.BiddingData) item$iv;
                AdParam adParam2 = new AdParam(2, PdCpmActivity.Companion.selectCode(Integer.valueOf(2), index$iv, bidding2.getAdvCode()), width, height, bidding2.getPrice());
                adParam2.setPd(true);
                bdParams.add(adParam2);
                index$iv++;
            }
        }
        // The same filter and mapping runs here for code 3, then below for 4 and 9, each time
        // reading getPdData again.
        Iterable<StrategyData.BiddingData> pdBiddingData2 = strategy.getPdData();
        List ecpmParams = null;
        if (pdBiddingData2 != null) {
            List pdCPXData = new ArrayList();
            for (Object element$iv$iv2 : pdBiddingData2) {
                if (((StrategyData.BiddingData) element$iv$iv2).getSourceTypeCode() == 3) {
                    pdCPXData.add(element$iv$iv2);
                }
            }
            ecpmParams = new ArrayList(CollectionsKt2.sizeOrDefault(pdCPXData, 10));
            int index$iv2 = 0;
            for (Object item$iv2 : pdCPXData) {
                if (index$iv2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                StrategyData.BiddingData bidding3 = (StrategyData.BiddingData) item$iv2;
                AdParam $this$apply = new AdParam(3, PdCpmActivity.Companion.selectCode(Integer.valueOf(3), index$iv2, bidding3.getAdvCode()), width, height, bidding3.getPrice());
                $this$apply.setPd(true);
                ecpmParams.add($this$apply);
                index$iv2++;
            }
        }
        Iterable<StrategyData.BiddingData> pdBiddingData3 = strategy.getPdData();
        List ecpcParams = null;
        if (pdBiddingData3 != null) {
            List pdNightData = new ArrayList();
            for (Object element$iv$iv3 : pdBiddingData3) {
                if (((StrategyData.BiddingData) element$iv$iv3).getSourceTypeCode() == 4) {
                    pdNightData.add(element$iv$iv3);
                }
            }
            ecpcParams = new ArrayList(CollectionsKt2.sizeOrDefault(pdNightData, 10));
            int index$iv3 = 0;
            for (Object item$iv3 : pdNightData) {
                if (index$iv3 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                StrategyData.BiddingData bidding4 = (StrategyData.BiddingData) item$iv3;
                AdParam $this$apply2 = new AdParam(4, PdCpmActivity.Companion.selectCode(Integer.valueOf(4), index$iv3, bidding4.getAdvCode()), width, height, bidding4.getPrice());
                $this$apply2.setPd(true);
                ecpcParams.add($this$apply2);
                index$iv3++;
            }
        }
        Iterable<StrategyData.BiddingData> pdBiddingData4 = strategy.getPdData();
        List dateCpmParams = null;
        if (pdBiddingData4 != null) {
            List pdEdgeData = new ArrayList();
            for (Object element$iv$iv4 : pdBiddingData4) {
                if (((StrategyData.BiddingData) element$iv$iv4).getSourceTypeCode() == 9) {
                    pdEdgeData.add(element$iv$iv4);
                }
            }
            dateCpmParams = new ArrayList(CollectionsKt2.sizeOrDefault(pdEdgeData, 10));
            int index$iv4 = 0;
            for (Object item$iv4 : pdEdgeData) {
                if (index$iv4 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                StrategyData.BiddingData bidding5 = (StrategyData.BiddingData) item$iv4;
                AdParam $this$apply3 = new AdParam(9, PdCpmActivity.Companion.selectCode(Integer.valueOf(9), index$iv4, bidding5.getAdvCode()), width, height, bidding5.getPrice());
                $this$apply3.setPd(true);
                dateCpmParams.add($this$apply3);
                index$iv4++;
            }
        }
        // The lists are passed by position: the bidding list, then the pd lists for codes 2, 3, 4
        // and 9.
        AdSlotBundle adSlotBundle = new AdSlotBundle(strategyType, cpxParams, bdParams, ecpmParams, ecpcParams, dateCpmParams);
        AppMethodBeat.o(20386);
        return adSlotBundle;
    }

    /**
     * Scans the stored config's items in order and returns the first match. With advType 0, an
     * item matches on advType alone and advPos is ignored; for any other advType, both advType and
     * advPos must equal the item's. For example, advType 3 with advPos 1 skips an item (3, 2) and
     * takes a later item (3, 1).
     */
    public final StrategyData findStrategy(int advType, int advPos, String slotCode, String pkgName) {
        AppMethodBeat.i(20425);
        AdStrategyConfig it = AdStrategyConfigStore.Companion.getInstance().getConfig();
        StrategyData strategyData = null;
        if (it != null) {
            Iterable $this$first$iv = it.getItems();
            if ($this$first$iv != null) {
                Iterator it2 = $this$first$iv.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        strategyData = null;
                        break;
                    }
                    Object element$iv = it2.next();
                    StrategyData it3 = (StrategyData) element$iv;
                    if (advType == 0) {
                        if (advType == it3.getAdvType()) {
                            strategyData = it3;
                            break;
                        }
                    } else if (advType == it3.getAdvType() && advPos == it3.getAdvPos()) {
                        strategyData = it3;
                        break;
                    }
                }
            }
        }
        // Reached when the config is null, its item list is null, or no item matched;
        // ResponseFactory then builds the strategy from all four arguments.
        if (strategyData == null) {
            strategyData = ResponseFactory.INSTANCE.buildResult(advType, advPos, slotCode, pkgName);
        }
        AppMethodBeat.o(20425);
        return strategyData;
    }
}
