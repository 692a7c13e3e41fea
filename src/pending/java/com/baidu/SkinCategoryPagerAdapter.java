/*
 * Feeds a ViewPager2 with one page per skin-category tab: the item count is the size of the tab
 * list, and each page is a SkinCategoryDetailItemFragment created from the id of the tab at that
 * position.
 */
package com.baidu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.repository.skin.model.SkinCategoryDetailTabModel;
import com.baidu.input.shop.ui.skin.category.SkinCategoryDetailItemFragment;

import java.util.List;

public final class SkinCategoryPagerAdapter extends FragmentStateAdapter {
    public final List<SkinCategoryDetailTabModel.Tab> tabs;

    public SkinCategoryPagerAdapter(List<SkinCategoryDetailTabModel.Tab> list, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        AppMethodBeat.i(54615);
        // Keeps the caller's list itself, not a copy, so caller and adapter see the same tabs.
        this.tabs = list;
        AppMethodBeat.o(54615);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(54623);
        int size = this.tabs.size();
        AppMethodBeat.o(54623);
        return size;
    }

    @Override
    public Fragment createFragment(int i) {
        AppMethodBeat.i(54625);
        // A position outside the tab list throws IndexOutOfBoundsException from List.get.
        SkinCategoryDetailItemFragment fragment = SkinCategoryDetailItemFragment.Companion.newInstance(this.tabs.get(i).getId());
        AppMethodBeat.o(54625);
        return fragment;
    }
}
