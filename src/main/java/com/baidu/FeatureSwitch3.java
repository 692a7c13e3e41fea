/*
 * Decides whether a prompt may be shown by combining a persisted on/off switch with the live
 * keyboard state. The switch is read once from a preference store and cached in static fields.
 * reset restores the defaults so the next load reads the store again.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.pub.PreferenceKeys;

public class FeatureSwitch3 {
    /**
     * Defaults to true, and this is also the answer while the store cannot be read.
     */
    public static boolean enabled = true;
    public static boolean loaded = false;

    public static void reset() {
        enabled = true;
        loaded = false;
    }

    /**
     * Changes only the cached value and writes nothing to the store. If the store has not been
     * read yet, the next loadEnabled call overwrites this value.
     */
    public static void setEnabled(boolean z) {
        enabled = z;
    }

    public static boolean loadEnabled() {
        AppMethodBeat.i(141677);
        if (!loaded) {
            String key = PreferenceKeys.getInstance().getKey(354);
            PreferenceStore preferenceStore = AppPrefs.legacyLog;
            // When the store is not ready, loaded stays false so a later call retries, and the
            // current cached value is returned meanwhile.
            if (preferenceStore != null) {
                enabled = preferenceStore.getBoolean(key, true);
                loaded = true;
            }
        }
        boolean z = enabled;
        AppMethodBeat.o(141677);
        return z;
    }

    public static boolean isFeatureEnabled() {
        return ImeGlobal.featureFlags[85];
    }

    public static boolean canShowPrompt() {
        AppMethodBeat.i(141676);
        // The checks run in order and any failing one returns false: first the persisted switch,
        // then the ROM restriction, then the package comparison and the Latin bridge.
        if (!loadEnabled()) {
            AppMethodBeat.o(141676);
            return false;
        } else if (DeviceRomInfo.isRestricted()) {
            AppMethodBeat.o(141676);
            return false;
        } else if (AppConfig3.getApplication().getPackageName().equals(AppConfig3.getPackageName2()) || LatinInputBridge.isEnabled()) {
            AppMethodBeat.o(141676);
            return false;
        } else {
            // If any of these three global flags is set the prompt is denied. The service checks
            // are skipped when no service is running.
            if (!ImeGlobal.featureFlags[21] && !ImeGlobal.featureFlags[80] && !ImeGlobal.featureFlags[29]) {
                ImeService imeService = ImeGlobal.imeService;
                if (imeService != null) {
                    InputModeController inputModeController = imeService.inputModeController;
                    // Any positive getHwMode value denies the prompt.
                    if (inputModeController != null && inputModeController.getHwMode() > 0) {
                        AppMethodBeat.o(141676);
                        return false;
                    }
                    CandState candState = ImeGlobal.imeService.candState;
                    if (candState instanceof TinyVoiceFloatState || candState instanceof SpecialFloatMarker) {
                        AppMethodBeat.o(141676);
                        return false;
                    }
                }
                // Once past the earlier checks, every keyboard mode except 2 allows the prompt.
                boolean z = ImeGlobal.keyboardMode != 2;
                AppMethodBeat.o(141676);
                return z;
            }
            AppMethodBeat.o(141676);
            return false;
        }
    }
}
