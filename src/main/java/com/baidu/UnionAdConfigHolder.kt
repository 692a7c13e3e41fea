/*
 * Keeps one shared holder, created when the class loads. getActiveAdUnitId reads getAppId from its
 * AppIdPair when AdRuntimeConfig reports ads blocked, and getTestAppId otherwise.
 */
package com.baidu

/**
 * 联盟广告配置持有类
 */
class UnionAdConfigHolder {
    private lateinit var qqUnionAdConfig: ValueHolder4<AppIdPair>

    init {
        // qqUnionAdConfig must be assigned here, before any get call reaches it.
        init()
    }

    fun init() {
        qqUnionAdConfig = DelegateProvider.create()
        qqUnionAdConfig.addListener(DefaultInstanceProvider2())
    }

    companion object {
        private val instance: UnionAdConfigHolder = UnionAdConfigHolder()

        /**
         * 根据运行配置返回广告ID
         *
         * @return 广告ID字符串
         */
        fun getActiveAdUnitId(): String = if (AdRuntimeConfig.INSTANCE.isAdBlocked()) {
            instance.qqUnionAdConfig.get().getAppId()
        } else {
            instance.qqUnionAdConfig.get().getTestAppId()
        }
    }
}
