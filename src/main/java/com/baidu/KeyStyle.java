package com.baidu;

/** The style of a key or candidate skin: its style reference and its per-state draw data. */
public class KeyStyle {
    /** Draw states of the skin's main, alternative, normal and pressed keys. */
    public KeyStyleData styleData;
    /** The style of this key. */
    public StyleIndex style;

    /** The facade that the style points at, or null. */
    public FacadeDrawer getShape() {
        return StyleIndex.styleOf(style);
    }
}
