package com.baidu;

/**
 * How the candidate font size follows the level the user picks on the font-size bar: the default
 * level, the level stored, the size for a level, and a size shifted by the stored level.
 */
public interface SkinConfig {
    /** The size shifted by the stored level's distance from the default level. */
    short convertShort(short value);

    /** Whether the stored level is the default one. */
    boolean hasMore();

    /** The level stored (the default when none is). */
    byte peekByte();

    /** Stores the level. */
    void seek(int level);

    /** The font size for the level. */
    short readShort(int level);

    /** The default level. */
    byte readByte();
}
