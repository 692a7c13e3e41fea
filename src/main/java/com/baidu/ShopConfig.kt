package com.baidu


/**
 * Which entries the shop's pages show: the stores as the customizer decides them, the rest by the
 * shop's remote switches (the purchase switch for purchases and membership, the OEM flags for the
 * user centre's entries).
 */
class ShopConfig(private val customizer: () -> ImeCustomizer) {
    fun isShowSkinStore(): Boolean = customizer().isShowImeSkinStore()

    fun isShowEmotionStore(): Boolean = customizer().isShowImeEmotionStore()

    fun isShowFontStore(): Boolean = customizer().isShowImeFontStore()

    fun isShowPurchase(): Boolean = customizer().isVipEnabled()

    fun isShowVip(): Boolean = customizer().isVipEnabled()

    fun isShowAiAvatar(): Boolean = flag("key_oem_shop_ai_avatar", 0)

    fun isShowAiAvatarPurchase(): Boolean = isShowPurchase() && isShowAiAvatar()

    fun isShowOcr(): Boolean = flag("key_oem_shop_ocr", 1)

    fun isShowHelp(): Boolean = flag("key_oem_shop_help", 1)

    fun isShowFeedback(): Boolean = flag("key_oem_shop_feedback", 1)

    /** Whether signing in starts from the host app rather than from the shop's page. */
    fun isHostLogin(): Boolean = flag("key_oem_shop_host_login", 0)

    fun startHostLogin() {
        ModuleManager.get(AccountApi::class.java).loginWith(AppConfig3.getApplication(), null, null)
    }

    private fun flag(key: String, default: Int): Boolean = AppPrefs.defaultLog.getInt(key, default) != 0
}
