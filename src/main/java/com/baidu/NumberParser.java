/*
 * Wraps Integer.parseInt so that malformed input yields a fallback value instead of an exception.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

// 数字字符串解析器
public class NumberParser {

    // 解析整数，失败返回-1
    public static int parseInt(String str) {
        AppMethodBeat.i(34384);
        // A successfully parsed "-1" also returns -1, so callers cannot tell it apart from a
        // failure.
        int result = parseIntOrDefault(str, -1);
        AppMethodBeat.o(34384);
        return result;
    }

    // 解析整数，失败返回默认值
    public static int parseIntOrDefault(String str, int defaultVal) {
        AppMethodBeat.i(34387);
        try {
            // Null also throws NumberFormatException here, so it yields defaultVal. "12" gives 12,
            // and "1.5" gives defaultVal.
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return defaultVal;
        } finally {
            AppMethodBeat.o(34387);
        }
    }

}
