package com.baidu;

/**
 * The text that the user edits inside the candidate bar (candidate state 7). Edits are made to the
 * pending text; {@link #refresh()} takes them over into the text that the bar shows.
 */
public class CandidateEditor {
    private final StringBuilder pending = new StringBuilder();
    private String displayText = "";

    /** Replaces the edited text. */
    public void setText(CharSequence text) {
        pending.setLength(0);
        if (text != null) {
            pending.append(text);
        }
    }

    /** The edited text as it stands, including changes not yet shown. */
    public String getText() {
        return pending.toString();
    }

    /** Takes the edited text over into the displayed text. */
    public void refresh() {
        displayText = pending.toString();
    }

    /** The text shown in the candidate bar since the last {@link #refresh()}. */
    public String getDisplayText() {
        return displayText;
    }
}
