package com.baidu;

/**
 * Deprecated marker with no members. Implementing it adds no behaviour.
 */
@Deprecated
public interface LegacyMarker {
}
