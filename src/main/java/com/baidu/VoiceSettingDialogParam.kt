/*
 * Both voice options default to true when a caller omits them.
 */
package com.baidu

data class VoiceSettingDialogParam(
    val hasVoiceCommand: Boolean = true,
    val hasLongVoice: Boolean = true
)
