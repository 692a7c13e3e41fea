package com.baidu;

/**
 * One key input state handed from the hard keyboard to the input service: the key code (with its
 * modifier bits) and whether the key is down. States are cloned when they are queued.
 */
public class InputState2 implements Cloneable {
    /**
     * Key code, with the modifier bits or-ed in above the low 16 bits.
     */
    public int code;

    /**
     * True for a key press, false for a release.
     */
    public boolean keyDown;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /** The input state that ImeKeyHandler.copyState hands to the key candidate. */
    public int mode;
    public int type;
    public int state;
    public int flags;
    public int style;
    public int level;
    public int option;
    public int status;
    public int value;
}
