/*
 * Decides whether an upgrade is needed by comparing a per-theme target with an integer stored
 * under preference id 209. It returns false in ADB or factory mode, for an unlisted theme, for a
 * missing or unparsable value, and on any exception.
 */
package com.baidu

import com.baidu.input.pub.PreferenceKeys

/**
 * 版本更新判断类
 */
class VersionGate {
    companion object {
        // 目标版本号
        private val versionLimits = mapOf(
            "" to 6,
            "" to 10
        )

        fun needsUpgrade(): Boolean {
            if (SystemModeUtil.isAdbOrFactoryMode()) return false

            return try {
                val target = versionLimits[InputContext.getInstance().currentTheme?.id] ?: return false
                val updated = AppPrefs.legacyLog
                    ?.getStringById(209, "")
                    ?.toIntOrNull() ?: return false
                // For example, a target of 10 with a stored 6 gives true, and equal values give
                // false.
                target > updated
            } catch (e: Exception) {
                false
            }
        }

        fun isSkt1Blank(): Boolean = AppPrefs.legacyLog
            .getString(PreferenceKeys.getInstance().getKey(142), "")
            ?.startsWith("") == true
    }
}
