package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class ModuleListSupplier implements Supplier3 {
    @Override
    public Object get() {
        AppMethodBeat.i(59321);
        ArrayList arrayList = new ArrayList();
        arrayList.add(new OperationDialogLauncher());
        arrayList.add(new ExtraDialogLauncher());
        arrayList.add(new UpdateDialogLauncher());
        arrayList.add(new OpenAppDialogHandler());
        arrayList.add(new ShortcutDialogLauncher());
        arrayList.add(new NetworkFlowDialogLauncher());
        AppMethodBeat.o(59321);
        return arrayList;
    }
}
