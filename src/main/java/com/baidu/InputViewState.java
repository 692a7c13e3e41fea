package com.baidu;

/** State of the service's input view that its panels lay themselves out by. */
public class InputViewState {
    /** Whether the fullscreen extract view (the editor's text above the keyboard) is shown. */
    public boolean extracted;
}
