/*
 * Adapts two parallel lists, the fragments and their tab titles, to a ViewPager, so position i
 * shows fragments.get(i) titled titles.get(i). Both lists are held by reference. getItemPosition
 * and getItemId together let the pager swap in new pages after the lists change and
 * notifyDataSetChanged is called.
 */
package com.baidu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public final class FragmentTabPagerAdapter extends FragmentPagerAdapter {
    public List<? extends Fragment> fragments;
    public List<String> titles;

    public FragmentTabPagerAdapter(FragmentManager fragmentManager, List<? extends Fragment> list, List<String> list2) {
        super(fragmentManager);
        Preconditions4.checkNotNullParameter(fragmentManager, "fm");
        Preconditions4.checkNotNullParameter(list, "fragment");
        Preconditions4.checkNotNullParameter(list2, "stringList");
        AppMethodBeat.i(10113);
        this.fragments = list;
        this.titles = list2;
        AppMethodBeat.o(10113);
    }

    @Override
    public int getItemPosition(Object obj) {
        AppMethodBeat.i(10126);
        Preconditions4.checkNotNullParameter(obj, "obj");
        // -2 is PagerAdapter.POSITION_NONE, so on every data-set change the pager treats each
        // current page as gone and asks for it again.
        int i = -2;
        AppMethodBeat.o(10126);
        return i;
    }

    @Override
    public long getItemId(int i) {
        AppMethodBeat.i(10125);
        // FragmentPagerAdapter names its cached fragments by this id, so a different fragment
        // placed at the same position gets a new id and is not mistaken for the old one.
        long hashCode = this.fragments.get(i).hashCode();
        AppMethodBeat.o(10125);
        return hashCode;
    }

    @Override
    public Fragment getItem(int i) {
        AppMethodBeat.i(10117);
        Fragment fragment = this.fragments.get(i);
        AppMethodBeat.o(10117);
        return fragment;
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(10121);
        int size = this.fragments.size();
        AppMethodBeat.o(10121);
        return size;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        AppMethodBeat.i(10128);
        // titles needs at least as many entries as fragments; otherwise this throws
        // IndexOutOfBoundsException.
        CharSequence charSequence = this.titles.get(i);
        AppMethodBeat.o(10128);
        return charSequence;
    }
}
