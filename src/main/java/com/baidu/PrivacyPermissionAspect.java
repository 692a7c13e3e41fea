/*
 * Wraps AspectJ join points and, depending on whether the privacy agreement is accepted, either
 * runs the real call or returns an empty result. One shared instance is made in the static block;
 * if that fails, getInstance throws NoAspectBoundException carrying the saved error.
 * handlePermissionCall and interceptSettingsGet check isPrivacyAgreed, then run real calls through
 * accessProceed into proceedWithLogging, which turns any exception into null. The Android ID read
 * is stored in a static field, so after the first real read later lookups come from that field.
 */
package com.baidu;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;

public class PrivacyPermissionAspect {
    public static PrivacyPermissionAspect instance = null;
    /**
     * null means the ID has not been read yet; an empty string means a read returned null.
     */
    public static String cachedIdentifier = null;
    public static String fallbackValue = null;
    /**
     * Set only when initInstance throws in the static block; getInstance uses it as the exception
     * cause.
     */
    public static Throwable initError;

    static {
        AppMethodBeat.i(75594);
        try {
            initInstance();
        } catch (Throwable throwable) {
            initError = throwable;
        }
        AppMethodBeat.o(75594);
    }

    public static void setCachedIdentifier(String str) {
        cachedIdentifier = str;
    }

    public static String getCachedIdentifier() {
        return cachedIdentifier;
    }

    /**
     * Returns a new empty list without calling proceed, so the intercepted query never runs;
     * queryPackages does the same.
     */
    public List<ApplicationInfo> queryApplications(ProceedingJoinPoint proceedingCall) {
        AppMethodBeat.i(75522);
        List<ApplicationInfo> list = new ArrayList<>();
        AppMethodBeat.o(75522);
        return list;
    }

    public List<PackageInfo> queryPackages(ProceedingJoinPoint proceedingCall) {
        AppMethodBeat.i(75516);
        List<PackageInfo> list = new ArrayList<>();
        AppMethodBeat.o(75516);
        return list;
    }

    /**
     * Returns null without running the call before agreement, and also for any call named
     * getMacAddress even after agreement; all other calls run through accessProceed.
     */
    public Object handlePermissionCall(ProceedingJoinPoint proceedingCall) {
        AppMethodBeat.i(75554);
        if (!accessIsPrivacyAgreed(this)) {
            AppMethodBeat.o(75554);
            return null;
        } else if (TextUtils.equals(proceedingCall.getSignature().getName(), "getMacAddress")) {
            AppMethodBeat.o(75554);
            return null;
        } else {
            Object result = accessProceed(this, proceedingCall);
            AppMethodBeat.o(75554);
            return result;
        }
    }

    public Object interceptSettingsGet(ProceedingJoinPoint proceedingCall) {
        AppMethodBeat.i(75549);
        // Empty string is the default: returned before agreement, cached when the ID read gives
        // null, and returned when another key's read gives null.
        Object obj = "";
        // The Android ID is read once and then served from the cache
        if (TextUtils.equals((String) proceedingCall.getArgs()[1], "android_id")) {
            if (!accessIsPrivacyAgreed(this)) {
                AppMethodBeat.o(75549);
                return obj;
            } else if (getCachedIdentifier() != null) {
                String identifier = getCachedIdentifier();
                AppMethodBeat.o(75549);
                return identifier;
            } else {
                Object proceed = accessProceed(this, proceedingCall);
                // Caching "" for a null read means later calls return "" without trying the read
                // again.
                setCachedIdentifier(proceed == null ? (String) obj : (String) proceed);
                String identifier = getCachedIdentifier();
                AppMethodBeat.o(75549);
                return identifier;
            }
        } else {
            Object proceeded = accessProceed(this, proceedingCall);
            if (proceeded != null) {
                obj = proceeded;
            }
            AppMethodBeat.o(75549);
            return obj;
        }
    }

    /**
     * Any Throwable from proceed is caught, printed only in debug, and turned into null, so
     * callers cannot tell a failed call from one that returned null.
     */
    public final Object proceedWithLogging(ProceedingJoinPoint proceedingCall) {
        Object obj;
        AppMethodBeat.i(75575);
        try {
            obj = proceedingCall.proceed();
            if (isDebugEnabled()) {
                StringBuilder sb = new StringBuilder();
                sb.append("do proceed -> signature: ");
                sb.append(proceedingCall.getSignature().getName());
                sb.append(", result: ");
                sb.append(obj);
                Log.i("PermissionAspect", sb.toString());
            }
        } catch (Throwable throwable) {
            if (isDebugEnabled()) {
                throwable.printStackTrace();
            }
            obj = null;
        }
        AppMethodBeat.o(75575);
        return obj;
    }

    /**
     * Both this and getEmptyValue ignore the join point and return an empty string.
     */
    public Object getEmptyResult(ProceedingJoinPoint proceedingCall) {
        return "";
    }

    public Object getEmptyValue(ProceedingJoinPoint proceedingCall) {
        return "";
    }

    public static String getIdentifier() {
        return cachedIdentifier;
    }

    public static String getFallbackValue() {
        return fallbackValue;
    }

    public final boolean isPrivacyAgreed() {
        AppMethodBeat.i(75579);
        boolean isPrivacyAgreed = ServiceLocator2.get(PrivacyConfig.class).isPrivacyAgreed();
        AppMethodBeat.o(75579);
        return isPrivacyAgreed;
    }

    public final boolean isDebugEnabled() {
        AppMethodBeat.i(75588);
        // True if either the debug or the log flag is set; each check looks the config holder up
        // again.
        boolean debug = ServiceLocator2.get(AppConfigHolder.class).getEnvironment().isDebug() || ServiceLocator2.get(AppConfigHolder.class).getEnvironment().isLogEnabled();
        AppMethodBeat.o(75588);
        return debug;
    }

    public static void initInstance() {
        AppMethodBeat.i(75605);
        instance = new PrivacyPermissionAspect();
        AppMethodBeat.o(75605);
    }

    /**
     * Returns the instance from the static block; if initInstance threw, instance stays null and
     * this throws with initError as the cause.
     */
    public static PrivacyPermissionAspect getInstance() {
        AppMethodBeat.i(75600);
        PrivacyPermissionAspect privacyPermissionAspect = instance;
        if (privacyPermissionAspect != null) {
            AppMethodBeat.o(75600);
            return privacyPermissionAspect;
        }
        NoAspectBoundException noAspectBoundException = new NoAspectBoundException("com.baidu.input.privacy.impl.aspectj.PermissionAspect", initError);
        AppMethodBeat.o(75600);
        throw noAspectBoundException;
    }

    /**
     * Static bridges to the instance methods; both this and accessProceed require a non-null
     * aspect.
     */
    public static boolean accessIsPrivacyAgreed(PrivacyPermissionAspect privacyPermissionAspect) {
        AppMethodBeat.i(75616);
        boolean isPrivacyAgreed = privacyPermissionAspect.isPrivacyAgreed();
        AppMethodBeat.o(75616);
        return isPrivacyAgreed;
    }

    public static Object accessProceed(PrivacyPermissionAspect privacyPermissionAspect, ProceedingJoinPoint proceedingCall) {
        AppMethodBeat.i(75610);
        Object proceedWithLogging = privacyPermissionAspect.proceedWithLogging(proceedingCall);
        AppMethodBeat.o(75610);
        return proceedWithLogging;
    }
}
