/*
 * Calls ImeService.handleEditorInfo with the first three entries of the inherited state array,
 * cast to ImeService, EditorInfo and MethodInvocation. Entries of the wrong type throw
 * ClassCastException. run ignores its own args and returns null.
 */
package com.baidu;

import android.view.inputmethod.EditorInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class InputViewTask extends JoinPointBase {
    public InputViewTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(136059);
        ImeService.handleEditorInfo((ImeService) this.state[0], (EditorInfo) this.state[1], (MethodInvocation) this.state[2]);
        AppMethodBeat.o(136059);
        return null;
    }
}
