package com.baidu;

import org.aspectj.runtime.internal.Conversions;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.scene.ui.TranslateEditorNewBar;

public class TranslateEditorTask2 extends JoinPointBase {
    public TranslateEditorTask2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(82619);
        Object[] state = this.state;
        // state must hold the editor bar, the input connection and the invocation in that order.
        // The result passes through Conversions.booleanObject to be returned as Object.
        Object result = Conversions.booleanObject(TranslateEditorNewBar.invokeOriginal((TranslateEditorNewBar) state[0], (InputConnection) state[1], (MethodInvocation) state[2]));
        AppMethodBeat.o(82619);
        return result;
    }
}
