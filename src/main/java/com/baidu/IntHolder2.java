/*
 * Wraps one final int as a FontOperationResult, readable directly or through getValue.
 */
package com.baidu;

public final class IntHolder2 implements FontOperationResult {
    public final int value;

    public IntHolder2(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
