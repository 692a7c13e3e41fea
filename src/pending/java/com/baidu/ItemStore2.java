package com.baidu;

/**
 * Store of PacketSender items addressed by int keys.
 */
public interface ItemStore2 {
    PacketSender getItem(int i);

    PacketSender getItemById(int i);

    PacketSender[] getItems(int i);

    boolean hasItem(int i);

    void insertItem(int i, PacketSender packetSender);

    void removeItem(int i);

    void setItem(int i, PacketSender packetSender);
}
