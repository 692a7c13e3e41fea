package com.baidu;

/** The touch points of one multi-touch event, as the drag callback receives them. */
public class TouchPoint {
}
