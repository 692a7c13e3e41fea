/*
 * A popup item holding a selection flag and item info, reporting state type 10.
 */
package com.baidu;

public final class TypedItemHolder extends BasePopupItem {
    public boolean selected;
    public NineConstantType itemInfo;

    @Override
    public int getStateType() {
        return 10;
    }
}
