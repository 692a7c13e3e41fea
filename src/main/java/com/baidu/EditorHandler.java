package com.baidu;

/**
 * The editing side that a choice dialog works for: told when the user has finished (or cancelled)
 * the choice, so that the keyboard can be brought back to its state before the dialog.
 */
public interface EditorHandler {
    /** The choice of the dialog is over. */
    void onChoiceFinished();
}
