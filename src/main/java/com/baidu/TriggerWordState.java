package com.baidu;

import com.baidu.iptcore.info.IptTriggerWordItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The trigger words (brand words) that the core published, with the version of their list.
 */
public class TriggerWordState {
    private long version;
    private final List<IptTriggerWordItem> items = new ArrayList<>();

    /** Replaces the list and its version. */
    public void update(long version, List<IptTriggerWordItem> list) {
        this.version = version;
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    public long getVersion() {
        return version;
    }

    public List<IptTriggerWordItem> getItems() {
        return items;
    }
}
