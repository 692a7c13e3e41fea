/*
 * Static logging front that forwards each call to a swappable printer. The default printer formats
 * the message with String.format when arguments are given and writes it to Android's Log at the
 * matching priority. setPrinter replaces the printer, and passing null silences all logging
 * because every entry point checks for null first.
 */
package com.baidu;

import android.util.Log;

public class Logger13 {

    public interface LogPrinter {
        void warn(String tag, String message, Object... args);

        void info(String tag, String message, Object... args);

        void debug(String tag, String message, Object... args);

        void error(String tag, String message, Object... args);

        void verbose(String tag, String message, Object... args);
    }

    /**
     * Stays the built-in printer even after setPrinter swaps printer, so it can be passed back in
     * later.
     */
    public static LogPrinter defaultPrinter;
    public static LogPrinter printer;

    static {
        // Initialize the default printer
        defaultPrinter = new LogPrinter() {
            private void printLog(int priority, String tag, String message, Object... args) {
                // With no arguments the message is logged as-is, so a lone % in it is not parsed.
                // With arguments it is formatted, for example ("took %d ms", 5) gives "took 5 ms",
                // and a mismatched format makes String.format throw.
                String formattedMessage = (args == null || args.length == 0)
                    ? message
                    : String.format(message, args);

                // Only these five priorities are written; any other value logs nothing.
                switch (priority) {
                    case Log.VERBOSE:
                        Log.v(tag, formattedMessage);
                        break;
                    case Log.DEBUG:
                        Log.d(tag, formattedMessage);
                        break;
                    case Log.INFO:
                        Log.i(tag, formattedMessage);
                        break;
                    case Log.WARN:
                        Log.w(tag, formattedMessage);
                        break;
                    case Log.ERROR:
                        Log.e(tag, formattedMessage);
                        break;
                }
            }

            @Override
            public void verbose(String tag, String message, Object... args) {
                printLog(Log.VERBOSE, tag, message, args);
            }

            @Override
            public void debug(String tag, String message, Object... args) {
                printLog(Log.DEBUG, tag, message, args);
            }

            @Override
            public void info(String tag, String message, Object... args) {
                printLog(Log.INFO, tag, message, args);
            }

            @Override
            public void warn(String tag, String message, Object... args) {
                printLog(Log.WARN, tag, message, args);
            }

            @Override
            public void error(String tag, String message, Object... args) {
                printLog(Log.ERROR, tag, message, args);
            }
        };

        printer = defaultPrinter;
    }

    public static void setPrinter(LogPrinter printer) {
        Logger13.printer = printer;
    }

    public static void verbose(String tag, String message, Object... args) {
        // The field is read once into a local, so a setPrinter(null) on another thread cannot take
        // effect between the null check and the call.
        LogPrinter current = printer;
        if (current != null) {
            current.verbose(tag, message, args);
        }
    }

    public static void debug(String tag, String message, Object... args) {
        LogPrinter current = printer;
        if (current != null) {
            current.debug(tag, message, args);
        }
    }

    public static void info(String tag, String message, Object... args) {
        LogPrinter current = printer;
        if (current != null) {
            current.info(tag, message, args);
        }
    }

    public static void warn(String tag, String message, Object... args) {
        LogPrinter current = printer;
        if (current != null) {
            current.warn(tag, message, args);
        }
    }

    public static void error(String tag, String message, Object... args) {
        LogPrinter current = printer;
        if (current != null) {
            current.error(tag, message, args);
        }
    }
}
