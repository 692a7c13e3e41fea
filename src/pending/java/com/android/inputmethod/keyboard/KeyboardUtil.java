/*
 * Answers whether a keyboard layout always omits the number row, and reads two emoji-bar flags
 * from a multi-process preference store, defaulting to false. In the main process each flag is
 * cached in a static field on first read and changes only when its notify method reloads it. Other
 * processes read the store on every call.
 */
package com.android.inputmethod.keyboard;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.AppState;
import com.baidu.simeji.keyboard.combined.CombinerCreator;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;

public class KeyboardUtil {

    public static final String mKeyboardLayoutNamePrefix = "keyboard_layout_set_";
    /**
     * Null means not yet loaded; only the main process reads this cache.
     */
    public static Boolean sHasShowEmojiBarGuideAnim = null;
    public static Boolean sIsNumEmojiBarShowEmoji = null;

    public static boolean isAlphabetAlwaysWithoutNumber(String mode) {
        AppMethodBeat.i(32444);
        // A null or empty mode returns false.
        if (TextUtils.isEmpty(mode)) {
            AppMethodBeat.o(32444);
            return false;
        }
        // Strips the layout-name prefix, so keyboard_layout_set_manipuri becomes manipuri before
        // both checks.
        mode = mode.replace(mKeyboardLayoutNamePrefix, "");
        boolean isReturn = CombinerCreator.isDynamicKeyboard(mode)
                || TextUtils.equals(mode, "manipuri");
        AppMethodBeat.o(32444);
        return isReturn;
    }

    public static boolean isNumEmojiBarShowEmoji() {
        AppMethodBeat.i(32454);
        // Once the value is cached, a later change to the stored preference stays unseen here
        // until notifyIsNumEmojiBarShowEmoji runs.
        if (AppState.isMainProcess()) {
            if (sIsNumEmojiBarShowEmoji == null) {
                sIsNumEmojiBarShowEmoji = SimejiMultiProcessPreference
                        .getBooleanPreference(AppState.getContext(), "num_emoji_bar_show_emoji", false);
            }
            boolean res = sIsNumEmojiBarShowEmoji.booleanValue();
            AppMethodBeat.o(32454);
            return res;
        } else  {
            boolean res = SimejiMultiProcessPreference.getBooleanPreference(AppState.getContext(),
                    "num_emoji_bar_show_emoji", false);
            AppMethodBeat.o(32454);
            return res;
        }
    }

    /**
     * Reloads from the store in any process; call it after the preference is written so the
     * main-process cache follows.
     */
    public static void notifyIsNumEmojiBarShowEmoji() {
        AppMethodBeat.i(32461);
        sIsNumEmojiBarShowEmoji = SimejiMultiProcessPreference.getBooleanPreference(AppState.getContext(),
                "num_emoji_bar_show_emoji", false);
        AppMethodBeat.o(32461);
    }

    public static boolean hasShowEmojiBarGuideAnim() {
        AppMethodBeat.i(32465);
        if (AppState.isMainProcess()) {
            if (sHasShowEmojiBarGuideAnim == null) {
                sHasShowEmojiBarGuideAnim = SimejiMultiProcessPreference
                        .getBooleanPreference(AppState.getContext(), "num_emoji_bar_guide_anim", false);
            }
            boolean res = sHasShowEmojiBarGuideAnim.booleanValue();
            AppMethodBeat.o(32465);
            return res;
        } else {
            boolean res = SimejiMultiProcessPreference.getBooleanPreference(AppState.getContext(),
                    "num_emoji_bar_guide_anim", false);
            AppMethodBeat.o(32465);
            return res;
        }
    }

    /**
     * Does the same reload as notifyIsNumEmojiBarShowEmoji, for the guide-animation flag.
     */
    public static void notifyHasShowEmojiBarGuideAnim() {
        AppMethodBeat.i(32469);
        sHasShowEmojiBarGuideAnim = SimejiMultiProcessPreference
                .getBooleanPreference(AppState.getContext(), "num_emoji_bar_guide_anim", false);
        AppMethodBeat.o(32469);
    }
}
