/*
 * Event trigger base whose subclasses list string keys and handle a packet's type, byte array and
 * length.
 */
package com.baidu;

public abstract class PacketHandler extends EventTrigger {

    public PacketHandler(int uid, Class<? extends StickyInt> stickyEventType) {
        super(uid, stickyEventType);
    }

    public abstract String[] getKeys();

    abstract public void handle(int packetType, byte[] byteArray, int length);

}
