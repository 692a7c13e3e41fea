/*
 * Stores the Provider3 passed in and declares no methods of its own.
 */
package com.baidu;

public final class SessionHolder2 implements ArPackageCallback {
    private final Provider3 source;

    public SessionHolder2(Provider3 source) {
        this.source = source;
    }
}
