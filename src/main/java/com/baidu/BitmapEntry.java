/*
 * Holds a fixed code, level, name and label for one entry, plus a bitmap that starts null and is
 * filled in later.
 */
package com.baidu;

import android.graphics.Bitmap;

public class BitmapEntry {
    /**
     * The only mutable field: getBitmap returns null until setBitmap is called.
     */
    public Bitmap bitmap;
    public final int code;
    public final String label;
    public final int level;
    public final String name;

    public BitmapEntry(int code, int level, String name, String label, String str) {
        this.code = code;
        this.level = level;
        this.name = name;
        this.label = label;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public String getLabel() {
        return this.label;
    }

    public int getLevel() {
        return this.level;
    }

    public String getName() {
        return this.name;
    }

    public int getCode() {
        return this.code;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
