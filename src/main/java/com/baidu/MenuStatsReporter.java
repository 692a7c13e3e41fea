/*
 * Sends logo-menu analytics events through the StreamStats service obtained from ServiceLocator5,
 * with one static method per event. Each call builds a new HashMap of string parameters: the
 * item's id and resource type, plus a location where one applies. Display, click and close events
 * share the page and element names and differ only in the event name.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.StreamStats;

import java.util.HashMap;

import kotlin.collections.MapsKt;

public final class MenuStatsReporter {

    public static final void reportDisplay(LogoMenuData data) {
        HashMap map;
        AppMethodBeat.i(103908);
        int resType = data.getResType();
        // Resource types 3 to 7 inclusive get an extra location parameter fixed at "0"; for
        // example, type 5 sends three parameters and type 8 sends two.
        if (3 <= resType && resType < 8) {
            map = MapsKt.hashMapOf(PairBuilder.of("BISParamMenuResourceID", String.valueOf(data.getId())), PairBuilder.of("BISParamMenuResourceType", String.valueOf(data.getResType())), PairBuilder.of("BISParamMenuOperateResourceLocation", "0"));
        } else {
            map = MapsKt.hashMapOf(PairBuilder.of("BISParamMenuResourceID", String.valueOf(data.getId())), PairBuilder.of("BISParamMenuResourceType", String.valueOf(data.getResType())));
        }
        ServiceLocator5.get(StreamStats.class).logWithMap("BIEPageLogoMenu", "BISEventDisplay", "BIEElementMenuResource", map);
        AppMethodBeat.o(103908);
    }

    public static final void reportCloseClick(LogoMenuData data) {
        AppMethodBeat.i(103912);
        ServiceLocator5.get(StreamStats.class).logWithMap("BIEPageLogoMenu", "BISEventClickClose", "BIEElementMenuResource", MapsKt.hashMapOf(PairBuilder.of("BISParamMenuResourceID", String.valueOf(data.getId())), PairBuilder.of("BISParamMenuResourceType", String.valueOf(data.getResType()))));
        AppMethodBeat.o(103912);
    }

    public static final void reportClick(LogoMenuData data) {
        AppMethodBeat.i(103917);
        ServiceLocator5.get(StreamStats.class).logWithMap("BIEPageLogoMenu", "BISEventClick", "BIEElementMenuResource", MapsKt.hashMapOf(PairBuilder.of("BISParamMenuResourceID", String.valueOf(data.getId())), PairBuilder.of("BISParamMenuResourceType", String.valueOf(data.getResType()))));
        AppMethodBeat.o(103917);
    }

    /**
     * Logs the same click event as reportClick, with the caller's position added as the location
     * parameter that reportClick leaves out.
     */
    public static final void reportClickWithLocation(LogoMenuData data, int position) {
        AppMethodBeat.i(103885);
        ServiceLocator5.get(StreamStats.class).logWithMap("BIEPageLogoMenu", "BISEventClick", "BIEElementMenuResource", MapsKt.hashMapOf(PairBuilder.of("BISParamMenuResourceID", String.valueOf(data.getId())), PairBuilder.of("BISParamMenuResourceType", String.valueOf(data.getResType())), PairBuilder.of("BISParamMenuOperateResourceLocation", String.valueOf(position))));
        AppMethodBeat.o(103885);
    }
}
