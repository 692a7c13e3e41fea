package com.baidu;

import com.baidu.iptcore.info.IptCoreDutyInfo;

/**
 * Receives start, update and end notifications for an IptCore duty, each with a callback.
 */
public interface DutyListener {
    void onDutyEnd(IptCoreDutyInfo iptCoreDutyInfo, DutyCallback dutyCallback);

    void onDutyStart(IptCoreDutyInfo iptCoreDutyInfo, DutyCallback dutyCallback);

    void onDutyUpdate(IptCoreDutyInfo iptCoreDutyInfo, DutyCallback dutyCallback);
}
