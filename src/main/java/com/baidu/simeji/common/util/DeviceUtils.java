/*
 * Static device queries: package-name checks for two specific apps, a tablet test, the CPU's
 * maximum frequency, total RAM and a platform-level low-end test. The frequency and RAM results
 * are computed once and cached as strings in SimejiPreference under KEY_MAX_CPU_FRCU and
 * KEY_TOTAL_RAM. Later calls return the stored string whenever it is non-empty.
 */
package com.baidu.simeji.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.preferences.SimejiPreference;
import com.baidu.simeji.util.DebugLog;

import java.io.IOException;
import java.io.InputStream;

public class DeviceUtils {
    public static final String TAG = "DeviceUtils";

    public static final String MI_NOTES_PACKAGE_NAME = "com.miui.notes";

    public static boolean isMiNotes(String packageName) {
        AppMethodBeat.i(43799);
        // TextUtils.equals accepts null, so a null package name gives false.
        boolean isMiNotes = TextUtils.equals(packageName, MI_NOTES_PACKAGE_NAME);
        AppMethodBeat.o(43799);
        return isMiNotes;
    }

    public static final String CHROME_WEBSITE = "com.android.chrome";

    public static boolean isChrome(String packageName) {
        AppMethodBeat.i(43803);
        boolean isChrome = TextUtils.equals(packageName, CHROME_WEBSITE);
        AppMethodBeat.o(43803);
        return isChrome;
    }


    public static final String KEY_MAX_CPU_FRCU = "max_cpu_frcu";
    /**
     * The same size-class test as DensityUtil.isPad, but run on the supplied context's
     * configuration.
     */
    public static boolean isPad(Context context) {
        AppMethodBeat.i(43796);
        Configuration configuration = context.getResources().getConfiguration();
        boolean isPad = (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        AppMethodBeat.o(43796);
        return isPad;
    }

    public static String getMaxCpuFreq(Context context) {
        AppMethodBeat.i(43826);
        String result = "";
        if(context == null){
            AppMethodBeat.o(43826);
            return result;
        }

        // A non-empty cached value returns without running the command; only successful reads are
        // cached, so a failure is retried on the next call.
        result = SimejiPreference.getStringPreference(context, KEY_MAX_CPU_FRCU, "");
        if(!TextUtils.isEmpty(result)){
            AppMethodBeat.o(43826);
            return result;
        }

        InputStream is = null;
        java.lang.Process process = null;
        try {
            String[] cmd = { "/system/bin/cat",
                    "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq" };
            ProcessBuilder builder = new ProcessBuilder(cmd);
            process = builder.start();
            is = process.getInputStream();
            // Output is read in 24-byte chunks and appended until end of stream, so values longer
            // than one chunk are still assembled.
            byte[] b = new byte[24];
            int count;
            while ((count = is.read(b)) != -1) {
                result = result + new String(b, 0, count);
            }
            // The sysfs value is in kHz, so dividing by 1,000,000 gives GHz: "1804800" becomes
            // 1.8048, which is stored in its string form.
            float bit = Float.parseFloat(result.trim()) / 1000000;
            result = String.valueOf(bit);
            SimejiPreference.saveStringPreference(context, KEY_MAX_CPU_FRCU, result);
        } catch (IOException | NumberFormatException e) {
            // No readable frequency (file missing or empty output) also gives "".
            DebugLog.e(TAG, e);
            AppMethodBeat.o(43826);
            return "";
        } finally {
            // The finally block runs on both the normal and the early-return path, closing the
            // stream and destroying the child process.
            if(is != null ){
                try {
                    is.close();
                } catch (IOException e) {
                    DebugLog.e(TAG, e);
                }
            }
            if (process != null) {
                process.destroy();
            }
        }

        AppMethodBeat.o(43826);
        return result;
    }

    public static final String KEY_TOTAL_RAM = "total_ram";
    public static String getTotalRAM(Context context){
        AppMethodBeat.i(43834);
        if(context == null){
            AppMethodBeat.o(43834);
            return "";
        }

        // A cache hit skips ActivityManager entirely; a missing ActivityManager returns "" without
        // caching anything.
        String result = SimejiPreference.getStringPreference(context, KEY_TOTAL_RAM, "");
        if(TextUtils.isEmpty(result)) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if(am == null){
                AppMethodBeat.o(43834);
                return "";
            }
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memoryInfo);

            float bit = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ){
                // totalMem is in bytes, so 3,221,225,472 bytes gives 3.0 GiB.
                bit = memoryInfo.totalMem / (1024.0f * 1024 * 1024);
            }

            // Below API 16 bit stays 0 and "0.0" is cached; because it is non-empty, that value is
            // returned on every later call.
            result = String.valueOf(bit);
            SimejiPreference.saveStringPreference(context, KEY_TOTAL_RAM, result);
        }

        AppMethodBeat.o(43834);
        return result;
    }

    /**
     * Judged only by platform level: true below API 23, whatever the hardware.
     */
    public static boolean isLowDevice(){
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M){
            return true;
        }else{
            return false;
        }
    }
}
