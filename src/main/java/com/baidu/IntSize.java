/*
 * Mutable pair of int width and height with value equality, a hash consistent with it, and a text
 * form such as "3x4".
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class IntSize {
    public int height;
    public int width;

    public IntSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Copies both fields, so later changes to either object do not affect the other.
     */
    public IntSize(IntSize intSize) {
        this.width = intSize.width;
        this.height = intSize.height;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (!(obj instanceof IntSize)) {
            return false;
        }
        IntSize intSize = (IntSize) obj;
        if (this.width == intSize.width && this.height == intSize.height) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Computed as 31 * width + height, so 3x4 gives 97; overflow simply wraps. Because the
        // fields are public and mutable, changing one after the object is stored in a hash set or
        // map leaves it under the old hash.
        return (this.width * 31) + this.height;
    }

    @Override // java.lang.Object
    public String toString() {
        AppMethodBeat.i(150341);
        String str = this.width + "x" + this.height;
        AppMethodBeat.o(150341);
        return str;
    }
}
