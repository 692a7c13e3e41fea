package com.baidu;

import com.baidu.iptcore.info.IptCoreDutyInfo;

/**
 * Receives start, update and end notifications for an IptCore duty, each with the callback that
 * applies it to the editor (both implementations, IptDutyHandler and ComposingTextHandler, take an
 * InputConnectionCallback).
 */
public interface DutyListener {
    void onDutyEnd(IptCoreDutyInfo iptCoreDutyInfo, InputConnectionCallback callback);

    void onDutyStart(IptCoreDutyInfo iptCoreDutyInfo, InputConnectionCallback callback);

    void onDutyUpdate(IptCoreDutyInfo iptCoreDutyInfo, InputConnectionCallback callback);
}
