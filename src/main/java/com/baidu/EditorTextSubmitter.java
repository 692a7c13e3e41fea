package com.baidu;

import android.view.inputmethod.InputConnection;

import com.baidu.input.pub.CoreString;

/**
 * Puts text into the editor for the input controller ({@link TextSubmitter}): through the
 * controller's editor connection ({@link ImeInputController#getInputConnection()}). It keeps what
 * was submitted (the texts recorded by {@link #record}, trimmed by {@link #deleteLast} and
 * {@link #notifyRemoved}), at most {@link #MAX_RECORD} characters.
 */
public class EditorTextSubmitter implements TextSubmitter {
    /** How many of the last submitted characters are kept. */
    public static final int MAX_RECORD = 256;

    public final ImeInputController controller;
    /** The last submitted text, oldest first. */
    public final StringBuilder submitted = new StringBuilder();
    /** Whether the last recorded text was a chosen candidate. */
    public boolean lastFromCandidate;

    public EditorTextSubmitter(ImeInputController controller) {
        this.controller = controller;
    }

    private InputConnection connection() {
        return controller == null ? null : controller.getInputConnection();
    }

    /** Commits the text with the cursor after it and records it. */
    private void commitText(String text, boolean fromCandidate) {
        if (text == null) {
            return;
        }
        InputConnection connection = connection();
        if (connection != null) {
            connection.commitText(text, 1);
        }
        record(text, fromCandidate);
    }

    /** Commits the candidate's text, if it has one. */
    private void commitCandidate(CoreString item) {
        if (item != null && item.value != null) {
            commitText(item.value, true);
        }
    }

    @Override
    public void submit(String text, boolean composing) {
        if (text == null) {
            return;
        }
        if (composing) {
            InputConnection connection = connection();
            if (connection != null) {
                connection.setComposingText(text, 1);
            }
        } else {
            commitText(text, false);
        }
    }

    @Override
    public void commitChars(char[] chars) {
        if (chars != null) {
            commitText(new String(chars), false);
        }
    }

    /** The emoji drawing at the (1-based) index of {@link EmojiDictionary}, its text as value. */
    @Override
    public CoreString getItem(int index) {
        CoreString item = new CoreString();
        item.index = index;
        EmojiDictionary dictionary = EmojiDictionary.getInstance();
        if (dictionary != null) {
            item.value = dictionary.getEmojiConfig(index, dictionary.skinType);
        }
        return item;
    }

    @Override
    public void submitItem(CoreString item, int index) {
        commitCandidate(item);
    }

    @Override
    public void deleteLast() {
        if (submitted.length() > 0) {
            submitted.setLength(submitted.length() - Character.charCount(submitted.codePointBefore(submitted.length())));
        }
    }

    @Override
    public void commitWord(String word) {
        commitText(word, false);
    }

    @Override
    public void notifyRemoved(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        int end = submitted.length();
        if (end >= text.length() && submitted.substring(end - text.length()).equals(text)) {
            submitted.setLength(end - text.length());
        }
    }

    @Override
    public void record(String text, boolean fromCandidate) {
        if (text == null) {
            return;
        }
        submitted.append(text);
        if (submitted.length() > MAX_RECORD) {
            submitted.delete(0, submitted.length() - MAX_RECORD);
        }
        lastFromCandidate = fromCandidate;
    }

    /** A hidden candidate has nothing to show or commit. */
    @Override
    public void onHiddenCandidate() {
    }

    /** The code gives no meaning for flag 512: nothing is committed. */
    @Override
    public void onFlag512Candidate(CoreString item) {
    }

    /** The code gives no meaning for flag 128: nothing is committed. */
    @Override
    public void onFlag128Candidate() {
    }

    @Override
    public void onEmojiCandidate(CoreString item) {
        commitCandidate(item);
    }

    @Override
    public void onFastInputCandidate(CoreString item) {
        commitCandidate(item);
    }

    /** The code gives no meaning for flag 4: nothing is committed. */
    @Override
    public void onFlag4Candidate(CoreString item) {
    }

    @Override
    public void onYanCandidate(CoreString item) {
        commitCandidate(item);
    }

    /** The candidate's own text; the controller commits it on its commit path. */
    @Override
    public String resolveCloudLian(CoreString item) {
        return item == null ? null : item.value;
    }

    /** The code gives no meaning for index -27: nothing is committed. */
    @Override
    public void onCandidateIndex27(CoreString item) {
    }

    /** The code gives no meaning for index -20: nothing is committed. */
    @Override
    public void onCandidateIndex20(CoreString item) {
    }

    /** The code gives no meaning for index -19: nothing is committed. */
    @Override
    public void onCandidateIndex19(CoreString item) {
    }

    @Override
    public void onContractAssociate(CoreString item) {
        commitCandidate(item);
    }

    @Override
    public void commitCharCandidate(CoreString item) {
        commitCandidate(item);
    }

    @Override
    public void commitGroup16Candidate(CoreString item) {
        commitCandidate(item);
    }

    @Override
    public void commitWordCandidate(CoreString item) {
        commitCandidate(item);
    }

    /** Ends the commit: no composing text is left in the editor. */
    @Override
    public void finishCommit() {
        InputConnection connection = connection();
        if (connection != null) {
            connection.finishComposingText();
        }
    }
}
