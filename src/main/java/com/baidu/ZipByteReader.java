/*
 * Contract for reading bytes into a buffer range, failing with ZipException.
 */
package com.baidu;

import net.lingala.zip4j.exception.ZipException;

public interface ZipByteReader {
    int readInto(byte[] buffer, int offset, int length) throws ZipException;
}
