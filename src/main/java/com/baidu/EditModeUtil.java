/*
 * Reports whether the router held by the CoreKeyboard singleton is currently in edit mode.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.CoreKeyboard;

public class EditModeUtil {

    public static boolean isInEditMode() {
        AppMethodBeat.i(6733);
        boolean isInEdit = CoreKeyboard.instance().getRouter().isInEdit();
        AppMethodBeat.o(6733);
        return isInEdit;
    }
}
