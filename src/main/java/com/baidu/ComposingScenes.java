/*
 * Holds the list of composing scenes that Gson reads from the "scenes" key, and compares and
 * hashes by that list's contents. The setter replaces the contents of the held list in place and
 * never swaps the reference.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ComposingScenes {
    /**
     * The field is final, so setSceneList can only change what is inside this list; a holder built
     * with null keeps null.
     */
    @SerializedName("scenes")
    public final List<ComposingScene> sceneList;

    public final List<ComposingScene> getSceneList() {
        return this.sceneList;
    }

    public final void setSceneList(List<ComposingScene> list) {
        AppMethodBeat.i(125495);
        // A null argument leaves the contents as they are; if the held list is null, the clear and
        // the addAll are both skipped, so nothing changes.
        if (list != null) {
            List<ComposingScene> current = this.getSceneList();
            if (current != null) {
                current.clear();
            }

            List<ComposingScene> target = this.getSceneList();
            if (target != null) {
                target.addAll(list);
            }
        }

        AppMethodBeat.o(125495);
    }

    public ComposingScenes(List<ComposingScene> sceneList) {
        this.sceneList = sceneList;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(125500);
        String s="ComposingScenes(sceneList=" + this.sceneList + ")";
        AppMethodBeat.o(125500);
        return s;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(125502);
        List<ComposingScene> list = this.sceneList;
        // A null list hashes to 0, which agrees with equals, because Intrinsics.areEqual treats
        // two null lists as equal.
        int hashC=list != null ? list.hashCode() : 0;
        AppMethodBeat.o(125502);
        return hashC;
    }

    @Override
    public boolean equals(Object o) {
        AppMethodBeat.i(125503);
        // The same reference returns true at once; null or any other type returns false.
        if (this != o) {
            if (o instanceof ComposingScenes) {
                ComposingScenes other = (ComposingScenes)o;
                if (!Intrinsics.areEqual(this.sceneList, other.sceneList)) {
                    AppMethodBeat.o(125503);
                    return false;
                }
            } else {
                AppMethodBeat.o(125503);
                return false;
            }
        }

        AppMethodBeat.o(125503);
        return true;
    }
}
