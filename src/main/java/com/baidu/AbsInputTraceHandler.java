package com.baidu;

import com.baidu.input.ImeService;
import com.baidu.input.pub.CoreString;

/**
 * Follows what the input controller commits: each kind of commit (a candidate, a word, a symbol,
 * an association ...) is reported to its own step, and the text itself reaches the editor through
 * {@link #commitText5}. The service makes one for its input controller
 * ({@code ImeInputController.traceHandler}).
 */
public abstract class AbsInputTraceHandler {
    /** The input mode: the type that the text is typed in. */
    public final InputModeController imeInfo;
    public final ImeSettings imeSettings;
    public final ImeService imeService;
    /** The controller whose commits this handler follows. */
    public final InputConnection2 imeConnection;
    public final SettingsProvider3 settingsProvider;
    public final SuggestionSession suggestionSession;
    public final InputSession session;

    public AbsInputTraceHandler(InputModeController imeInfo, ImeSettings imeSettings, ImeService imeService,
                                InputConnection2 imeConnection, SettingsProvider3 settingsProvider,
                                SuggestionSession suggestionSession, InputSession session) {
        this.imeInfo = imeInfo;
        this.imeSettings = imeSettings;
        this.imeService = imeService;
        this.imeConnection = imeConnection;
        this.settingsProvider = settingsProvider;
        this.suggestionSession = suggestionSession;
        this.session = session;
    }

    public abstract void onCommitComposing(CoreString coreString);

    public abstract void onCommitSymbol(CoreString coreString);

    public abstract void onCommitWord(CoreString coreString);

    public abstract void onCommitEmoji(CoreString coreString);

    public abstract void onCommitWithTrigger(CoreString coreString);

    public abstract void onCommitNumber(CoreString coreString);

    public abstract void onCommitTip(CoreString coreString);

    public abstract void onCommitAssociation(CoreString coreString);

    public abstract void onSelectWord(CoreString coreString);

    public abstract void onCommitCandidate(CoreString coreString);

    /** The keyboard showed. */
    public abstract void onShow();

    /** The keyboard hid. */
    public abstract void onHide();

    /** Drops the input in progress. */
    public abstract void clearInput();

    /** Commits the text to the editor; fromCandidate tells a chosen candidate from other text. */
    public abstract void commitText5(String text, boolean fromCandidate);

    /** The text that the candidate stands for in the editor. */
    public abstract String toDisplayString(CoreString coreString);

    /**
     * Runs before a text reaches the editor: with record set, the controller's submitter keeps it
     * as sent.
     */
    public void onBeforeCommit(String text, boolean record) {
        TextSubmitter submitter = imeConnection == null ? null : imeConnection.getTextSubmitter();
        if (record && submitter != null) {
            submitter.record(text, false);
        }
    }
}
