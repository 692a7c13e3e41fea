/*
 * A popup item whose state type is always the fixed value 11.
 */
package com.baidu;

public final class ConstantCodeProvider extends BasePopupItem {
    @Override
    public int getStateType() {
        return 11;
    }
}
