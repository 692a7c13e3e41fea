package com.baidu.input.shop.ui.emoticon.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.ActivityStarter
import com.baidu.ActivityStarters
import com.baidu.DynamicDataItem
import com.baidu.EmoticonCategoryRouter
import com.baidu.IDynamicDataAdapter
import com.baidu.IDynamicViewAdapter
import com.baidu.ShopDrawables
import com.baidu.ShopStats
import com.baidu.ShopStrings
import com.baidu.input.shop.repository.ServiceWrapper
import com.baidu.input.shop.repository.emotion.EmotionShopRepository
import com.baidu.input.shop.repository.emotion.model.EmoticonCategoryTabItem
import com.baidu.input.shop.repository.emotion.model.EmotionCategoryTab
import com.baidu.input.shop.ui.tab.EmotionTabActivity
import com.baidu.input.shopbase.constants.SearchType
import com.baidu.input.shopbase.dynamic.base.delegate.EmoticonViewModel
import com.baidu.input.shopbase.search.ShopSearchActivity
import com.baidu.input.shopbase.utils.CtaUtil
import com.baidu.input.shopbase.widget.ImeShopAppBar
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

@Route(path = "/shop_sticker/emoticon-category")
class EmoticonCategoryActivity : EmotionTabActivity<EmoticonCategoryTabItem, DynamicDataItem>() {

    companion object Launcher {

        /**
         * Without a tabId, 0 is stored under TAB_ID_KEY.
         */
        fun buildIntent(context: Context, tabId: Int = 0): ActivityStarter {
            val intent = Intent(context, EmoticonCategoryActivity::class.java)
            intent.putExtra(EmoticonCategoryRouter.Keys.TAB_ID_KEY, tabId)
            return ActivityStarters.fromIntent(intent)
        }

    }

    override fun getTabDataAdapter(): IDynamicDataAdapter<EmoticonCategoryTabItem, DynamicDataItem> {
        return object : IDynamicDataAdapter<EmoticonCategoryTabItem, DynamicDataItem> {

            /**
             * Built on first use and kept for this adapter object; each getTabDataAdapter call
             * creates a new adapter with its own repository.
             */
            private val repository by lazy {
                EmotionShopRepository(ServiceWrapper.getService())
            }

            override suspend fun loadTabs(): List<EmoticonCategoryTabItem>? = repository.fetchTabs()

            /**
             * Paged loading reuses fetchTabs with the tab id and page number.
             */
            override suspend fun loadItems(tabId: Int, page: Int): List<EmoticonCategoryTabItem>? =
                repository.fetchTabs(tabId, page)

            // Prefer the tab's own items; fall back to the default items when they are missing or empty
            override suspend fun loadTabItems(tab: EmotionCategoryTab<EmoticonCategoryTabItem>?): List<DynamicDataItem>? =
                tab?.tabItem?.items?.takeIf { it.isNotEmpty() }?.map { it.data }
                    ?: tab?.tabItem?.defaultItems?.map { it.data }

        }
    }

    override fun getTabViewAdapter(): IDynamicViewAdapter<DynamicDataItem> {
        // Scoped to this activity, so repeated calls and configuration changes get the same view
        // model.
        val cacheViewModel = ViewModelProvider(this)[EmoticonViewModel::class.java]
        return EmoticonCategoryViewAdapter(cacheViewModel)
    }

    override fun onInitTitleBar(appBar: ImeShopAppBar) {
        appBar.showBackIcon {
            finish()
        }
        appBar.addRightIcon(ShopDrawables.vector_search) {
            // The click is logged before the search screen starts.
            ShopStats.onEvent("BIFPageEmoticons", "BISEventClick", "BIFElementEmotionSearchBtn")
            ShopSearchActivity
                .createStarter(this, getString(ShopStrings.search_hint_from_emoticon), SearchType.STICKER)
                .start(this)
        }
        appBar.title = getString(ShopStrings.activity_title_emoticon_category)
    }

    /**
     * Left empty, so no tip content is added to the layout.
     */
    override fun onInitTipLayout(
        viewGroup: ViewGroup,
        view: View
    ) {
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Tab statistics are wired only inside the trailing callback; the other callback finishes
        // the activity, so the screen never stays open without it.
        lifecycleScope.launch {
            CtaUtil.checkNetworkFlowIsAllowed(
                this@EmoticonCategoryActivity,
                {
                    finish()
                }
            ) {
                // Every callback of this listener gets a new anonymous object; the stats listener
                // is added once per onCreate call.
                binding.tabLayout.addOnTabSelectedListener(object : TabLayout.d {
                    override fun a(tab: TabLayout.g?) {
                        ShopStats.onEvent(
                            "BIFPageEmoticons",
                            "BISEventClick",
                            "BIFElementEmoticonsTabbarItem",
                            mapOf("BISParamViewLocationValue" to tab?.e())
                        )
                    }

                    override fun b(tab: TabLayout.g?) {
                    }

                    override fun c(tab: TabLayout.g?) {
                    }
                })
            }
        }
    }

}
