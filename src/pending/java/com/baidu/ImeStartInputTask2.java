/*
 * Runs ImeService.startInputBody with arguments taken from the state array stored by the
 * constructor, and returns null.
 */
package com.baidu;

import android.view.inputmethod.EditorInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class ImeStartInputTask2 extends JoinPointBase {
    public ImeStartInputTask2(Object[] objArr) {
        super(objArr);
    }

    @Override // com.baidu.JoinPointBase
    public Object run(Object[] objArr) {
        AppMethodBeat.i(135516);
        Object[] objArr2 = this.state;
        // The state array must hold the service, the EditorInfo and the MethodInvocation in that
        // order, or the casts fail.
        ImeService.startInputBody((ImeService) objArr2[0], (EditorInfo) objArr2[1], (MethodInvocation) objArr2[2]);
        AppMethodBeat.o(135516);
        return null;
    }
}
