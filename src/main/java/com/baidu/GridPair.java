/*
 * Mutable holder for a span, offset, order and fixed-width flag. The setters return this so values
 * can be set in one chained expression, while fixedWidth has no setter and is written only through
 * its public field.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class GridPair {
    public float span;
    public int offset;
    public int order;
    public boolean fixedWidth;

    public GridPair setSpan(float span) {
        this.span = span;
        return this;
    }

    public int getOffset() {
        return offset;
    }

    public int getOrder() {
        return order;
    }

    public float getSpan() {
        return span;
    }

    public boolean isFixedWidth() {
        return fixedWidth;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(9865);
        // Produces text such as GridPair{, span=1.0, offset=0, order=2, isFixedWidth=false}.
        String sb = "GridPair{" +
                ", span=" + span +
                ", offset=" + offset +
                ", order=" + order +
                ", isFixedWidth=" + fixedWidth +
                '}';
        AppMethodBeat.o(9865);
        return sb;
    }

    public GridPair setOrder(int order) {
        this.order = order;
        return this;
    }

    public GridPair setOffset(int offset) {
        this.offset = offset;
        return this;
    }

}
