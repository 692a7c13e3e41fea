/*
 * Logging contract with debug and error levels, each offered with and without a Throwable.
 */
package com.baidu;

public interface Logger7 {
    public abstract void debugWithError(String s, Throwable e);

    public abstract void errorWithThrowable(String s, Throwable e);

    public abstract void debug(String s);

    public abstract void error(String s);
}
