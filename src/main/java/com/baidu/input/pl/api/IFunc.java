package com.baidu.input.pl.api;

/**
 * The functions the input method lends its plugins: the privacy agreement, the input core, the
 * key-value settings and the log.
 */
public interface IFunc {
    /** The version of these functions. */
    int version();

    Privacy privacy();

    Core core();

    Mmkv mmkv();

    Log log();

    /** Whether the user has agreed to the privacy policy. */
    interface Privacy {
        boolean isPrivacyAgreed();
    }

    /** Calls on the input core. */
    interface Core {
        /** Names the dictionary held in the core's buffer. */
        void dctSetNameByBuff(String name, long buff, boolean flag);
    }

    /** Reads the input method's settings. */
    interface Mmkv {
        boolean getBoolean(String key, boolean defaultValue);

        int getInt(String key, int defaultValue);

        String getString(String key, String defaultValue);
    }

    /** Logs a tagged message at a level. */
    interface Log {
        void d(String tag, String msg);

        void e(String tag, String msg);

        void i(String tag, String msg);

        void w(String tag, String msg);
    }
}
