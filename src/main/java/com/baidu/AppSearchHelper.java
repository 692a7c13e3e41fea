/*
 * Gathers static helpers for the app-search feature: boolean flags kept in the "appsearch" shared
 * preferences, a check that a given package is installed that runs only after a permission check
 * passes, an intent that opens the IME update screen, and routing of byte-coded events to one of
 * three InstallSourceWriter instances. The writers live in static fields and are created lazily on
 * first use with the context and type code passed in. Both dispatch methods share them, so a
 * writer built by one serves later calls of the other. dispatchWithArgs hands values to a writer
 * with putValue, and dispatchNoArgs calls save on that same writer.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.baidu.input.ImeUpdateActivity;

import java.util.List;

import org.aspectj.lang.JoinPoint;

public final class AppSearchHelper {
    /**
     * Writer for type code 0, built on the first dispatch of that type and reused afterwards.
     */
    public static InstallSourceWriter primaryHelper;
    /**
     * Writer for type code 2; the names do not follow the numeric order of the codes.
     */
    public static InstallSourceWriter secondaryHelper;
    /**
     * Writer for type code 1.
     */
    public static InstallSourceWriter tertiaryHelper;
    public static boolean checked;
    public static boolean installed;
    public static boolean enabled;

    public static final boolean isAllowed(Context context) {
        return getPreference(context, "isAllowed", false);
    }

    public static final boolean isAppSearchInstalled(Context context) {
        return hasPackage(context, "com.baidu.appsearch");
    }

    public static final Intent createUpdateIntent(Context context, int i) {
        Intent intent = new Intent(context, ImeUpdateActivity.class);
        // The extra is stored as a byte, so the receiving activity must read it with getByteExtra;
        // reading it as an int gets the default.
        intent.putExtra("type", (byte) 22);
        intent.setFlags(335544320);
        return intent;
    }

    public static String[] cachedValues = null;

    /**
     * Loads the array only while the cache is null, so later calls keep the first result even when
     * a different context is passed.
     */
    public static final void initCachedValues(Context context) {
        if (cachedValues == null) {
            cachedValues = FileUtils4.readLocalizedStringArray(context, "");
        }
    }

    /**
     * Codes 0, 1 and 2 select the primary, tertiary and secondary writer respectively, and any
     * other code does nothing. A writer created here keeps the context and type of this first call
     * for the rest of the process.
     */
    public static final void dispatchWithArgs(Context context, byte type, byte b, byte b2) {
        switch (type) {
            case 0:
                if (primaryHelper == null) {
                    primaryHelper = new InstallSourceWriter(context, type);
                }
                InstallSourceWriter installSourceWriter = primaryHelper;
                if (installSourceWriter != null) {
                    installSourceWriter.putValue(b, b2);
                    return;
                }
                return;
            case 1:
                if (tertiaryHelper == null) {
                    tertiaryHelper = new InstallSourceWriter(context, type);
                }
                InstallSourceWriter installSourceWriter2 = tertiaryHelper;
                if (installSourceWriter2 != null) {
                    installSourceWriter2.putValue(b, b2);
                    return;
                }
                return;
            case 2:
                if (secondaryHelper == null) {
                    secondaryHelper = new InstallSourceWriter(context, type);
                }
                InstallSourceWriter installSourceWriter3 = secondaryHelper;
                if (installSourceWriter3 != null) {
                    installSourceWriter3.putValue(b, b2);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Uses the same code-to-writer mapping as dispatchWithArgs but calls save instead of putValue;
     * an unknown code returns without creating a writer.
     */
    public static final void dispatchNoArgs(Context context, byte type) {
        switch (type) {
            case 0:
                if (primaryHelper == null) {
                    primaryHelper = new InstallSourceWriter(context, type);
                }
                InstallSourceWriter installSourceWriter = primaryHelper;
                if (installSourceWriter != null) {
                    installSourceWriter.save();
                    break;
                }
                break;
            case 1:
                if (tertiaryHelper == null) {
                    tertiaryHelper = new InstallSourceWriter(context, type);
                }
                InstallSourceWriter installSourceWriter2 = tertiaryHelper;
                if (installSourceWriter2 != null) {
                    installSourceWriter2.save();
                    return;
                }
                return;
            case 2:
                if (secondaryHelper == null) {
                    secondaryHelper = new InstallSourceWriter(context, type);
                }
                InstallSourceWriter installSourceWriter3 = secondaryHelper;
                if (installSourceWriter3 != null) {
                    installSourceWriter3.save();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static final void prepare(Context context) {
    }

    /**
     * Reads a boolean from the "appsearch" preferences and returns the caller's default when the
     * key has never been written.
     */
    public static final boolean getPreference(Context context, String str, boolean z) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("appsearch", 0);
        return sharedPreferences != null ? sharedPreferences.getBoolean(str, z) : true;
    }

    public static final void putPreference(Context context, String str, boolean z) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("appsearch", 0);
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean(str, z);
            // commit writes synchronously on the calling thread, and its success result is
            // ignored.
            edit.commit();
        }
    }

    /**
     * Returns false without querying installed packages unless the permission check for type 0
     * passes. Otherwise it scans every installed package and stops at the first name that matches
     * str ignoring case, so "COM.BAIDU.APPSEARCH" matches "com.baidu.appsearch". An empty package
     * list gives false.
     */
    public static final boolean hasPackage(Context context, String str) {
        int[] types = new int[1];
        types[0] = 0;
        if (!CtaPermissionManager.hasAnyValid(types)) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> list = packageManager.getInstalledPackages(0);
        boolean z = false;
        for (int i = 0; i < list.size(); i++) {
            z = list.get(i).packageName.equalsIgnoreCase(str);
            if (z) {
                break;
            }
        }
        return z;
    }

    /**
     * The body of a woven getInstalledPackages call, which its around-advice closure
     * (InstalledPackagesTask) proceeds to once the permission check lets the call through.
     */
    public static final List<PackageInfo> queryInstalledPackages(PackageManager packageManager, int flags, JoinPoint joinPoint) {
        return packageManager.getInstalledPackages(flags);
    }
}
