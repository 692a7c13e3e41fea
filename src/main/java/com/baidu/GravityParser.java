/*
 * Maps a gravity string to an android Gravity constant: exactly "center", "left" or "right" are
 * recognized.
 */
package com.baidu;

import android.text.TextUtils;
import android.view.Gravity;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 解析gravity字符串，未知值按START处理
 */
public final class GravityParser {
    public static int parseGravity(String gravity) {
        AppMethodBeat.i(102536);
        // Null, empty and unmatched strings keep this START value; matching is case-sensitive, so
        // "Center" also yields START.
        int result = Gravity.START;
        if (!TextUtils.isEmpty(gravity)) {
            if (gravity.equals("center")) {
                result = Gravity.CENTER;
            } else if (gravity.equals("left")) {
                result = Gravity.START;
            } else if (gravity.equals("right")) {
                result = Gravity.END;
            }
        }
        AppMethodBeat.o(102536);
        return result;
    }

}
