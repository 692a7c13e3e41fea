package com.android.inputmethod.latin.inputlogic;

import com.baidu.facemoji.input.IInputConnection;

/**
 * The Latin engine's handling of typed input, as the rest of the IME sees it.
 */
public interface IInputLogic {
    /** The engine's view of the editor connection. */
    IInputConnection getConnection();

    /** The GIF search keyword for the given word (the word itself, trimmed), or null. */
    String performSearchGif(String word);
}
