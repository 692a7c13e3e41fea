package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Single shared set of item-extra config keys, created once in static init.
 */
public final class ItemExtraKeys extends ConfigKeys {

    public static final ItemExtraKeys INSTANCE;
    public static final ConfigKeys.ValueKey<Integer> TYPE_KEY;
    public static final ConfigKeys.ValueKey<String> EXTRA_KEY;

    static {
        AppMethodBeat.i(60337);
        INSTANCE = new ItemExtraKeys();
        // "type" holds an Integer and "extra" a String. Apart from that, both keys use the same
        // constructor arguments.
        TYPE_KEY = new ConfigKeys.ValueKey<Integer>("type", null, 2, null);
        EXTRA_KEY = new ConfigKeys.ValueKey<String>("extra", null, 2, null);
        AppMethodBeat.o(60337);
    }

    public final ConfigKeys.ValueKey<String> getEXTRA_KEY() {
        return EXTRA_KEY;
    }

    public final ConfigKeys.ValueKey<Integer> getTYPE_KEY() {
        return TYPE_KEY;
    }
}
