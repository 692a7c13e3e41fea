package com.baidu.facemoji.keyboard.external;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the key under a touch point among a keyboard's keys, by their hit boxes.
 */
public class KeyDetectorExt {
    private final List<KeyExt> keys = new ArrayList<>();

    public KeyDetectorExt(List<KeyExt> keys) {
        if (keys != null) {
            this.keys.addAll(keys);
        }
    }

    /** The key whose hit box holds (x, y), or null. */
    public KeyExt detectHitKey(int x, int y) {
        for (KeyExt key : keys) {
            if (key.mHitBox.contains(x, y)) {
                return key;
            }
        }
        return null;
    }
}
