package com.baidu;

/**
 * A drawable that can draw itself mirrored, for right-to-left layouts.
 */
public interface MirrorableDrawable {
    void setMirrored(boolean mirrored);
}
