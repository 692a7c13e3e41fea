package com.baidu.simeji.util;

import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/**
 * Calls into the system services that the keyboard asks about other apps.
 */
public class ApiUtil {
    /** The input methods installed on the device. */
    public static List<InputMethodInfo> getInputMethodList(InputMethodManager imm) {
        return imm.getInputMethodList();
    }
}
