/*
 * Reports shop statistics for dynamic resource items on a shop page through
 * ShopStats.applyStatistics, one display event per shown item and one click event per tapped item.
 * Each event carries the page id, module id, resource id and the value of the resource's click
 * type. Display events take the page and module from the caller, while click events read them from
 * the item and are dropped when either is missing.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Iterator;
import java.util.List;

public final class ShopDynamicTracker {
    /**
     * The single shared instance, created in the static initializer.
     */
    public static final ShopDynamicTracker INSTANCE;

    static {
        AppMethodBeat.i(85144);
        INSTANCE = new ShopDynamicTracker();
        AppMethodBeat.o(85144);
    }

    public final void trackItemDisplay(String pageId, String moduleId, List<DynamicDataItem> itemList) {
        AppMethodBeat.i(85128);
        // One display event per item: an empty list reports nothing, while a null list throws.
        Iterator<DynamicDataItem> it = itemList.iterator();
        while (it.hasNext()) {
            DynamicDataItem item = it.next();
            // The page and module ids come from the arguments and are not checked, unlike in
            // trackItemClick.
            ShopStats.applyStatistics("BICPageShopDynamic", "BISEventDisplay", "BICElementDynamicItem",
                    kotlin.collections.MapsKt.mapOf(PairBuilder.of("BISParamDynamicPageId", pageId), PairBuilder.of("BISParamDynamicModuleId", moduleId),
                    PairBuilder.of("BISParamDynamicResourceId", item.getId()), PairBuilder.of("BISParamDynamicResourceType", item.getResourceClickType().getValue())));
        }
        AppMethodBeat.o(85128);
    }

    public final void trackItemClick(DynamicDataItem resourceModel) {
        AppMethodBeat.i(85141);
        boolean missing;
        String pageId = resourceModel.getPageId();
        // isBlank treats whitespace as missing, so a pageId of "  " is handled like null and no
        // event is sent.
        if (pageId != null && !kotlin.text.StringsKt.isBlank(pageId)) {
            missing = false;
        } else {
            missing = true;
        }
        // The click is reported only when both pageId and moduleId are non-blank; otherwise it is
        // silently dropped.
        if (!missing) {
            String moduleId = resourceModel.getModuleId();
            if (moduleId != null && !kotlin.text.StringsKt.isBlank(moduleId)) {
                missing = false;
            } else {
                missing = true;
            }
            if (!missing) {
                ShopStats.applyStatistics("BICPageShopDynamic", "BISEventClick", "BICElementDynamicItem",
                        kotlin.collections.MapsKt.mapOf(PairBuilder.of("BISParamDynamicPageId", resourceModel.getPageId()), PairBuilder.of("BISParamDynamicModuleId", resourceModel.getModuleId()),
                        PairBuilder.of("BISParamDynamicResourceId", resourceModel.getId()), PairBuilder.of("BISParamDynamicResourceType", resourceModel.getResourceClickType().getValue())));
            }
        }
        AppMethodBeat.o(85141);
    }
}
