/*
 * Builds the list of operating entries for display, dropping "tab" entries whose tab parameter
 * TabParamParser rejects; entries of any other type pass through untouched.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TabListLoader {

    /**
     * Removal goes through the iterator of the list the repository returned, so that list itself
     * loses the rejected entries before they are copied into a fresh list. A null repository list
     * gives an empty result, not null.
     */
    public List<PageLogoItem> getTabs() {
        AppMethodBeat.i(151734);
        List<PageLogoItem> tabList = new ArrayList<>();
        List<PageLogoItem> allOperating = OperatingRepository.getInstance(AppConfig3.getApplication())
                .getOperatingList();
        if (allOperating != null) {
            Iterator<PageLogoItem> iterator = allOperating.iterator();
            PageLogoItem pageLogoItem;
            while (iterator.hasNext()) {
                pageLogoItem = iterator.next();
                // tab entries are dropped unless their parameter is accepted
                if ("tab".equals(pageLogoItem.type) && !TabParamParser.isValid(pageLogoItem.tabParam)) {
                    iterator.remove();
                }
            }
            tabList.addAll(allOperating);
        }
        AppMethodBeat.o(151734);
        return tabList;
    }
}
