/*
 * Orders DynamicDetailModuleModel items by ascending page index through Kotlin's compareValues;
 * each argument is cast, so any other element type raises ClassCastException.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.Comparator;

public final class DetailModuleComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        AppMethodBeat.i(86564);
        int result = kotlin.comparisons.ComparisonsKt.compareValues(((DynamicDetailModuleModel) first).getPageIndex(), ((DynamicDetailModuleModel) second).getPageIndex());
        AppMethodBeat.o(86564);
        return result;
    }
}
