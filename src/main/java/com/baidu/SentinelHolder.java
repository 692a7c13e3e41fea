package com.baidu;

/**
 * The one holder that SelectSentinels keeps beside its select markers; it holds no state.
 */
public class SentinelHolder {
}
