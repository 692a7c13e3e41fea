/*
 * Pulls a value for a key out of a text config by regex and returns an empty string when the input
 * is empty or the key is absent.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.util.DebugLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StickerConfigReader {
    public static String readConfigValue(String inputString, String key) {
        AppMethodBeat.i(8248);
        if (TextUtils.isEmpty(inputString)) {
            AppMethodBeat.o(8248);
            return "";
        }
        // The key is used as regex text, so special characters in it act as patterns. The match
        // runs from the key to the end of its line, and the key and every '=' are then removed;
        // for example, "name = foo" with key "name" gives "foo".
        Matcher matcher = Pattern.compile(key + "(.)*=(.)*").matcher(inputString);
        if (matcher.find()) {
            String group = matcher.group();
            String value = group.replace(key, "").replace("=", "").trim();
            DebugLog.d("ZipStickerConfigReader", key + "=" + value);
            AppMethodBeat.o(8248);
            return value;
        }
        AppMethodBeat.o(8248);
        return "";
    }
}
