package com.baidu;

import android.view.KeyEvent;

/**
 * Contract for a component fed raw key events, wired with a codec and a page-selection listener.
 */
public interface KeyEventHandler {
    void clear();

    boolean onKeyDown(int keyCode, KeyEvent event);

    boolean onKeyUp(int keyCode, KeyEvent event);

    void release();

    void setEntryCodec(EntryCodec codec);

    void setPageSelectionListener(PageSelectionListener listener);

    /** Called when input starts in a new field. */
    void onStartInput();

    /** Reads the modifier and lock state of the keyboard again. */
    void refreshKeyState();
}
