/*
 * Builds a fixed label once, at class load, by joining a constant prefix with
 * LabelSource.getSuffix().
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ReturnLabel {
    public static final String returnText;

    static {
        AppMethodBeat.i(17041);
        returnText = "\u8fd4\u56de" + LabelSource.getSuffix();
        AppMethodBeat.o(17041);
    }
}
