package com.baidu;

import java.io.File;

/**
 * Implements xr9 as a no-op: lookups return null and writes do nothing.
 */
public class EmptyFileLoader implements xr9 {

    @Override
    public File a(mp9 key) {
        return null;
    }

    @Override
    public void a(mp9 key, xr9.b writer) {
    }
}
