/*
 * Runs a deferred commitText call: run reads this.state as the command, InputConnection, text, a
 * boxed int and a MethodInvocation, in that order, and returns the boolean result boxed. The array
 * passed to run is not read.
 */
package com.baidu;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.scene.ui.TranslateEditorNewBar;

public class TranslateEditorTask3 extends JoinPointBase {
    public TranslateEditorTask3(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        AppMethodBeat.i(80726);
        Object[] objArr2 = this.state;
        Object boxBoolean = Boxing.boxBoolean(TranslateEditorNewBar.TranslateCommand.commitText((TranslateEditorNewBar.TranslateCommand) objArr2[0], (InputConnection) objArr2[1], (CharSequence) objArr2[2], Boxing.unboxInt(objArr2[3]), (MethodInvocation) objArr2[4]));
        AppMethodBeat.o(80726);
        return boxBoolean;
    }
}
