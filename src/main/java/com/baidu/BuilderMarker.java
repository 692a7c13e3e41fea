package com.baidu;

/**
 * Marker type for the constructor overloads that a builder calls; it carries nothing, and callers
 * pass {@code null}.
 */
public final class BuilderMarker {
    private BuilderMarker() {
    }
}
