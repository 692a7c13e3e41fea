/*
 * Opens a URL in a viewing activity and lists the activities that can handle an intent, both
 * through the application context from AppConfig3; each catches any exception, logs it through
 * AdLog and reports failure in its return value instead of throwing. openBrowser answers a
 * boolean. queryActivities answers null when the PrivacyConfig module reports no agreement or when
 * the query throws. The static initializer runs registerTraceHooks and then creates INSTANCE. In
 * every shown method, each return path closes the AppMethodBeat.i call with an AppMethodBeat.o
 * call that uses the same number.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.impl.AdLog;

import java.util.List;
import org.aspectj.runtime.reflect.Factory;

public final class AdxActionUtil {

    /**
     * Assigned once at class load, after registerTraceHooks has run.
     */
    public static final AdxActionUtil INSTANCE;

    static {
        AppMethodBeat.i(17118);
        registerTraceHooks();
        INSTANCE = new AdxActionUtil();
        AppMethodBeat.o(17118);
    }

    /**
     * Returns true once startActivity returns, and false for a null or empty url, which does no
     * work at all.
     */
    public final boolean openBrowser(String url, String packageName) {
        AppMethodBeat.i(17070);
        Context ime = AppConfig3.getApplication();

        boolean result = false;
        if (!TextUtils.isEmpty(url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // With a package given, only that package may take the intent, so a package that
                // cannot handle the URL makes startActivity throw and the result stays false.
                if (!TextUtils.isEmpty(packageName)) {
                    intent.setPackage(packageName);
                }
                // The context is the application rather than an activity, and Android requires a
                // new task when an activity is started from such a context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(url));
                // Any exception here, including the case where no activity matches, is caught
                // below and leaves result false.
                ime.startActivity(intent);
                result = true;
            } catch (Exception e) {
                AdLog.a.a("AdxAction", "startBrowser failed " + e.getMessage() + ", " + url + ", " + packageName);
            }
        }
        AppMethodBeat.o(17070);
        return result;
    }

    /**
     * Static wrapper used when the second argument is left out: bit value 2 in i marks it as
     * omitted, so i = 2 forces packageName to null and opens without a package limit.
     */
    public static /* synthetic */ boolean openBrowser$default(
            AdxActionUtil adxActionUtil, String str, String str2,
            int i, Object obj) {
        AppMethodBeat.i(17074);

        if ((i & 2) != 0) {
            str2 = null;
        }
        boolean openBrowser = adxActionUtil.openBrowser(str, str2);
        AppMethodBeat.o(17074);
        return openBrowser;
    }

    /**
     * The flags in i go straight to queryIntentActivities; callers must tell a null result (no
     * agreement, or the query threw) from an empty list.
     */
    public final List<ResolveInfo> queryActivities(Intent intent, int i) {
        AppMethodBeat.i(17112);

        // The package manager is queried only after the privacy agreement, and otherwise nothing
        // is queried.
        if (ModuleManager2.get(PrivacyConfig.class).isPrivacyAgreed()) {
            List<ResolveInfo> result = null;
            try {
                PackageManager packageManager = AppConfig3.getApplication().getPackageManager();

                result = packageManager.queryIntentActivities(intent, i);
            } catch (Exception e) {
                AdLog.a.a("AdxAction", "queryIntentActivitiesCheckPrivacy " + e.getMessage() + ", " + intent);
            }
            AppMethodBeat.o(17112);
            return result;
        }
        AppMethodBeat.o(17112);
        return null;
    }

    public static void registerTraceHooks() {
        AppMethodBeat.i(17129);
        // The descriptor describes a method call to ActivityManager.getRunningAppProcesses
        // returning a List, attributed to the source name "AdxActionUtil.kt".
        Factory factory = new Factory("AdxActionUtil.kt", AdxActionUtil.class);
        factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getRunningAppProcesses", "android.app.ActivityManager", "", "", "", "java.util.List"), 68);
        AppMethodBeat.o(17129);
    }
}
