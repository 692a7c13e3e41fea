/*
 * Status callback contract; getStatus yields -1 unless an implementation overrides it.
 */
package com.baidu;

public interface StatusListener {
    @Deprecated
    boolean handle(byte code);

    boolean isReady();

    void reset();

    default int getStatus() {
        return -1;
    }
}
