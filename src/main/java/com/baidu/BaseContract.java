package com.baidu;

/**
 * The base of the hosts' contracts.
 */
public interface BaseContract {
}
