/*
 * Aspect whose advice methods stand in for intercepted calls. Some return empty lists or empty
 * strings without proceeding. invokeIfAllowed is the one path that can run the original call, and
 * only when ImeGlobal.abTestConfig is set and CtaPermissionManager reports no denial for the given
 * code. The single instance is created in the static initializer; if that fails, the error is kept
 * in initError and getInstance throws NoAspectBoundException carrying it.
 */
package com.baidu;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;

public class PermissionAspect {
    public static Throwable initError;
    public static PermissionAspect INSTANCE = null;

    /**
     * Replaces the intercepted package query with a fresh empty list; the original call is never
     * proceeded.
     */
    public List<PackageInfo> getPackageInfos(ProceedingJoinPoint invocable) {
        return new ArrayList();
    }

    /**
     * Static bridge onto invokeIfAllowed; invokeAllowed uses it with code 0.
     */
    public static Object invokeAt(PermissionAspect permissionAspect, ProceedingJoinPoint invocable, int i) {
        return permissionAspect.invokeIfAllowed(invocable, i);
    }

    public static Object invokeTarget(PermissionAspect permissionAspect, ProceedingJoinPoint invocable) {
        return permissionAspect.getNullResult(invocable);
    }

    static {
        try {
            createInstance();
        } catch (Throwable th) {
            initError = th;
        }
    }

    public List<ApplicationInfo> getApplicationInfos(ProceedingJoinPoint invocable) {
        return new ArrayList();
    }

    public static PermissionAspect getInstance() {
        PermissionAspect permissionAspect = INSTANCE;
        if (permissionAspect != null) {
            return permissionAspect;
        }
        throw new NoAspectBoundException("com.baidu.input.log.aspectj.PermissionAspect", initError);
    }

    public final Object getNullResult(ProceedingJoinPoint invocable) {
        return null;
    }

    public Object getGuardedResult(ProceedingJoinPoint invocable) {
        Object invokeTarget;
        // Both branches end in the empty string. The early return covers a missing config or a
        // passing check for code 9. Otherwise invokeTarget goes through getNullResult, which
        // yields null, and that null is turned into "".
        if (ImeGlobal.abTestConfig == null || CtaPermissionManager.isNoneDenied(9)) {
            return "";
        }
        invokeTarget = invokeTarget(this, invocable);
        if (invokeTarget == null) {
            return "";
        }
        return invokeTarget;
    }

    public Object invokeAllowed(ProceedingJoinPoint invocable) {
        return invokeAt(this, invocable, 0);
    }

    public Object invokeGuarded(ProceedingJoinPoint invocable) {
        Object invokeTarget;
        if (ImeGlobal.abTestConfig == null || CtaPermissionManager.isNoneDenied(9)) {
            return "";
        }
        invokeTarget = invokeTarget(this, invocable);
        if (invokeTarget == null) {
            return "";
        }
        return invokeTarget;
    }

    public Object getDefaultResult(ProceedingJoinPoint invocable) {
        return "";
    }

    // Proceeds with the intercepted call only when the permission check for the given code passes.
    public final Object invokeIfAllowed(ProceedingJoinPoint invocable, int i) {
        // Any RuntimeException from the permission check counts as a denial, and any Throwable
        // from proceeding is swallowed, so the caller gets null on denial and on failure alike.
        boolean z;
        if (ImeGlobal.abTestConfig != null) {
            try {
                z = CtaPermissionManager.isNoneDenied(i);
            } catch (RuntimeException unused) {
                z = false;
            }
        } else {
            z = false;
        }
        Object result = null;
        if (z) {
            try {
                result = invocable.proceed();
            } catch (Throwable unused2) {
            }
        }
        return result;
    }

    public static void createInstance() {
        INSTANCE = new PermissionAspect();
    }
}
