/*
 * Static helpers for the input method and its settings screens. They hide the soft keyboard, check
 * IME readiness, look for running services and the top activity, detect the device type and set
 * activity transitions. Others report whether this IME is the default one and whether the build is
 * lite. The device type is looked up once by reflection and cached in deviceType. A static
 * initializer builds the join-point description of Settings.Secure.getString that isVivoImeDefault
 * hands to PrivacyPermissionAspect.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.TypedArray;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

import java.lang.reflect.Method;
import java.util.List;

public class CommonUtils {
    public static JoinPoint.StaticPart invocationSource = null;
    public static String deviceType;

    /**
     * Prefers the running IME service. Without it, the method falls back to InputMethodManager
     * with the token of the activity's decor view, and does nothing when that view has not been
     * created yet.
     */
    public static void hideSoftInput(Activity activity) {
        AppMethodBeat.i(150399);
        ImeService imeService = ImeGlobal.imeService;
        if (imeService != null) {
            imeService.hideSoft(true);
        } else {
            View peekDecorView = activity.getWindow().peekDecorView();
            if (peekDecorView != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(peekDecorView.getWindowToken(), 0);
                }
            }
        }
        AppMethodBeat.o(150399);
    }

    public static boolean isImeAvailable() {
        AppMethodBeat.i(150400);
        // True only when the skin service is ready and the ROM is supported.
        boolean z = ServiceHolder3.getInstance().getSkinService().isReady() && DeviceRomInfo.isSupported();
        AppMethodBeat.o(150400);
        return z;
    }

    public static boolean isServiceRunning(String str) {
        AppMethodBeat.i(150401);
        // Compares the exact class name of each running service. Since Android 8 the platform
        // returns only the caller's own services here.
        for (ActivityManager.RunningServiceInfo info : ((ActivityManager) AppConfig3.getApplication().getSystemService("activity")).getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(str)) {
                AppMethodBeat.o(150401);
                return true;
            }
        }
        AppMethodBeat.o(150401);
        return false;
    }

    public static boolean isTopActivity(String str) {
        AppMethodBeat.i(150402);
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(150402);
            return false;
        }
        // Only the front task is requested, and a null or empty name returns false. Since Android
        // 5 the platform limits this list to the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) AppConfig3.getApplication().getSystemService("activity")).getRunningTasks(1);
        if (runningTasks != null && runningTasks.size() > 0 && str.equals(runningTasks.get(0).topActivity.getClassName())) {
            AppMethodBeat.o(150402);
            return true;
        }
        AppMethodBeat.o(150402);
        return false;
    }

    public static boolean isTablet() {
        AppMethodBeat.i(150403);
        // Matches only the exact value "tablet" from getDeviceType.
        if ("tablet".equals(getDeviceType())) {
            AppMethodBeat.o(150403);
            return true;
        }
        AppMethodBeat.o(150403);
        return false;
    }

    public static String getDeviceType() {
        AppMethodBeat.i(150404);
        if (!TextUtils.isEmpty(deviceType)) {
            String str = deviceType;
            AppMethodBeat.o(150404);
            return str;
        }
        // Calls the static getDeviceType of android.util.FtDeviceInfo by reflection. An empty
        // result or any exception, such as a missing class, stores "phone", so the lookup runs
        // only once.
        try {
            Method declaredMethod = Class.forName("android.util.FtDeviceInfo").getDeclaredMethod("getDeviceType");
            declaredMethod.setAccessible(true);
            String str2 = (String) declaredMethod.invoke(null);
            if (!TextUtils.isEmpty(str2)) {
                deviceType = str2;
            } else {
                deviceType = "phone";
            }
        } catch (Exception e) {
            deviceType = "phone";
        }
        String str3 = deviceType;
        AppMethodBeat.o(150404);
        return str3;
    }

    public static void overrideActivityAnimation(Activity activity, boolean z) {
        AppMethodBeat.i(150405);
        if (activity.getApplicationContext() == null || activity.getIntent() == null) {
            AppMethodBeat.o(150405);
            return;
        }
        // Only activities started as a new task get the explicit transition
        if ((activity.getIntent().getFlags() & 0x10000000) == 0) {
            AppMethodBeat.o(150405);
            return;
        }
        // true picks the open pair and false the close pair, both read from the platform
        // Animation_Activity style.
        int[] iArr = z
                ? new int[]{android.R.attr.activityOpenEnterAnimation, android.R.attr.activityOpenExitAnimation}
                : new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation};
        TypedArray obtainStyledAttributes = activity.getTheme().obtainStyledAttributes(android.R.style.Animation_Activity, iArr);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        // A missing attribute yields 0, so the transition is overridden only when both the enter
        // and exit resources resolve.
        if (resourceId > 0 && resourceId2 > 0) {
            activity.overridePendingTransition(resourceId, resourceId2);
        }
        // The TypedArray is returned to the pool whether or not a transition was set.
        obtainStyledAttributes.recycle();
        AppMethodBeat.o(150405);
    }

    static {
        AppMethodBeat.i(150408);
        initInvocationSource();
        AppMethodBeat.o(150408);
    }

    /**
     * Describes a call to Settings.Secure.getString(ContentResolver, String) with parameters
     * resolver and name, for the join points built in isVivoImeDefault.
     */
    public static void initInvocationSource() {
        AppMethodBeat.i(150410);
        JoinPointFactory reflectFactory = new JoinPointFactory("CommonUtils.java", CommonUtils.class);
        invocationSource = reflectFactory.createMethodId("method-call", reflectFactory.parseMethod("9", "getString", "android.provider.Settings$Secure", "android.content.ContentResolver:java.lang.String", "resolver:name", "", "java.lang.String"), 207);
        AppMethodBeat.o(150410);
    }

    /**
     * Performs the plain Settings.Secure lookup for the given name.
     */
    public static final String getSecureSetting(ContentResolver resolver, String str, JoinPoint invocation) {
        AppMethodBeat.i(150409);
        String string = Settings.Secure.getString(resolver, str);
        AppMethodBeat.o(150409);
        return string;
    }

    public static boolean isVivoImeDefault(Context context) {
        String str;
        AppMethodBeat.i(150407);
        try {
            ContentResolver contentResolver = context.getContentResolver();
            // Builds the join point for this call, with the resolver and the default_input_method
            // key as its arguments.
            JoinPoint invocation = JoinPointFactory.newInvoker(invocationSource, null, null, contentResolver, "default_input_method");
            PrivacyPermissionAspect aspect = PrivacyPermissionAspect.getInstance();
            Object[] objArr = {contentResolver, "default_input_method", invocation};
            // The settings read goes through the privacy aspect instead of calling Settings directly
            str = (String) aspect.interceptSettingsGet(new ContentQueryTask(objArr).linkClosureAndJoinPoint(0));
        } catch (Throwable th) {
            // Any failure in the intercepted read is logged and treated as an empty value, so the
            // method returns false.
            th.printStackTrace();
            str = "";
        }
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(150407);
            return false;
        }
        // default_input_method holds the selected IME's component name, and it counts as this IME
        // when it contains com.baidu.input_vivo.
        boolean contains = str.contains("com.baidu.input_vivo");
        AppMethodBeat.o(150407);
        return contains;
    }

    /** Whether this is the lite build, which leaves out some settings (a build resource). */
    public static boolean isLiteBuild() {
        Context context = AppConfig3.getApplication();
        // False while no application context is available.
        return context != null && context.getResources().getBoolean(com.baidu.input_vivo.R.bool.lite_build);
    }
}
