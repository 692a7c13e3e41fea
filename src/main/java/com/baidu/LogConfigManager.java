/*
 * Keeps one process-wide log configuration: a lazily created singleton owns a list of module
 * loggers, seeded with a DefaultLogService, and a shared log level that starts at 3.
 * applyLogConfig reads a JSON string from LogConfigPrefs, sets the level, and then starts and
 * initialises every logger with its own on/off flag. startEnabledServices starts only the loggers
 * that report themselves enabled. Both methods return early while isNotReady reports that the
 * logger list is missing.
 */
package com.baidu;

import android.app.Application;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LogConfigManager {
    /**
     * volatile so that the double-checked locking in getInstance sees a fully constructed manager.
     */
    public static volatile LogConfigManager instance;
    public int logLevel;
    public CachedListLoader<ModuleLogger> services;

    public LogConfigManager() {
        AppMethodBeat.i(133353);
        initServices();
        this.logLevel = 3;
        AppMethodBeat.o(133353);
    }

    public static LogConfigManager getInstance() {
        AppMethodBeat.i(133354);
        if (instance == null) {
            synchronized (LogConfigManager.class) {
                try {
                    if (instance == null) {
                        instance = new LogConfigManager();
                    }
                } catch (Throwable e) {
                    AppMethodBeat.o(133354);
                    throw e;
                }
            }
        }
        LogConfigManager logConfigManager = instance;
        AppMethodBeat.o(133354);
        return logConfigManager;
    }

    public int getLogLevel() {
        return this.logLevel;
    }

    public void applyLogConfig() {
        AppMethodBeat.i(133357);
        if (isNotReady()) {
            AppMethodBeat.o(133357);
            return;
        }
        String config = LogConfigPrefs.getLogConfig("key_log_config");
        // A missing or empty setting is parsed as {}, which keeps every default: level 3 and every
        // logger switched on.
        if (config == null || config.isEmpty()) {
            config = "{}";
        }
        try {
            Application app = AppConfig3.getApplication();
            List<ModuleLogger> moduleLoggers = this.services.getAll();
            // A malformed string throws here, before the level or any logger is touched, so the
            // previous level stays in effect.
            JSONObject json = new JSONObject(config);
            this.logLevel = json.optInt("log_level", 3);
            for (ModuleLogger logger : moduleLoggers) {
                // Each logger's key is looked up in the same JSON, and an absent key counts as 1.
                // Example: {"log_level":5,"k":0} gives level 5 and turns off only the logger whose
                // key value is k.
                boolean needOpenLog = json.optInt(logger.getLogKey().value, 1) == 1;
                // start() runs before init() for every logger, whatever its flag.
                logger.start();
                logger.init(app, needOpenLog, this.logLevel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(133357);
    }

    public final boolean isNotReady() {
        AppMethodBeat.i(133362);
        CachedListLoader<ModuleLogger> valueHolder5 = this.services;
        boolean isReady = valueHolder5 == null || valueHolder5.getAll() == null;
        AppMethodBeat.o(133362);
        return isReady;
    }

    public void startEnabledServices() {
        AppMethodBeat.i(133359);
        if (isNotReady()) {
            AppMethodBeat.o(133359);
            return;
        }
        // Calls start() on each logger that reports itself enabled and leaves the others alone.
        for (ModuleLogger logger : this.services.getAll()) {
            if (logger.isEnabled()) {
                logger.start();
            }
        }
        AppMethodBeat.o(133359);
    }

    public void initServices() {
        AppMethodBeat.i(133363);
        this.services = CachedListLoader.create();
        this.services.add(new DefaultLogService());
        AppMethodBeat.o(133363);
    }
}
