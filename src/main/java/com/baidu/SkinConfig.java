package com.baidu;

/**
 * How the candidate font size follows the level the user picks on the font-size bar: the default
 * level, the level stored, the size for a level, and a size shifted by the stored level.
 */
public interface SkinConfig {
    /** The size shifted by the stored level's distance from the default level. */
    short adjustSize(short value);

    /** Whether the stored level is the default one. */
    boolean isDefaultLevel();

    /** The level stored (the default when none is). */
    byte getLevel();

    /** Stores the level. */
    void setLevel(int level);

    /** The font size for the level. */
    short getFontSize(int level);

    /** The default level. */
    byte getDefaultLevel();
}
