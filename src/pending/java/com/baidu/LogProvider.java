/*
 * Supplies a logger named "bdimelog" that writes under the app's external files directory and logs
 * only messages that carry a non-empty tag. Debug is reported off and no fallback directory is
 * given.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LogProvider implements LoggerFactory {

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public LogSink createLogger(Context context) {
        AppMethodBeat.i(86488);
        LogConfig.Builder builder = LogConfig.newBuilder();
        builder.setName("bdimelog");
        builder.setLogDir(getLogDir(context));
        LogSink logger = new ForwardingLogger(builder.build()) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                AppMethodBeat.i(76505);
                // A null or empty tag drops the message whatever its priority.
                boolean isLoggable = !TextUtils.isEmpty(tag);
                AppMethodBeat.o(76505);
                return isLoggable;
            }
        };
        AppMethodBeat.o(86488);
        return logger;
    }

    @Override
    public String getLogFallbackDir(Context context) {
        return null;
    }

    public final String getLogDir(Context context) {
        AppMethodBeat.i(86494);
        // The log files go to baidu/ime/bdlog inside the app-specific external files directory.
        String logFileDir = context.getExternalFilesDir(null).getAbsolutePath() + "/baidu/ime/bdlog";
        AppMethodBeat.o(86494);
        return logFileDir;
    }


}
