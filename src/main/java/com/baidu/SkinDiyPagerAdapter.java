/*
 * Feeds a ViewPager2 one page per key of the options map, in the map's key iteration order. The
 * constructor copies those keys into categories. That list is the only mapping between page
 * positions and categories for getItemCount, getCategory, indexOfCategory and createFragment. Each
 * page gets a new fragment chosen by its category.
 */
package com.baidu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionCategory;
import com.baidu.input.shop.ui.skin.diy.SkinDiyAnimationFragment;
import com.baidu.input.shop.ui.skin.diy.SkinDiyBackgroundFragment;
import com.baidu.input.shop.ui.skin.diy.SkinDiyFontFragment;
import com.baidu.input.shop.ui.skin.diy.SkinDiyKeyFragment;
import com.baidu.input.shop.ui.skin.diy.SkinDiySoundFragment;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SkinDiyPagerAdapter extends FragmentStateAdapter {
    /**
     * Fixed at construction; positions index into it.
     */
    public final List<SkinDiyOptionCategory> categories;

    public SkinDiyPagerAdapter(Map<SkinDiyOptionCategory, ?> map, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(map, "options");
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        AppMethodBeat.i(78938);
        // Copying the keys means later changes to the map do not change the pages; map values are
        // not read.
        this.categories = new java.util.ArrayList<>(map.keySet());
        AppMethodBeat.o(78938);
    }

    public final SkinDiyOptionCategory getCategory(int i) {
        AppMethodBeat.i(78954);
        List<SkinDiyOptionCategory> list = this.categories;
        SkinDiyOptionCategory skinDiyOptionCategory = SkinDiyOptionCategory.BACKGROUND;
        // Out-of-range positions fall back to BACKGROUND: with three categories, 3 or -1 both give
        // BACKGROUND, and an empty list gives it for every position.
        if (i >= 0 && i <= CollectionsKt.getLastIndex(list)) {
            skinDiyOptionCategory = list.get(i);
        }
        AppMethodBeat.o(78954);
        return skinDiyOptionCategory;
    }

    public final int indexOfCategory(SkinDiyOptionCategory skinDiyOptionCategory) {
        AppMethodBeat.i(78960);
        Intrinsics.checkNotNullParameter(skinDiyOptionCategory, "category");
        // Returns -1 when the category is not among the pages.
        int indexOf = this.categories.indexOf(skinDiyOptionCategory);
        AppMethodBeat.o(78960);
        return indexOf;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(78942);
        int size = this.categories.size();
        AppMethodBeat.o(78942);
        return size;
    }

    @Override
    public Fragment createFragment(int i) {
        AppMethodBeat.i(78977);
        // An out-of-range position throws from list.get; each call returns a fresh fragment.
        SkinDiyOptionCategory skinDiyOptionCategory = this.categories.get(i);
        switch (skinDiyOptionCategory) {
            case BACKGROUND:
                SkinDiyBackgroundFragment skinDiyBackgroundFragment = new SkinDiyBackgroundFragment();
                AppMethodBeat.o(78977);
                return skinDiyBackgroundFragment;
            case KEY:
                SkinDiyKeyFragment skinDiyKeyFragment = new SkinDiyKeyFragment();
                AppMethodBeat.o(78977);
                return skinDiyKeyFragment;
            case FONT:
                SkinDiyFontFragment skinDiyFontFragment = new SkinDiyFontFragment();
                AppMethodBeat.o(78977);
                return skinDiyFontFragment;
            case ANIMATION:
                SkinDiyAnimationFragment skinDiyAnimationFragment = new SkinDiyAnimationFragment();
                AppMethodBeat.o(78977);
                return skinDiyAnimationFragment;
            case SOUND:
                SkinDiySoundFragment skinDiySoundFragment = new SkinDiySoundFragment();
                AppMethodBeat.o(78977);
                return skinDiySoundFragment;
        }
        // Reached for any category value without a case above.
        NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
        AppMethodBeat.o(78977);
        throw noWhenBranchMatchedException;
    }
}
