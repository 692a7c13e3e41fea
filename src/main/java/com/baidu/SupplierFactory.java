/*
 * Supplies an IDialog by building a new SuppliedComponent on each get call, with no caching, so
 * each caller receives its own instance.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.customizer.api.IDialog;

/**
 * Makes the shop's dialogs module ({@link SuppliedComponent}) for ModuleHolderManager.
 */
public class SupplierFactory implements ValueProvider4<IDialog> {
    @Override
    public IDialog get() {
        AppMethodBeat.i(138847);
        SuppliedComponent suppliedComponent = new SuppliedComponent();
        AppMethodBeat.o(138847);
        return suppliedComponent;
    }
}
