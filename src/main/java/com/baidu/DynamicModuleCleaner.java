/*
 * Handles a load-more request for one dynamic module group, identified by its mark. It asks the
 * view model to load more only when that group is not already loading and reports that more can be
 * loaded.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.DynamicViewModel;

public final class DynamicModuleCleaner implements LoadMoreListener2 {
    public final DynamicViewModel viewModel;

    @Override // com.baidu.LoadMoreListener2
    public void onLoadMore(String mark) {
        AppMethodBeat.i(86658);
        Preconditions4.checkNotNull(mark, "moduleMark");
        DynamicModuleGroup group = this.viewModel.getLoader().getGroup(mark);
        // Skipping a group that is still loading keeps repeated scroll callbacks from sending
        // duplicate requests for the same mark.
        if (!group.isLoading() && group.canLoadMore()) {
            this.viewModel.loadMoreModule(mark);
            AppMethodBeat.o(86658);
            return;
        }
        AppMethodBeat.o(86658);
    }

    public DynamicModuleCleaner(DynamicViewModel viewModel2) {
        // A null view model is rejected before the trace call starts, so that call and the field
        // assignment never run with null.
        Preconditions4.checkNotNull(viewModel2, "viewModel");
        AppMethodBeat.i(86656);
        this.viewModel = viewModel2;
        AppMethodBeat.o(86656);
    }
}
