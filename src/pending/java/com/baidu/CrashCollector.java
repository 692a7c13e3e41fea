/*
 * Handles module events: every event first stores its context, and a CrashEvent becomes a
 * NativeModeSettings report. Immediate events are time-stamped and either sent or processed on a
 * worker thread. Other events are reported with a bounded wait, and the process exits once no
 * other such report is still in flight, as pendingCount tracks. The static initializer builds
 * exitJoinPoint, so it is ready before any exit.
 */
package com.baidu;

import com.baidu.Boxing;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class CrashCollector extends EventDispatcher {
    // Static part of the join point for the System.exit call site
    public static JoinPoint.StaticPart exitJoinPoint = null;
    public CrashContext context;
    /**
     * Incremented before and decremented after each non-immediate report, so when crashes overlap,
     * only the last one to finish exits.
     */
    public AtomicInteger pendingCount = new AtomicInteger(0);

    public final CrashContext getContext() {
        CrashContext crashContext = this.context;
        if (crashContext != null) {
            return crashContext;
        }
        Preconditions.fail("context");
        throw null;
    }

    @Override
    public void dispatchEvent(ModuleContext moduleContext, ModuleEvent event) {
        Preconditions4.checkNotNull(moduleContext, "moduleContext");
        Preconditions4.checkNotNull(event, "event");
        // Runs before the type check, so non-crash events also replace the context; a context of
        // another type fails the cast.
        setContext((CrashContext) moduleContext);
        if (event instanceof CrashEvent) {
            reportCrash((CrashEvent) event);
        }
    }

    public final void setContext(CrashContext crashContext) {
        Preconditions4.checkNotNull(crashContext, "<set-?>");
        this.context = crashContext;
    }

    public final void reportCrash(CrashEvent crashEvent) {
        boolean isImmediate = crashEvent.isImmediate();
        // Non-native messages are cut to 40960 chars when immediate and to 10240 otherwise, so a
        // 50000-char message keeps its first 10240; native messages stay whole.
        NativeModeSettings crashInfo = new NativeModeSettings(crashEvent.isNative() ? crashEvent.getMessage() : crashEvent.getMessage().length() > (isImmediate ? 40960 : 10240) ? crashEvent.getMessage().substring(0, isImmediate ? 40960 : 10240) : crashEvent.getMessage(), crashEvent.isNative());
        if (isImmediate) {
            prepareAndSend(crashInfo, crashEvent);
            return;
        }
        this.pendingCount.addAndGet(1);
        try {
            // Waits at most 5000 ms; a timeout or failure is swallowed, so the exit step still
            // follows.
            ReportDispatcher.instance.report(crashInfo, getContext()).get(5000L, TimeUnit.MILLISECONDS);
        } catch (Exception ignored) {
        }
        if (this.pendingCount.addAndGet(-1) <= 0) {
            AppExitAspect.getInstance().beforeSystemExit(Factory.makeJP(exitJoinPoint, this, null, Boxing.boxInt(0)));
            System.exit(0);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
    }

    public final void prepareAndSend(final NativeModeSettings crashInfo, CrashEvent crashEvent) {
        NativeModeSettings crashData = crashInfo;
        Long timestamp = crashEvent.getExitInfo() == null ? null : crashEvent.getExitInfo().getTimestamp();
        crashData.setTime(timestamp == null ? crashInfo.getTime() : timestamp.longValue());
        crashData.setNativeEnabled(true);
        // With a stack trace in the exit info, the report goes out directly. Otherwise
        // CrashProcessor builds it on the fixed pool, marks it inactive and passes it to the
        // context's onErrorOccur.
        if (!TextUtils.isEmpty(crashEvent.getExitInfo() == null ? null : crashEvent.getExitInfo().getStackTrace())) {
            ReportDispatcher.instance.report(crashData, getContext());
        } else {
            ThreadPools3.instance.getFixedThreadExecutor().submit(() -> {
                Preconditions4.checkNotNull(crashInfo, "$crashInfo");
                Preconditions4.checkNotNull(this, "this$0");
                final NativeModeSettings result = new CrashProcessor().execute(crashInfo, getContext());
                result.setActive(false);
                getContext().onErrorOccur(getContext().getApplicationContext(), result);
            });
        }
    }

    static {
        CrashCollector.initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("CrashCollector.kt", CrashCollector.class);
        CrashCollector.exitJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("9", "exit", "java.lang.System", "int", "status", "", "void"), 57);
    }
}
