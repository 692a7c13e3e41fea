package com.baidu;

/**
 * Marks a task whose state its owner tracks; it declares nothing of its own.
 */
public interface StatusType2 {
}
