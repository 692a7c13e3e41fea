package com.baidu;

import android.view.View;

/**
 * What the IME service offers the input bar (the bar that shows the text being composed and lets
 * the user edit or roll it back): the composing state it draws, the keyboard's view and height,
 * the candidate popups and the candidate selection, and closing the panel or the candidates.
 */
public interface IUndoHost {
    /** The composing state that the bar draws and edits. */
    SettingsProvider3 getProvider();

    /** Height of the keyboard in pixels. */
    int getKeyboardHeight();

    /** The keyboard's view, the bar's anchor. */
    View getKeymapView();

    /** Closes the open panel. */
    void closePanel();

    /** The candidate popups shown over the bar. */
    PopupControl getInputSession();

    /** The selection over the candidates. */
    SwipeNavigator<?> getCandidateSource();

    /** Closes the candidate view. */
    void closeCandidateView();
}
