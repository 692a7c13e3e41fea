package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SupplierFactory implements Supplier3 {
    @Override // com.baidu.Supplier3
    public Object get() {
        AppMethodBeat.i(138847);
        SuppliedComponent suppliedComponent = new SuppliedComponent();
        AppMethodBeat.o(138847);
        return suppliedComponent;
    }
}
