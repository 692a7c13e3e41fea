/*
 * Supplies a ViewPager2 with one DynamicCustomPageItemFragment per entry of a page-mark list, each
 * built from that entry's page id. The page count and the fragment for each position both read the
 * same list, which is stored as passed in rather than copied, so later changes to it are seen by
 * both methods.
 */
package com.baidu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.repository.model.DynamicLayoutModel;
import com.baidu.input.shopbase.ui.customdynamic.DynamicCustomPageItemFragment;

import java.util.List;

public final class DynamicPageAdapter extends FragmentStateAdapter {
    public final List<DynamicLayoutModel.MultiPageMark> tabs;

    public DynamicPageAdapter(List<DynamicLayoutModel.MultiPageMark> list, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Preconditions4.checkNotNull(list, "tabs");
        Preconditions4.checkNotNull(fragmentActivity, "fragmentActivity");
        AppMethodBeat.i(124677);
        this.tabs = list;
        AppMethodBeat.o(124677);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int i) {
        AppMethodBeat.i(124690);
        DynamicCustomPageItemFragment.Companion companion = DynamicCustomPageItemFragment.Companion;
        // Position i must lie in 0..size-1, since List.get throws for anything outside that range.
        DynamicCustomPageItemFragment newInstance = companion.newInstance(this.tabs.get(i).getPageId());
        AppMethodBeat.o(124690);
        return newInstance;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        AppMethodBeat.i(124685);
        int size = this.tabs.size();
        AppMethodBeat.o(124685);
        return size;
    }
}
