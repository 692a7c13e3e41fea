/*
 * The constructor hands the weak reference to Preconditions4.checkNotNullParameter under the label
 * weakRef, then records trace entry and exit.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.ref.WeakReference;

public final class WeakReferenceHolder<T> {
    public WeakReferenceHolder(WeakReference<T> weakReference) {
        Preconditions4.checkNotNullParameter(weakReference, "weakRef");
        AppMethodBeat.i(23627);
        AppMethodBeat.o(23627);
    }
}
