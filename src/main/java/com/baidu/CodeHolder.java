/*
 * Non-sticky event that carries a single integer code, read through getCode.
 */
package com.baidu;

public class CodeHolder implements Event {
    public final int code;

    public CodeHolder(int code, int idx) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public boolean isSticky() {
        return false;
    }
}
