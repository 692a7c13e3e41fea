/*
 * Calls ImeService.startInputBody with arguments taken from the state array, which must hold an
 * ImeService, an EditorInfo, a boxed boolean and a MethodInvocation in that order. The objArr
 * passed to run is ignored, and run returns null.
 */
package com.baidu;

import android.view.inputmethod.EditorInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class StartInputTask extends JoinPointBase {
    public StartInputTask(Object[] objArr) {
        super(objArr);
    }

    @Override // com.baidu.JoinPointBase
    public Object run(Object[] objArr) {
        AppMethodBeat.i(135559);
        Object[] objArr2 = this.state;
        ImeService.startInputBody((ImeService) objArr2[0], (EditorInfo) objArr2[1], Boxing.unboxBoolean(objArr2[2]), (MethodInvocation) objArr2[3]);
        AppMethodBeat.o(135559);
        return null;
    }
}
