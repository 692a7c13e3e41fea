/*
 * Feeds a ViewPager2 one page per SkinRankTabModel, each page a SkinRankItemFragment built from
 * that tab's id; the page count is the size of the list.
 */
package com.baidu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.repository.skin.model.SkinRankTabModel;
import com.baidu.input.shop.ui.skin.rank.SkinRankItemFragment;

import java.util.List;

public final class SkinRankPagerAdapter extends FragmentStateAdapter {
    public final List<SkinRankTabModel> tabs;

    public SkinRankPagerAdapter(List<SkinRankTabModel> list, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        AppMethodBeat.i(32836);
        // The list is kept by reference, so later changes to it alter the page count and which tab
        // each position maps to.
        this.tabs = list;
        AppMethodBeat.o(32836);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int i) {
        AppMethodBeat.i(32844);
        // Position i indexes the list directly and must lie in 0..size-1.
        SkinRankItemFragment fragment = SkinRankItemFragment.Companion.newInstance(this.tabs.get(i).getId());
        AppMethodBeat.o(32844);
        return fragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        AppMethodBeat.i(32840);
        int size = this.tabs.size();
        AppMethodBeat.o(32840);
        return size;
    }
}
