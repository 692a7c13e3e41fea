package com.baidu;

/**
 * One key stroke as the input controller sees it: the key code and label, where it was touched,
 * whether it came from a hardware keyboard, and the candidate index or edit code that it carries.
 * The controller keeps two of them (keyEventA, keyEventB) and clears each with reset between
 * strokes. A stroke on the candidate bar also carries the pick's action code (CandidateEvent's
 * action), which CandidateView3.commitCandidate writes into the stroke that KeyboardPanel passes.
 */
public class Candidate2 extends CandidateEvent {
    /** Key value (the key code sent to the core); 0 when no key is held. The high byte carries the modifier flags. */
    public int code;
    /** Candidate index that the stroke selects. */
    public int index;
    /** Number of the stroke, used to match it against queued views. */
    public int sequenceId;
    /** Text shown on the key, or null. */
    public String label;
    /** Second key code of the key (its long-press or shifted code). */
    public int altKeyCode;
    /** Kind of the key. */
    public byte keyType;
    /** A modifier was held with the key. */
    public boolean hasModifier;
    /** The stroke has already been handled. */
    public boolean isHandled;
    /** The stroke came from a hardware keyboard. */
    public boolean fromHardware;
    /** States of the key on its down and up events. */
    public int downFlag;
    public int upFlag;
    /** Touch point of the stroke on the keyboard. */
    public int touchX;
    public int touchY;
    /** Extra text passed to the core with the click, or null. */
    public String extra;

    /** Clears every field, so that the next stroke starts empty. */
    public void reset() {
        super.reset();
        code = 0;
        index = 0;
        sequenceId = 0;
        label = null;
        altKeyCode = 0;
        keyType = 0;
        hasModifier = false;
        isHandled = false;
        fromHardware = false;
        downFlag = 0;
        upFlag = 0;
        touchX = 0;
        touchY = 0;
        extra = null;
        keyArea = 0;
        shiftState = 0;
        longPressed = false;
        pressType = 0;
        multiTouch = false;
        symbolIndex = 0;
    }

    /** Copies every field of other into this stroke. */
    public void copyFrom(Candidate2 other) {
        action = other.action;
        code = other.code;
        index = other.index;
        sequenceId = other.sequenceId;
        label = other.label;
        altKeyCode = other.altKeyCode;
        keyType = other.keyType;
        hasModifier = other.hasModifier;
        isHandled = other.isHandled;
        fromHardware = other.fromHardware;
        downFlag = other.downFlag;
        upFlag = other.upFlag;
        touchX = other.touchX;
        touchY = other.touchY;
        extra = other.extra;
        keyArea = other.keyArea;
        shiftState = other.shiftState;
        longPressed = other.longPressed;
        pressType = other.pressType;
        multiTouch = other.multiTouch;
        symbolIndex = other.symbolIndex;
        mode = other.mode;
        type = other.type;
        state = other.state;
        flags = other.flags;
        style = other.style;
        level = other.level;
        option = other.option;
        status = other.status;
        value = other.value;
        source = other.source;
        pressState = other.pressState;
        releaseState = other.releaseState;
        needsDismiss = other.needsDismiss;
        bypassCandidates = other.bypassCandidates;
    }

    /** The key state copied from the input state (see ImeKeyHandler.copyState). */
    public int mode;
    public int type;
    public int state;
    public int flags;
    public int style;
    public int level;
    public int option;
    public int status;
    public int value;

    /** Area of the keyboard the key lies in (0 main keys, 1 to 7 the side, top and extra areas). */
    public byte keyArea;

    /** Shift state when the key was pressed: 0 off, 1 shifted once, 2 caps lock. */
    public byte shiftState;
    /** The key was long-pressed, so its long-press code is the one sent. */
    public boolean longPressed;
    /** The slot of the key that was pressed: 0 up, 1 left, 2 main, 3 right, 4 down. */
    public byte pressType;
    /** The stroke came while more than one finger was down. */
    public boolean multiTouch;
    /** The symbol that the stroke selects, encoded from the key and its long press. */
    public int symbolIndex;

    /**
     * Makes this stroke the function key with this code (a swipe, a mode switch): everything else
     * is cleared, so the controller sends the code as it is.
     */
    public void sendKey(int keyCode) {
        reset();
        code = keyCode;
    }

    /** Where the key came from: 2 a hardware key, anything else the soft keyboard. */
    public int source;
    /** How the key was pressed (tap, long press, slide), as the touch path recorded it. */
    public int pressState;
    /** How the key was released, as the touch path recorded it. */
    public int releaseState;
    /** The key closes an open popup before it is handled. */
    public boolean needsDismiss;
    /** The key goes past the candidate selection (digits are not taken as candidate picks). */
    public boolean bypassCandidates;

    /** Empties the stroke for the next key: every field, the key path's ones included. */
    public void clear() {
        reset();
        source = 0;
        pressState = 0;
        releaseState = 0;
        needsDismiss = false;
        bypassCandidates = false;
    }

    /** Ends the handling of this stroke: it is emptied, so that no later step sees it again. */
    public void flush() {
        clear();
    }
}
