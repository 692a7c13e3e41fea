/*
 * Holds either a value or an error; equality compares values, or else the errors' descriptions.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Arrays;

public final class Result4<V> {
    public final V value;
    public final Throwable error;

    public Result4(V value) {
        this.value = value;
        this.error = null;
    }

    public Result4(Throwable error) {
        this.error = error;
        this.value = null;
    }

    //region Getters

    public Throwable getError() {
        return error;
    }

    public V getValue() {
        return value;
    }
    //endregion

    //region Override methods

    @Override
    public boolean equals(Object other) {
        AppMethodBeat.i(44772);
        if (this == other) {
            AppMethodBeat.o(44772);
            return true;
        }

        if (!(other instanceof Result4)) {
            AppMethodBeat.o(44772);
            return false;
        }

        Result4<V> result = (Result4<V>) other;
        // Equal when both hold the same non-null value; results whose values are null go on to the
        // error check.
        boolean value = this.getValue() != null && this.getValue().equals(result.getValue());
        if (value) {
            AppMethodBeat.o(44772);
            return true;
        }

        // Errors match by toString, so two exceptions of the same class and message are equal; two
        // results holding neither a value nor an error are equal only when they are the same
        // object.
        boolean error = this.getError() != null && result.getError() != null
                && this.getError().toString().equals(result.getError().toString());
        AppMethodBeat.o(44772);
        return error;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(44775);
        // Hashes the error's description rather than the error itself, the same way equals
        // compares errors.
        int hashCode = Arrays.hashCode(new Object[]{getValue(),
                getError() == null ? null : getError().toString()});
        AppMethodBeat.o(44775);
        return hashCode;
    }
    //endregion
}
