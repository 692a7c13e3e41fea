/*
 * Holds a snapshot of the map trigger words from the core's platform environment. load reads the
 * count and then fetches each item by index, copyFrom duplicates another snapshot, and toString
 * prints both fields.
 */
package com.baidu;

import com.baidu.IptCoreManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.iptcore.info.IptCoreDutyInfo;
import com.baidu.iptcore.info.IptMapTriggerWordItem;

import java.util.Arrays;

public class MapTriggerWordsState implements MarkerInterface11 {
    public int count;
    public IptMapTriggerWordItem[] items;

    public static MapTriggerWordsState create() {
        AppMethodBeat.i(24942);
        MapTriggerWordsState mapTriggerWordsState = new MapTriggerWordsState();
        AppMethodBeat.o(24942);
        return mapTriggerWordsState;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(24976);
        StringBuilder sb = new StringBuilder();
        sb.append("MapTriggerWordsInfoState{");
        sb.append("count=");
        sb.append(this.count);
        sb.append(", items=");
        sb.append(Arrays.toString(this.items));
        sb.append('}');
        String result = sb.toString();
        AppMethodBeat.o(24976);
        return result;
    }

    /**
     * Items come from IptCoreManager's platform env, one call per index. For example, a count of 3
     * fills items[0..2] from getMapTriggerWordItem(0..2), and a count of 0 or less leaves items
     * null.
     */
    public void load(IptCoreDutyInfo dutyInfo) {
        AppMethodBeat.i(24950);
        this.count = IptCoreManager.getPlatformEnv().getMapTriggerWordCount();
        if (this.count > 0) {
            this.items = new IptMapTriggerWordItem[this.count];
            for (int i = 0; i < this.count; i++) {
                this.items[i] = IptCoreManager.getPlatformEnv().getMapTriggerWordItem(i);
            }
        } else {
            this.items = null;
        }
        AppMethodBeat.o(24950);
    }

    public void copyFrom(MapTriggerWordsState other) {
        AppMethodBeat.i(24969);
        this.count = other.count;
        IptMapTriggerWordItem[] otherItems = other.items;
        // The array is copied, but its item objects are shared with other; a null array stays
        // null.
        this.items = otherItems == null ? null : Arrays.copyOf(otherItems, otherItems.length);
        AppMethodBeat.o(24969);
    }
}
