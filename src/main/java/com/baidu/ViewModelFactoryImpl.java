/*
 * Implements ArParam holding only the ARMakeView given at construction; adds no methods.
 */
package com.baidu;

public final class ViewModelFactoryImpl implements ArParam {
    private final ARMakeView arMakeView;

    public ViewModelFactoryImpl(ARMakeView aRMakeView) {
        this.arMakeView = aRMakeView;
    }
}
