/*
 * Callback interface that receives one byte value per onByte call.
 */
package com.baidu;

public interface ByteCallback {
    void onByte(final byte value);
}
