package com.baidu;

/**
 * The measurer of the keyboard window's views that the host hands out; the host's panel resets it
 * each time the window hides. It keeps no measurement from one showing of the window to the next.
 */
public class ViewMeasurer implements ImeHost.Measurer, Resettable {
    @Override
    public void reset() {
    }
}
