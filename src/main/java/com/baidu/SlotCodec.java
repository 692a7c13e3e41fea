package com.baidu;

public interface SlotCodec {
    byte readByte();
    short readShort(int kind);
    short convertShort(short base);
    byte peekByte();
    void seek(int loc);
    boolean hasMore();
}
