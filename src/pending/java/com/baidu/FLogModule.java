/*
 * Wraps an FLogCore as a ModuleInstaller. onInstall creates the core only when the module context
 * is an ErrorReportMonitor. start and stop drive the core and flip the enabled flag, and the level
 * methods forward to the core. While enabled is false, every log call returns before touching the
 * core, so logging before start or after stop is silently dropped. start, stop and getLevel need
 * onInstall to have created the core first.
 */
package com.baidu;

import com.baidu.flywheel.flog.FLogCore;

import java.util.Arrays;

public final class FLogModule implements ModuleInstaller<FLogConfig> {
    /**
     * Stays null until onInstall sees an ErrorReportMonitor. Every path that needs it ends in
     * throwUninitialized followed by throw null when it is missing.
     */
    public FLogCore flogCore;
    /**
     * Set true only after core.start() returns and false only after core.stop() returns, so a
     * start or stop that throws leaves the flag unchanged.
     */
    public boolean enabled;

    /**
     * i, w, d, wtf and e2 share this shape: argument checks, the enabled gate, the core lookup,
     * then a call with a fresh copy of the varargs array. Because of the copy, later changes to
     * the caller's array do not reach the core.
     */
    public final void v(String tag, String msg, Object... obj) {
        Preconditions4.checkNotNullParameter(tag, "tag");
        Preconditions4.checkNotNullParameter(msg, "msg");
        Preconditions4.checkNotNullParameter(obj, "obj");
        if (!enabled) {
            return;
        }
        FLogCore core = flogCore;
        if (core == null) {
            Preconditions4.throwUninitialized("core");
            // throw null raises NullPointerException if throwUninitialized ever returns, so this
            // branch can never go on to core.v.
            throw null;
        }
        core.v(tag, msg, Arrays.copyOf(obj, obj.length));
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public void start() {
        FLogCore fLogCore = flogCore;
        if (fLogCore != null) {
            fLogCore.start();
            this.enabled = true;
        } else {
            Preconditions4.throwUninitialized("core");
            throw null;
        }
    }

    public void stop() {
        FLogCore fLogCore = flogCore;
        if (fLogCore != null) {
            fLogCore.stop();
            this.enabled = false;
        } else {
            Preconditions4.throwUninitialized("core");
            throw null;
        }
    }

    public final void i(String tag, String msg, Object... obj) {
        Preconditions4.checkNotNullParameter(tag, "tag");
        Preconditions4.checkNotNullParameter(msg, "msg");
        Preconditions4.checkNotNullParameter(obj, "obj");
        if (!enabled) {
            return;
        }
        FLogCore core = flogCore;
        if (core == null) {
            Preconditions4.throwUninitialized("core");
            throw null;
        }
        core.i(tag, msg, Arrays.copyOf(obj, obj.length));
    }

    /**
     * Any other context type leaves flogCore as it was, so with no earlier install a later start
     * fails through throwUninitialized.
     */
    @Override
    public void onInstall(ModuleContext moduleContext) {
        Preconditions4.checkNotNullParameter(moduleContext, "moduleContext");
        if (moduleContext instanceof ErrorReportMonitor) {
            flogCore = FLogCore.Companion.create((ErrorReportMonitor) moduleContext);
        }
    }

    public final void w(String tag, String msg, Object... obj) {
        Preconditions4.checkNotNullParameter(tag, "tag");
        Preconditions4.checkNotNullParameter(msg, "msg");
        Preconditions4.checkNotNullParameter(obj, "obj");
        if (!enabled) {
            return;
        }
        FLogCore core = flogCore;
        if (core == null) {
            Preconditions4.throwUninitialized("core");
            throw null;
        }
        core.w(tag, msg, Arrays.copyOf(obj, obj.length));
    }

    /**
     * Passes tr ahead of msg to core.e; the other levels take no throwable.
     */
    public final void e2(String tag, Throwable tr, String msg, Object... obj) {
        Preconditions4.checkNotNullParameter(tag, "tag");
        Preconditions4.checkNotNullParameter(tr, "tr");
        Preconditions4.checkNotNullParameter(msg, "msg");
        Preconditions4.checkNotNullParameter(obj, "obj");
        if (!enabled) {
            return;
        }
        FLogCore core = flogCore;
        if (core == null) {
            Preconditions4.throwUninitialized("core");
            throw null;
        }
        core.e(tag, tr, msg, Arrays.copyOf(obj, obj.length));
    }

    public final void wtf(String tag, String msg, Object... obj) {
        Preconditions4.checkNotNullParameter(tag, "tag");
        Preconditions4.checkNotNullParameter(msg, "msg");
        Preconditions4.checkNotNullParameter(obj, "obj");
        if (!enabled) {
            return;
        }
        FLogCore core = flogCore;
        if (core == null) {
            Preconditions4.throwUninitialized("core");
            throw null;
        }
        core.wtf(tag, msg, Arrays.copyOf(obj, obj.length));
    }

    public final void d(String tag, String msg, Object... obj) {
        Preconditions4.checkNotNullParameter(tag, "tag");
        Preconditions4.checkNotNullParameter(msg, "msg");
        Preconditions4.checkNotNullParameter(obj, "obj");
        if (!enabled) {
            return;
        }
        FLogCore core = flogCore;
        if (core == null) {
            Preconditions4.throwUninitialized("core");
            throw null;
        }
        core.d(tag, msg, Arrays.copyOf(obj, obj.length));
    }

    /**
     * Not gated by enabled: it reads the core's level even while logging is off, but it still
     * needs onInstall to have set the core.
     */
    public final int getLevel() {
        FLogCore core = flogCore;
        if (core != null) {
            return core.getLevel();
        }
        Preconditions4.throwUninitialized("core");
        throw null;
    }
}
