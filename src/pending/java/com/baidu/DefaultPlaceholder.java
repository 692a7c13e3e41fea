package com.baidu;

/**
 * Adds no members to BaseComponent and only carries the ComponentMarker type.
 */
public final class DefaultPlaceholder extends BaseComponent implements ComponentMarker {
}
