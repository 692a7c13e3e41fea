/*
 * Singleton IndexedStringProvider that maps int string resource ids to their strings. getString
 * first runs ensureInitialized, which builds keyArray and keyMap once under the class lock and
 * hands keyMap to loader to fill. It then looks the id up in keyArray, and on a miss reads it from
 * the application's Resources and stores what it got. initialized is set only after initKeys
 * returns.
 */
package com.baidu;

import android.content.res.Resources;
import android.util.SparseArray;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public final class KeyStringCache implements IndexedStringProvider {
    /**
     * volatile so the unlocked check in getInstance never sees a reference to a half-built
     * instance.
     */
    public static volatile KeyStringCache instance;
    public SparseArray<String> keyArray;
    public Map<String, Integer> keyMap;
    /**
     * volatile so the unlocked check in ensureInitialized sees the write made inside the lock.
     */
    public volatile boolean initialized;
    public Consumer5<Map<String, Integer>> loader;
    public Resources resources;
    public final String tag;

    public static KeyStringCache getInstance() {
        AppMethodBeat.i(90182);
        if (instance == null) {
            synchronized (KeyStringCache.class) {
                if (instance == null) {
                    instance = new KeyStringCache();
                }
            }
        }
        KeyStringCache keyStringCache = instance;
        AppMethodBeat.o(90182);
        return keyStringCache;
    }

    public KeyStringCache() {
        AppMethodBeat.i(90176);
        this.loader = new PreferenceKeyMapper();
        // The application in AppConfig3 must already be set when getInstance is first called.
        this.resources = AppConfig3.getApplication().getResources();
        this.tag = "PreferenceKeys";
        AppMethodBeat.o(90176);
    }

    public void initKeys(Map<String, Integer> keys) {
        AppMethodBeat.i(90191);
        long start = System.currentTimeMillis();
        this.loader.accept(keys);
        Logger5.info(this.tag, "initKeySparseArray Cost time " + (System.currentTimeMillis() - start) + ", count = " + keys.size());
        Logger5.info(this.tag, "keySparseArray = " + dumpKeys());
        AppMethodBeat.o(90191);
    }

    public final void ensureInitialized() {
        AppMethodBeat.i(90207);
        if (!this.initialized) {
            // This locks on the class object, while getString locks on this instance, so the two
            // sections do not exclude each other.
            synchronized (KeyStringCache.class) {
                if (!this.initialized) {
                    this.keyArray = new SparseArray<>();
                    this.keyMap = new HashMap<>(366);
                    initKeys(this.keyMap);
                    // Set only after initKeys returns; if loading throws, the flag stays false and
                    // the next call starts again with fresh maps.
                    this.initialized = true;
                }
            }
        }
        AppMethodBeat.o(90207);
    }

    @Override
    public String getString(int id) {
        AppMethodBeat.i(90216);
        ensureInitialized();
        String result;
        // SparseArray is not thread-safe, so the lookup and the insert happen under one lock.
        synchronized (this) {
            result = this.keyArray.get(id);
            if (result == null) {
                try {
                    result = this.resources.getString(id);
                } catch (Resources.NotFoundException e) {
                    Logger5.error(this.tag, "NotFoundException: getKey: " + id, e);
                }
                // A failed lookup stores null, and get returns null for it, so a missing id is
                // fetched and logged again on each call.
                this.keyArray.put(id, result);
            }
        }
        AppMethodBeat.o(90216);
        return result;
    }

    public String dumpKeys() {
        AppMethodBeat.i(90202);
        StringBuilder buffer = new StringBuilder();
        boolean first = true;
        // The output looks like "|1-a|2-b|": the first flag adds the leading bar once, and an
        // empty array gives "".
        for (int i = 0, length = this.keyArray.size(); i < length; i++) {
            int key = this.keyArray.keyAt(i);
            String val = this.keyArray.get(key);
            if (first) {
                buffer.append("|");
                first = false;
            }
            buffer.append(key).append("-").append(val).append("|");
        }
        String buffer2 = buffer.toString();
        AppMethodBeat.o(90202);
        return buffer2;
    }
}
