package com.baidu;

import android.util.SparseIntArray;

/**
 * Hands a hard keyboard's custom key map to the input core: a new map clears the core's key map,
 * and each character of a key is added at the next level of that key (the parser reports a key's
 * characters in order: base, upper, extra, alternate, alternate upper). A character 0 stands for
 * none and is skipped, but still takes its level.
 */
public class ImeCallbackImpl implements ImeCallback {
    /** The next level of each key code in the current map. */
    private final SparseIntArray nextLevel = new SparseIntArray();

    @Override
    public void onInputStarted() {
        // The core takes the map as its characters are added; nothing more is to be handed over.
    }

    @Override
    public void onInputFinished() {
        nextLevel.clear();
        IptCoreManager.getPlatformEnv().cleanKeymap();
    }

    @Override
    public void onCharInput(int keyCode, char ch) {
        int level = nextLevel.get(keyCode, 0);
        nextLevel.put(keyCode, level + 1);
        if (ch != 0) {
            IptCoreManager.getPlatformEnv().keymapAddChar(keyCode, ch, level);
        }
    }
}
