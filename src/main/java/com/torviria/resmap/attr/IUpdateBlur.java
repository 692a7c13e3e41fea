package com.torviria.resmap.attr;

/** A view with a blurred background that redraws its blur when the configuration changes. */
public interface IUpdateBlur {
    void updateBlur();
}
