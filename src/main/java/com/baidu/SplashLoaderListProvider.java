/*
 * Builds a fresh mutable list of four splash ad loaders on each get call, in the order they are
 * added below. The list is returned as a raw Object to satisfy InstanceSupplier.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.pangolin.imp.PangolinSplashLoader;
import com.baidu.input.mobsdk.ad.MobSplashAdLoader;
import com.baidu.input.qqunion.QQUnionSplashAdLoader;

import java.util.ArrayList;
import java.util.List;

public class SplashLoaderListProvider implements InstanceSupplier {
    @Override
    public Object get() {
        AppMethodBeat.i(153301);
        List loaders = new ArrayList();
        loaders.add(new AdxSplashAd());
        loaders.add(new PangolinSplashLoader());
        loaders.add(new MobSplashAdLoader());
        loaders.add(new QQUnionSplashAdLoader());
        AppMethodBeat.o(153301);
        return loaders;
    }
}
