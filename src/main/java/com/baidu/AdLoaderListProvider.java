/*
 * Supplies a new list holding a single banner ad loader on each get call, between matching trace
 * enter and exit markers.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.pangolin.imp.PangolinBannerAdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderListProvider implements Supplier3 {
    @Override
    public Object get() {
        AppMethodBeat.i(135049);
        List list = new ArrayList();
        list.add(new PangolinBannerAdLoader());
        AppMethodBeat.o(135049);
        return list;
    }
}
