package com.baidu;

/**
 * Adds no members to AppStateHolder and only carries the PlaceholderService type.
 */
public final class DefaultPlaceholder extends AppStateHolder implements PlaceholderService {
}
