/*
 * Supplies a new list of four launcher handlers on each get call, always in the order they are
 * added below.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class ModuleListSupplier implements Supplier3<List<LauncherHandler>> {
    @Override
    public List<LauncherHandler> get() {
        AppMethodBeat.i(59321);
        // A fresh list is built on every call, so a caller may change it without affecting other
        // callers.
        ArrayList<LauncherHandler> arrayList = new ArrayList<>();
        arrayList.add(new OperationDialogLauncher());
        arrayList.add(new UpdateDialogLauncher());
        arrayList.add(new NetworkFlowDialogLauncher());
        arrayList.add(new OpenAppDialogHandler());
        AppMethodBeat.o(59321);
        return arrayList;
    }
}
