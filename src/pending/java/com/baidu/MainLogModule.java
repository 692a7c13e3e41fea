/*
 * Manages the main module's FLogModule. init creates it on first use, keeps its started state in
 * step with enableLogs and applies the log output configuration once. stop halts it and clears
 * enabled, and start does nothing.
 */
package com.baidu;

import android.app.Application;
import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.logmanager.api.ModuleLogKey;

public class MainLogModule implements ModuleLogger {

    public FLogModule logger;
    public boolean enabled = false;
    public boolean initialized = false;
    public int logLevel = 3;

    @Override
    public void init(Context appContext, boolean enableLogs, int logLevel) {
        AppMethodBeat.i(56699);
        // When the config has no settings, init returns before any flag changes and leaves logger
        // null, so a later init tries again.
        if (logger == null) {
            MainLogConfig config = new MainLogConfig(LogContext.application);
            LogSettings settings = config.getSettings();
            if (settings == null) {
                AppMethodBeat.o(56699);
                return;
            }
            logger = ModuleFactory.instance.create(config, FLogModule.class);
            FLogDebug.setDebug(logger, settings.isDebug());
        }

        // A level change counts only while logging is on: the logger is stopped and enabled
        // cleared, so the check below starts it again. Example: enabled at level 3, init(true, 5)
        // stops, stores 5 and restarts; init(false, 5) while off keeps level 3.
        if (this.logLevel != logLevel && this.enabled) {
            logger.stop();
            this.enabled = false;
            this.logLevel = logLevel;
        }
        if (this.enabled != enableLogs) {
            setLogEnabled(enableLogs);
            this.enabled = enableLogs;
        }
        // initialized is set even when applyLogConfig finds no config and returns early, so a
        // missing config is not loaded again.
        if (!initialized) {
            applyLogConfig();
            initialized = true;
        }
        AppMethodBeat.o(56699);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        AppMethodBeat.i(56721);
        if (logger != null) {
            logger.stop();
        }
        this.enabled = false;
        AppMethodBeat.o(56721);
    }

    @Override
    public ModuleLogKey getLogKey() {
        return ModuleLogKey.MAIN_MODULE_LOG_KEY;
    }

    public final void applyLogConfig() {
        AppMethodBeat.i(56714);
        LogOutputConfig logConfig = new LogConfigProvider().loadConfig();
        if (logConfig == null) {
            AppMethodBeat.o(56714);
            return;
        }

        // In debug mode a provided appender wins; the path is used only when there is no appender
        // and the path is non-empty.
        if (!logConfig.isDebug()) {
            LogOutput.disableDebugOutput();
        } else {
            LogOutput.enableDebugOutput();
            Application app = LogContext.application;
            LogAppender consoleAppender = logConfig.getAppender(app);
            String appenderPath = logConfig.getAppenderPath(app);

            if (consoleAppender != null) {
                LogOutput.addAppender(consoleAppender);
            } else if (appenderPath != null && !appenderPath.isEmpty()) {
                LogOutput.setAppenderPath(appenderPath);
            }
        }
        AppMethodBeat.o(56714);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Needs logger to be set; init calls this only after the logger has been created.
     */
    public final void setLogEnabled(boolean enabled) {
        AppMethodBeat.i(56704);
        if (enabled) {
            logger.start();
        } else {
            logger.stop();
        }
        AppMethodBeat.o(56704);
    }
}
