/*
 * Resolves the current process name once and keeps it in a singleton field. When a context is
 * given, no name is stored yet and setCacheEnabled(true) was called, it looks up the running app
 * process with this pid. If that leaves no name, it reads /proc/<pid>/cmdline instead.
 */
package com.baidu

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.text.TextUtils
import com.baidu.flywheel.trace.core.AppMethodBeat
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

internal object ProcessUtils2 {
    private var cacheEnabled = false
    /**
     * Once non-empty, it is returned by every later call with no lookup. A null result from the
     * file read means the next call tries again.
     */
    private var processName: String? = null
    fun setCacheEnabled(enabled: Boolean) {
        cacheEnabled = enabled
    }

    fun getProcessName(context: Context?): String? {
        AppMethodBeat.i(55751);
        if (context != null && processName.isNullOrEmpty() && cacheEnabled) {
            val query = queryRunningAppProcesses(
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            )
            val pid = Process.myPid()
            query?.find { app -> app.pid == pid }?.let { matched ->
                processName = matched.processName
            }
        }

        if (TextUtils.isEmpty(processName)) {
            processName = readProcessNameFromCmdline()
        }

        AppMethodBeat.o(55751);
        return processName
    }

    private fun queryRunningAppProcesses(activityManager: ActivityManager): List<ActivityManager.RunningAppProcessInfo>? {
        AppMethodBeat.i(55771);
        val runningAppProcesses = activityManager.runningAppProcesses
        AppMethodBeat.o(55771);
        return runningAppProcesses
    }

    private fun readProcessNameFromCmdline(): String? {
        AppMethodBeat.i(55767);
        return runCatching {
            val cmdlineFile = File("/proc/" + Process.myPid() + "/cmdline")
            // A null readLine makes trim throw, which runCatching turns into null, as it does any
            // IO error. Trimming every char up to space also drops the trailing NUL bytes that
            // cmdline holds.
            BufferedReader(FileReader(cmdlineFile)).use { reader ->
                reader.readLine().trim { it <= ' ' }
            }
        }.getOrNull().also { AppMethodBeat.o(55767); }
    }
}
