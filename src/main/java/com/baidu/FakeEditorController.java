/*
 * Redirects keyboard input into an in-app FakeEditorView and later restores normal input. attach
 * wraps the view in a SearchInputConnection, makes it the active input connection, installs a
 * pass-all action filter and this object as the key filter, then resets the candidate bar. detach
 * removes both filters, clears the fake text, posts the opposite event and drops the connection.
 * While attached, accept blocks key code 7 with a toast, and clearText and commit act only when
 * the current connection is an EditorInputConnection.
 */
package com.baidu;

import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.fakeview.FakeEditorView;
import com.baidu.input_vivo.R;

public class FakeEditorController implements CandidateViewContract.KeyFilter {
    public EditorInputConnection fakeEditor;
    public static boolean enabled;
    public CandidateViewContract inputManager;

    /**
     * The candidate-view state is captured once here, and attach and detach both act on that same
     * object.
     */
    public FakeEditorController() {
        AppMethodBeat.i(142515);
        this.inputManager = ServiceLocator2.get(ImeCoreApi.class).getState();
        AppMethodBeat.o(142515);
    }

    /**
     * Installs the fake connection first, then the filters, then posts IntEvent(1). Detach
     * reverses this with IntEvent(0).
     */
    public void attach(FakeEditorView fakeEditorView) {
        AppMethodBeat.i(142516);
        this.fakeEditor = new SearchInputConnection(fakeEditorView, new TextView(fakeEditorView.getContext()), true);
        // From this point, text typed on the keyboard goes to the fake editor instead of the host
        // app's field.
        ServiceLocator2.get(ImeInputProvider.class).setInputConnection(this.fakeEditor);
        this.inputManager.setActionFilter(new CandidateViewContract.ActionFilter() {

            @Override
            public boolean allow() {
                return true;
            }
        });
        EventBus3.getDefault().post(new IntEvent(1));
        this.inputManager.setKeyFilter(this);
        this.inputManager.refresh();
        this.inputManager.setCompact(false);
        this.inputManager.setVisible(false);
        this.inputManager.setCandMode(false);
        ImeGlobal.imeService.candViewWrapper.reset();
        AppMethodBeat.o(142516);
    }

    public void detach() {
        AppMethodBeat.i(142517);
        // Calling detach without a prior attach, or calling it twice, does nothing, because
        // fakeEditor is null.
        if (this.fakeEditor == null) {
            AppMethodBeat.o(142517);
            return;
        }
        this.inputManager.setActionFilter((CandidateViewContract.ActionFilter) null);
        this.inputManager.setKeyFilter((CandidateViewContract.KeyFilter) null);
        this.fakeEditor.clearText(false);
        EventBus3.getDefault().post(new IntEvent(0));
        this.inputManager.setSticky(true);
        this.fakeEditor = null;
        AppMethodBeat.o(142517);
    }

    public void clearText() {
        AppMethodBeat.i(142518);
        InputConnection currentInputConnection = ImeGlobal.imeService.getCurrentInputConnection();
        // The clear is sent as the private command "clear_text". It is skipped when another app's
        // editor is the current connection.
        if (currentInputConnection instanceof EditorInputConnection) {
            ((EditorInputConnection) currentInputConnection).performPrivateCommand("clear_text", null);
        }
        AppMethodBeat.o(142518);
    }

    public void commit(String str) {
        AppMethodBeat.i(142519);
        if (ImeGlobal.imeService.getCurrentInputConnection() instanceof EditorInputConnection) {
            InputCommands.commitText(str);
        }
        AppMethodBeat.o(142519);
    }

    /**
     * Key code 7 shows a "function disabled" toast and returns true. Every other code returns
     * false.
     */
    @Override
    public boolean accept(int i) {
        AppMethodBeat.i(142520);
        if (i != 7) {
            AppMethodBeat.o(142520);
            return false;
        }
        ToastUtil.showMessage(R.string.aremotion_others_function_disable, false);
        AppMethodBeat.o(142520);
        return true;
    }
}
