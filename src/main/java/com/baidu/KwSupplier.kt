package com.baidu

/**
 * Gives this app's [AppInfo3] for the mob ad SDK.
 */
class KwSupplier : ValueProvider4<AppInfo3> {
    override fun get(): AppInfo3 = object : AppInfo3 {
        override fun getAppName() = "示例应用"
        override fun getAppSid() = "APP_SID_PLACEHOLDER"
        override fun getAlternateAppSid() = "ALTERNATE_APP_SID_PLACEHOLDER"
    }
}
