/*
 * Wraps an input pad so that a list of IptDutyManager objects sees duty, key-click and pad-switch
 * events around the parent class's handling. Until bindListeners supplies the list, listeners is
 * null and each override only defers to the parent. Switch paths clear manager duties for the
 * current pad, let the parent act, then delete duties for the argument. Key clicks are answered
 * from a manager before the parent is asked.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.iptcore.info.IptCoreDutyInfo;

import java.util.List;

/**
 * Forwards duty events to the registered duty managers.
 */
public class DutyListenerDispatcher extends ImePad {
    // Registered duty managers
    public List<IptDutyManager> listeners;

    // Sets the duty listener and the duty managers to notify
    public final void bindListeners(DutyInfoListener listener, List<IptDutyManager> dutyManagers) {
        AppMethodBeat.i(32473);
        setListener(listener);
        // Stores the caller's list itself, not a copy, so later changes to that list are seen by
        // the dispatch loops.
        listeners = dutyManagers;
        AppMethodBeat.o(32473);
    }

    @Override
    public final void dispatchDutyInfo(IptCoreDutyInfo dutyInfo) {
        AppMethodBeat.i(32510);
        if (listeners != null) {
            for (IptDutyManager dutyManager : listeners) {
                // Managers receive the info before the parent's dispatch runs.
                dutyManager.addDutyInfo(dutyInfo);
            }
        }
        super.dispatchDutyInfo(dutyInfo);
        AppMethodBeat.o(32510);
    }

    @Override
    public void actCnEnKey2(int func) {
        AppMethodBeat.i(32497);
        if (listeners != null) {
            for (IptDutyManager dutyManager : listeners) {
                // The pad id is read before super.actCnEnKey2 runs, so duties are cleared for the
                // pad in effect before the call.
                dutyManager.clearDuty(super.getCachedPadId());
            }
        }
        super.actCnEnKey2(func);
        if (listeners != null) {
            for (IptDutyManager dutyManager : listeners) {
                dutyManager.deleteDuty(func);
            }
        }
        AppMethodBeat.o(32497);
    }

    @Override
    public final IptCoreDutyInfo actKeyClickXY(int keyIndex, int keyId, int operation, int operationType, String symbolInput) {
        AppMethodBeat.i(32506);
        // The first manager with a non-null entry for this key index and operation type wins. The
        // parent is then never called, and AppMethodBeat.o runs before the early return to keep
        // the pair.
        if (listeners != null) {
            for (IptDutyManager dutyManager : listeners) {
                IptCoreDutyInfo dutyInfo = dutyManager.getDutyInfo(keyIndex, operationType);
                if (dutyInfo != null) {
                    AppMethodBeat.o(32506);
                    return dutyInfo;
                }
            }
        }
        IptCoreDutyInfo dutyInfo1 = super.actKeyClickXY(keyIndex, keyId, operation, operationType, symbolInput);
        if (listeners != null) {
            for (IptDutyManager dutyManager : listeners) {
                // The parent's result, even null, is stored in every manager under the same two
                // keys.
                dutyManager.setDutyInfo(keyIndex, operationType, dutyInfo1);
            }
        }
        AppMethodBeat.o(32506);
        return dutyInfo1;
    }

    @Override
    // Switch keyboard
    public void switchKeyboard(int type) {
        AppMethodBeat.i(32484);
        // Switching to the current pad is skipped unless it is one of the special pads
        boolean shouldSwitch = !(!InputUtils.isSymbolPad(type) && !InputUtils.isEmojiPad(type) && !InputUtils.isMorePad(type) && super.getCachedPadId() == type);
        // Example: with cached pad id 5 and type 5, when type is not a symbol, emoji or more pad,
        // shouldSwitch is false and neither the managers nor the parent are called.
        if (shouldSwitch) {
            if (listeners != null) {
                for (IptDutyManager dutyManager : listeners) {
                    dutyManager.clearDuty(super.getCachedPadId());
                }
            }
            super.switchKeyboard(type);
            if (listeners != null) {
                for (IptDutyManager dutyManager2 : listeners) {
                    dutyManager2.deleteDuty(type);
                }
            }
        }
        AppMethodBeat.o(32484);
    }
}
