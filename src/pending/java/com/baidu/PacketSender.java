package com.baidu;

/**
 * Sender that needs only msgType, data and length. The board source comes from SettingsManager2.
 */
public abstract class PacketSender extends ValueParser {
    public abstract void sendPacket(BoardSource boardSource, int msgType, byte[] data, int length);

    /**
     * State changes are ignored here.
     */
    @Override // com.baidu.ValueParser
    public void onStateChanged(int state) {
    }

    /**
     * The board source is looked up on every send, not cached.
     */
    public void sendBytes(int msgType, byte[] data, int length) {
        sendPacket(SettingsManager2.getBoardSource(), msgType, data, length);
    }
}
