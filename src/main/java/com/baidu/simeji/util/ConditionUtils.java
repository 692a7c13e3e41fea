/*
 * Holds a static flag saying whether suggestions should be hidden, recomputed from the editor's
 * info. init ignores null arguments and leaves the flag as it was.
 */
package com.baidu.simeji.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.keyboard.KeyboardLayoutSet;
import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 用来控制一些条件
 */
public class ConditionUtils {
    // 是否需要屏蔽联想和显示更多的功能
    public static boolean mIsNotShowEmailOrWebSuggestions;

    public static void init(Context context, EditorInfo editorInfo) {
        AppMethodBeat.i(44871);
        if(context==null||editorInfo==null){
            AppMethodBeat.o(44871);
            return;
        }
        // 先检查是不是输入邮箱或者输入网址
        refreshIsNotShowWebOrEmailSuggestions(editorInfo);
        AppMethodBeat.o(44871);
    }

    public static boolean isNotShowWebOrEmailSuggestions() {
        return mIsNotShowEmailOrWebSuggestions;
    }

    public static void refreshIsNotShowWebOrEmailSuggestions(final EditorInfo editorInfo) {
        AppMethodBeat.i(44881);
        // The flag becomes true only when the keyboard mode is 1 or 2 and the editor's package is
        // one of the four listed browser packages. Every other case resets it to false, so a value
        // from the previous editor doesn't carry over.
        int mode = KeyboardLayoutSet.Builder.getKeyboardMode(editorInfo);
        final String packageName = editorInfo.packageName;

        if (mode == 1 || mode == 2) {
            if (!TextUtils.isEmpty(packageName)
                    && (packageName.equals("com.android.chrome") ||
                    packageName.equals("com.sec.android.app.sbrowser") ||
                    packageName.equals("com.android.browser") ||
                    packageName.equals("com.opera.mini.native"))) {
                mIsNotShowEmailOrWebSuggestions = true;
                AppMethodBeat.o(44881);
                return;
            }
        }
        mIsNotShowEmailOrWebSuggestions = false;
        AppMethodBeat.o(44881);
    }
}
