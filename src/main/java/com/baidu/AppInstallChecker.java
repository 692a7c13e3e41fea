/*
 * Answers three yes/no checks. Two test whether any installed activity can handle a VIEW intent
 * for a wallet URI scheme, and one compares the host package name to a fixed value.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AppInstallChecker {
    public static boolean isAlipayInstalled(Context context) {
        AppMethodBeat.i(5896);
        // resolveActivity returns null when no installed activity handles the URI, so a non-null
        // result means some app can open it.
        boolean z = new Intent("android.intent.action.VIEW", Uri.parse("alipays://platformapi/startApp")).resolveActivity(context.getPackageManager()) != null;
        AppMethodBeat.o(5896);
        return z;
    }

    public static boolean isDcepInstalled(Context context) {
        AppMethodBeat.i(5904);
        boolean z = new Intent("android.intent.action.VIEW", Uri.parse("dcep://uniwallet/startApp")).resolveActivity(context.getPackageManager()) != null;
        AppMethodBeat.o(5904);
        return z;
    }

    public static boolean isSearchboxHost() {
        AppMethodBeat.i(5909);
        // The comparison ignores case, and a null host name yields false instead of throwing.
        boolean equalsIgnoreCase = "com.baidu.searchbox".equalsIgnoreCase(DeviceInfo4.getHostPackageName());
        AppMethodBeat.o(5909);
        return equalsIgnoreCase;
    }
}
