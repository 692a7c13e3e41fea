package com.baidu;

/**
 * Controls an input buffer through a byte code, a range and a set of state flags.
 */
public interface InputStateController {
    void clearBuffer();

    void commit();

    void flush();

    byte getCode();

    int getCount();

    byte getLastByte();

    boolean isBusy();

    boolean isDirty();

    boolean isEmpty();

    boolean isEnabled();

    boolean isLocked();

    boolean isPending();

    boolean isRunning();

    boolean isValid();

    byte peekByte();

    void reset();

    void setCode(byte b);

    void setCodeWithFlag(byte b, boolean z);

    void setRange(int i, int i2);

    /** The hard keyboard mode: 0 while hard keyboard input is off, 1 or 2 for its two modes. */
    byte getHardKeyMode();

    /** Whether typing on a hard keyboard goes into this input. */
    boolean isHardKeyInputEnabled();

    /** Whether a hard keyboard is attached and can be typed on now. */
    boolean isHardKeyboardAvailable();

    /** Whether something is being played back (keys then wait for it). */
    boolean isPlaying();

    /** Told that a key of the hard keyboard went down. */
    void onHardKeyPressed();
}
