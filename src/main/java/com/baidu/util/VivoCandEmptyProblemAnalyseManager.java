/*
 * Holds shared diagnostic messages and an update flag as public static fields, each message
 * starting as "undefined". The class has no methods, so code reads and writes the fields directly.
 */
package com.baidu.util;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class VivoCandEmptyProblemAnalyseManager {
    public static final VivoCandEmptyProblemAnalyseManager INSTANCE;
    public static final String UNDEFINED = "undefined";
    public static final int UPDATE_CAND_NO = 0;
    public static final int UPDATE_CAND_YES = 1;
    public static String isWordsAllEmptyMessage;
    public static String updateCandAndInputbarNotSymmetryMessage;
    public static String updateCandEmptyMessage;
    public static String updateInputBarMessage;
    /**
     * The static block does not set this, so it starts at Java's default 0, which equals
     * UPDATE_CAND_NO.
     */
    public static int updateCandFlag;

    static {
        AppMethodBeat.i(106483);
        INSTANCE = new VivoCandEmptyProblemAnalyseManager();
        isWordsAllEmptyMessage = "undefined";
        updateCandEmptyMessage = "undefined";
        updateInputBarMessage = "undefined";
        updateCandAndInputbarNotSymmetryMessage = "undefined";
        AppMethodBeat.o(106483);
    }
}
