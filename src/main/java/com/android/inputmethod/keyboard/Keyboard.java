package com.android.inputmethod.keyboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A laid-out Latin keyboard: its id, its size, the padding above the first row and its keys in
 * layout order.
 */
public class Keyboard {
    public final int mId;
    public final int mOccupiedWidth;
    public final int mOccupiedHeight;
    public int mTopPadding;
    public final List<Key> mSortedKeys;

    public Keyboard(int id, int width, int height, List<Key> keys) {
        mId = id;
        mOccupiedWidth = width;
        mOccupiedHeight = height;
        mSortedKeys = Collections.unmodifiableList(new ArrayList<>(keys));
    }

    public List<Key> getSortedKeys() {
        return mSortedKeys;
    }

    /** The key with this code, or null. */
    public Key getKey(int code) {
        for (Key key : mSortedKeys) {
            if (key.getCode() == code) {
                return key;
            }
        }
        return null;
    }
}
