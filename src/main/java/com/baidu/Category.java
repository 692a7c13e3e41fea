/*
 * Holds a category's numeric type, a changeable name and a fixed suffix, and toString prints all
 * three as Cate{type, name followed by suffix}.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class Category {

    public String name;
    public int type;
    public final String suffix;

    public Category(final int type, final String name, final String suffix) {
        this.type = type;
        this.name = name;
        this.suffix = suffix;
    }

    public String getName() {
        return this.name;
    }

    public int getType() {
        return this.type;
    }

    public String toString() {
        AppMethodBeat.i(135152);
        // Name and suffix are joined with no separator, so type 3, name "a" and suffix ".b" give
        // Cate{3, a.b}.
        final String returnValue = "Cate{" + this.type + ", " + this.name + this.suffix + "}";
        AppMethodBeat.o(135152);
        return returnValue;
    }
}
