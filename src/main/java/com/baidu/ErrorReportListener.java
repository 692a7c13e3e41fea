/*
 * Turns error codes into statistics: codes 0, 1 and 4 send a numbered report holding the message
 * and a pipe-separated device description, while codes 2 and 3 bump one behavior counter keyed by
 * the package name.
 */
package com.baidu;

import android.os.Build;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ErrorReportListener implements KeyClickListener {
    @Override
    public void onError(int i, String str) {
        AppMethodBeat.i(145060);
        // Codes outside 0 to 4 are ignored, and for codes 2 and 3 the message is not used.
        if (i == 0) {
            StatLogger.report(513, str + "|" + deviceInfo());
        } else if (i == 1) {
            StatLogger.report(514, str + "|" + deviceInfo());
        } else if (i == 2) {
            BehaviorLogger.getInstance().addCount(50133, AppConfig3.getPackageName2());
        } else if (i == 3) {
            BehaviorLogger.getInstance().addCount(50133, AppConfig3.getPackageName2());
        } else if (i == 4) {
            StatLogger.report(517, str + "|" + deviceInfo());
        }
        AppMethodBeat.o(145060);
    }

    public final String deviceInfo() {
        AppMethodBeat.i(145061);
        // Example layout: model|sdk|release|PORT|package|version, with LAND instead of PORT when
        // isPortrait is false.
        String str = (Build.MODEL + "|" + Build.VERSION.SDK_INT + "|" + Build.VERSION.RELEASE + "|") + (AppConfig3.isPortrait ? "PORT" : "LAND") + "|" + AppConfig3.getPackageName2() + "|" + appVersionName();
        AppMethodBeat.o(145061);
        return str;
    }

    public final String appVersionName() {
        AppMethodBeat.i(145062);
        try {
            String str = ImeGlobal.imeService.getPackageManager().getPackageInfo(AppConfig3.getPackageName2(), 0).versionName;
            AppMethodBeat.o(145062);
            return str;
        } catch (Exception e) {
            AppMethodBeat.o(145062);
            return "";
        }
    }
}
