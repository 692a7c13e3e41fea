package com.baidu;

/**
 * Implements Placeholder2 and adds no members of its own.
 */
public final class EmptyPlaceholder implements Placeholder2 {
}
