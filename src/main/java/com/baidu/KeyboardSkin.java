package com.baidu;

/**
 * The keyboard skin of a keymap's hint section: how many layers the skin draws and, per key area
 * (0 to 4), whether that area shows a hint (a flag of 0 means the area has none, so a key in it
 * commits nothing).
 */
public class KeyboardSkin {
    /** Layers of the skin; with layers, the key nodes decide which areas commit. */
    public int layerCount;
    /** Flags of the key areas 0 to 4; 0 marks an area without a hint. */
    public byte[] regionFlags = new byte[5];
}
