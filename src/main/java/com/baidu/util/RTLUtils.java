/*
 * Passes a message through BidiHelper formatting only while the app context reports right-to-left
 * layout, otherwise returns it untouched.
 */
package com.baidu.util;

import com.baidu.AppContext;
import com.baidu.BidiHelper;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class RTLUtils {
    public static String getFormatMessage(String val) {
        AppMethodBeat.i(95810);
        String rtlWords ;
        if (AppContext.isRtl()) {
            rtlWords = BidiHelper.getInstance().format(val);
        } else {
            rtlWords = val;
        }
        AppMethodBeat.o(95810);
        return rtlWords;
    }
}
