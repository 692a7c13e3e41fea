/*
 * Holds the drawing data for one candidate entry: its theme group, its metadata, a type byte, an X
 * and Y offset, a size and an optional bitmap. Every field is public and also has a plain getter
 * and setter, so callers can use either.
 */
package com.baidu;

import android.graphics.Bitmap;

public class CandidateDrawInfo {
    public CustomTheme group; // 所在的group
    public CandidateMeta meta;
    public byte type;
    public int offsetX;
    public int offsetY;
    public int width;
    public int height;
    public Bitmap bitmap;

    public void setType(byte type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public CustomTheme getGroup() {
        return group;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public CandidateMeta getMeta() {
        return meta;
    }

    public byte getType() {
        return type;
    }

    /**
     * Clears only offsetX and the size. offsetY, type, group, meta and bitmap keep their values
     * until they are set again.
     */
    public void reset() {
        offsetX = width = height = 0;
    }

    public void setGroup(CustomTheme group) {
        this.group = group;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setMeta(CandidateMeta meta) {
        this.meta = meta;
    }
}
