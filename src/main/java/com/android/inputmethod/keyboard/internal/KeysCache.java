/*
 * Deduplicates Key objects by their equals and hashCode, handing back the first instance stored
 * for each group of equal keys.
 */
package com.android.inputmethod.keyboard.internal;

import com.android.inputmethod.keyboard.Key;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;

/**
 * A keys cache for accessing consistent Key instances.
 */
public final class KeysCache {
    public final HashMap<Key,Key> mMap;

    public KeysCache() {
        AppMethodBeat.i(9169);
        mMap = new HashMap<>();
        AppMethodBeat.o(9169);
    }

    /**
     * After clearing, the next key equal to an old one becomes the new stored instance.
     */
    public void clear() {
        AppMethodBeat.i(9173);
        mMap.clear();
        AppMethodBeat.o(9173);
    }

    /**
     * Returns the stored instance equal to key, or on first sight stores key itself and returns
     * it. Callers must use the returned object, not their argument.
     */
    public Key get(final Key key) {
        AppMethodBeat.i(9177);
        final Key existingKey = mMap.get(key);
        if (existingKey != null) {
            AppMethodBeat.o(9177);
            return existingKey;
        }
        mMap.put(key, key);
        AppMethodBeat.o(9177);
        return key;
    }
}
