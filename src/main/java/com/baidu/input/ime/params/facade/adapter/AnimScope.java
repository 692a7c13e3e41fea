package com.baidu.input.ime.params.facade.adapter;

/**
 * How a skin animation group plays beside the others of the same tag: {@link #ISOLATION} plays on
 * its own layer, {@link #MIX} is mixed with the other groups.
 */
public enum AnimScope {
    ISOLATION,
    MIX
}
