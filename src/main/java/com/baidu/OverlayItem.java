package com.baidu;

/**
 * The listener that an {@link OverlayController} (an overlay scene of a skin) holds for its owner:
 * it reports the index of the style item that the overlay shows now.
 */
public interface OverlayItem {

    /** The index of the style item the overlay shows now; negative when none. */
    int getIndex();
}
