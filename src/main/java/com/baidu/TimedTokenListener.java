/*
 * TokenListener base that records the wall-clock time in milliseconds at which each instance was
 * built.
 */
package com.baidu;

import com.cmic.sso.sdk.auth.TokenListener;

public abstract class TimedTokenListener implements TokenListener {
    public final long createTime;

    public TimedTokenListener() {
        this.createTime = System.currentTimeMillis();
    }

    public long getCreateTime() {
        return createTime;
    }
}
