/*
 * Lazily created process-wide singleton whose recordEmojiClick forwards to recordClickEmojiTime on
 * the CoreKeyboard router.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.CoreKeyboard;

public class EmojiClickTracker {
    public static volatile EmojiClickTracker instance;

    public static EmojiClickTracker getInstance() {
        AppMethodBeat.i(29855);
        // Double-checked locking: the unlocked check skips synchronisation once the instance is
        // set, the second check under the lock stops two threads from both constructing, and
        // volatile makes a non-null read see a fully built object.
        if (instance == null) {
            synchronized (EmojiClickTracker.class) {
                try {
                    if (instance == null) {
                        instance = new EmojiClickTracker();
                    }
                } catch (Throwable th) {
                    AppMethodBeat.o(29855);
                    throw th;
                }
            }
        }
        EmojiClickTracker emojiClickTracker = instance;
        AppMethodBeat.o(29855);
        return emojiClickTracker;
    }

    public void recordEmojiClick() {
        AppMethodBeat.i(29861);
        CoreKeyboard.instance().getRouter().recordClickEmojiTime();
        AppMethodBeat.o(29861);
    }
}
