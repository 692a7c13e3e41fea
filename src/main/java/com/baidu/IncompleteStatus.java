package com.baidu;

/**
 * Marks a state of a job or continuation that has not completed yet.
 */
public interface IncompleteStatus {
}
