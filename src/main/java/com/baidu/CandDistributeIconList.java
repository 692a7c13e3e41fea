/*
 * Holds a list of candidate distribution icons and gives it value semantics: equality and hash
 * code follow that single list, and toString prints it under the name list, matching the JsonKey
 * name on the field.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public final class CandDistributeIconList {
    @JsonKey("list")
    public List<CandDistributeIcon> items;

    public final List<CandDistributeIcon> getItems() {
        return this.items;
    }

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(133872);
        if (this == obj) {
            AppMethodBeat.o(133872);
            return true;
        } else if (!(obj instanceof CandDistributeIconList)) {
            AppMethodBeat.o(133872);
            return false;
        } else if (!Preconditions4.areEqual(this.items, ((CandDistributeIconList) obj).items)) {
            AppMethodBeat.o(133872);
            return false;
        } else {
            AppMethodBeat.o(133872);
            return true;
        }
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(133871);
        // Uses the list's own hash, which agrees with equals because the list is the only field it
        // compares.
        int hashCode = this.items.hashCode();
        AppMethodBeat.o(133871);
        return hashCode;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(133870);
        // Example: a list holding icons a and b prints as CandDistributeIconList(list=[a, b]),
        // using the list's own toString.
        String str = "CandDistributeIconList(list=" + this.items + ')';
        AppMethodBeat.o(133870);
        return str;
    }
}
