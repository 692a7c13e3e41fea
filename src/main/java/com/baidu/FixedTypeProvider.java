/*
 * A popup item whose getStateType always returns the fixed value 6.
 */
package com.baidu;

public final class FixedTypeProvider extends BasePopupItem {
    @Override
    public int getStateType() {
        return 6;
    }
}
