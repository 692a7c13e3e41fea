/*
 * Builds a new list of three ad loaders on each get call, in the order Pangolin draw, Mob draw and
 * QQ Union feed. The list is returned as Object, so callers must cast it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.pangolin.imp.PangolinDrawAdLoader;
import com.baidu.input.mobsdk.ad.MobDrawAdLoader;
import com.baidu.input.qqunion.QQUnionFeedAdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderProvider implements Supplier3 {
    @Override
    public Object get() {
        AppMethodBeat.i(141865);
        List<Object> adLoaders = new ArrayList<>();
        adLoaders.add(new PangolinDrawAdLoader());
        adLoaders.add(new MobDrawAdLoader());
        adLoaders.add(new QQUnionFeedAdLoader());
        AppMethodBeat.o(141865);
        return adLoaders;
    }
}
