/*
 * Callback that receives a byte array together with a LongLogData value.
 */
package com.baidu;

public interface ByteArrayCallback {
   void onData(byte[] data, LongLogData data2);
}
