package com.baidu;

/**
 * What a {@link LifecycleListener} is told besides the holder and its event.
 */
public class LifecycleInfo {
}
