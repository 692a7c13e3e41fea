/*
 * Each get call returns a new raw ArrayList, typed as Object, that holds four new objects in a
 * fixed order, with AdStrategyAppInit first.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class DefaultItemsSupplier implements Supplier3 {
    @Override
    public Object get() {
        AppMethodBeat.i(152484);
        ArrayList arrayList = new ArrayList();
        arrayList.add(new AdStrategyAppInit());
        arrayList.add(new AppLifecycleCallbacks3());
        arrayList.add(new AppLifecycleInitializer());
        arrayList.add(new AppLifecycleCallback());
        AppMethodBeat.o(152484);
        return arrayList;
    }
}
