package com.baidu;

/**
 * The key event in progress on the soft keyboard: the key's code and candidate index, where it was
 * touched, its press and release states, where it came from and what it triggers. One holder is
 * reused for each event; {@link #clear()} empties it for the next.
 */
public class KeyEventHolder {
    /** Key code; 0 while no key is held. */
    public int code;
    /** Whether {@link #code} was set for this event. */
    public boolean hasCode;
    /** Index of the candidate that the key picks. */
    public int index;
    /** State of the key (2: held down). */
    public int state;
    /** Where the event came from (2: a physical keyboard). */
    public int source;
    /** Touch point of the press. */
    public int touchX;
    public int touchY;
    /** State recorded on press and on release, for the key statistics. */
    public int pressState;
    public int releaseState;
    /** Whether the popup that the key opened closes after it. */
    public boolean needsDismiss;
    /** Whether the key goes to the editor without passing the candidates. */
    public boolean bypassCandidates;
    /** Kind and source of what the key triggers (voice start, ...). */
    public int triggerType;
    public int triggerSource;
    /** Input mode the key event belongs to; 0 is plain touch input. */
    public int mode;

    /** Empties the holder for the next event. */
    public void clear() {
        code = 0;
        hasCode = false;
        index = 0;
        state = 0;
        source = 0;
        touchX = 0;
        touchY = 0;
        pressState = 0;
        releaseState = 0;
        needsDismiss = false;
        bypassCandidates = false;
        triggerType = 0;
        triggerSource = 0;
        mode = 0;
    }

    /** Same as {@link #clear()}. */
    public void reset() {
        clear();
    }
}
