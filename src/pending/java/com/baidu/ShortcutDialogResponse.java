/*
 * Gson-mapped response holding a list of shortcut dialog entries, which ShortcutListAdapter turns
 * into a single dialog. Equality, hashing and the text form depend only on that list.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class ShortcutDialogResponse {
    @SerializedName("list")
    public List<ShortcutDialogInfo> list;

    public final ShortcutDialogInfo toShortcutDialog() {
        AppMethodBeat.i(95747);
        // Each call builds a new adapter over the list and returns its resolve result unchanged.
        ShortcutDialogInfo dialog = new ShortcutListAdapter(this.list).resolve();
        AppMethodBeat.o(95747);
        return dialog;
    }

    @Override
    public boolean equals(Object other) {
        AppMethodBeat.i(95763);
        if (this == other) {
            AppMethodBeat.o(95763);
            return true;
        } else if (!(other instanceof ShortcutDialogResponse)) {
            AppMethodBeat.o(95763);
            return false;
        } else {
            // Objects of another type are never equal; two responses compare only their lists,
            // through KotlinChecks.areEqual.
            boolean listEquals = KotlinChecks.areEqual(this.list, ((ShortcutDialogResponse) other).list);
            AppMethodBeat.o(95763);
            return listEquals;
        }
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(95760);
        int hashCode = this.list.hashCode();
        AppMethodBeat.o(95760);
        return hashCode;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(95758);
        // Example: a list that prints as [a, b] gives ShortcutDialogResponse(list=[a, b]).
        String str = "ShortcutDialogResponse(list=" + this.list + ")";
        AppMethodBeat.o(95758);
        return str;
    }
}
