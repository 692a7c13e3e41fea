/*
 * Static helpers that send the IME's private editor commands. Most of them post IntEvent(1) on
 * EventBus3 first; getCategory and restartInputView do not. The arguments go into a Bundle, and
 * performPrivateCommand is called on the current input connection only when it is an
 * EditorInputConnection. With any other connection, or none, the command is dropped silently, but
 * the event has already been posted. restartInputView takes another path: it finishes the Latin
 * input bridge and restarts it.
 */
package com.baidu;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class InputCommands
{
    public static void commitText(String str) {
        AppMethodBeat.i(147576);
        // Same as commitTextWithCallback with isCallback false.
        commitTextWithCallback(str, false);
        AppMethodBeat.o(147576);
    }
    
    public static void commitTextWithCallback(final String txt, final boolean isCallback) {
        AppMethodBeat.i(147577);
        // Null text does nothing: no event is posted and no command is sent.
        if (txt != null) {
            EventBus3.getDefault().post(new IntEvent(1));
            final Bundle bundle = new Bundle();
            // The text travels under the "commit" key and the flag under "isCallback".
            bundle.putString("commit", txt);
            bundle.putBoolean("isCallback", isCallback);
            final InputConnection currentInputConnection = ImeGlobal.imeService.getCurrentInputConnection();
            // Only an EditorInputConnection receives the command.
            if (currentInputConnection != null && currentInputConnection instanceof EditorInputConnection) {
                currentInputConnection.performPrivateCommand("clear_commit", bundle);
            }
        }
        AppMethodBeat.o(147577);
    }
    
    public static void setCategory(final String s) {
        AppMethodBeat.i(147578);
        if (s != null) {
            EventBus3.getDefault().post(new IntEvent(1));
            final Bundle bundle = new Bundle();
            // The category text reuses the "commit" key, and the command name is what tells it
            // apart from a text commit.
            bundle.putString("commit", s);
            final InputConnection currentInputConnection = ImeGlobal.imeService.getCurrentInputConnection();
            if (currentInputConnection != null && currentInputConnection instanceof EditorInputConnection) {
                currentInputConnection.performPrivateCommand("set_category", bundle);
            }
        }
        AppMethodBeat.o(147578);
    }
    
    public static void clearCategory() {
        AppMethodBeat.i(147579);
        EventBus3.getDefault().post(new IntEvent(1));
        final InputConnection currentInputConnection = ImeGlobal.imeService.getCurrentInputConnection();
        if (currentInputConnection != null && currentInputConnection instanceof EditorInputConnection) {
            // No arguments are needed, so a null Bundle is passed.
            currentInputConnection.performPrivateCommand("clear_category", (Bundle)null);
        }
        AppMethodBeat.o(147579);
    }
    
    public static CharSequence getCategory() {
        AppMethodBeat.i(147580);
        // This empty bundle is passed in and read back afterwards. If no EditorInputConnection is
        // present, or nothing is written under "get_category", getCharSequence returns null, and
        // so does this method.
        final Bundle bundle = new Bundle();
        final InputConnection currentInputConnection = ImeGlobal.imeService.getCurrentInputConnection();
        if (currentInputConnection != null && currentInputConnection instanceof EditorInputConnection) {
            currentInputConnection.performPrivateCommand("get_category", bundle);
        }
        final CharSequence charSequence = bundle.getCharSequence("get_category");
        AppMethodBeat.o(147580);
        return charSequence;
    }
    
    public static void setHintText(final String s) {
        AppMethodBeat.i(147581);
        // Unlike the other setters there is no null check, so a null hint is put into the bundle
        // and sent as is.
        EventBus3.getDefault().post(new IntEvent(1));
        final Bundle bundle = new Bundle();
        bundle.putString("hint_text", s);
        final InputConnection currentInputConnection = ImeGlobal.imeService.getCurrentInputConnection();
        if (currentInputConnection != null && currentInputConnection instanceof EditorInputConnection) {
            currentInputConnection.performPrivateCommand("set_hint", bundle);
        }
        AppMethodBeat.o(147581);
    }
    
    /**
     * Only acts when Latin input is enabled. It finishes the current input and then restarts it.
     * With true, a synthetic EditorInfo is used whose packageName comes from
     * AppConfig3.titleText. With false, the current editor info is used.
     */
    public static void restartInputView(final boolean actionId) {
        AppMethodBeat.i(147582);
        if (ImeGlobal.isLatinInputEnabled()) {
            // The finish always comes before the start within this method, in both branches.
            LatinInputBridge.getInstance().onFinishInput(true);
            if (actionId) {
                final EditorInfo editorInfo = new EditorInfo();
                // These fields are fixed constants. Only packageName comes from app state.
                editorInfo.actionId = 3;
                editorInfo.imeOptions = 3;
                editorInfo.inputType = 524465;
                editorInfo.packageName = AppConfig3.titleText;
                LatinInputBridge.getInstance().onStartInput(editorInfo, false);
            }
            else {
                // Both branches pass false as the second argument to onStartInput.
                LatinInputBridge.getInstance().onStartInput(ImeGlobal.imeService.getCurrentInputEditorInfo(), false);
            }
        }
        AppMethodBeat.o(147582);
    }
}
