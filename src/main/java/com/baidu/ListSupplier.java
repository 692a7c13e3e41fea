/*
 * Builds a new list on each get call, holding a CuidInfoProvider followed by a DeviceInfoProvider,
 * so callers may modify it without affecting later calls.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class ListSupplier implements Supplier3<List<MetadataSource>> {
    @Override
    public List<MetadataSource> get() {
        AppMethodBeat.i(141225);
        List<MetadataSource> arrayList = new ArrayList<>();
        arrayList.add(new CuidInfoProvider());
        arrayList.add(new DeviceInfoProvider());
        AppMethodBeat.o(141225);
        return arrayList;
    }
}
