/*
 * Chooses the implementation that applies a downloaded patch. The single instance registers one
 * patcher per patch format that the build flags enable, under the keys "4", "3" and "2".
 * getPatchKeys reports those keys, and hasPatchers and hasV3OrV4Patcher answer capability
 * questions. getPatcher maps a type key to its patcher or to a shared fallback. The map is filled
 * in the constructor and only read by the other methods.
 */
package com.vivo.upgradelibrary.common.patch;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.utils.BuildFlags;

public final class PatchManager {
    /** The library's one patch manager. */
    public static final PatchManager instance = new PatchManager();

    public final ArrayMap patchers;
    /**
     * Returned by getPatcher for any key with no registered patcher, including null.
     */
    public final UnsupportedPatcher defaultPatcher;

    public PatchManager() {
        AppMethodBeat.i(110156);
        this.patchers = new ArrayMap();
        this.defaultPatcher = new UnsupportedPatcher();
        if (BuildFlags.isV4Enabled()) {
            Logger2.debug("PatchManager", "patcher v4 enable");
            patchers.put("4", new WtupPatcher());
        }
        if (BuildFlags.isV3Enabled()) {
            Logger2.debug("PatchManager", "patcher v3 enable");
            patchers.put("3", new SfPatcher());
        }
        if (BuildFlags.isV2Enabled()) {
            Logger2.debug("PatchManager", "patcher v2 enable");
            patchers.put("2", new V2Patcher());
        }
        AppMethodBeat.o(110156);
    }

    public final String getPatchKeys() {
        AppMethodBeat.i(110172);
        // ArrayMap orders keys by hash code, and "2", "3", "4" hash to 50, 51, 52, so with all
        // three flags on this yields "2|3|4". With none on, the join is empty and becomes "0".
        String patches = TextUtils.join("|", this.patchers.keySet().toArray(new String[0]));
        if (TextUtils.isEmpty(patches)) {
            patches = "0";
        }
        AppMethodBeat.o(110172);
        return patches;
    }

    public final boolean hasPatchers() {
        AppMethodBeat.i(110162);
        boolean hasPatches = this.patchers.size() > 0;
        AppMethodBeat.o(110162);
        return hasPatches;
    }

    public final boolean hasV3OrV4Patcher() {
        AppMethodBeat.i(110180);
        boolean hasV3OrV4Patcher = this.patchers.containsKey("3") || this.patchers.containsKey("4");
        AppMethodBeat.o(110180);
        return hasV3OrV4Patcher;
    }

    public final Patcher getPatcher(String type) {
        AppMethodBeat.i(110184);
        Patcher patcher = (Patcher) this.patchers.get(type);
        if (patcher == null) {
            patcher = this.defaultPatcher;
        }
        AppMethodBeat.o(110184);
        return patcher;
    }
}
