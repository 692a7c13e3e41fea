package com.baidu;

/**
 * 日志输出接口
 */
public interface Logger2 {
    /**
     * 输出错误日志
     *
     * @param pattern 日志内容模式
     * @param args    可选参数
     */
    void error(String pattern, Object... args);

    /**
     * 输出警告日志
     *
     * @param pattern 日志内容模式
     * @param args    可选参数
     */
    void warn(String pattern, Object... args);

    /**
     * 输出提示日志
     *
     * @param pattern 日志内容模式
     * @param args    可选参数
     */
    void info(String pattern, Object... args);

    /**
     * 输出调试日志
     *
     * @param pattern 日志内容模式
     * @param args    可选参数
     */
    void debug(String pattern, Object... args);

    /**
     * 输出详细日志
     *
     * @param pattern 日志内容模式
     * @param args    可选参数
     */
    void verbose(String pattern, Object... args);

    /**
     * 输出错误或异常日志
     *
     * @param tr      异常
     * @param pattern 日志内容模式
     * @param args    可选参数
     */
    void logThrowable(Throwable tr, String pattern, Object... args);

    /**
     * 输出对象日志
     *
     * @param data 要输出的数据对象
     */
    void logObject(Object data);

    /**
     * 配置输出方式
     */
    void setConfig(Logger15 conf);

    /**
     * 设置输出类型标记
     *
     * @param tag 输出类型标记
     */
    Logger2 withTag(String tag);

    void flush();

    /** Writes one debug line to the Android log under the tag. */
    static void log(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    /** Writes one line that should be kept (info level) to the Android log under the tag. */
    static void record(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    /** Writes one error line to the Android log under the tag. */
    static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
