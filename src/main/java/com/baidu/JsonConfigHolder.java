/*
 * Lazily creates one process-wide holder of a JSONObject, starting empty, and hands the same
 * holder to every caller of getInstance; getData returns the live object, so changes made through
 * it are seen by all callers.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONObject;

public class JsonConfigHolder {
    /**
     * Volatile so the double-checked lock in getInstance never publishes a partly built instance
     * to another thread.
     */
    public static volatile JsonConfigHolder instance;
    public JSONObject data;

    public JsonConfigHolder() {
        AppMethodBeat.i(148665);
        data = new JSONObject();
        AppMethodBeat.o(148665);
    }

    public static JsonConfigHolder getInstance() {
        AppMethodBeat.i(148666);
        if (instance == null) {
            synchronized (JsonConfigHolder.class) {
                try {
                    // Checked again under the lock because another thread may have created the
                    // instance between the first check and taking the lock.
                    if (instance == null) {
                        instance = new JsonConfigHolder();
                    }
                } catch (Throwable t) {
                    AppMethodBeat.o(148666);
                    throw t;
                }
            }
        }
        JsonConfigHolder holder = instance;
        AppMethodBeat.o(148666);
        return holder;
    }

    public JSONObject getData() {
        return this.data;
    }
}
