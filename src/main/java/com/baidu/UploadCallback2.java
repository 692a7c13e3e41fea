/*
 * Declares one callback that receives two strings, a byte array and a LoadCallback; implementers
 * define what happens.
 */
package com.baidu;

public interface UploadCallback2 {
    void onComplete(String first, String second, byte[] data, LoadCallback callback);
}
