/*
 * Holds one FacadeDrawer as the current item of a PageDataSource; there is no page list, and
 * scroll callbacks are ignored.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class ElementHolder implements PageDataSource {
    public FacadeDrawer element;

    @Override
    public void onPageScrolled(float offset, int position, int offsetPixels) {
    }

    @Override
    public List<EventTrigger> getItemList() {
        // Returns null rather than an empty list.
        return null;
    }

    @Override
    public FacadeDrawer getCurrentItem() {
        return this.element;
    }

    public ElementHolder(int mKeyboardWidth, int mKeyboardHeight) {
        // Creates the drawer and copies the keyboard size into it; the no-argument constructor
        // leaves element null until setCurrentItem is called.
        AppMethodBeat.i(73554);
        this.element = new FacadeDrawer();
        this.element.keyboardWidth = mKeyboardWidth;
        this.element.keyboardHeight = mKeyboardHeight;
        AppMethodBeat.o(73554);
    }

    public ElementHolder() {
    }

    @Override
    public void setCurrentItem(FacadeDrawer element) {
        this.element = element;
    }
}
