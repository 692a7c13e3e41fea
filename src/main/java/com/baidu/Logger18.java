/*
 * Sends log calls to a list of Logger15 appenders. The level methods format the message only when
 * arguments are given, take the tag that withTag set once on the current thread, and pass both to
 * logInternal. logInternal adds any throwable's stack trace, replaces empty text with a
 * placeholder and sends the result to each appender that accepts the level and tag. setConfig adds
 * appenders and flush removes all of them. Both, and the logging path, synchronize on this logger.
 */
package com.baidu;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class Logger18 implements Logger2 {
    /**
     * The tag is per thread, so withTag on one thread never labels another thread's messages.
     */
    public final ThreadLocal<String> tagHolder;
    public final List<Logger15> appenders;

    public Logger18() {
        AppMethodBeat.i(41544);
        this.tagHolder = new ThreadLocal<>();
        this.appenders = new ArrayList<>();
        AppMethodBeat.o(41544);
    }

    public final String formatMessage(String msgWithFormatParams, Object... formatParams) {
        AppMethodBeat.i(41674);
        String message = msgWithFormatParams;
        // Without arguments the text is returned untouched, so a literal percent sign never
        // reaches String.format. Example: ("a %d", 3) gives "a 3", while "100%" stays "100%".
        if ((formatParams != null) && (formatParams.length != 0)) {
            message = String.format(msgWithFormatParams, formatParams);
        }
        AppMethodBeat.o(41674);
        return message;
    }

    @Override
    public void logObject(Object o) {
        AppMethodBeat.i(41562);
        // An empty argument array makes the object's string pass through without formatting.
        logWithTag(Log.DEBUG, null, StringUtils2.objectToString(o), new Object[0]);
        AppMethodBeat.o(41562);
    }

    /**
     * Reading also removes the tag, so a tag from withTag labels exactly one message. Without a
     * tag the result is null.
     */
    public final String popTag() {
        AppMethodBeat.i(41669);
        String tag = this.tagHolder.get();
        if (null != tag) {
            this.tagHolder.remove();
            AppMethodBeat.o(41669);
            return tag;
        }
        AppMethodBeat.o(41669);
        return null;
    }

    @Override
    public void logThrowable(Throwable exception, String msgWithFormatParams, Object... formatParams) {
        AppMethodBeat.i(41572);
        logWithTag(Log.ERROR, exception, msgWithFormatParams, formatParams);
        AppMethodBeat.o(41572);
    }

    @Override
    public synchronized void flush() {
        AppMethodBeat.i(41644);
        // After this no appender receives messages until setConfig adds one again.
        this.appenders.clear();
        AppMethodBeat.o(41644);
    }

    @Override
    public synchronized void setConfig(Logger15 appender) {
        AppMethodBeat.i(41647);
        // Duplicates are kept, so an appender added twice receives each message twice.
        this.appenders.add(appender);
        AppMethodBeat.o(41647);
    }

    @Override
    public Logger2 withTag(String overridingTag) {
        AppMethodBeat.i(41553);
        // A null tag leaves any tag already set on this thread in place. Returning this allows
        // withTag("X").debug(...).
        if (null != overridingTag) {
            this.tagHolder.set(overridingTag);
        }
        AppMethodBeat.o(41553);
        return this;
    }

    @Override
    public void debug(String msgWithFormatParams, Object... formatParams) {
        AppMethodBeat.i(41557);
        logWithTag(Log.DEBUG, null, msgWithFormatParams, formatParams);
        AppMethodBeat.o(41557);
    }

    @Override
    public void info(String msgWithFormatParams, Object... fmtParams) {
        AppMethodBeat.i(41583);
        logWithTag(Log.INFO, null, msgWithFormatParams, fmtParams);
        AppMethodBeat.o(41583);
    }

    @Override
    public void verbose(String msgWithFormatParams, Object... formatParams) {
        AppMethodBeat.i(41587);
        logWithTag(Log.VERBOSE, null, msgWithFormatParams, formatParams);
        AppMethodBeat.o(41587);
    }

    @Override
    public void error(String msgWithFormatParams, Object... formatParams) {
        AppMethodBeat.i(41568);
        // A null throwable still routes the message at ERROR level.
        logThrowable(null, msgWithFormatParams, formatParams);
        AppMethodBeat.o(41568);
    }

    @Override
    public void warn(String msgWithFormatParams, Object... formatParams) {
        AppMethodBeat.i(41577);
        logWithTag(Log.WARN, null, msgWithFormatParams, formatParams);
        AppMethodBeat.o(41577);
    }

    public synchronized void logInternal(int level, String tag, String msg, Throwable exception) {
        String finalMsg;
        AppMethodBeat.i(41641);
        // Cases: message and throwable give "msg : trace", a throwable alone gives the trace, and
        // a message alone passes through. Neither, or an empty result, gives the placeholder
        // below.
        if ((exception != null) && (msg != null)) {
            finalMsg = msg + " : " + StringUtils2.getStackTraceString(exception);
        } else {
            finalMsg = msg;
        }
        if ((exception != null) && (finalMsg == null)) {
            finalMsg = StringUtils2.getStackTraceString(exception);
        }

        if (StringUtils2.isEmpty(finalMsg)) {  // to eliminate empty log messages
            finalMsg = "Empty/NULL log message";
        }

        // Each appender decides for itself from the level and the tag, which may be null.
        for (Logger15 appender : this.appenders) {
            if (!appender.isLoggable(level, tag)) {
                continue;
            }
            appender.log(level, tag, finalMsg);
        }

        AppMethodBeat.o(41641);
    }

    public final synchronized void logWithTag(int level, Throwable exception,
                                              String msgWithFormatParams, Object... formatParams) {
        AppMethodBeat.i(41661);
        // Arguments evaluate left to right, so the tag is removed before formatting. A format
        // exception still leaves the tag consumed.
        logInternal(level, popTag(),
                formatMessage(msgWithFormatParams, formatParams), exception);

        AppMethodBeat.o(41661);
    }
}
