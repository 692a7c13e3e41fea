package com.baidu;

/**
 * The candidate font-size strategy under the name DialogHelper uses: the same members as
 * {@link SkinConfig}, so a SlotCodec is a SkinConfig.
 */
public interface SlotCodec extends SkinConfig {
    byte getDefaultLevel();
    short getFontSize(int kind);
    short adjustSize(short base);
    byte getLevel();
    void setLevel(int loc);
    boolean isDefaultLevel();
}
