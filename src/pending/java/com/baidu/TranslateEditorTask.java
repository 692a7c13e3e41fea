/*
 * Runs a deferred call to TranslateEditorNewBar.invokeInputConnection using the state array given
 * at construction, and returns the call's boolean result boxed.
 */
package com.baidu;

import com.baidu.Boxing;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.scene.ui.TranslateEditorNewBar;

public class TranslateEditorTask extends Task {
    public TranslateEditorTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        AppMethodBeat.i(77715);
        Object[] objArr2 = this.state;
        // state must hold, in this order, the bar, the InputConnection, the text, a boxed int and
        // the CallJoinPoint; the argument passed to run is ignored.
        Object boxBoolean = Boxing.boxBoolean(TranslateEditorNewBar.invokeInputConnection((TranslateEditorNewBar) objArr2[0], (InputConnection) objArr2[1], (CharSequence) objArr2[2], Boxing.unboxInt(objArr2[3]), (CallJoinPoint) objArr2[4]));
        AppMethodBeat.o(77715);
        return boxBoolean;
    }
}
