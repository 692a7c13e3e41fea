package com.baidu;

/**
 * Posted on the event engine when the input window hides, so that popups and panels close.
 */
public class WindowHiddenEvent {
}
