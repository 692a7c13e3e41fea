/*
 * Holds the list of verification actions that Gson reads from the JSON key "actions" and gives it
 * value semantics. Equality compares the lists through Preconditions4.areEqual, the hash is the
 * list's hash, and toString prints the list inside "Entity(...)".
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ActionsEntity {
    /**
     * The JSON key is fixed by the annotation, so renaming the Java field does not change how
     * documents are parsed.
     */
    @SerializedName("actions")
    public List<VerificationAction> actions;

    public final List<VerificationAction> getActions() {
        return this.actions;
    }

    @Override
    public boolean equals(Object o) {
        AppMethodBeat.i(145970);
        if (this == o) {
            AppMethodBeat.o(145970);
            return true;
        }
        if (!(o instanceof ActionsEntity)) {
            AppMethodBeat.o(145970);
            return false;
        }
        ActionsEntity entity = (ActionsEntity) o;
        // Two entities are equal exactly when their action lists compare equal through
        // Preconditions4.areEqual; no other state takes part.
        if(!Preconditions4.areEqual(actions, entity.actions)) {
            AppMethodBeat.o(145970);
            return false;
        }
        AppMethodBeat.o(145970);
        return true;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(145969);
        int hashCode = actions.hashCode();
        AppMethodBeat.o(145969);
        return hashCode;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(145968);
        String str = "Entity(actions=" + actions + ")";
        AppMethodBeat.o(145968);
        return str;
    }
}
