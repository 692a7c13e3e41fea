package com.baidu;

/**
 * An item of the emotion module (a picture-matching or sticker entry) as the keyboard checks it.
 */
public interface Item {
    /** Whether the item is switched on. */
    boolean isEnabled();
}
