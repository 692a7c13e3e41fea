/*
 * Adds an object tag, an int code and an index to a StickyInt built from a key code, and defines
 * equality and hashing over all four.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TaggedKey extends StickyInt {
    public Object tag;
    public int code;
    public int index;

    /**
     * index is not set here and starts at 0.
     */
    public TaggedKey(int keyCode, Object tag, int code) {
        super(keyCode);
        this.tag = tag;
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        AppMethodBeat.i(37970);
        if (o == this) {
            AppMethodBeat.o(37970);
            return true;
        } else if (!(o instanceof TaggedKey)) {
            AppMethodBeat.o(37970);
            return false;
        } else {
            TaggedKey other = (TaggedKey)o;
            // tag is compared by reference, so equal but distinct tag objects make the keys
            // unequal. hashCode stays consistent because identical references share one hash.
            boolean result = super.equals(other) && other.tag == this.tag && other.code == this.code && other.index == this.index;
            AppMethodBeat.o(37970);
            return result;
        }
    }

    /**
     * Changing tag, code or index after a key is placed in a hash-based collection changes its
     * hash, so the collection can no longer find it.
     */
    @Override
    public int hashCode() {
        AppMethodBeat.i(37976);
        int result = super.hashCode();
        result *= 31;
        result += this.tag == null ? 0 : this.tag.hashCode();
        result *= 31;
        result += this.code;
        result *= 31;
        result += this.index;
        AppMethodBeat.o(37976);
        return result;
    }
}
