package com.baidu;

/**
 * The hint section of a keymap: the skin that the hints are drawn with, the region they take
 * (scaled with the keyboard), and where the section came from.
 */
public class KeyStyle3 extends IniSection {
    /** The keyboard skin of the section. */
    public KeyboardSkin skin;
    /** The area of the hints; null when the section has none. */
    public LayoutExtra region;
    /** Map type, file path and style table that the section was bound to. */
    public byte type;
    public String path;
    public BoardSource source;
    /** Draw states of the skin's keys (main, first, normal, pressed ...); null when none. */
    public KeyStyleData styleData;

    /** Binds the section to the map it came from (type, file and style table). */
    public void bind(byte type, String path, BoardSource source) {
        this.type = type;
        this.path = path;
        this.source = source;
    }

    @Override
    public void clear() {
        super.clear();
        region = null;
    }
}
