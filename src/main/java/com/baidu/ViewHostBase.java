package com.baidu;

/**
 * Base type of the hosts that the voice input screens hand their views to.
 */
public interface ViewHostBase {
}
