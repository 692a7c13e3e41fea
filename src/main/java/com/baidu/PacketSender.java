package com.baidu;

/**
 * Sender that needs only msgType, data and length. The board source comes from SettingsManager2.
 */
public abstract class PacketSender {
    public abstract void sendPacket(BoardSource boardSource, int msgType, byte[] data, int length);

    /**
     * Undoes what the packet of the given type set (a patch's DELETE step); state changes are
     * ignored here. (Its base was named ValueParser, which is the lottie parsers' interface here.)
     */
    public void onStateChanged(int state) {
    }

    /**
     * The board source is looked up on every send, not cached.
     */
    public void sendBytes(int msgType, byte[] data, int length) {
        sendPacket(SettingsManager2.getBoardSource(), msgType, data, length);
    }
}
