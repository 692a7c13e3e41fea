package com.baidu;

/**
 * A keyed pseudo-random function over bytes (the PRF of a key derivation): set its key, then turn
 * each input into an output of the block size.
 */
public interface ByteCodec2 {
    int getBlockSize();

    byte[] transform(byte[] input);

    void setKey(byte[] key);
}
