/*
 * Read-only accessors for a channel entry's key, channel number, size, alpha, type and
 * ItemDescriptor2 config.
 */
package com.baidu;

public interface ChannelSpec {
    String getKey();

    int getChannel();

    int getWidth();

    int getHeight();

    int getAlpha();

    int getType();

    ItemDescriptor2 getConfig();
}
