/*
 * A model wrapping one list, mapped from the "list" key, with equality, hashing and a text form
 * all based on that list.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public final class InlineWhiteListModel {
    @JsonKey("list")
    public List<Object> whiteList;

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(54552);
        if (this == obj) {
            AppMethodBeat.o(54552);
            return true;
        }
        if (obj instanceof InlineWhiteListModel) {
            // Models are equal when Preconditions4.areEqual says their lists match. Any other
            // type, or null, gives false.
            if (Preconditions4.areEqual(whiteList, ((InlineWhiteListModel) obj)
                    .whiteList)) {
                AppMethodBeat.o(54552);
                return true;
            }
        }
        AppMethodBeat.o(54552);
        return false;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(54543);
        // The list must be non-null here, because hashCode is called on it directly and a null
        // list throws NullPointerException.
        int hashCode = this.whiteList.hashCode();
        AppMethodBeat.o(54543);
        return hashCode;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(54541);
        StringBuilder stringBuilder = new StringBuilder()
                .append("InputbarAndInlineWhiteModel(whiteList=").append(this.whiteList).append(
                        ')');
        AppMethodBeat.o(54541);
        return stringBuilder.toString();
    }

}
