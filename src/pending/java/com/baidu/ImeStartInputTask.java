/*
 * Defers one ImeService.startInput call whose service, EditorInfo and MethodInvocation come from
 * the array given at construction; run returns null.
 */
package com.baidu;

import android.view.inputmethod.EditorInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class ImeStartInputTask extends JoinPointBase {
    public ImeStartInputTask(Object[] state) {
        super(state);
    }

    // Calls ImeService with the arguments captured at construction
    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(136057);
        Object[] state = this.state;
        // args is ignored. Indexes 0 to 2 must hold these three types, or the casts throw.
        ImeService.startInput((ImeService) state[0], (EditorInfo) state[1], (MethodInvocation) state[2]);
        AppMethodBeat.o(136057);
        return null;
    }
}
