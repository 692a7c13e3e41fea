/*
 * Emptiness checks that treat null as empty, and a package version lookup that returns an empty
 * string when it fails.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Collection;

public class Utils {
    public static boolean isEmpty(Collection<?> collection) {
        AppMethodBeat.i(18896);
        boolean result = collection == null || collection.size() == 0;
        AppMethodBeat.o(18896);
        return result;
    }

    public static boolean isEmpty(Object[] objArr) {
        return objArr == null || objArr.length == 0;
    }

    /**
     * Any exception, such as an unknown package name, is printed and turned into an empty string
     * rather than thrown.
     */
    public static String getVersionName(Context context, String moduleName) {
        AppMethodBeat.i(18901);
        try {
            String versionName =
                    context.getPackageManager().getPackageInfo(moduleName,
                            0).versionName;
            AppMethodBeat.o(18901);
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(18901);
            return "";
        }
    }
}
