package com.baidu.input.ime.voicerecognize.customize

import com.baidu.ImeSettings
import com.baidu.input.ime.voicerecognize.customize.api.VoiceRecognizeConfiguration

/**
 * The voice recognition settings of the maker's build: spoken corrections and the custom-voice
 * guide on, no result domain kept from its commands, voice in the keyboard unless asked
 * otherwise, the language switch shown, the offline engine used as the setting allows, the
 * microphone opened directly.
 */
class ConfigurationBuild : VoiceRecognizeConfiguration {

    override fun isCorrectionEnabled(): Boolean = true

    override fun isCustomGuideEnabled(): Boolean = true

    override fun getDomainFilter(): (String) -> Boolean = { false }

    override fun getSplitVoiceSwitch(): (Boolean) -> Boolean = { it }

    override fun isLanguageSwitchShown(): Boolean = true

    override fun isStopRequested(): Boolean = false

    override fun canUseOffline(): Boolean = ImeSettings.enableOfflineVoice

    override fun useMicManager(): Boolean = false

    companion object {
        fun build(): VoiceRecognizeConfiguration = ConfigurationBuild()
    }
}
