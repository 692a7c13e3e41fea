package com.baidu;

/**
 * A drawable item played as a sequence of frame files; it names the files it needs so that
 * they can be downloaded before it plays.
 */
public interface SequenceDrawable extends DrawableItem {
    /** Paths (or URLs) of the frame files, in playing order. */
    String[] getResourcePaths();
}
