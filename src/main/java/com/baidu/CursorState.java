package com.baidu;

import com.baidu.input.ImeService;

/**
 * The cursor-move task of the input controller (action codes 21 and 24): shown in a mode (1, 3, 4
 * or 5, with a flag that the mode reads), cancelled when the keyboard task closes.
 */
public class CursorState {
    public final ImeService service;
    private byte mode;
    private boolean flag;
    private boolean showing;

    public CursorState(ImeService service) {
        this.service = service;
    }

    /** Shows the task in the given mode. */
    public void show(byte mode, boolean flag) {
        this.mode = mode;
        this.flag = flag;
        this.showing = true;
    }

    /** Ends the task; it shows nothing until the next {@link #show}. */
    public void cancel() {
        this.showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    public byte getMode() {
        return mode;
    }

    public boolean getFlag() {
        return flag;
    }
}
