package com.baidu;

/**
 * The state of the text being entered that the service holds for its views: the text edited at
 * present ({@link #getCurrent()}, read by the candidate list to tell whether the input changed)
 * and whether a key press is still waiting to be finished ({@link #pending}, cleared when the
 * menu is opened from keyboard type 53).
 */
public class ImeEditorState {

    /** True while a key press waits to be finished. */
    public boolean pending;

    private final CandidateEditor current = new CandidateEditor();

    /** The text edited at present. */
    public CandidateEditor getCurrent() {
        return current;
    }
}
