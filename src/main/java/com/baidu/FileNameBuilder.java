/*
 * Builds a file name by appending the URL's final extension, dot included, to the Md5Util.md5
 * result for the whole URL. It returns null when the URL is empty, has no slash, or has no dot
 * after its last slash.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FileNameBuilder {
    /** Builds a file name from the hash of the url and the url's extension. */
    public static String buildFileName(String urlName) {
        AppMethodBeat.i(108624);
        if (TextUtils.isEmpty(urlName)) {
            AppMethodBeat.o(108624);
            return null;
        }
        StringBuilder md5 = new StringBuilder().append(Md5Util.md5(urlName, false));
        int last = urlName.lastIndexOf(".");
        int lastSplitLine = urlName.lastIndexOf("/");
        if (last < lastSplitLine) {
            AppMethodBeat.o(108624);
            return null;
        } else if (last == -1 || lastSplitLine == -1) {
            AppMethodBeat.o(108624);
            return null;
        } else {
            String sb = md5.append(urlName.substring(last)).toString();
            AppMethodBeat.o(108624);
            return sb;
        }
    }
}
