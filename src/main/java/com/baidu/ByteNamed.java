package com.baidu;

/**
 * 带 byte key 和名称的接口
 */
public interface ByteNamed {
    /**
     * Each implementation exposes a byte key together with a name.
     */
    byte getKey();

    String getName();
}
