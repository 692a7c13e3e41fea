/*
 * Value holder for a list of plugin models read from the "list" key. Its equality, hash and string
 * form all depend only on that list.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public final class PlModelList {

    @JsonKey("list")
    public List<PluginModel> list;

    public final List<PluginModel> getList() {
        return this.list;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(45870);
        String sb = "PlModelList(list=" + this.list + ")";
        AppMethodBeat.o(45870);
        return sb;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(45875);
        List<PluginModel> list = this.list;
        // A null list hashes to 0; otherwise the list's own hash is used, which keeps equal lists
        // hashing alike.
        int hashCode = list == null ? 0 : list.hashCode();
        AppMethodBeat.o(45875);
        return hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(45882);
        if (this == obj) {
            AppMethodBeat.o(45882);
            return true;
        }
        // instanceof also rejects null.
        if (!(obj instanceof PlModelList)) {
            AppMethodBeat.o(45882);
            return false;
        }
        // The two lists are compared through Preconditions4.areEqual.
        if (!Preconditions4.areEqual(this.list, ((PlModelList) obj).list)) {
            AppMethodBeat.o(45882);
            return false;
        }
        AppMethodBeat.o(45882);
        return true;
    }
}
