/*
 * Stand-in for the maker's channel reader com.vivo.ic.channelreader (the library cannot be had):
 * it reads no channel, so the plain patch is used.
 */
package com.vivo.ic.channelreader;

import com.vivo.ic.channelunit.item.ChannalInfo;

import java.io.File;

public final class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    public static ChannalInfo readChannel(File apk, String defaultChannel) {
        return null;
    }
}
