package com.baidu;

/**
 * Turns the given arguments into a byte array.
 */
public interface BytesEncoder {

  byte[] encode(Object... args);
}
