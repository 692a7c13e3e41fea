/*
 * Static helpers that get a DeviceIdManager for the context and read a support flag or a VAID,
 * AAID or OAID from it. When no manager is returned they give false or null instead of throwing.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DeviceIdUtils {
    public static boolean isSupported(Context context) {
        AppMethodBeat.i(113600);
        boolean z = false;
        if (DeviceIdManager.getInstance(context) == null) {
            AppMethodBeat.o(113600);
            return false;
        }
        // Once a manager exists, support is asked statically; the instance here serves only as a
        // null check.
        z = DeviceIdManager.isSupported();
        AppMethodBeat.o(113600);
        return z;
    }

    public static String getVaid(Context context) {
        String str;
        AppMethodBeat.i(113602);
        DeviceIdManager manager = DeviceIdManager.getInstance(context);
        if (manager == null) {
            str = null;
        } else {
            str = manager.getVaid();
        }
        AppMethodBeat.o(113602);
        return str;
    }

    public static String getAaid(Context context) {
        String str;
        AppMethodBeat.i(113606);
        DeviceIdManager manager = DeviceIdManager.getInstance(context);
        if (manager == null) {
            str = null;
        } else {
            str = manager.getAaid();
        }
        AppMethodBeat.o(113606);
        return str;
    }

    public static String getOaid(Context context) {
        String str;
        AppMethodBeat.i(113622);
        // The OAID is fetched through obtain, while VAID and AAID use getInstance.
        DeviceIdManager manager = DeviceIdManager.obtain(context);
        if (manager == null) {
            str = null;
        } else {
            str = manager.getOaid();
        }
        AppMethodBeat.o(113622);
        return str;
    }
}
