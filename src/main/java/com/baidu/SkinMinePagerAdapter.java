/*
 * Supplies the two pages of a ViewPager2 hosted by a FragmentActivity. Position 0 gets a new
 * SkinMineDownloadFragment and position 1 a new SkinMineDiyFragment. FragmentStateAdapter calls
 * createFragment whenever it needs a page, and each call returns a fresh instance.
 */
package com.baidu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.ui.skin.mine.SkinMineDiyFragment;
import com.baidu.input.shop.ui.skin.mine.SkinMineDownloadFragment;

public final class SkinMinePagerAdapter extends FragmentStateAdapter {

    public SkinMinePagerAdapter(final FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        AppMethodBeat.i(43681);
        AppMethodBeat.o(43681);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(final int position) {
        AppMethodBeat.i(43699);
        // Assertions are normally disabled on Android, so a position of 2 or more, or a negative
        // one, reaches the default branch and throws IndexOutOfBoundsException.
        assert position < 2 : "Assertion failed";
        switch (position) {
            case 0:
                AppMethodBeat.o(43699);
                return new SkinMineDownloadFragment();
            case 1:
                AppMethodBeat.o(43699);
                return new SkinMineDiyFragment();
            default:
                AppMethodBeat.o(43699);
                throw new IndexOutOfBoundsException();
        }
    }
}
