/*
 * Collects the detail pages loaded for one dynamic module and works out which pages still need
 * fetching. addDetailModule keeps the list sorted by page index, so the last element holds the
 * highest page; isEndReached, canLoadMore, shouldFetchMore and buildFetchParams all read that last
 * element. buildFetchParams turns the gap between the last page and its max page into
 * FetchModuleParam requests tagged with pageMark and the brief module's id and type. The refreshed
 * and loading flags are only stored and returned here.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.repository.dynamic.FetchModuleParam;
import com.baidu.input.shopbase.repository.model.DynamicBriefModuleModel;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DynamicModuleGroup {
    public DynamicBriefModuleModel briefModule;
    public List<DynamicDetailModuleModel> detailModules;
    /**
     * Copied into every FetchModuleParam this group builds.
     */
    public String pageMark;
    public boolean refreshed;
    /** Whether the module is loading its next pages by itself. */
    public boolean loading;

    public DynamicModuleGroup(String pageMark, DynamicBriefModuleModel briefModule) {
        Preconditions4.checkParameterNotNull(pageMark, "pageMark");
        Preconditions4.checkParameterNotNull(briefModule, "briefModule");
        AppMethodBeat.i(86582);
        this.pageMark = pageMark;
        this.briefModule = briefModule;
        this.detailModules = new ArrayList<>();
        AppMethodBeat.o(86582);
    }

    public final DynamicBriefModuleModel getBriefModule() {
        return this.briefModule;
    }

    public final void setRefreshed(boolean refreshed) {
        this.refreshed = refreshed;
    }

    public final List<DynamicDetailModuleModel> getDetailModules() {
        AppMethodBeat.i(86606);
        // Kotlin's toList returns a new list, so callers get a snapshot that later adds do not
        // change.
        List<DynamicDetailModuleModel> list = CollectionsKt.toList(this.detailModules);
        AppMethodBeat.o(86606);
        return list;
    }

    public final boolean isEndReached() {
        AppMethodBeat.i(86617);
        // An empty group has not reached its end, so the first page can still be requested.
        boolean endReached = this.detailModules.isEmpty() ? false : CollectionsKt.last(this.detailModules).isLastPage();
        AppMethodBeat.o(86617);
        return endReached;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final boolean isRefreshed() {
        return this.refreshed;
    }

    public final boolean canLoadMore() {
        AppMethodBeat.i(86621);
        boolean z = !isEndReached();
        AppMethodBeat.o(86621);
        return z;
    }

    public final boolean shouldFetchMore() {
        AppMethodBeat.i(86626);
        // Only modules that load automatically qualify; on-demand modules wait for a forced
        // buildFetchParams call.
        boolean z = !isEndReached() && !this.briefModule.getLoadConfig().isLoadOnDemand();
        AppMethodBeat.o(86626);
        return z;
    }

    public final void addDetailModule(DynamicDetailModuleModel data) {
        AppMethodBeat.i(86634);
        Preconditions4.checkParameterNotNull(data, "data");
        // The item is appended and the whole list re-sorted; sortWith is stable, so two entries
        // with the same page index keep their insertion order.
        this.detailModules.add(data);
        List<DynamicDetailModuleModel> list = this.detailModules;
        if (list.size() > 1) {
            CollectionsKt.sortWith(list, new DetailModuleComparator<>());
        }
        AppMethodBeat.o(86634);
    }

    public final int getDetailCount() {
        AppMethodBeat.i(86612);
        int size = this.detailModules.size();
        AppMethodBeat.o(86612);
        return size;
    }

    public final List<FetchModuleParam> buildFetchParams() {
        return buildFetchParams(false);
    }

    public final List<FetchModuleParam> buildFetchParams(boolean forceLoad) {
        AppMethodBeat.i(86641);
        List<FetchModuleParam> list = new ArrayList<>();
        // With nothing loaded yet, one request with a null page index is returned, whatever
        // forceLoad says.
        if (this.detailModules.isEmpty()) {
            list.add(new FetchModuleParam(this.pageMark, this.briefModule.getModuleId(), this.briefModule.getModuleType(), null));
            AppMethodBeat.o(86641);
            return list;
        }
        // The XOR is true when forceLoad equals isLoadOnDemand: automatic modules list pages on a
        // normal call, on-demand modules only on a forced one, and the other two combinations
        // return an empty list.
        if (!forceLoad ^ this.briefModule.getLoadConfig().isLoadOnDemand()) {
            DynamicDetailModuleModel last = CollectionsKt.last(this.detailModules);
            // Already at the last page, so nothing remains to request.
            if (last.getPageIndex() == last.getMaxPageIndex()) {
                AppMethodBeat.o(86641);
                return list;
            }
            // Requests cover every page after the last loaded one up to the max page inclusive.
            // Example: last page 2 and max 5 give page 3 and end 6, producing requests for 3, 4
            // and 5. If the last page exceeds the max, page is not below end and the list stays
            // empty.
            int page = last.getPageIndex() + 1;
            int end = last.getMaxPageIndex() + 1;
            if (page < end) {
                while (true) {
                    int next = page + 1;
                    list.add(new FetchModuleParam(this.pageMark, this.briefModule.getModuleId(), this.briefModule.getModuleType(), Integer.valueOf(page)));
                    if (next >= end) {
                        break;
                    }
                    page = next;
                }
            }
        }
        AppMethodBeat.o(86641);
        return list;
    }

    /**
     * Kotlin default-argument bridge: bit 0 of mask set means the caller left forceLoad out, so
     * false is used instead.
     */
    public static List buildFetchParams$default(DynamicModuleGroup group, boolean forceLoad, int mask, Object marker) {
        AppMethodBeat.i(86643);
        List<FetchModuleParam> list = group.buildFetchParams((mask & 1) != 0 ? false : forceLoad);
        AppMethodBeat.o(86643);
        return list;
    }
}
