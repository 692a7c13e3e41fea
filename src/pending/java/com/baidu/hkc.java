/*
 * Builds and keeps one vlc from a count, keep-alive time and unit; the defaults are 5 and 5
 * minutes.
 */
package com.baidu;

import java.util.concurrent.TimeUnit;

public final class hkc {

    public final vlc pool;

    public hkc() {
        this(5, 5L, TimeUnit.MINUTES);
    }

    public hkc(int maxvalue, long keepAlive, TimeUnit unit) {
        pool = new vlc(maxvalue, keepAlive, unit);
    }
}
