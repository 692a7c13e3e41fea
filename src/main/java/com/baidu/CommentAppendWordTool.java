/*
 * Static helpers for an append-word feature: a switch whose setter persists to a multi-process
 * preference, a tag-suffix builder that also logs a statistic event, and a fixed limit.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.common.statistic.StatisticUtil;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.util.DebugLog;

public class CommentAppendWordTool {
    /**
     * Returns false without reading the key_gp_append_word preference that setGpAppendWord2
     * writes.
     */
    public static boolean isGpAppendWordEnabled() {
        return false;
    }
    
    public static void setGpAppendWord2(boolean enabled) {
        AppMethodBeat.i(106040);
        DebugLog.d("GPCommentAppendWordTool", "setGpAppendWord() [" + enabled + "]");
        SimejiMultiProcessPreference.saveBooleanPreference(
                AppConfig3.getAppContext(), "key_gp_append_word", enabled);
        AppMethodBeat.o(106040);
    }
    
    public static String appendEmojiTags(CharSequence sequence) {
        AppMethodBeat.i(106049);
        StatisticUtil.onEvent(100459);
        // Plain concatenation, so a null sequence yields the text null followed by the suffix.
        String s = sequence + " #emoji #keyboard #facemoji";
        AppMethodBeat.o(106049);
        return s;
    }
    
    public static int getAppendLimit() {
        AppMethodBeat.i(106052);
        AppMethodBeat.o(106052);
        return 27;
    }
}
