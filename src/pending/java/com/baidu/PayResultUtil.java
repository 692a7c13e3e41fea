/*
 * Builds payment result strings in the form resultStatus={...};memo={...};result={...}, and holds
 * two static settings, a debug flag and a business name, for callers to set and read. Each of the
 * three named results takes a constant, passes that constant's h() to the static a(), and formats
 * the returned object's h() and g() with an empty result.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 生成支付结果字符串的工具类。
 */
public class PayResultUtil {

    /**
     * Static, so one value is shared by all callers. It is false until setDebugEnabled runs.
     */
    public static boolean debugEnabled;

    /**
     * Static and shared like the debug flag. It is null until setBizName runs.
     */
    public static String bizName;

    public static void setBizName(String bizName) {
        PayResultUtil.bizName = bizName;
    }

    public static String getDoubleRequestResult() {
        AppMethodBeat.i(28984);
        // The returned object's h() becomes resultStatus and its g() becomes memo.
        com.alipay.sdk.m.l.c resultStatus = com.alipay.sdk.m.l.c.a(com.alipay.sdk.m.l.c.DOUBLE_REQUEST.h());
        String result = formatResult(resultStatus.h(), resultStatus.g(), "");
        AppMethodBeat.o(28984);
        return result;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static String getBizName() {
        return bizName;
    }

    public static String getParamsErrorResult() {
        AppMethodBeat.i(28988);
        com.alipay.sdk.m.l.c resultStatus = com.alipay.sdk.m.l.c.a(com.alipay.sdk.m.l.c.PARAMS_ERROR.h());
        String result = formatResult(resultStatus.h(), resultStatus.g(), "");
        AppMethodBeat.o(28988);
        return result;
    }

    public static void setDebugEnabled(boolean debug) {
        debugEnabled = debug;
    }

    public static String getCanceledResult() {
        AppMethodBeat.i(28978);
        com.alipay.sdk.m.l.c resultStatus = com.alipay.sdk.m.l.c.a(com.alipay.sdk.m.l.c.CANCELED.h());
        String result = formatResult(resultStatus.h(), resultStatus.g(), "");
        AppMethodBeat.o(28978);
        return result;
    }

    /**
     * formatResult(7, "m", "") gives resultStatus={7};memo={m};result={}. Values are inserted as
     * is, so a null memo becomes the text null and braces inside a value are not escaped.
     */
    public static String formatResult(int resultStatus, String memo, String result) {

        AppMethodBeat.i(28995);
        String sb = "resultStatus={" + resultStatus + "};" +
                "memo={" + memo + "};" +
                "result={" + result + "}";

        AppMethodBeat.o(28995);
        return sb;
    }
}
