/*
 * Stand-in for the channel info of the maker's channel library com.vivo.ic (it cannot be had).
 */
package com.vivo.ic.channelunit.item;

public class ChannalInfo {
    private final String channel;

    public ChannalInfo(String channel) {
        this.channel = channel;
    }

    /** True when the apk carried a channel. */
    public boolean isRight() {
        return channel != null && !channel.isEmpty();
    }
}
