package com.baidu;

/**
 * Notified with the BreakPoint whenever one changes.
 */
public interface BreakPointListener {
    void onBreakPointChange(BreakPoint btn);
}
