package com.baidu;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * The update check: reports the device and the installed version to the update server (the
 * address at uris[22]) and hands the server's update data to the callback as result 5, the JSON
 * that UpdateInfo.parseJson reads ("update" Y with the version, or N). A failed request hands an
 * empty answer, which the installer takes as a failed check.
 */
public class DeviceInfoReporter {
    /** The result id that the installer reads update data from. */
    public static final int RESULT_UPDATE = 5;

    public final int keyCode;
    public final int flags;
    public final UiCallback callback;

    public DeviceInfoReporter(int keyCode, int flags, UiCallback callback) {
        this.keyCode = keyCode;
        this.flags = flags;
        this.callback = callback;
    }

    /** Asks for update data; the answer goes to the callback as result 5. */
    public void upload() {
        Context context = AppConfig3.getApplication();
        Map<String, String> params = new HashMap<>();
        params.put("pkgName", context.getPackageName());
        params.put("vercode", String.valueOf(getVersionCode(context)));
        params.put("version", AppConfig3.versionName);
        params.put("keycode", String.valueOf(keyCode));
        params.put("flags", String.valueOf(flags));
        params.put("model", Build.MODEL);
        params.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
        UpdateRequests.post(22, params, answer -> report(answer == null ? "" : answer));
    }

    private void report(String answer) {
        if (callback != null) {
            callback.toUI(RESULT_UPDATE, new String[]{answer});
        }
    }

    /** The installed version code of the app; 0 when the package manager does not know it. */
    public static long getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
