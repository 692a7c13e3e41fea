package com.baidu

/** The extras of the settings page (/settings1/main): whether it checks the keyboard core on launch. */
class SettingsKeys : ConfigKeys() {
    val coreCheckLaunch = Key2<Boolean>("core_check_launch")

    companion object {
        @JvmField
        val instance = SettingsKeys()
    }
}
