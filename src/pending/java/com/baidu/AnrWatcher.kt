/*
 * Looks for an ANR of the current process on periodic events and reports it once per distinct
 * short message. dispatchEvent stores the module context and, for a PeriodicEvent, runs
 * checkAnrSafely, which calls checkAnr and swallows every throwable. checkAnr throttles by the
 * context's interval, finds this process's not-responding entry, filters the long message by
 * keywords, appends the main thread's stack and waits for the report.
 */
package com.baidu

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import java.util.concurrent.TimeUnit

class AnrWatcher : EventDispatcher() {
    lateinit var context: AnrModuleContext

    private var lastCheckTime = 0L
    private var lastShortMsg = ""


    /**
     * Returns the first not-responding entry whose pid is this process, or null when the system
     * lists no processes in error.
     */
    fun findAnrErrorState(): ActivityManager.ProcessErrorStateInfo? {
        val activityManager = context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val errorStateInfoList = activityManager.processesInErrorState ?: return null
        for (errorStateInfo in errorStateInfoList) {
            if (errorStateInfo.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                errorStateInfo.pid == Process.myPid()) {
                return errorStateInfo
            }
        }
        return null
    }

    override fun dispatchEvent(moduleContext: ModuleContext, event: ModuleEvent) {
        // The cast runs on each event, so a different context type throws here, outside
        // checkAnrSafely.
        context = moduleContext as AnrModuleContext
        if (event is PeriodicEvent) {
            checkAnrSafely()
        }
    }

    fun checkAnr() {
        // lastCheckTime moves only when an ANR is found, so until then every call queries the
        // system.
        if (System.currentTimeMillis() - lastCheckTime < context.anrCheckInterval()) {
            return
        }

        val errorStateInfo = findAnrErrorState()
        if (errorStateInfo == null || errorStateInfo.pid != Process.myPid()) {
            return
        }

        lastCheckTime = System.currentTimeMillis()

        // The same ANR seen on later checks has the same short message and is not reported again.
        if (lastShortMsg == errorStateInfo.shortMsg) {
            return
        }

        lastShortMsg = errorStateInfo.shortMsg

        val sb = java.lang.StringBuilder()

        for(line in errorStateInfo.longMsg.split("\n")){
            // With null keywords every line is dropped; an empty list also keeps nothing, since
            // the inner loop never appends.
            val keywords = context.anrTraceKeywords() ?: continue
            // a line containing "%" is kept only if it mentions a keyword
            for (keyword in keywords) {
                // Example: keywords [a, b]; line "x" has no % and is kept at keyword a; "5% b"
                // skips a and is kept at b; "5% c" is dropped.
                if (line.contains("%") && !line.contains(keyword)) {
                    continue
                }

                sb.append(line)
                sb.append("\n")
                break
            }
        }

        val anrTraceInfo = AnrTraceInfo(sb.toString() + "\n" + ThreadStackFormatter.getThreadStackTrace(Looper.getMainLooper().thread))
        anrTraceInfo.anr = true

        // Blocks up to 5000 ms; a timeout or failure throws and is swallowed by checkAnrSafely.
        ReportDispatcher.report(anrTraceInfo, context)
            .get(5000, TimeUnit.MILLISECONDS)
    }

    /**
     * safe check, ignored any exceptions
     */
    fun checkAnrSafely() {
        try {
            checkAnr()
        } catch (e: Throwable) {
            // ignore
        }
    }
}
