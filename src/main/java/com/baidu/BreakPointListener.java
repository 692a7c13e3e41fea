package com.baidu;

/**
 * Notified by GridRule.notifyBreakPoint with the grid op, and so the BreakPoint, that now applies.
 */
public interface BreakPointListener {
    void onBreakPointChange(GridOp op);
}
