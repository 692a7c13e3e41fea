package com.baidu;

/**
 * The type that holders such as {@link NoOpHolder} share.
 */
public interface HolderContract {
}
