/*
 * Holds the typed configuration keys of a shop item (id, title, local flag, auto-apply flag and
 * unlock mode) as shared static Key2 constants, with getters on the single INSTANCE returning
 * those same objects.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.api.UnlockMode;

public final class ShopItemKeys extends ConfigKeys {
    public static final ShopItemKeys INSTANCE;
    public static final ConfigKeys.Key2<Boolean> LOCAL;
    public static final ConfigKeys.Key2<Boolean> AUTO_APPLY;
    public static final ConfigKeys.Key2<UnlockMode> AUTO_APPLY_MODE;
    public static final ConfigKeys.Key2<Integer> ID;
    public static final ConfigKeys.Key2<String> TITLE;

    static {
        AppMethodBeat.i(59960);
        INSTANCE = new ShopItemKeys();
        // Each key is built from its string name and a null second argument; the getters add no
        // state, so any holder of INSTANCE sees these same key objects.
        ID = new ConfigKeys.Key2<>("id", null);
        TITLE = new ConfigKeys.Key2<>("title", null);
        LOCAL = new ConfigKeys.Key2<>("local", null);
        AUTO_APPLY = new ConfigKeys.Key2<>("auto_apply", null);
        AUTO_APPLY_MODE = new ConfigKeys.Key2<>("auto_apply_mode", null);
        AppMethodBeat.o(59960);
    }

    public final ConfigKeys.Key2<Boolean> getAUTO_APPLY() {
        return AUTO_APPLY;
    }

    public final ConfigKeys.Key2<UnlockMode> getAUTO_APPLY_MODE() {
        return AUTO_APPLY_MODE;
    }

    public final ConfigKeys.Key2<Boolean> getLOCAL() {
        return LOCAL;
    }

    public final ConfigKeys.Key2<Integer> getID() {
        return ID;
    }

    public final ConfigKeys.Key2<String> getTITLE() {
        return TITLE;
    }
}
