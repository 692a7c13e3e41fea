/*
 * Appends a tagged text block to a named log file through LogFileManager. It returns false without
 * writing when the file name or tag is empty or the content is null.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LogWriter2 {
    public static boolean appendLog(String fileName, String tag, String content) {
        AppMethodBeat.i(32738);
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(tag) || content == null) {
            AppMethodBeat.o(32738);
            return false;
        }
        // Content may be empty. For example, tag "net" with content "x" becomes "\n\nnet:\nx\n\n".
        boolean result = LogFileManager.getInstance().append(fileName, "\n\n" + tag + ":\n" + content + "\n\n");
        AppMethodBeat.o(32738);
        return result;
    }
}
