/*
 * Declares one getter that returns a FastScroller.ScrollHost for whatever implements it.
 */
package com.baidu;

public interface ActionSource {
    FastScroller.ScrollHost getSource();
}
