/*
 * Holds a layout entry's integer type and name, a supplier that can produce a name on demand, and
 * a parent InputType that can be set later. Equality and hashing use only type and name, so two
 * items that differ just in supplier or parent compare equal. resolveName asks the supplier on
 * each call instead of returning the stored name. Each method that calls AppMethodBeat.i calls
 * AppMethodBeat.o with the same number before every return.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LayoutItem2 implements ParentAware<InputType> {

    public final int type;

    public final String name;

    public final ValueProvider4<String> nameSupplier;

    /**
     * Mutable and left out of equals and hashCode, so changing it does not move an item already
     * stored in a hash-based collection.
     */
    public InputType parent;

    public LayoutItem2(int type, String name,
            ValueProvider4<String> nameSupplier) {
        this.type = type;
        this.name = name;
        this.nameSupplier = nameSupplier;
    }

    public void setParent(InputType parent) {
        this.parent = parent;
    }

    public String getName() {
        return this.name;
    }

    public InputType getParent() {
        return parent;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(153305);
        if (this == obj) {
            AppMethodBeat.o(153305);
            return true;
        }

        // An exact class comparison rather than instanceof, so an instance of a subclass is never
        // equal to a LayoutItem2.
        if (obj == null || LayoutItem2.class != obj.getClass()) {
            AppMethodBeat.o(153305);
            return false;
        }

        LayoutItem2 layoutItem2 = (LayoutItem2) obj;

        if (this.type != layoutItem2.type) {
            AppMethodBeat.o(153305);
            return false;
        }
        // Two null names count as equal; a null name never equals a non-null one.
        boolean isEqual = this.name != null
                ? this.name.equals(layoutItem2.name) : layoutItem2.name == null;
        AppMethodBeat.o(153305);
        return isEqual;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(153306);
        int result = this.type;
        // A null name contributes 0, so an item with type 3 and a null name hashes to 31 * 3 = 93.
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        AppMethodBeat.o(153306);
        return result;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(153307);
        String str = "Layout{" +
                "type=" + this.type +
                ", name='" + this.name + '\'' +
                '}';
        AppMethodBeat.o(153307);
        return str;
    }

    public String resolveName() {
        AppMethodBeat.i(153304);
        // Calls the supplier every time, so the result can differ from the name field and between
        // calls.
        String str = this.nameSupplier.get();
        AppMethodBeat.o(153304);
        return str;
    }
}
