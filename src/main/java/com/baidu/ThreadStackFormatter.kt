/*
 * Diagnostic helpers that return a thread's stack as text, system memory info and the app version
 * name; JvmName groups them for Java callers under ThreadStackFormatter.
 */
@file:JvmName("ThreadStackFormatter")

package com.baidu

import android.app.ActivityManager
import android.content.Context

fun getThreadStackTrace(thread: Thread): String {
    val sb = StringBuilder()

    thread.stackTrace.forEach {
        // Every frame, including the last, ends with a line break; an empty stack yields an empty
        // string.
        sb.append(it.toString()).appendLine()
    }

    return sb.toString()
}

/**
 * 获取内存对象
 */
fun getMemoryInfo(context: Context): ActivityManager.MemoryInfo {
    val am = context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    val info = ActivityManager.MemoryInfo()

    am.getMemoryInfo(info)

    return info
}

/**
 * 获取应用版本名
 */
fun getAppVersionName(context: Context): String {
    try {
        val pm = context.packageManager
        val pi = pm.getPackageInfo(context.packageName, 0)
        // A null version name and any lookup exception both give an empty string.
        return pi.versionName ?: ""
    } catch (e: Exception) {
    }

    return ""
}
