package com.baidu;

import com.baidu.iptcore.info.IptTriggerWordItem;

/**
 * One trigger (brand) word of the core's list, with the version of the list it came in.
 */
public class TriggerWordInfo {
    public final IptTriggerWordItem item;
    public final long version;

    public TriggerWordInfo(IptTriggerWordItem item, long version) {
        this.item = item;
        this.version = version;
    }
}
