package com.baidu;

/** A draggable object's position and scale, read and set through the drag callback. */
public class PositionScale {
}
