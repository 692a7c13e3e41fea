package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Pairs a success flag with a byte array. Both are final fields, but the array is stored by
 * reference, so its contents can still change after construction.
 */
public final class DecryptResult {

    /**
     * 解密结果
     */
    public final byte[] data;
    /**
     * Set separately from data; nothing checks that data is non-null when success is true.
     */
    public final boolean success;

    /**
     * 构造函数
     *
     */
    public DecryptResult(boolean success, byte[] data) {
        AppMethodBeat.i(33890);
        this.success = success;
        this.data = data;
        AppMethodBeat.o(33890);
    }


    public byte[] getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
