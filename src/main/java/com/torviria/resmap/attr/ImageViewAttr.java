/*
 * Attribute record for image views; it adds a source drawable id and its active mode to
 * BaseViewAttr, with the mode defaulting to 31.
 */
package com.torviria.resmap.attr;

public class ImageViewAttr extends BaseViewAttr {
    public int src;
    public int srcActiveMode = 31;

    public int getSrc() {
        return src;
    }

    public int getSrcActiveMode() {
        return srcActiveMode;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public void setSrcActiveMode(int srcActiveMode) {
        this.srcActiveMode = srcActiveMode;
    }
}
