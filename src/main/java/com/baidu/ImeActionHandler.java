/*
 * Handles an action value by switching the input type and the keymap. The values 1, 3 and 4 each
 * pick a type code and a keymap id, and any other value does nothing beyond a possible unlock key
 * press. After switching, it either turns on the accessibility easy-mode symbol setting or lays
 * out the active panel again, then sends a key press, switches the keymap and refreshes the mode.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class ImeActionHandler implements ActionListener {
    @Override // com.baidu.ActionListener
    public void onAction(int value) {
        AppMethodBeat.i(152163);
        InputModeController mode = ImeGlobal.imeService.inputModeController;
        // Read before switchType runs, so the easy-mode test below compares against the type group
        // that was active when the action arrived.
        int oldUntouchableType = mode.typeGroup;
        // When any lock is on, key code 4 is sent first, before the type changes.
        if (mode.isLockedAny()) {
            ImeGlobal.imeService.inputConnection.handleKeyPress2(4);
        }
        int keyEventKeymapId = -1;
        int iCode = -1;
        // For example, value 1 sets type code 17 and keymap 16, value 3 sets 33 and 32, and value
        // 4 sets 35 and 32.
        if (value != 1) {
            if (value != 3) {
                if (value == 4) {
                    iCode = 35;
                    keyEventKeymapId = 32;
                    mode.switchType((byte) iCode, false);
                }
            } else {
                iCode = 33;
                keyEventKeymapId = 32;
                mode.switchType((byte) iCode, false);
            }
        } else {
            iCode = 17;
            keyEventKeymapId = 16;
            mode.switchType((byte) iCode, false);
        }
        // Both stay -1 for any other value, so this whole block is skipped.
        if (iCode != -1 && keyEventKeymapId != -1) {
            boolean inEasyModeSymbol = false;
            // Easy-mode symbol is chosen only when accessibility is on, the action is 1 and the
            // previous type group was 32.
            if (AccessibilityHelper3.isEnabled() && value == 1 && oldUntouchableType == 32) {
                inEasyModeSymbol = true;
            }
            if (inEasyModeSymbol) {
                IptCoreManager.getCoreConfig().set(CoreConfigKeys.EASY_MODE_SYMBOL, true);
                mode.setTypeByCommand(mode.currentType);
                IptCoreManager.getPlatformEnv().switchKeyboard(mode.getKeymapId());
            } else if (!(ImeGlobal.imeService.inputConnection.getPanelManager() == null || ImeGlobal.imeService.inputConnection.getPanelManager().getActivePanel() == null || !ImeGlobal.imeService.inputConnection.currentState.isShowing())) {
                ImeInputController inputConnection2 = ImeGlobal.imeService.inputConnection;
                // The active panel is the open more-candidates panel, laid out again
                inputConnection2.applyPanel(inputConnection2.getPanelManager().getActivePanel());
            }
            ImeGlobal.imeService.inputConnection.handleKeyPress2(61450);
            KeyboardContext.getDependency().getKeyboardSwitcher().switchKeymap(keyEventKeymapId, iCode);
            ImeService imeService = ImeGlobal.imeService;
            imeService.inputModeController.refreshMode();
        }
        AppMethodBeat.o(152163);
    }
}
