package com.baidu

import com.baidu.input.shop.customizer.api.IDialog

class ModuleHolderManager {
    lateinit var moduleDialogHolder: ValueHolder4<IDialog>//弹窗
    lateinit var moduleCustomizerHolder: ValueHolder4<ImeCustomizer>
    lateinit var modulePageMarkerHolder: ValueHolder4<ProvidedService>//翻页器
    lateinit var moduleFontTrialHolder: ValueHolder4<ProcessInitializer>//字体

    /**
     * Each lateinit holder must be assigned here. A getter called before its init function has run
     * would throw UninitializedPropertyAccessException.
     */
    init {
        initDialog()
        initFontTrial()
        initPageMarker()
        initCustomizer()
    }


    /**
     * Getters read from the shared instance, not from this object, so they return the singleton's
     * holders whichever instance they are called on.
     */
    /** How the skin lists of the shop show their rows (SkinLocalAdapter). */
    val skinConfig: SkinListConfig = SkinListConfig()

    /** Which entries the shop's pages show. */
    private val shopConfig = ShopConfig { getCustomizer() }

    fun getShopConfig(): ShopConfig = shopConfig

    /** The shop's user: the key of the user centre's dynamic page. */
    fun getUserApi(): ShopUserApi = ShopUserApi

    /** How the shop's settings-like pages lay themselves out on this screen. */
    fun getSettingFeatureList(): SettingFeatureList = SettingFeatureList

    val dialog: IDialog
        get() = getInstance().moduleDialogHolder.get()
    fun getFontTrial(): ProcessInitializer {

        return getInstance().moduleFontTrialHolder.get()
    }
    fun getPageMarker(): ProvidedService {

        return getInstance().modulePageMarkerHolder.get()
    }
    fun getCustomizer(): ImeCustomizer {

        return getInstance().moduleCustomizerHolder.get()
    }
    fun initCustomizer(){

        moduleCustomizerHolder = DelegateProvider.create()
        moduleCustomizerHolder
            .addListener(CorpusPageFactory())
    }

    fun initDialog(){

        moduleDialogHolder = DelegateProvider.create()
        moduleDialogHolder
            .addListener(SupplierFactory())
    }
    fun initFontTrial(){

        moduleFontTrialHolder = DelegateProvider.create()
        moduleFontTrialHolder
            .addListener(LazyFactory())
    }
    fun initPageMarker(){

        modulePageMarkerHolder = DelegateProvider.create()
        modulePageMarkerHolder
            .addListener(ProviderFactory())
    }



    companion object {
        @Volatile
        private var sInstance: ModuleHolderManager? = null

        /** The shared manager; the same as [getInstance]. */
        val instance: ModuleHolderManager
            @JvmName("instance") get() = getInstance()

        /**
         * Double-checked locking. The volatile read skips the lock once the instance is set, and
         * the second check inside the lock stops two threads from each constructing one.
         */
        fun getInstance() =
            sInstance ?: synchronized(ModuleHolderManager::class.java) {
                sInstance
                    ?: ModuleHolderManager().apply { sInstance = this }
            }

    }

}

/**
 * How the skin lists of the shop show their rows: in edit mode, a skin that can't be checked
 * (built in, in use, the DIY entrance) shows a lock when [isLockIconEnabled]. Nothing sets it.
 */
class SkinListConfig {
    @Volatile
    var isLockIconEnabled: Boolean = false
}

/**
 * How the shop's pages fit this screen: on a landscape screen the skin editor's preview cannot keep
 * the keyboard's proportions, so it takes the height of the keyboard that the editor's module lays
 * out.
 */
object SettingFeatureList {
    fun isPreviewHeightFixed(): Boolean =
        AppContext.getContext().resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE

    fun getPreviewHeight(): Int =
        com.baidu.input.shop.Injection.getSkinDiyModule().computeHeight(null, null)
}
