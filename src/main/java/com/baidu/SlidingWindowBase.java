package com.baidu;

/**
 * Marks a scrolling window over a list of visible elements of unknown height
 * ({@link SlidingVisibleWindow}): the elements in view are measured and kept, the rest are dropped.
 * No caller reaches a window through this type, so it declares no members.
 */
public interface SlidingWindowBase {
}
