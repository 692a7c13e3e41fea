package com.baidu.facemoji.keyboard.external;

import java.util.ArrayList;
import java.util.List;

/**
 * A Latin keyboard as the input method sees it: its id, its keys sorted in layout order, the
 * shift keys, and the detector that finds the key under a touch.
 */
public class KeyboardExt {
    public int mId;
    public final List<KeyExt> mSortedKeys = new ArrayList<>();
    public final List<KeyExt> mShiftKeys = new ArrayList<>();
    public KeyDetectorExt mKeyDetector;
    /** The keyboard object of the layout engine that this one was made from. */
    private final Object keyboard;

    public KeyboardExt(Object keyboard) {
        this.keyboard = keyboard;
    }

    /** The layout engine's keyboard. */
    public Object getKeyboard() {
        return keyboard;
    }
}
