/*
 * An eagerly created singleton that fetches emoji scenes from the CoreKeyboard router for a given
 * context. It holds no state of its own, so each call goes straight to the router.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.CoreKeyboard;
import com.baidu.simeji.inputview.convenient.emoji.scene.IEmojiScene;

public class EmojiSceneProvider {
    /**
     * Public and non-final, so getInstance returns whatever the field holds at call time.
     */
    public static EmojiSceneProvider instance;

    static {
        AppMethodBeat.i(22016);
        instance = new EmojiSceneProvider();
        AppMethodBeat.o(22016);
    }

    public static EmojiSceneProvider getInstance() {
        return instance;
    }

    public IEmojiScene getMockScene(Context context) {
        AppMethodBeat.i(22012);
        IEmojiScene mockEmojiScene = CoreKeyboard.instance().getRouter().getMockEmojiScene(context);
        AppMethodBeat.o(22012);
        return mockEmojiScene;
    }

    public IEmojiScene getScene(Context context) {
        AppMethodBeat.i(22014);
        // Uses the router's check-ignoring variant, whereas getMockScene asks the router for its
        // mock scene.
        IEmojiScene emojiSceneIgnoredCheck = CoreKeyboard.instance().getRouter().getEmojiSceneIgnoredCheck(context);
        AppMethodBeat.o(22014);
        return emojiSceneIgnoredCheck;
    }
}
