package com.baidu;

/**
 * Tracks the press on a candidate cell for the text drawer.
 */
public class PressTracker {
}
