package com.baidu;

import com.baidu.iptcore.info.IptCoreDutyInfo;

/**
 * Receives the duty info that the input core hands back after each action: what the input
 * method must do next (refresh the candidates, commit text, switch the pad and so on).
 */
public interface DutyInfoListener {
    /**
     * dutyInfo is null when the core call failed.
     */
    void onDutyInfo(IptCoreDutyInfo dutyInfo);
}
