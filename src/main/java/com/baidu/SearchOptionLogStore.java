/*
 * Wraps the preference store named search_option_log in a lazily created singleton with int-keyed
 * byte, short and long access. saveVersion keeps key 0 as a version number and wipes the store
 * whenever that number changes, and commitPending calls apply on the store.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SearchOptionLogStore {
    public static volatile SearchOptionLogStore instance;
    public final PreferenceStore store;

    public SearchOptionLogStore() {
        AppMethodBeat.i(60214);
        this.store = KvStoreRegistry.manager.getPreference("search_option_log");
        AppMethodBeat.o(60214);
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the catch calls AppMethodBeat.o before rethrowing so each i call stays
     * paired.
     */
    public static SearchOptionLogStore getInstance() {
        AppMethodBeat.i(60211);
        if (instance == null) {
            // Locks on ImeConfig.class, not this class, so this shares a monitor with any code
            // that locks ImeConfig.
            synchronized (ImeConfig.class) {
                try {
                    if (instance == null) {
                        instance = new SearchOptionLogStore();
                    }
                } catch (Throwable e) {
                    AppMethodBeat.o(60211);
                    throw e;
                }
            }
        }
        SearchOptionLogStore searchOptionLogStore = instance;
        AppMethodBeat.o(60211);
        return searchOptionLogStore;
    }

    public final void saveVersion(String version) {
        AppMethodBeat.i(60220);
        // Example: "1.2.3" steps through 1, 10, 102, 1020 and ends at 10203; other characters are
        // skipped, so "1.2a" gives 102.
        int length = version.length();
        int i = 0;
        // Digits are appended as decimal places; each dot shifts the value by one more place.
        for (int index = 0; index < length; index++) {
            char charAt = version.charAt(index);
            if (charAt <= '9' && charAt >= '0') {
                i = (i * 10) + (charAt - '0');
            } else if (charAt == '.') {
                i *= 10;
            }
        }
        long storedVersion = i;
        // Key 0 defaults to 0, so the first call with a nonzero version clears the store; clear
        // runs before putLong so the new version survives the wipe.
        if (this.store.getLong(0, 0L) != storedVersion) {
            this.store.clear();
            this.store.putLong(0, storedVersion);
        }
        AppMethodBeat.o(60220);
    }

    public void commitPending() {
        AppMethodBeat.i(60224);
        this.store.apply();
        AppMethodBeat.o(60224);
    }

    public final int getShort(int key) {
        AppMethodBeat.i(60263);
        // Missing keys read as 0, and the short widens to int on return.
        short sh = this.store.getShort(key, (short) 0);
        AppMethodBeat.o(60263);
        return sh;
    }

    public final void putByte(int key, int value) {
        AppMethodBeat.i(60246);
        this.store.putByte(key, (byte) value);
        AppMethodBeat.o(60246);
    }

    public final void removeKey(int key) {
        AppMethodBeat.i(60255);
        this.store.remove(key);
        AppMethodBeat.o(60255);
    }
}
