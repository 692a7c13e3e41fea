/*
 * Final holder type that offers byte access, release and an enabled toggle.
 */
package com.baidu;

public final class NativeBufferHolder {
    public final byte[] getBytes() {
        throw null;
    }

    public final void release() {
        throw null;
    }

    public final void setEnabled(boolean enabled) {
        throw null;
    }
}
