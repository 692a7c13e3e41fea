package com.baidu;

/**
 * Something that takes the frames of an AR camera source and turns them into the AR emotion's
 * output (the AR engine). The frames arrive through the camera's data callback; this type
 * marks the taker for the views and renderers that hold one.
 */
public interface FrameSink {
}
