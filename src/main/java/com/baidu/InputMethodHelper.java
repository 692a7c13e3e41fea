/*
 * Reports whether a voice-mode input method from a package starting with com.google.android is
 * installed. The answer is cached in voiceImeState, so once a result has been stored, later calls
 * skip the InputMethodManager lookup.
 */
package com.baidu;

import android.content.Context;
import android.os.Build;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.util.ApiUtil;

import java.util.List;

public class InputMethodHelper {
    public static int voiceImeState = -1; // -1: not checked yet, 0: false, 1: true.

    /**
     * Returns the first input method that has any subtype in voice mode and whose package starts
     * with com.google.android. It returns null if none match. An exception from the list lookup
     * reaches the caller and leaves the cache unset.
     */
    public static InputMethodInfo findVoiceIme(InputMethodManager imm) throws SecurityException, IllegalArgumentException {
        AppMethodBeat.i(20652);
        List<InputMethodInfo> list = ApiUtil.getInputMethodList(imm);
        for (InputMethodInfo imi : list) {
            for (int j = 0; j < imi.getSubtypeCount(); j++) {
                InputMethodSubtype ims = imi.getSubtypeAt(j);
                if ("voice".equals(ims.getMode()) && imi.getComponent().getPackageName().startsWith("com.google.android")) {
                    AppMethodBeat.o(20652);
                    return imi;
                }
            }
        }
        AppMethodBeat.o(20652);
        return null;
    }

    public static boolean hasVoiceIme(Context context) {
        AppMethodBeat.i(20642);
        // A cached answer always wins. A null context or an old SDK also caches false, so a later
        // call with a valid context still returns false.
        if (voiceImeState != -1) {
            boolean z = voiceImeState != 0;
            AppMethodBeat.o(20642);
            return z;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            voiceImeState = 0;
            AppMethodBeat.o(20642);
            return false;
        } else if (context == null) {
            voiceImeState = 0;
            AppMethodBeat.o(20642);
            return false;
        } else {
            InputMethodManager inputManager = getInputMethodManager(context);
            InputMethodInfo voiceIme = findVoiceIme(inputManager);

            if (voiceIme == null) {
                voiceImeState = 0;
                AppMethodBeat.o(20642);
                return false;
            }

            // A match can only come from one of the method's subtypes, so the count is normally
            // above zero and this stores 1.
            voiceImeState = (voiceIme.getSubtypeCount() > 0 ? 1 : 0);
            boolean z = voiceImeState == 1;
            AppMethodBeat.o(20642);
            return z;
        }
    }

    public static InputMethodManager getInputMethodManager(Context context) {
        AppMethodBeat.i(20657);
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        AppMethodBeat.o(20657);
        return inputMethodManager;
    }
}
