package com.baidu.facemoji.keyboard.external;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.Keyboard;
import com.android.inputmethod.latin.Constants;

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
    private final Keyboard keyboard;

    public KeyboardExt(Keyboard keyboard) {
        this.keyboard = keyboard;
        if (keyboard != null) {
            mId = keyboard.mId;
            for (Key key : keyboard.getSortedKeys()) {
                KeyExt keyExt = new KeyExt(key);
                mSortedKeys.add(keyExt);
                if (key.getCode() == Constants.CODE_SHIFT) {
                    mShiftKeys.add(keyExt);
                }
            }
            mKeyDetector = new KeyDetectorExt(mSortedKeys);
        }
    }

    /** The layout engine's keyboard. */
    public Keyboard getKeyboard() {
        return keyboard;
    }
}
