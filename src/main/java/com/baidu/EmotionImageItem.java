package com.baidu;

/**
 * One emotion picture offered by the emotion association card (an AR emoji or a searched
 * sticker): where it is, its key word and its size.
 */
public interface EmotionImageItem {

    /** Address of the picture: a local file path when {@link #isLocal()}, else a web address. */
    String getUrl();

    /** The key word that the picture stands for (may be null). */
    String getKey();

    /** Width of the picture in pixels. */
    int getWidth();

    /** Height of the picture in pixels. */
    int getHeight();

    /** True if the picture is a file on the device. */
    default boolean isLocal() {
        return false;
    }

    /** Whether the card made from this picture counts as a successful result; true by default. */
    default boolean getExtra() {
        return true;
    }
}
