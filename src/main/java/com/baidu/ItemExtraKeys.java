/*
 * Holds one shared instance and two static typed keys, an Integer key named "type" and a String
 * key named "extra", all built once in the static initializer. The instance getters only return
 * those static keys, so every caller sees the same key objects.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ItemExtraKeys extends ConfigKeys {

    public static final ItemExtraKeys INSTANCE;
    public static final ConfigKeys.Key2<Integer> TYPE_KEY;
    public static final ConfigKeys.Key2<String> EXTRA_KEY;

    static {
        AppMethodBeat.i(60337);
        INSTANCE = new ItemExtraKeys();
        // "type" holds an Integer and "extra" a String. Neither has a default value.
        TYPE_KEY = new ConfigKeys.Key2<Integer>("type", null);
        EXTRA_KEY = new ConfigKeys.Key2<String>("extra", null);
        AppMethodBeat.o(60337);
    }

    public final ConfigKeys.Key2<String> getEXTRA_KEY() {
        return EXTRA_KEY;
    }

    public final ConfigKeys.Key2<Integer> getTYPE_KEY() {
        return TYPE_KEY;
    }
}
