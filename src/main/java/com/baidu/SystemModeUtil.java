/*
 * Gathers static checks and actions around privacy consent and device modes. Consent and the
 * one-time screen-request flag are stored as booleans in AppPrefs.defaultLog, each written by a
 * save method and read by a getter under the same key. Permission requests go through
 * CtaPermissionManager (built with with(), given types and a callback, then started) or through
 * PermissionManager for group 8. The boolean request methods report whether such a request was
 * started. Factory and adb modes are read from system properties by reflection.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Method;

public class SystemModeUtil
{
    /**
     * Same as scheduleTask; the anonymous callback in checkAndRequestPrivacy calls it.
     */
    public static void runWithCallback(PermissionCallback paramPermissionCallback)
    {
        AppMethodBeat.i(139448);
        scheduleTask(paramPermissionCallback);
        AppMethodBeat.o(139448);
    }

    public static boolean startPrivacyCheck(final Context paramContext, final PermissionCallback paramPermissionCallback)
    {
        AppMethodBeat.i(139432);
        // Returns true once a type-2 request has been started, and false when no type-2 entry is
        // valid and nothing was asked. A result is passed to alwaysFalse, which returns false
        // without using the callback, and cancelling does nothing.
        if (CtaPermissionManager.hasAnyValid(2))
        {
            CtaPermissionManager localCtaPermissionManager = CtaPermissionManager.with(paramContext);
            localCtaPermissionManager.types(new int[] { 2 });
            localCtaPermissionManager.callback(new PermissionCallback3()
            {
                @Override
                public final void onCancel()
                {
                }

                @Override
                public final void onResult(PermissionCheckStatus paramAnonymousPermissionCheckStatus)
                {
                    AppMethodBeat.i(137405);
                    SystemModeUtil.alwaysFalse(paramPermissionCallback);
                    AppMethodBeat.o(137405);
                }
            });
            localCtaPermissionManager.start();
            AppMethodBeat.o(139432);
            return true;
        }
        AppMethodBeat.o(139432);
        return false;
    }

    public static boolean isFactoryMode()
    {
        AppMethodBeat.i(139439);
        boolean bool = readSystemPropertyYes("persist.sys.factory.mode");
        AppMethodBeat.o(139439);
        return bool;
    }

    public static boolean isUserAgreed()
    {
        AppMethodBeat.i(139430);
        // Without an application object this reports false and never reads the preference.
        boolean bool = AppConfig3.getApplication() != null && AppPrefs.defaultLog.getBoolean("key_user_click_agree", false);
        AppMethodBeat.o(139430);
        return bool;
    }

    public static void saveLctCtaShown()
    {
        AppMethodBeat.i(139443);
        // Writes the same key that isLctCtaShown reads, so once it is set, requestLctCta stops
        // asking.
        AppPrefs.defaultLog.putBoolean("key_lct_cta_in_lct_screen_request", true).apply();
        AppMethodBeat.o(139443);
    }

    public static void saveUserAgreed()
    {
        AppMethodBeat.i(139431);
        // Stores consent for isUserAgreed and also tells the input core; onPrivacyAgreed does only
        // the second step.
        AppPrefs.defaultLog.putBoolean("key_user_click_agree", true).apply();
        IptCoreManager.getCoreConfig().setAgreed(true);
        AppMethodBeat.o(139431);
    }

    public static boolean isNotPrivacyLocked()
    {
        // True exactly when AppConfig3.keyboardVisible is false.
        return !AppConfig3.keyboardVisible;
    }

    public static boolean isAdbOrFactoryMode()
    {
        AppMethodBeat.i(139429);
        boolean bool = isAdbEnabled() || isFactoryMode();
        AppMethodBeat.o(139429);
        return bool;
    }

    public static boolean checkAndRequestPrivacy(Context paramContext, final PermissionCallback paramPermissionCallback)
    {
        AppMethodBeat.i(139433);
        // There are three outcomes. When isNoneDenied(0, 1) is false, a CTA request for types 1
        // and 7 is started, and its result leads to scheduleTask. Otherwise, without record-audio
        // permission, scheduleTask runs at once. Both of these return true, and false means
        // nothing needed asking.
        if (!CtaPermissionManager.isNoneDenied(0, 1))
        {
            CtaPermissionManager localCtaPermissionManager = CtaPermissionManager.with(paramContext);
            localCtaPermissionManager.types(new int[] { 1, 7 });
            localCtaPermissionManager.callback(new PermissionCallback3()
            {
                @Override
                public final void onCancel()
                {
                }

                @Override
                public final void onResult(PermissionCheckStatus paramAnonymousPermissionCheckStatus)
                {
                    AppMethodBeat.i(65162);
                    SystemModeUtil.runWithCallback(paramPermissionCallback);
                    AppMethodBeat.o(65162);
                }
            });
            localCtaPermissionManager.start();
            AppMethodBeat.o(139433);
            return true;
        }
        if (!EmojiSwitch.hasRecordAudioPermission())
        {
            scheduleTask(paramPermissionCallback);
            AppMethodBeat.o(139433);
            return true;
        }
        AppMethodBeat.o(139433);
        return false;
    }

    public static void scheduleTask(PermissionCallback paramPermissionCallback)
    {
        AppMethodBeat.i(139435);
        PermissionManager localTaskScheduler = PermissionManager.getInstance();
        // Looks up the permission names of group 8 and requests them, passing the caller's
        // callback along.
        localTaskScheduler.requestPermissions(localTaskScheduler.getPermissionNames(8), 8, paramPermissionCallback, true);
        AppMethodBeat.o(139435);
    }

    public static boolean isAdbEnabled()
    {
        AppMethodBeat.i(139438);
        boolean bool = readSystemPropertyYes("persist.vivo.cts.adb.enable");
        AppMethodBeat.o(139438);
        return bool;
    }

    public static boolean readSystemPropertyYes(String paramString)
    {
        AppMethodBeat.i(139440);
        String str = "";
        try
        {
            // SystemProperties is reached by reflection. Its get method is static, so the class
            // object passed to invoke as receiver is ignored, and a missing property yields the
            // default "no".
            Class localClass = Class.forName("android.os.SystemProperties");
            Method localMethod = localClass.getDeclaredMethod("get", new Class[] { String.class, String.class });
            localMethod.setAccessible(true);
            str = (String)localMethod.invoke(localClass, new Object[] { paramString, "no" });
        }
        catch (Exception localException)
        {
            Logger5.error("bdimelog", "mode name : " + paramString + ", adb result : ");
            localException.printStackTrace();
        }
        // Only the exact string "yes" counts. "no", any other value, and the empty string left by
        // a failed lookup all give false.
        if ("yes".equals(str))
        {
            AppMethodBeat.o(139440);
            return true;
        }
        AppMethodBeat.o(139440);
        return false;
    }

    public static void requestLctCta(Context paramContext)
    {
        AppMethodBeat.i(139441);
        // Asks only when type 3 has a valid entry and the request has not been recorded as shown.
        // Both cancel and result record it, so later calls skip the request.
        if ((CtaPermissionManager.hasAnyValid(3)) && (!isLctCtaShown()))
        {
            CtaPermissionManager localCtaPermissionManager = CtaPermissionManager.with(paramContext);
            localCtaPermissionManager.types(new int[] { 3 });
            localCtaPermissionManager.enablePrompt();
            localCtaPermissionManager.callback(new PermissionCallback3()
            {
                @Override
                public final void onCancel()
                {
                    AppMethodBeat.i(129553);
                    SystemModeUtil.saveLctCtaShown();
                    AppMethodBeat.o(129553);
                }

                @Override
                public final void onResult(PermissionCheckStatus paramAnonymousPermissionCheckStatus)
                {
                    AppMethodBeat.i(129550);
                    SystemModeUtil.saveLctCtaShown();
                    AppMethodBeat.o(129550);
                }
            });
            localCtaPermissionManager.start();
        }
        AppMethodBeat.o(139441);
    }

    public static boolean isLctCtaShown()
    {
        AppMethodBeat.i(139442);
        boolean bool = AppPrefs.defaultLog.getBoolean("key_lct_cta_in_lct_screen_request", false);
        AppMethodBeat.o(139442);
        return bool;
    }

    public static boolean alwaysFalse(PermissionCallback paramPermissionCallback)
    {
        return false;
    }

    /** Tells the input core that the user agreed to the privacy terms, saved or not yet. */
    public static void onPrivacyAgreed()
    {
        // Unlike saveUserAgreed, nothing is written to preferences, so isUserAgreed is unchanged.
        IptCoreManager.getCoreConfig().setAgreed(true);
    }

    /** Whether the external storage (sdcard) is not mounted now, so files can't be read from it. */
    public static boolean isSdcardRemoved()
    {
        // Any state other than mounted, including mounted read-only, counts as removed.
        return !android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState());
    }

    /**
     * Whether the keyboard may pop up its own hints (delegate and cloud popups) when its window is
     * shown: only once the user has agreed to the privacy terms and not in factory mode.
     */
    public static boolean isAutoPopupEnabled()
    {
        // isFactoryMode reads a system property by reflection on every call.
        return isUserAgreed() && !isFactoryMode();
    }
}
