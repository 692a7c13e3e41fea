/*
 * Configures error reporting for a ModuleContext with a fixed screenshot file under the app files
 * dir, a retry count of 2, reporting always enabled, and a no-op event collector. Its processor
 * list holds one ExtendInfoComposer. onErrorOccur forwards FLogConfig records to handleLogInfo,
 * which only null-checks them.
 */
package com.baidu;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ErrorReportMonitor extends ModuleContext {
    public final int maxRetryCount;
    public final ArrayList<ExecutableStep<MapRecord>> processors;

    public ErrorReportMonitor(Application applicationContext) {
        super(applicationContext);
        Preconditions4.checkNotNull(applicationContext, "applicationContext");
        this.maxRetryCount = 2;
        // processor() returns this list itself, so callers see and share this one mutable
        // instance.
        this.processors = new ArrayList<>();
        processors.add(new ExtendInfoComposer());
    }

    public String getScreenshotPath() {
        return Preconditions.concat(getApplicationContext().getFilesDir().getAbsolutePath(), "/screen.png");
    }

    public boolean isEnabled() {
        return true;
    }

    public int getMaxCount() {
        return this.maxRetryCount;
    }

    @Override
    public EventDispatcher collector() {
        return new NoOpEventDispatcher();
    }

    @Override
    public <T extends MapRecord> void onErrorOccur(Context context, T info) {
        Preconditions4.checkNotNull(context, "context");
        Preconditions4.checkNotNull(info, "info");
        // Other MapRecord types pass the null checks and are then ignored.
        if (info instanceof FLogConfig) {
            handleLogInfo((FLogConfig) info);
        }
    }

    @Override
    public List<ExecutableStep<MapRecord>> processor() {
        return this.processors;
    }

    public void handleLogInfo(FLogConfig logInfo) {
        Preconditions4.checkNotNull(logInfo, "logInfo");
    }
}
