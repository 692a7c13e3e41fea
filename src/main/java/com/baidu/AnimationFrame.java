package com.baidu;

/**
 * One frame of the frame scheduler's animation loop, handed to an {@link ItemChangeListener}
 * when the frame is added to the loop and when it has run and is removed.
 */
public class AnimationFrame {
}
