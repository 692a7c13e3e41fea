package com.baidu;

import com.baidu.iptcore.info.IptTriggerWordItem;

/**
 * Turns the core's trigger word items into the {@link TriggerWordInfo} that the brand word
 * display keeps.
 */
public final class TriggerWordConverter {
    private TriggerWordConverter() {
    }

    public static TriggerWordInfo convert(IptTriggerWordItem item, long version) {
        return new TriggerWordInfo(item, version);
    }
}
