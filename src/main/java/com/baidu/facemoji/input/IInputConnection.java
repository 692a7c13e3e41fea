package com.baidu.facemoji.input;

/**
 * The Latin engine's view of the editor connection.
 */
public interface IInputConnection {
    /** Where the engine expects the selection to start, or -1 when it does not know. */
    int getExpectedSelectionStart();
}
