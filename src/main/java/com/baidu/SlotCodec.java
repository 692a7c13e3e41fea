package com.baidu;

/**
 * The candidate font-size strategy under the name DialogHelper uses: the same members as
 * {@link SkinConfig}, so a SlotCodec is a SkinConfig.
 */
public interface SlotCodec extends SkinConfig {
    byte readByte();
    short readShort(int kind);
    short convertShort(short base);
    byte peekByte();
    void seek(int loc);
    boolean hasMore();
}
