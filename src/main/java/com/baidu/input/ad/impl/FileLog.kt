package com.baidu.input.ad.impl

import com.baidu.AppConfig3
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 广告日志：按行追加到应用私有目录下的文件，只保留最近的 [MAX_LINES] 行。
 */
object FileLog {
    private const val FILE_NAME = "ad_log.txt"
    private const val MAX_LINES = 500

    private val lock = Any()

    private fun logFile(): File = File(AppConfig3.getImeApp().filesDir, FILE_NAME)

    @JvmStatic
    fun log(tag: String, msg: String) {
        val time = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        synchronized(lock) {
            val file = logFile()
            val lines = if (file.exists()) file.readLines().toMutableList() else mutableListOf()
            lines.add("$time $tag: $msg")
            val kept = if (lines.size > MAX_LINES) lines.subList(lines.size - MAX_LINES, lines.size) else lines
            file.writeText(kept.joinToString("\n"))
        }
    }

    /**
     * 全部日志，旧的在前；没有日志文件时为 null。
     */
    @JvmStatic
    fun getLogs(): List<String>? {
        synchronized(lock) {
            val file = logFile()
            if (!file.exists()) {
                return null
            }
            return file.readLines().filter { it.isNotEmpty() }
        }
    }
}
