/*
 * Read-only contract that exposes two type parts, flags, a size and a value type.
 */
package com.baidu;

public interface ItemDescriptor2 {
    ChannelSpec getPrimaryType();

    ArgumentResolver getSecondaryType();

    int getFlags();

    int getSize();

    ValueType<?> getValueType();
}
