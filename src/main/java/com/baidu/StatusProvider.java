package com.baidu;

import com.baidu.input.shopbase.widget.StatusType;

/**
 * Holds a StatusType that callers can read and replace.
 */
public interface StatusProvider {
    StatusType getStatus();

    void setStatus(StatusType statusType);
}
