/*
 * Holds the suggestion ads the input core currently offers, along with the trigger that selected
 * them and their count. refresh takes the trigger from a duty info, asks the platform environment
 * for the ad count under that trigger and refills items one index at a time. copyFrom takes over
 * another state's values, and getItem reads one ad with a bounds check.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.support.state.AppAdTrigger;
import com.baidu.iptcore.info.IptCoreDutyInfo;
import com.baidu.iptcore.info.IptCoreSugAdInfo;

import java.util.ArrayList;
import java.util.List;

public class SugAdState implements MarkerInterface11 {
    public AppAdTrigger trigger;
    public final List<IptCoreSugAdInfo> items;
    /**
     * count is the value last reported by the core or copied in; nothing recomputes it from items.
     */
    public int count;

    public SugAdState() {
        AppMethodBeat.i(24470);
        trigger = AppAdTrigger.Sug;
        items = new ArrayList<>();
        AppMethodBeat.o(24470);
    }

    public static SugAdState create() {
        AppMethodBeat.i(24473);
        SugAdState state = new SugAdState();
        AppMethodBeat.o(24473);
        return state;
    }

    /**
     * 更新广告状态，包括 广告类型、请求广告条数
     * 从IPT拿出广告，放入到items列表中
     */
    public void refresh(IptCoreDutyInfo dutyInfo) {
        AppMethodBeat.i(24484);
        if (dutyInfo.isRefreshAppIntentionAd()) {
            trigger = AppAdTrigger.Intention;
        } else {
            trigger = AppAdTrigger.Sug;
        }
        count = IptCoreManager.getPlatformEnv().getCoreSugAdCount(trigger);
        // A count of zero or less leaves items empty; a count of 3 fetches the ads at indexes 0, 1
        // and 2 under the same trigger.
        if (count > 0) {
            items.clear();
            for (int i = 0; i < count; i++) {
                items.add(IptCoreManager.getPlatformEnv().getCoreSugAdAt(i, trigger));
            }
        } else {
            items.clear();
        }
        AppMethodBeat.o(24484);
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(24516);
        String res = "SugAdState{" +
                "count=" + count +
                ", items=" + items +
                "}";
        AppMethodBeat.o(24516);
        return res;
    }

    public AppAdTrigger getTrigger() {
        return trigger;
    }

    public void copyFrom(SugAdState hint) {
        AppMethodBeat.i(24500);
        this.count = hint.count;
        this.items.clear();
        // items is final, so copying clears and refills this list instead of sharing the other
        // state's list.
        this.items.addAll(hint.items);
        this.trigger = hint.trigger;
        AppMethodBeat.o(24500);
    }

    public IptCoreSugAdInfo getItem(int index) {
        AppMethodBeat.i(24508);
        // An out-of-range index, which is any index while items is empty, gives null instead of
        // throwing.
        if (index < 0 || index >= items.size()) {
            AppMethodBeat.o(24508);
            return null;
        }
        IptCoreSugAdInfo info = items.get(index);
        AppMethodBeat.o(24508);
        return info;
    }
}
