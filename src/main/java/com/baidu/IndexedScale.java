/*
 * Holds a count, an int array and a scale factor. The array can be replaced after construction;
 * count and scale have no setter, though all three fields are public.
 */
package com.baidu;

public class IndexedScale {
    public int count;
    public int[] values;
    public float scale;

    public IndexedScale(int count, int[] values, float scale) {
        this.count = count;
        this.values = values;
        this.scale = scale;
    }

    public int getCount() {
        return this.count;
    }

    public int[] getValues() {
        return this.values;
    }

    public float getScale() {
        return this.scale;
    }

    public void setValues(int[] values) {
        this.values = values;
    }
}
