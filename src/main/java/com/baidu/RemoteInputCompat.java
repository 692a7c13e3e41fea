/*
 * Converts arrays of this type to android.app.RemoteInput arrays element by element through
 * toRemoteInput. A null array maps to null.
 */
package com.baidu;

import android.app.RemoteInput;

public final class RemoteInputCompat {
    /**
     * An empty array yields an empty array without any call to toRemoteInput. Otherwise the
     * elements are converted in index order.
     */
    public static RemoteInput[] toRemoteInputs(RemoteInputCompat[] inputs) {
        RemoteInput[] ret = null;
        if (inputs == null) {
            return null;
        }
        ret = new RemoteInput[inputs.length];
        for (int i = 0; i < ret.length; i++) {
            RemoteInputCompat inputCompat = inputs[i];
            ret[i] = toRemoteInput(inputCompat);
        }
        return ret;
    }

    public String getResultKey() {
        throw null;
    }

    public static RemoteInput toRemoteInput(RemoteInputCompat remoteInputCompat) {
        remoteInputCompat.getResultKey();
        throw null;
    }
}
