package com.baidu.input.shop

import com.baidu.ActionButtonResolver
import com.baidu.AdApi2
import com.baidu.CompositeContract
import com.baidu.ConfigHolder
import com.baidu.EmptyHolder
import com.baidu.ModuleManager2
import com.baidu.SkinApi
import com.baidu.SkinService
import com.baidu.ServiceLocator2
import com.baidu.SkinShopApi
import com.baidu.ThemeProvider2
import com.baidu.input.shop.domain.SkinShareUseCase
import com.baidu.input.shop.repository.ad.AdRepository
import com.baidu.input.shop.repository.skin.SkinShopRepository
import com.baidu.input.shopbase.repository.ServiceWrapper
import com.baidu.input.shopbase.repository.emotion.EmotionShopRepository
import com.baidu.input.shopbase.unlock.UnlockRecordRepository

/**
 * Where the skin shop's screens get their repositories and services. The shop server's APIs are
 * made by [ServiceWrapper], the others by the configured service factory ([ConfigHolder]); the
 * keyboard's modules are the ones registered in [ModuleManager2]; the repositories over them are
 * made once.
 */
object Injection {
    private val skinShopRepository: SkinShopRepository by lazy {
        SkinShopRepository(ServiceWrapper.create(SkinShopApi::class.java))
    }

    private val adRepository: AdRepository by lazy {
        AdRepository(ConfigHolder.getServiceFactory().create(AdApi2::class.java), EmptyHolder())
    }

    /** The keyboard's skin module. */
    @JvmStatic
    fun provideSkinApi(): SkinApi = ModuleManager2.get(SkinApi::class.java)

    @JvmStatic
    fun provideSkinShopRepository(): SkinShopRepository = skinShopRepository

    @JvmStatic
    fun provideAdRepository(): AdRepository = adRepository

    /** The share module's skin sharing. */
    @JvmStatic
    fun provideSkinShareUseCase(): SkinShareUseCase = ModuleManager2.get(SkinShareUseCase::class.java)

    /** The keyboard's skin service (which skins it supports, the current skin's state). */
    @JvmStatic
    fun skinService(): SkinService = ModuleManager2.get(SkinService::class.java)

    /** The keyboard's skin editor module: its preview, laid out for each config. */
    @JvmStatic
    fun getSkinDiyModule(): CompositeContract = ModuleManager2.get(CompositeContract::class.java)

    /** The server's switches of the shop's ad slots. */
    @JvmStatic
    fun getRemoteConfReadRequest(): ShopAdSwitches = ShopAdSwitches

    /** The keyboard's pure mode, which hides the shop's entries that need the full service. */
    fun pureModeApi(): PureModeApi = PureModeApi

    private val emotionShopRepository: EmotionShopRepository by lazy {
        EmotionShopRepository(ServiceWrapper.getService())
    }

    private val unlockRecordRepository: UnlockRecordRepository by lazy {
        UnlockRecordRepository()
    }

    /** The sticker and emoticon shop's data. */
    fun provideEmotionShopRepository(): EmotionShopRepository = emotionShopRepository

    /** The records of what the user unlocked. */
    fun provideUnlockRecordRepository(): UnlockRecordRepository = unlockRecordRepository

    /** Which action a shop item's button offers, and its payment. */
    fun provideActionButtonUseCase(): ActionButtonResolver =
        ActionButtonResolver(ServiceLocator2.get(ThemeProvider2::class.java).theme)
}
