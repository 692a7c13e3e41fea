package com.baidu;

/**
 * Marker subtype of BaseCallback2 that adds no members.
 */
public interface ExtendedCallback extends BaseCallback2 {
}
