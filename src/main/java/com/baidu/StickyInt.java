/*
 * Event carrying one int; instances compare equal by class and value, hashCode returns the value
 * so equal instances hash alike, and isSticky reports false.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class StickyInt implements Event {
    public int value;

    public StickyInt(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(91016);
        if (this == obj) {
            AppMethodBeat.o(91016);
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            AppMethodBeat.o(91016);
            return false;
        } else {
            boolean equal = this.value == ((StickyInt) obj).value;
            AppMethodBeat.o(91016);
            return equal;
        }
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override // com.baidu.Event
    public boolean isSticky() {
        return false;
    }
}
