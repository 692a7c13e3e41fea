/*
 * Static pass-throughs to the router of the CoreKeyboard singleton. They cover emoji icons by key
 * code, the recent-emoji state and cache, saving the commit history, and whether an emoji row can
 * be inserted. Every method looks up CoreKeyboard.instance() afresh, so nothing is cached here.
 */
package com.baidu;

import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.CoreKeyboard;

public class EmojiHelper {
    public static Drawable getEmojiDrawable(int emojiKeyCode) {
        AppMethodBeat.i(31547);
        // Returns whatever the router gives for the key code, with no null check or fallback
        // applied here.
        Drawable emojiIconByKeyCode = CoreKeyboard.instance().getRouter().getEmojiIconByKeyCode(emojiKeyCode);
        AppMethodBeat.o(31547);
        return emojiIconByKeyCode;
    }

    public static boolean isRecentEmpty() {
        AppMethodBeat.i(31562);
        boolean isRecentEmojisEmpty = CoreKeyboard.instance().getRouter().isRecentEmojisEmpty();
        AppMethodBeat.o(31562);
        return isRecentEmojisEmpty;
    }

    public static void refreshRecentEmojiCache2() {
        AppMethodBeat.i(31557);
        CoreKeyboard.instance().getRouter().refreshRecentEmojiCache();
        AppMethodBeat.o(31557);
    }

    public static void saveCommitEmojiHistory2() {
        AppMethodBeat.i(31559);
        CoreKeyboard.instance().getRouter().saveCommitEmojiHistory();
        AppMethodBeat.o(31559);
    }

    public static boolean canInsertEmojiRow2() {
        AppMethodBeat.i(31551);
        boolean canInsertEmojiRow = CoreKeyboard.instance().getRouter().canInsertEmojiRow();
        AppMethodBeat.o(31551);
        return canInsertEmojiRow;
    }
}
