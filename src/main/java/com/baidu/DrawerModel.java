package com.baidu;

import java.util.List;

/**
 * Page data of a drawer: it holds the one FacadeDrawer that the drawer shows; it has no item
 * list and ignores scroll callbacks.
 */
public class DrawerModel implements PageDataSource {
    public FacadeDrawer element;

    @Override
    public void onPageScrolled(float offset, int position, int offsetPixels) {
    }

    @Override
    public List<EventTrigger> getItemList() {
        return null;
    }

    @Override
    public FacadeDrawer getCurrentItem() {
        return element;
    }

    @Override
    public void setCurrentItem(FacadeDrawer element) {
        this.element = element;
    }
}
