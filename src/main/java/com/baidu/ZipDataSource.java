/*
 * A single read method over a byte array, offset and length that may throw zip4j's ZipException.
 */
package com.baidu;

import net.lingala.zip4j.exception.ZipException;

public interface ZipDataSource {
    int read(byte[] buffer, int offset, int length) throws ZipException;
}
