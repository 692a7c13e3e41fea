/*
 * Works out whether input prediction should be on, sends that choice to the core config, and asks
 * the core platform to react to a cursor move. It also checks whether a cursor report matches the
 * cached tag, resetting composition when it does not. Every method brackets its body with matching
 * AppMethodBeat.i/o calls, and each return path calls o first.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class CompositionHandler extends PredictorBase {
    @Override
    public boolean isPredictable() {
        // Checks run in order: an ImeModeState disables prediction, input type 17 or the
        // accessibility helper enables it, and only then does stored preference 293 decide,
        // defaulting to false.
        AppMethodBeat.i(145821);
        ImeService service = ImeGlobal.imeService;
        if (service.modeState instanceof ImeModeState) {
            AppMethodBeat.o(145821);
            return false;
        }
        InputModeController mode = service.inputModeController;
        if (mode != null && mode.currentType == 17) {
            AppMethodBeat.o(145821);
            return true;
        } else if (AccessibilityHelper3.isEnabled()) {
            AppMethodBeat.o(145821);
            return true;
        } else {
            boolean enabled = AppPrefs.legacyLog.getBoolean(293, false);
            AppMethodBeat.o(145821);
            return enabled;
        }
    }

    @Override
    public void onClear() {
    }

    @Override
    public void syncSwitch() {
        AppMethodBeat.i(145822);
        // The core only picks up a changed isPredictable result when this runs again.
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.PREDICTION, isPredictable());
        AppMethodBeat.o(145822);
    }

    @Override
    public void predict() {
        AppMethodBeat.i(145823);
        IptCoreManager.getPlatformEnv().actEditCursorChange();
        AppMethodBeat.o(145823);
    }

    @Override
    public boolean isCursorUnchanged(int cursorPos, int selPos1, int selPos2, int selPos3) {
        AppMethodBeat.i(145820);
        // Equal selPos2 and selPos3 give false. Otherwise, with selPos2=5 and a 3-character tag,
        // cursorPos 8 gives true and cursorPos 9 resets composition (unless the panel is locked)
        // and gives false; a null tag gives true.
        if (selPos2 != selPos3) {
            String skinTag = ImeGlobal.cachedSkinTag;
            if (skinTag != null && cursorPos - selPos2 != skinTag.length()) {
                if (!ImeGlobal.imeService.inputHandler.panel.isLocked()) {
                    ImeGlobal.imeService.inputHandler.resetComposing();
                }
                AppMethodBeat.o(145820);
                return false;
            }
            AppMethodBeat.o(145820);
            return true;
        }
        AppMethodBeat.o(145820);
        return false;
    }

    public void setComposingFlag(boolean z) {
        AppMethodBeat.i(145824);
        InputModeController mode = ImeGlobal.imeService.inputModeController;
        // Once set, featureFlags[9] is never cleared here.
        this.suspended = (mode == null || mode.currentType != 17) && z && isPredictionEnabled();
        if (this.suspended) {
            ImeGlobal.featureFlags[9] = true;
        }
        AppMethodBeat.o(145824);
    }
}
