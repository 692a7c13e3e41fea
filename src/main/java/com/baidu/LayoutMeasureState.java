/*
 * Mutable holder of layout measurement values: a current child, size, wrap flag, row, column and
 * line positions, a sizes array and a children list, read back through four getters.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class LayoutMeasureState {
    public LayoutChild currentChild;
    public int height;
    public int width;
    public boolean wrapEnabled;
    public int columnIndex;
    public int lineEnd;
    public int lineStart;
    public int visibleCount;
    public int rowIndex;
    public int[] sizes;
    public int start;
    public int count;
    public final List<LayoutChild> children;

    /**
     * sizes starts null and the children list empty; every other int field starts at 0 and
     * wrapEnabled at false by default.
     */
    public LayoutMeasureState() {
        AppMethodBeat.i(35676);
        this.sizes = null;
        this.start = 0;
        this.count = 0;
        this.children = new ArrayList<>();
        AppMethodBeat.o(35676);
    }

    public int getWidth() {
        return this.width;
    }

    public int getCount() {
        return this.count;
    }

    public int getStart() {
        return this.start;
    }

    public int getHeight() {
        return this.height;
    }
}
