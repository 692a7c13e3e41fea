package com.baidu;

/**
 * What a {@link MiniMapEventListener} is pointed at.
 */
public interface ListenerTarget {
}
