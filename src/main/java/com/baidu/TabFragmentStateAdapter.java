/*
 * Feeds a ViewPager2 from a list of FontMineTab entries. The page count is the list size, and page
 * i is the fragment that tab i returns from getFragment. The list is held by reference, so the
 * adapter must be notified when it changes.
 */
package com.baidu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public final class TabFragmentStateAdapter extends FragmentStateAdapter {
    public final List<FontMineTab> tabData;

    public TabFragmentStateAdapter(FragmentActivity fragmentActivity, List<FontMineTab> list) {
        super(fragmentActivity);
        Preconditions4.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        Preconditions4.checkNotNullParameter(list, "tabData");
        AppMethodBeat.i(19164);
        this.tabData = list;
        AppMethodBeat.o(19164);
    }

    @Override
    public Fragment createFragment(int i) {
        AppMethodBeat.i(19168);
        // i must be below getItemCount.
        Fragment fragment = this.tabData.get(i).getFragment();
        AppMethodBeat.o(19168);
        return fragment;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(19165);
        int size = this.tabData.size();
        AppMethodBeat.o(19165);
        return size;
    }
}
