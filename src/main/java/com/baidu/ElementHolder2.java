/*
 * Page data source holding one FacadeDrawer as its current item. The two-argument constructor
 * builds it with the given styles and palette, while the no-argument one leaves it null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class ElementHolder2 implements PageDataSource {

    public FacadeDrawer node;

    public  ElementHolder2() {
    }

    public  ElementHolder2(StyleIndex styleManager ,  StyleIndex contextMenu) {
        AppMethodBeat.i(39776);
        node = new FacadeDrawer();
        node.styles = styleManager;
        node.palette = contextMenu;
        AppMethodBeat.o(39776);
    }

    @Override
    public FacadeDrawer getCurrentItem() {
        return node;
    }

    @Override
    public void setCurrentItem(FacadeDrawer node) {
        this.node = node;
    }

    @Override
    public void onPageScrolled(float property , int index , int d1) {
    }

    /**
     * Returns null rather than an empty list.
     */
    @Override
    public List<EventTrigger> getItemList() {
        return null;
    }
}
