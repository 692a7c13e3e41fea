/*
 * Builds a fresh mutable list of three reward ad loaders on every get call, always in the same
 * order, so a caller may change the returned list without affecting later calls.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.pangolin.imp.PangolinRewardAdLoader;
import com.baidu.input.mobsdk.ad.MobRewardAdLoader;
import com.baidu.input.qqunion.QQUnionRewardLoader;

import java.util.ArrayList;
import java.util.List;

public class RewardAdLoaderFactory implements Supplier3<List<PriorityTaskBase>> {
    @Override
    public List<PriorityTaskBase> get() {
        AppMethodBeat.i(147512);
        List<PriorityTaskBase> loaders = new ArrayList<>();
        loaders.add(new PangolinRewardAdLoader());
        loaders.add(new MobRewardAdLoader());
        loaders.add(new QQUnionRewardLoader());
        AppMethodBeat.o(147512);
        return loaders;
    }
}
