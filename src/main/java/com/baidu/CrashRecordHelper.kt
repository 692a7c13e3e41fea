/*
 * Keeps crash bookkeeping in a private SharedPreferences file and turns the system's recent
 * process-exit records into ProcessExitInfo entries for reporting. Recorded pids are stored as one
 * comma-separated string of at most ten entries, and the last report time is stored as a Long.
 * collectExitInfo reads up to five exit records and first saves the newest timestamp it sees. It
 * then keeps only exits that are newer than the previously stored time, whose reason is not
 * excluded and whose pid is not already recorded. Traces are read through readTraceLimited, which
 * stops once the character limit is reached. When the stored time is still 0, nothing is reported
 * and only the time is saved.
 */
package com.baidu

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.text.TextUtils

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object CrashRecordHelper {
    const val KEY_OF_RECORDED_PIDS = "fcrash_key_crash_pids"
    const val KEY_LAST_REPORT_TIME = "fcrash_key_last_report_time"

    private const val FCRASH_RECORD_PREF = "fcrash_record_pref"

    /**
     * Cap on stored pids; once an append goes past it, the oldest pid is dropped.
     */
    const val KEY_OF_MAX_PIDS_COUNT_TO_RECORD = 10

    /**
     * Limit of 20480 characters, counted from line lengths without line breaks.
     */
    const val DEFAULT_PROCESS_CRASH_REPORT_TRACE_LIMIT_SIZE: Int = 10 * 2048

    fun commitCrashPid(context: Context, pid: Int) {
        putCrashPid(context, pid)?.commit()
    }

    /**
     * Returns an editor holding the appended pid without saving it, so the caller picks commit
     * (synchronous, as commitCrashPid does) or apply (asynchronous, as applyCrashPid does).
     * Duplicate pids are not checked and are stored again.
     */
    fun putCrashPid(context: Context, pid: Int): SharedPreferences.Editor? {
        context.getSharedPreferences(FCRASH_RECORD_PREF, Context.MODE_PRIVATE).let {
            val string = it.getString(
                KEY_OF_RECORDED_PIDS,
                "",
            )

            return it.edit()?.apply {
                putString(
                    KEY_OF_RECORDED_PIDS,
                    (if (!TextUtils.isEmpty(string)) "$string,$pid" else "$pid").let { storeStr ->
                        val count = storeStr.split(",").size
                        // Example: with "1,2,…,10" stored, adding 11 gives 11 entries, so the text
                        // before the first comma ("1") is cut. Only one entry is removed per call.
                        if (count > CrashRecordHelper.KEY_OF_MAX_PIDS_COUNT_TO_RECORD){
                            storeStr.substring(storeStr.indexOf(",")+1)
                        }else{
                            storeStr
                        }
                    },
                )
            }
        }
    }

    fun applyCrashPid(context: Context, pid: Int) {
        putCrashPid(context, pid)?.apply()
    }

    fun getCrashPids(context: Context): Set<Int> {
        context.getSharedPreferences(FCRASH_RECORD_PREF, Context.MODE_PRIVATE).let {
            val strArr = it.getString(
                KEY_OF_RECORDED_PIDS,
                "",
            )
            if (!TextUtils.isEmpty(strArr)) {
                // Entries that fail to parse become 0, and repeated pids collapse into one set
                // element.
                return strArr!!.split(",").map {
                    it.toIntOrNull() ?: 0
                }.toSet()
            }
            return emptySet()
        }
    }

    fun getLastReportTime(context: Context): Long {
        context.getSharedPreferences(FCRASH_RECORD_PREF, Context.MODE_PRIVATE).let {
            return it.getLong(KEY_LAST_REPORT_TIME, 0L)
        }
    }

    fun saveLastReportTime(context: Context, time: Long) {
        context.getSharedPreferences(FCRASH_RECORD_PREF, Context.MODE_PRIVATE).let {
            it.edit().putLong(KEY_LAST_REPORT_TIME, time).apply()
        }
    }

    fun collectExitInfo(context: Context): List<ProcessExitInfo> {
        val collections = arrayListOf<ProcessExitInfo>()

        var activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val historicalProcessExitReasons =
                activityManager.getHistoricalProcessExitReasons(
                    context.applicationContext.packageName,
                    /* pid= */ 0,
                    /* maxNum= */ 5,
                )

            // The old time is captured before saving so that the filter below still compares
            // against the previous report, not the newest timestamp.
            val lastReportTime = getLastReportTime(context)
            var latestReportTime = lastReportTime

            historicalProcessExitReasons.forEach {
                //缓存更新
                if (it.timestamp > latestReportTime) {
                    latestReportTime = it.timestamp
                }
            }
            //缓存更新
            saveLastReportTime(context, latestReportTime)

            val blackListReasons = arrayOf(
                ApplicationExitInfo.REASON_PERMISSION_CHANGE,
                ApplicationExitInfo.REASON_USER_REQUESTED,
                ApplicationExitInfo.REASON_USER_STOPPED,
                ApplicationExitInfo.REASON_DEPENDENCY_DIED,
            )

            val pendingToReport = arrayListOf<ApplicationExitInfo>()
            historicalProcessExitReasons.forEach {
                // A stored time of 0 means no earlier report, so on that first run every exit is
                // skipped and only the time gets saved.
                if (lastReportTime > 0 && it.timestamp > lastReportTime) {
                    if (!blackListReasons.contains(it.reason)) pendingToReport.add(it)
                }
            }

            pendingToReport.forEach {
                // Exits whose pid was recorded through commitCrashPid or applyCrashPid are left
                // out; the preferences are read again for each pending exit.
                if (!getCrashPids(context).contains(it.pid)) {
                    val anr = it.reason == ApplicationExitInfo.REASON_ANR
                    val trace =
                        it.traceInputStream?.let { it.readTraceLimited(DEFAULT_PROCESS_CRASH_REPORT_TRACE_LIMIT_SIZE) } ?: ""

                    collections.add(
                        ProcessExitInfo(
                            pid = it.pid,
                            timestamp = it.timestamp,
                            anr = anr,
                            exitInfo = it.toString(),
                            traceString = trace,
                        ),
                    )
                }
            }
        }
        return collections
    }

    fun InputStream.readTraceLimited(maxCharSize: Int = DEFAULT_PROCESS_CRASH_REPORT_TRACE_LIMIT_SIZE): String {
        val reader = BufferedReader(
            InputStreamReader(this),
        )
        var line: String?
        try {
            val buffer = StringBuilder()
            var counts = 0

            line = reader.readLine()
            while (line != null) {
                buffer.append(line)
                buffer.appendLine()

                counts += line.length
                // True only when maxCharSize is at least 1 and the count has reached it, so zero
                // or a negative value turns the limit off. Example: with 20480 and lines of 1000
                // characters, the 21st line brings the count to 21000, then the marker is added
                // and reading stops, so the output can pass the limit by up to one line.
                if (maxCharSize in 1..counts) {
                    buffer.append("too much log, stop record it")
                    buffer.appendLine()
                    break
                }
                line = reader.readLine()
            }
            return buffer.toString()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            reader.close()
        }
        return ""
    }
}
