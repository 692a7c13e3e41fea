/*
 * Gate whose isOpen commits a word to the current editor and reports open. Before committing it
 * can delete up to 15 characters before the cursor. Afterwards it either hides the keyboard and,
 * 300 ms later, sends Enter or the editor action, or it notifies the controller and restarts the
 * runner.
 */
package com.baidu;

import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.stats.impl.LongLogStats;

public class WordClickAction implements Gate {

    public String inputText;
    public boolean deleteSurrounding;
    public boolean hideKeyboard;

    public WordClickAction(String input, boolean deleteSur, boolean hideKey) {
        inputText = input;
        deleteSurrounding = deleteSur;
        hideKeyboard = hideKey;
    }

    @Override
    public boolean isOpen() {
        AppMethodBeat.i(67689);
        // Null text skips every step but still returns true.
        if (inputText == null) {
            AppMethodBeat.o(67689);
            return true;
        }
        if (deleteSurrounding) {
            ImeService svc = ImeGlobal.imeService;
            if (svc != null) {
                InputConnection ic = svc.getCurrentInputConnection();
                if (ic != null)
                  ic.deleteSurroundingText(15, 0);
            }
        }
        ImeGlobal.imeService.inputController.commit(inputText);
        if (hideKeyboard) {
            scheduleEditorAction();
            ImeGlobal.imeService.hideSoft(true);
        } else {
            ImeGlobal.imeService.imeController.onCommitted();
            ImeGlobal.imeService.runnerState.needsRun = true;
            ImeGlobal.imeService.startRunner(0);
        }
        AppMethodBeat.o(67689);
        return true;
    }

    public final void scheduleEditorAction() {
        AppMethodBeat.i(67696);
        int option = ImeGlobal.imeService.editorAction;
        // A negative action, or one whose getHighOption is above 255, falls back to 0, which the
        // handler turns into an Enter key.
        if (option < 0 || ImeGlobal.imeService.getHighOption(option) > 255) {
            option = 0;
        }
        // The no-argument Handler posts to the calling thread's Looper, so that thread must have
        // one.
        Handler h = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                AppMethodBeat.i(147823);
                int op = msg.arg1;
                // Action 0 or 1 sends KEYCODE_ENTER (66) down and up and records a stat; any other
                // value is masked to its low 8 bits, e.g. 6 stays 6, and performed as an editor
                // action.
                if (op == 0 || op == 1) {
                    ImeGlobal.imeService.sendDownUpKeyEvents(66);
                    ServiceLocator5.get(LongLogStats.class).record(3,
                            String.valueOf(10));

                } else {
                    InputConnection ic = ImeGlobal.imeService.getCurrentInputConnection();
                    if (ic != null)
                      ic.performEditorAction(op & 255);
                }
                AppMethodBeat.o(147823);
            }
        };
        Message msg = Message.obtain();
        msg.arg1 = option;
        h.sendMessageDelayed(msg, 300);
        AppMethodBeat.o(67696);
    }

}
