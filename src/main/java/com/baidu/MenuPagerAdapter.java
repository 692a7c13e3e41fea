/*
 * ViewPager2 adapter that shows one page per bottom-navigation item, each built by
 * ShopFragmentFactory from the item at that position. The list is stored by reference, so its
 * current size is the page count.
 */
package com.baidu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public final class MenuPagerAdapter extends FragmentStateAdapter {

    public final List<BottomNavItem> menuItems;

    /**
     * Hosts pages under a parent fragment. Both arguments are null-checked before the list is
     * stored.
     */
    public MenuPagerAdapter(Fragment fragment, List<BottomNavItem> menuItems) {
        super(fragment);
        Preconditions4.checkParameterNotNull(fragment, "fragment");
        Preconditions4.checkParameterNotNull(menuItems, "menuItems");
        AppMethodBeat.i(9507);
        this.menuItems = menuItems;
        AppMethodBeat.o(9507);
    }

    /** The pager of a screen's own menu (the shop home's tabs). */
    public MenuPagerAdapter(FragmentActivity activity, List<BottomNavItem> menuItems) {
        // This constructor stores the list without a null check.
        super(activity);
        this.menuItems = menuItems;
    }

    public final List<BottomNavItem> getMenuItems() {
        return this.menuItems;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int position) {
        AppMethodBeat.i(9519);
        Fragment fragmentCreateFragment = ShopFragmentFactory.INSTANCE.createFragment(this.menuItems.get(position));
        AppMethodBeat.o(9519);
        return fragmentCreateFragment;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        AppMethodBeat.i(9514);
        int size = this.menuItems.size();
        AppMethodBeat.o(9514);
        return size;
    }
}
