package com.baidu;

/**
 * Something a hover (touch exploration) on the candidate bar is reported to.
 */
public interface HoverTarget {
}
