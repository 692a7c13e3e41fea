package com.baidu;

/**
 * Marker type that picks a class's hidden construction path from its singleton holder: the
 * holder calls the constructor that takes a (null) ComponentRef. It has no instances.
 */
public final class ComponentRef {
    private ComponentRef() {
    }
}
