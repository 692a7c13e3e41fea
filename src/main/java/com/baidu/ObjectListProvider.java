/*
 * Supplies a new mutable list holding one fresh IllustrationSettings on every get call, so callers
 * never share it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class ObjectListProvider implements Supplier3 {
    @Override
    public Object get() {
        AppMethodBeat.i(153310);
        List list = new ArrayList();
        list.add(new IllustrationSettings());
        AppMethodBeat.o(153310);
        return list;
    }
}
