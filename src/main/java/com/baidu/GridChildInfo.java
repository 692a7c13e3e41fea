/*
 * A plain holder for a grid child's span, column and gutter, with getters and a toString for
 * logging.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class GridChildInfo {
    public float childColumn;
    public int childGutter;
    public float childSpan;

    public float getChildSpan() {
        return this.childSpan;
    }

    public float getChildColumn() {
        return this.childColumn;
    }

    public int getChildGutter() {
        return this.childGutter;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(9899);
        // The printed label is "GridChild{" with ", " in front of the first field.
        String str = "GridChild{, childSpan=" + this.childSpan + ", childColumn=" + this.childColumn + ", childGutter=" + this.childGutter + "}";
        AppMethodBeat.o(9899);
        return str;
    }
}
