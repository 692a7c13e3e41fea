/*
 * ViewPager2 adapter that shows one SkinDetailMediaItemFragment per MediaInfo in the list it is
 * given. The page count is the list size, read on each call. createFragment builds a fresh
 * fragment for position i from the i-th entry, and FragmentStateAdapter keeps the created
 * fragments and their saved state.
 */
package com.baidu;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.ui.skin.detail.MediaInfo;
import com.baidu.input.shop.ui.skin.detail.SkinDetailMediaItemFragment;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SkinDetailPagerAdapter extends FragmentStateAdapter {
    /**
     * Kept by reference, not copied. Changing the list later changes the page count, so the
     * adapter must be notified after edits.
     */
    public final List<MediaInfo> mediaList;

    public SkinDetailPagerAdapter(List<MediaInfo> list, Fragment fragment) {
        super(fragment);
        // Throws at construction if either argument is null; the message names infoList.
        Intrinsics.checkNotNullParameter(list, "infoList");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        AppMethodBeat.i(59453);
        this.mediaList = list;
        AppMethodBeat.o(59453);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(59457);
        int size = this.mediaList.size();
        AppMethodBeat.o(59457);
        return size;
    }

    @Override
    public Fragment createFragment(int i) {
        AppMethodBeat.i(59462);
        SkinDetailMediaItemFragment fragment = SkinDetailMediaItemFragment.Companion.newInstance(this.mediaList.get(i));
        AppMethodBeat.o(59462);
        return fragment;
    }
}
