package com.baidu.input.ime.params.facade.model.data;

/**
 * The keyboard event that starts a skin animation: the keyboard about to show, an element shown,
 * the keyboard gone idle. UNRECOGNIZED stands for a value that was not given or is not known.
 */
public enum EventType {
    KeyboardWillShow,
    ElementShow,
    IdleEnter,
    UNRECOGNIZED
}
