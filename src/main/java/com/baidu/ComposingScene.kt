package com.baidu

import com.baidu.input.ime.inline.ComposingModeManager

import kotlin.text.Regex
import com.google.gson.annotations.SerializedName

data class ComposingScene(
    @SerializedName("mode") var mode: Int = 0,
    @SerializedName("apps") var appList: String, //支持的应用列表
    @SerializedName("editor_type") var editorType: Int = 0,
    @SerializedName("input_reverse") val inputReverse: Boolean = false,
) {
    // 判断是否是 Alternate 模式
    fun isModeAlternate(): Boolean = mode == 2

    // 判断是否是 Default 模式
    fun isModeDefault(): Boolean = mode == 0

    /**
     * 判断是否生效
     */
    fun isEnabledForEditor(): Boolean {
        return when {
            editorType == 0 -> true
            // Type 1 counts only when ComposingModeManager.isRichEditorAllowed() is true and input is not reversed.
            editorType == 1 && ComposingModeManager.isRichEditorAllowed() && !inputReverse -> true
            else -> false
        }
    }

    fun matchesApp(appName: String?): Boolean {
        if (appName.isNullOrEmpty() || appList.isEmpty()) return false

        val matched = try {
            // Name boundaries (no word character or dot on either side) stop partial names
            // matching, e.g. "qq" matches "wechat,qq" but not "qqmusic".
            val pattern = "(?<![\\w.])${Regex.escape(appName)}(?![\\w.])"
            val regex = Regex(pattern)
            // A list of just "*" matches every app.
            regex.find(appList) != null || appList == "*"
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        return matched && isEnabledForEditor()
    }
}
