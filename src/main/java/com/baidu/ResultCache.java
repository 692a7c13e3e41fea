/*
 * Stores permission-result callbacks under int keys so they can be added and dropped from any
 * thread, with every change made under the class monitor.
 */
package com.baidu;

import androidx.core.app.ActivityCompat;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * Single process-wide map from int key to ActivityCompat.OnRequestPermissionsResultCallback. INSTANCE is created when the class loads.
 */
public class ResultCache {


    public static ResultCache INSTANCE;
    /**
     * Guarded by the ResultCache class lock in put and remove, because HashMap alone does not
     * handle concurrent changes.
     */
    public Map<Integer, ActivityCompat.OnRequestPermissionsResultCallback> entries;

    static {
        AppMethodBeat.i(116225);
        INSTANCE = new ResultCache();
        AppMethodBeat.o(116225);
    }

    public static ResultCache getInstance() {
        return INSTANCE;
    }

    public ResultCache() {
        AppMethodBeat.i(116200);
        this.entries = new HashMap<>();
        AppMethodBeat.o(116200);
    }

    public final void put(int key, ActivityCompat.OnRequestPermissionsResultCallback value) {
        AppMethodBeat.i(116214);
        if (this.entries == null) {
            AppMethodBeat.o(116214);
            return;
        }
        // all instances share the class lock
        synchronized (ResultCache.class) {
            // Removing before putting ends the same way as a plain put: a repeated key replaces
            // its old callback and keeps one entry per key.
            if (this.entries.containsKey(key)) {
                this.entries.remove(key);
            }

            this.entries.put(key, value);
        }
        AppMethodBeat.o(116214);
    }

    public final void remove(int key) {
        AppMethodBeat.i(116220);
        synchronized (ResultCache.class) {
            // Removing a key that is absent does nothing.
            if (this.entries != null && this.entries.containsKey(key)) {
                this.entries.remove(key);
            }
        }
        AppMethodBeat.o(116220);
    }


}
