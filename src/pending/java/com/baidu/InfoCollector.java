/*
 * Static helpers for input-method state. It reads the default_input_method secure setting through
 * an interception wrapper and matches it against a pattern. It also stops the app's own background
 * services and clears a separate preferences file. The static initializer builds settingsJoinPoint
 * before any method runs, which isImeSelected needs because it hands that join point to the
 * wrapper.
 */
package com.baidu;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.switchguide.GuideService;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class InfoCollector {
    public static MethodInvocation.InvocationSource settingsJoinPoint = null;

    public static void initJoinPoints() {
        AppMethodBeat.i(132882);
        JoinPointFactory reflectFactory = new JoinPointFactory("InfoCol.java", InfoCollector.class);
        // Describes the Settings.Secure.getString(resolver, name) call site as text, including
        // parameter types, names and the String return type.
        settingsJoinPoint = reflectFactory.createMethodId("method-call", reflectFactory.parseMethod("9", "getString", "android.provider.Settings$Secure", "android.content.ContentResolver:java.lang.String", "resolver:name", "", "java.lang.String"), 49);
        AppMethodBeat.o(132882);
    }

    static {
        AppMethodBeat.i(132879);
        initJoinPoints();
        AppMethodBeat.o(132879);
    }

    public static void clearGuideSettings(Context context) {
        AppMethodBeat.i(132876);
        // commit writes synchronously, so the file is empty when this returns.
        getGuidePreferences(context).edit().clear().commit();
        AppMethodBeat.o(132876);
    }

    public static List<String> getRunningServiceNames(Context context) {
        AppMethodBeat.i(132874);
        List<String> arrayList = new ArrayList<>();
        // The list is capped at 30 entries; services beyond that are not considered.
        for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) context.getSystemService("activity")).getRunningServices(30)) {
            arrayList.add(runningServiceInfo.service.getClassName());
        }
        AppMethodBeat.o(132874);
        return arrayList;
    }

    public static void stopBackgroundServices(Context context) {
        AppMethodBeat.i(132875);
        // All cleanup is skipped when this check is true; onServicesStopped runs either way.
        if (!ImeGlobal.isDefaultImeVivo(context)) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
            notificationManager.cancel(4369);
            notificationManager.cancel(68);
            NotificationHelper.getInstance().cancelAll();
            ClickHandler.release();
            List<String> runningServiceNames = getRunningServiceNames(context);
            // These two are removed so they keep running; remove drops only the first matching
            // name.
            runningServiceNames.remove(GuideService.class.getName());
            runningServiceNames.remove(ImeService.class.getName());
            for (String str : runningServiceNames) {
                // Only classes under this app's package are stopped, each by an explicit Intent
                // naming the class.
                if (!TextUtils.isEmpty(str) && str.startsWith(context.getPackageName())) {
                    Intent intent = new Intent();
                    intent.setClassName(context, str);
                    context.stopService(intent);
                }
            }
        }
        onServicesStopped(context);
        AppMethodBeat.o(132875);
    }

    public static void onServicesStopped(Context context) {
    }

    public static SharedPreferences getGuidePreferences(Context context) {
        AppMethodBeat.i(132878);
        // The file name is the application package plus "_guideswitch", opened with mode 0. Using
        // the application context gives the same file whichever context is passed.
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(context.getApplicationContext().getPackageName() + "_guideswitch", 0);
        AppMethodBeat.o(132878);
        return sharedPreferences;
    }

    public static boolean isImeSelected(Context context) {
        AppMethodBeat.i(132872);
        ContentResolver contentResolver = context.getContentResolver();
        // The setting is read through the privacy aspect, with the resolver, the key and a
        // join-point invoker wrapped in a closure. A null result gives false.
        String str = (String) PrivacyPermissionAspect.getInstance().interceptSettingsGet(new ContentQueryTask4(new Object[]{contentResolver, "default_input_method", JoinPointFactory.newInvoker(settingsJoinPoint, null, null, contentResolver, "default_input_method")}).linkClosureAndJoinPoint(0));
        if (str == null) {
            AppMethodBeat.o(132872);
            return false;
        } else if (Pattern.compile("com.baidu.(.*)input(.*)/.ImeService").matcher(str).matches()) {
            AppMethodBeat.o(132872);
            return true;
        } else {
            AppMethodBeat.o(132872);
            return false;
        }
    }

    /**
     * Performs the direct lookup that settingsJoinPoint describes; the MethodInvocation argument
     * is not read.
     */
    public static final String getSecureString(ContentResolver contentResolver, String str, MethodInvocation methodInvocation) {
        AppMethodBeat.i(132880);
        String string = Settings.Secure.getString(contentResolver, str);
        AppMethodBeat.o(132880);
        return string;
    }
}
