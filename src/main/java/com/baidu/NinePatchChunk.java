package com.baidu;

import android.graphics.NinePatch;

public class NinePatchChunk {
    public int paddingBottom;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public NinePatch patch;

    public NinePatchChunk(NinePatch ninePatch, int[] paddings) {
        this.patch = ninePatch;
        // paddings order is left, top, right, bottom. Fewer than four elements throws
        // ArrayIndexOutOfBoundsException.
        this.paddingLeft = paddings[0];
        this.paddingTop = paddings[1];
        this.paddingRight = paddings[2];
        this.paddingBottom = paddings[3];
    }
}
