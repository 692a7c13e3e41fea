package com.baidu;

/**
 * Told on each frame of a drag or slide animation where the dragged window now is.
 */
public interface Draggable {

    /** The window's position in px; type tells which axis or phase moved it. */
    void onDrag(int x, int y, int type);
}
