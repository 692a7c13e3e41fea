/*
 * Wraps an InputConnection that may be null and forwards the platform editing calls to it,
 * returning null, 0 or false when it is absent. Most calls that edit text or move the selection
 * first notify CandidateText.getInstance().onTextEdit(). Commit and composing calls go through
 * CommitHelper when CommitHelper.isEnabled() is true. finishComposingText adds two steps: an
 * optional recommit of the whole field, and fixVivoCommitText, which may switch on a stored
 * preference. Calls added in later platform releases are guarded by Build.VERSION.SDK_INT and
 * return a default on older releases.
 */
package com.baidu;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.oem.VIVOUtils;

public class InputConnectionWrapper implements InputConnection, ConnectionProvider {
    /**
     * May be null. It is final, so a wrapper stays bound to one connection, and a new connection
     * needs a new wrapper.
     */
    public final InputConnection connection;

    public InputConnectionWrapper(InputConnection connection) {
        this.connection = connection;
    }

    @Override // android.view.inputmethod.InputConnection
    public CharSequence getSelectedText(int flags) {
        AppMethodBeat.i(134585);
        InputConnection inputConnection = this.connection;
        // A missing connection yields null, the same default the other read methods use.
        if (inputConnection == null) {
            AppMethodBeat.o(134585);
            return null;
        }
        CharSequence selectedText = inputConnection.getSelectedText(flags);
        AppMethodBeat.o(134585);
        return selectedText;
    }

    @Override // android.view.inputmethod.InputConnection
    public CharSequence getTextAfterCursor(int n, int flags) {
        AppMethodBeat.i(134584);
        InputConnection inputConnection = this.connection;
        if (inputConnection == null) {
            AppMethodBeat.o(134584);
            return null;
        }
        CharSequence textAfterCursor = inputConnection.getTextAfterCursor(n, flags);
        AppMethodBeat.o(134584);
        return textAfterCursor;
    }

    @Override // android.view.inputmethod.InputConnection
    public CharSequence getTextBeforeCursor(int n, int flags) {
        AppMethodBeat.i(134582);
        InputConnection inputConnection = this.connection;
        if (inputConnection == null) {
            AppMethodBeat.o(134582);
            return null;
        }
        CharSequence textBeforeCursor = inputConnection.getTextBeforeCursor(n, flags);
        AppMethodBeat.o(134582);
        return textBeforeCursor;
    }

    @Override // android.view.inputmethod.InputConnection
    public int getCursorCapsMode(int reqModes) {
        AppMethodBeat.i(134588);
        InputConnection inputConnection = this.connection;
        // With no connection, 0 is returned, which means no caps mode flags are set.
        if (inputConnection == null) {
            AppMethodBeat.o(134588);
            return 0;
        }
        int cursorCapsMode = inputConnection.getCursorCapsMode(reqModes);
        AppMethodBeat.o(134588);
        return cursorCapsMode;
    }

    @Override // android.view.inputmethod.InputConnection
    public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        AppMethodBeat.i(134591);
        InputConnection inputConnection = this.connection;
        if (inputConnection == null) {
            AppMethodBeat.o(134591);
            return null;
        }
        ExtractedText extractedText = inputConnection.getExtractedText(request, flags);
        AppMethodBeat.o(134591);
        return extractedText;
    }

    @Override // android.view.inputmethod.InputConnection
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        AppMethodBeat.i(134593);
        // The candidate notification runs before the null check, so it fires even when there is no
        // connection and the call returns false.
        CandidateText.getInstance().onTextEdit();
        InputConnection inputConnection = this.connection;
        boolean z = inputConnection != null && inputConnection.deleteSurroundingText(beforeLength, afterLength);
        AppMethodBeat.o(134593);
        return z;
    }

    @Override // android.view.inputmethod.InputConnection
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        AppMethodBeat.i(134596);
        CandidateText.getInstance().onTextEdit();
        // deleteSurroundingTextInCodePoints exists on the platform only from API level 24, so
        // below that level false is returned without touching the connection. The notification
        // still runs.
        int i = Build.VERSION.SDK_INT;
        InputConnection inputConnection = this.connection;
        boolean z = inputConnection != null && i >= 24 && inputConnection.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
        AppMethodBeat.o(134596);
        return z;
    }

    /**
     * True for key codes 37 and 36, and also for any key code whenever
     * ImeSettingsLoader.enterKeyType is 0; for example, enterKeyType 0 with key code 5 returns
     * true.
     */
    public final boolean isSpecialKeyCode(int keyCode) {
        return keyCode == 37 || keyCode == 36 || ImeSettingsLoader.enterKeyType == 0;
    }

    @Override // android.view.inputmethod.InputConnection
    public boolean setComposingText(CharSequence text, int newCursorPosition) {
        AppMethodBeat.i(134599);
        CandidateText.getInstance().onTextEdit();
        // With CommitHelper enabled the result comes from CommitHelper.setComposingText, and the
        // connection is handed over without the null check below.
        if (CommitHelper.isEnabled()) {
            boolean b = CommitHelper.setComposingText(this.connection, text, newCursorPosition);
            AppMethodBeat.o(134599);
            return b;
        }
        InputConnection inputConnection = this.connection;
        boolean z = inputConnection != null && inputConnection.setComposingText(text, newCursorPosition);
        AppMethodBeat.o(134599);
        return z;
    }

    @Override // android.view.inputmethod.InputConnection
    public boolean setComposingRegion(int start, int end) {
        AppMethodBeat.i(134602);
        CandidateText.getInstance().onTextEdit();
        InputConnection inputConnection = this.connection;
        boolean z = inputConnection != null && inputConnection.setComposingRegion(start, end);
        AppMethodBeat.o(134602);
        return z;
    }

    @Override // android.view.inputmethod.InputConnection
    public boolean finishComposingText() {
        AppMethodBeat.i(134604);
        // The null check comes first, so neither the recommit path nor fixVivoCommitText runs
        // without a connection. This method sends no candidate notification.
        if (this.connection == null) {
            AppMethodBeat.o(134604);
            return false;
        }
        // Recommit path: the whole extracted text is marked as the composing region from
        // startOffset to startOffset plus its length, committed again through CommitHelper, and
        // the previous selection restored. With startOffset 0 and text "abc" the region is 0 to 3.
        // The method then returns false without calling finishComposingText on the connection. If
        // the extracted text or its text is null, control falls through to the normal path.
        if (CommitHelper.isEnabled() && CommitHelper.shouldRecommitOnFinish()) {
            ExtractedText extractedText = getExtractedText(new ExtractedTextRequest(), 0);
            if (extractedText != null && extractedText.text != null) {
                // A failure to set the region is logged, and the commit still goes ahead.
                try {
                    this.connection.setComposingRegion(extractedText.startOffset, extractedText.text.length() + extractedText.startOffset);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                CommitHelper.commitText(this.connection, extractedText.text, 1);
                this.connection.setSelection(extractedText.selectionStart, extractedText.selectionEnd);
                AppMethodBeat.o(134604);
                return false;
            }
        }
        // On the normal path the preference check runs before composing is finished on the
        // connection.
        fixVivoCommitText();
        boolean finishComposingText = this.connection.finishComposingText();
        AppMethodBeat.o(134604);
        return finishComposingText;
    }

    // Turns on the vivo traditional commit preference once text exists in an editor that needs it.
    public final void fixVivoCommitText() {
        ImeInputController imeInputController;
        AppMethodBeat.i(134605);
        // The preference is written only when every guard passes: spelling is enabled, the
        // preference is still false, the service chain down to inputState exists, a skin tag is
        // cached, the current key code passes isSpecialKeyCode, the field holds text, and
        // VIVOUtils.needsTraditionalCommit accepts the tag.
        if (!ImeSettingsLoader.enableSpell) {
            AppMethodBeat.o(134605);
            return;
        }
        // Nothing here writes false, so once the preference is true every later call stops at this
        // check.
        if (AppPrefs.defaultLog.getBoolean("pref_key_vivo_traditional_commit_text", false)) {
            AppMethodBeat.o(134605);
            return;
        }
        ImeService imeService = ImeGlobal.imeService;
        if (imeService == null || (imeInputController = imeService.inputController) == null || imeInputController.inputState == null) {
            AppMethodBeat.o(134605);
            return;
        }
        if (TextUtils.isEmpty(ImeGlobal.cachedSkinTag)) {
            AppMethodBeat.o(134605);
        } else if (!isSpecialKeyCode(ImeGlobal.imeService.inputController.inputState.keyCode)) {
            AppMethodBeat.o(134605);
        } else {
            // getExtractedText on this wrapper returns null when there is no connection, which
            // skips the write.
            ExtractedText extractedText = getExtractedText(new ExtractedTextRequest(), 0);
            if (extractedText != null && extractedText.text != null && !TextUtils.isEmpty(extractedText.text) && VIVOUtils.needsTraditionalCommit(ImeGlobal.cachedSkinTag)) {
                AppPrefs.defaultLog.putBoolean("pref_key_vivo_traditional_commit_text", true);
            }
            AppMethodBeat.o(134605);
        }
    }

    @Override // android.view.inputmethod.InputConnection
    public boolean commitText(CharSequence text, int newCursorPosition) {
        AppMethodBeat.i(134606);
        // Unlike deleteSurroundingText, the candidate and predictor notifications come after the
        // null check, so nothing is notified when there is no connection.
        if (this.connection == null) {
            AppMethodBeat.o(134606);
            return false;
        }
        CandidateText.getInstance().onTextEdit();
        ImeGlobal.imeService.getSmartPredictor().onCommit();
        // With CommitHelper enabled, the commit goes only through CommitHelper.commitText and its
        // result is returned.
        if (CommitHelper.isEnabled()) {
            boolean a = CommitHelper.commitText(this.connection, text, newCursorPosition);
            AppMethodBeat.o(134606);
            return a;
        }
        boolean commitText = this.connection.commitText(text, newCursorPosition);
        AppMethodBeat.o(134606);
        return commitText;
    }

    @Override // android.view.inputmethod.InputConnection
    public boolean commitCompletion(CompletionInfo text) {
        AppMethodBeat.i(134607);
        CandidateText.getInstance().onTextEdit();
        InputConnection inputConnection = this.connection;
        boolean z = inputConnection != null && inputConnection.commitCompletion(text);
        AppMethodBeat.o(134607);
        return z;
    }

    @Override // android.view.inputmethod.InputConnection
    public boolean commitCorrection(CorrectionInfo correctionInfo) {
        AppMethodBeat.i(134608);
        CandidateText.getInstance().onTextEdit();
        InputConnection inputConnection = this.connection;
        boolean z = inputConnection != null && inputConnection.commitCorrection(correctionInfo);
        AppMethodBeat.o(134608);
        return z;
    }

    @Override // android.view.inputmethod.InputConnection
    public boolean setSelection(int start, int end) {
        AppMethodBeat.i(134610);
        CandidateText.getInstance().onTextEdit();
        InputConnection inputConnection = this.connection;
        boolean z = inputConnection != null && inputConnection.setSelection(start, end);
        AppMethodBeat.o(134610);
        return z;
    }

    /**
     * Editor actions, context-menu actions, batch edits, meta-state clearing, fullscreen reports
     * and private commands send no candidate notification; they are only forwarded.
     */
    @Override // android.view.inputmethod.InputConnection
    public boolean performEditorAction(int editorAction) {
        AppMethodBeat.i(134611);
        InputConnection inputConnection = this.connection;
        boolean z = inputConnection != null && inputConnection.performEditorAction(editorAction);
        AppMethodBeat.o(134611);
        return z;
    }

    @Override // android.view.inputmethod.InputConnection
    public boolean performContextMenuAction(int id) {
        AppMethodBeat.i(134612);
        InputConnection inputConnection = this.connection;
        boolean z = inputConnection != null && inputConnection.performContextMenuAction(id);
        AppMethodBeat.o(134612);
        return z;
    }

    /**
     * Begin and end are forwarded separately with no nesting count kept here. A false from the
     * connection, or from a missing connection, is returned as is.
     */
    @Override // android.view.inputmethod.InputConnection
    public boolean beginBatchEdit() {
        AppMethodBeat.i(134615);
        InputConnection inputConnection = this.connection;
        boolean z = inputConnection != null && inputConnection.beginBatchEdit();
        AppMethodBeat.o(134615);
        return z;
    }

    @Override // android.view.inputmethod.InputConnection
    public boolean endBatchEdit() {
        AppMethodBeat.i(134617);
        InputConnection inputConnection = this.connection;
        boolean z = inputConnection != null && inputConnection.endBatchEdit();
        AppMethodBeat.o(134617);
        return z;
    }

    @Override // android.view.inputmethod.InputConnection
    public boolean sendKeyEvent(KeyEvent event) {
        AppMethodBeat.i(134618);
        // Every key event triggers the candidate notification before forwarding, whatever its key.
        CandidateText.getInstance().onTextEdit();
        InputConnection inputConnection = this.connection;
        boolean z = inputConnection != null && inputConnection.sendKeyEvent(event);
        AppMethodBeat.o(134618);
        return z;
    }

    @Override // android.view.inputmethod.InputConnection
    public boolean clearMetaKeyStates(int states) {
        AppMethodBeat.i(134620);
        InputConnection inputConnection = this.connection;
        boolean z = inputConnection != null && inputConnection.clearMetaKeyStates(states);
        AppMethodBeat.o(134620);
        return z;
    }

    @Override // android.view.inputmethod.InputConnection
    public boolean reportFullscreenMode(boolean enabled) {
        AppMethodBeat.i(134622);
        InputConnection inputConnection = this.connection;
        boolean z = inputConnection != null && inputConnection.reportFullscreenMode(enabled);
        AppMethodBeat.o(134622);
        return z;
    }

    @Override // android.view.inputmethod.InputConnection
    public boolean performPrivateCommand(String action, Bundle data) {
        AppMethodBeat.i(134624);
        InputConnection inputConnection = this.connection;
        boolean z = inputConnection != null && inputConnection.performPrivateCommand(action, data);
        AppMethodBeat.o(134624);
        return z;
    }

    @Override // android.view.inputmethod.InputConnection
    public boolean requestCursorUpdates(int cursorUpdateMode) {
        AppMethodBeat.i(134625);
        // requestCursorUpdates needs API level 21; below that level false is returned without
        // forwarding.
        int i = Build.VERSION.SDK_INT;
        InputConnection inputConnection = this.connection;
        boolean z = inputConnection != null && i >= 21 && inputConnection.requestCursorUpdates(cursorUpdateMode);
        AppMethodBeat.o(134625);
        return z;
    }

    @Override // android.view.inputmethod.InputConnection
    public Handler getHandler() {
        AppMethodBeat.i(134628);
        InputConnection inputConnection = this.connection;
        if (inputConnection == null) {
            AppMethodBeat.o(134628);
            return null;
        }
        // getHandler and closeConnection are API level 24 calls; below that level the handler is
        // null and closing does nothing.
        if (Build.VERSION.SDK_INT >= 24) {
            Handler handler = inputConnection.getHandler();
            AppMethodBeat.o(134628);
            return handler;
        }
        AppMethodBeat.o(134628);
        return null;
    }

    @Override // android.view.inputmethod.InputConnection
    public void closeConnection() {
        AppMethodBeat.i(134629);
        InputConnection inputConnection = this.connection;
        if (inputConnection == null) {
            AppMethodBeat.o(134629);
        } else if (Build.VERSION.SDK_INT >= 24) {
            inputConnection.closeConnection();
            AppMethodBeat.o(134629);
        } else {
            AppMethodBeat.o(134629);
        }
    }

    @Override // android.view.inputmethod.InputConnection
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        AppMethodBeat.i(134630);
        // commitContent needs API level 25; below that level, or without a connection, the content
        // is not offered and false is returned.
        int i = Build.VERSION.SDK_INT;
        InputConnection inputConnection = this.connection;
        boolean z = inputConnection != null && i >= 25 && inputConnection.commitContent(inputContentInfo, flags, opts);
        AppMethodBeat.o(134630);
        return z;
    }

    @Override // com.baidu.ConnectionProvider
    public InputConnection getConnection() {
        return this.connection;
    }
}
