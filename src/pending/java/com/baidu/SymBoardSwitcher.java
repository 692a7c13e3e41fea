/*
 * Switches the input service to keyboard 1 and tracks a process-wide switching flag. canSwitch
 * allows a switch only when the service and its more-candidates view exist and that view is
 * hidden. keyboardFlags must also exist with index 1 false, and the service must not be in the
 * hard-keyboard candidate state. switchKeyboard does not call canSwitch itself.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class SymBoardSwitcher {
    /**
     * Static, so it is shared by every instance; only setSwitching writes it, and switchKeyboard
     * leaves it alone.
     */
    public static boolean switching;
    public ImeService imeService;

    public SymBoardSwitcher(ImeService imeService) {
        this.imeService = imeService;
    }

    public boolean canSwitch() {
        MoreCandView moreCandView;
        boolean[] flags;
        AppMethodBeat.i(136907);
        ImeService imeService = this.imeService;
        if (imeService == null || (moreCandView = imeService.moreCandView) == null || moreCandView.isShowing()) {
            AppMethodBeat.o(136907);
            return false;
        }
        ImeService currentService = this.imeService;
        boolean z = ((flags = currentService.keyboardFlags) == null || flags[1] || currentService.isHardKeyboardCandState()) ? false : true;
        AppMethodBeat.o(136907);
        return z;
    }

    public final void switchKeyboard() {
        AppMethodBeat.i(136908);
        Logger.log("bdimelog", "SymBoardSwitcher#switchKeyboard");
        ImeService imeService = this.imeService;
        if (imeService == null) {
            AppMethodBeat.o(136908);
            return;
        }
        imeService.keyboardController.select(1);
        // These static RuntimeState writes happen after select and before startRunner(0), and
        // nothing here resets them.
        RuntimeState.runFlags[81] = true;
        RuntimeState.runMode = 1;
        this.imeService.startRunner(0);
        AppMethodBeat.o(136908);
    }

    public static boolean isSwitching() {
        return switching;
    }

    public static void setSwitching(boolean value) {
        switching = value;
    }

    public void switchKeyboardNow() {
        AppMethodBeat.i(136905);
        switchKeyboard();
        AppMethodBeat.o(136905);
    }
}
