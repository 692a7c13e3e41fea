/*
 * Supplies a new mutable list holding one fresh ListItem on each get call, timed by AppMethodBeat
 * entry and exit markers.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class ListFactory implements Supplier3 {
    @Override
    public Object get() {
        AppMethodBeat.i(145926);
        List list = new ArrayList();
        list.add(new ListItem());
        AppMethodBeat.o(145926);
        return list;
    }
}
