package com.baidu

/**
 * One exit of the app's process as the system recorded it, kept for the crash report: the
 * process id, when it ended, whether it was a native crash, the system's description of the exit
 * and the start of its trace.
 */
data class ProcessExitInfo(
    val pid: Int,
    val timestamp: Long,
    val anr: Boolean,
    val exitInfo: String,
    val traceString: String,
)
