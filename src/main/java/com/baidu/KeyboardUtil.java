/*
 * Asks the input method service to show the soft keyboard for a given EditText. A null argument
 * returns early, still closing the paired trace call.
 */
package com.baidu;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class KeyboardUtil {

    /**
     * 在指定的输入框直接显示键盘
     */
    public static void showKeyboard(EditText editText){
        AppMethodBeat.i(5880);
        if(editText == null){
            AppMethodBeat.o(5880);
            return;
        }
        InputMethodManager imm =
                (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // SHOW_IMPLICIT marks the request as not explicitly made by the user.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        AppMethodBeat.o(5880);
    }


}
