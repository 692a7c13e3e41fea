package com.baidu;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

/**
 * Marks the classes that keep the trace logs of the input engine's start (the log buffers and
 * the recent events that a diagnostic report reads back), and is what the input engine's
 * handler offers: opening and closing the engine, its data files and its configuration.
 */
public interface TraceLogContract {

    /** Opens the engine once, if it is not open yet. */
    void init(Context context);

    /** Opens the engine again, even when it is open. */
    void reinit(Context context);

    /** Whether the engine's main data file is there and not empty. */
    boolean hasDataFile();

    /** Whether the engine is not open. */
    boolean isUninitialized();

    /** The folder of the engine's data files, ending with a separator. */
    String getDataDir();

    /** Unloads the engine's data. */
    void unload();

    /** The path of one of the engine's dictionary files. */
    String getDictPath(int name);

    /** Closes the engine. */
    void close();

    /** Passes the current settings to the engine. */
    void applyCoreConfig();

    /** Tells the engine the keyboard's state. */
    void setKeyboardState(int state);

    /** Re-reads the settings that the engine uses. */
    void updateConfig(Context context);

    /** Passes the language options to the engine. */
    void setLanguageOptions();

    /** Reads the key file at the path; null when it cannot be read. */
    byte[] readKeyBytes(String path);

    /** Tells the engine about the editor that input goes to. */
    void applyEditorInfo(EditorInfo info);

    /** The engine's measure of an input text. */
    int measureInput(String input);
}
