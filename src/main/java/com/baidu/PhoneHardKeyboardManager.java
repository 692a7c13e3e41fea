package com.baidu;

import android.content.Context;

/**
 * The hard-keyboard bar of a phone. It is the pad's bar ({@link PadHardKeyboardManager}): the same
 * header, keyboard and extra views in one popup over the input view; KeyboardContext picks this
 * one when the screen is not a large one.
 */
public class PhoneHardKeyboardManager extends PadHardKeyboardManager {
    public PhoneHardKeyboardManager(Context context) {
        super(context);
    }
}
