package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.api.UnlockMode;

/**
 * Typed config keys for shop items. Each getter returns the same static key every time.
 */
public final class ShopItemKeys extends ConfigKeys {
    public static final ShopItemKeys INSTANCE;
    public static final ConfigKeys.Key<Boolean> LOCAL;
    public static final ConfigKeys.Key<Boolean> AUTO_APPLY;
    public static final ConfigKeys.Key<UnlockMode> AUTO_APPLY_MODE;
    public static final ConfigKeys.Key<Integer> ID;
    public static final ConfigKeys.Key<String> TITLE;

    static {
        AppMethodBeat.i(59960);
        // INSTANCE is built before any key is assigned. Its constructor must not read these
        // fields, because they are still null then.
        INSTANCE = new ShopItemKeys();
        // The key strings are the names used in stored item configs.
        ID = new ConfigKeys.Key<>("id", null, 2, null);
        TITLE = new ConfigKeys.Key<>("title", null, 2, null);
        LOCAL = new ConfigKeys.Key<>("local", null, 2, null);
        AUTO_APPLY = new ConfigKeys.Key<>("auto_apply", null, 2, null);
        AUTO_APPLY_MODE = new ConfigKeys.Key<>("auto_apply_mode", null, 2, null);
        AppMethodBeat.o(59960);
    }

    public final ConfigKeys.Key<Boolean> getAUTO_APPLY() {
        return AUTO_APPLY;
    }

    public final ConfigKeys.Key<UnlockMode> getAUTO_APPLY_MODE() {
        return AUTO_APPLY_MODE;
    }

    public final ConfigKeys.Key<Boolean> getLOCAL() {
        return LOCAL;
    }

    public final ConfigKeys.Key<Integer> getID() {
        return ID;
    }

    public final ConfigKeys.Key<String> getTITLE() {
        return TITLE;
    }
}
