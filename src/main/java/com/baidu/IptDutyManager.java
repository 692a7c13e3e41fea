/*
 * Contract for storing, reading, clearing and deleting duty info keyed by a duty id and a sub id.
 */
package com.baidu;

import com.baidu.iptcore.info.IptCoreDutyInfo;

public interface IptDutyManager {
    IptCoreDutyInfo getDutyInfo(int dutyId, int subId);

    void clearDuty(int dutyId);

    void setDutyInfo(int dutyId, int subId, IptCoreDutyInfo info);

    void addDutyInfo(IptCoreDutyInfo info);

    void deleteDuty(int dutyId);

}
