/*
 * Builds the emoticon category screen on a generic tab activity. It supplies a data adapter that
 * loads tabs, paged tab data and each tab's items from one lazily created repository. It also
 * supplies a view adapter backed by an EmoticonViewModel scoped to this activity. The title bar
 * offers back navigation and a sticker search. On creation, a network-use check runs in a
 * coroutine: refusal closes the screen, and approval attaches a listener that reports tab
 * selections.
 */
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
import com.baidu.ActivityStarterFactory
import com.baidu.DynamicDataItem
import com.baidu.IDynamicDataAdapter
import com.baidu.IDynamicViewAdapter
import com.baidu.ShopStats
import com.baidu.input.shopbase.repository.ServiceWrapper
import com.baidu.input.shopbase.repository.emotion.EmotionShopRepository
import com.baidu.input.shop.repository.emotion.model.EmoticonCategoryTabItem
import com.baidu.input.shop.repository.emotion.model.EmotionCategoryTab
import com.baidu.input.shop.ui.tab.EmotionTabActivity
import com.baidu.input.shopbase.constants.SearchType
import com.baidu.input.shopbase.dynamic.base.delegate.EmoticonViewModel
import com.baidu.input.shopbase.search.ShopSearchActivity
import com.baidu.input.shopbase.utils.CtaUtil
import com.baidu.input.shopbase.widget.ImeShopAppBar
import com.baidu.input_vivo.R
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

@Route(path = "/shop_sticker/emoticon-category")
class EmoticonCategoryActivity : EmotionTabActivity<EmoticonCategoryTabItem, DynamicDataItem>() {

    companion object Launcher {

        /**
         * The tab id defaults to 0 and is stored under TAB_ID_KEY. The intent is wrapped in an
         * ActivityStarter rather than started here, so the caller decides when to launch.
         */
        fun buildIntent(context: Context, tabId: Int = 0): ActivityStarter {
            val intent = Intent(context, EmoticonCategoryActivity::class.java)
            intent.putExtra(TAB_ID_KEY, tabId)
            return ActivityStarterFactory.create(intent)
        }

    }

    override fun getTabDataAdapter(): IDynamicDataAdapter<EmoticonCategoryTabItem, DynamicDataItem> {
        return object : IDynamicDataAdapter<EmoticonCategoryTabItem, DynamicDataItem> {

            /**
             * Created on the first load call and reused by later calls on this adapter object.
             * Each call to getTabDataAdapter builds a new object with its own repository.
             */
            private val repository by lazy {
                EmotionShopRepository(ServiceWrapper.getService())
            }

            override suspend fun loadTabs(): List<EmotionCategoryTab<EmoticonCategoryTabItem>>? = repository.fetchTabs()

            /**
             * Reuses fetchTabs with a tab id and page, so paged results come back in the same
             * tab-list shape as loadTabs.
             */
            override suspend fun loadItems(tabId: Int, page: Int): List<EmotionCategoryTab<EmoticonCategoryTabItem>>? =
                repository.fetchTabs(tabId, page)

            // Prefer the tab's own items; fall back to the default items when they are missing or empty
            override suspend fun loadTabItems(tab: EmotionCategoryTab<EmoticonCategoryTabItem>?): List<DynamicDataItem>? =
                tab?.items?.items?.takeIf { it.isNotEmpty() }?.map { it.parseResource() }
                    ?: tab?.items?.defaultItems?.map { it.parseResource() }

        }
    }

    override fun getTabViewAdapter(): IDynamicViewAdapter<DynamicDataItem> {
        // ViewModelProvider(this) ties the view model to this activity, so repeated calls here get
        // the same instance while the activity's store lives.
        val cacheViewModel = ViewModelProvider(this)[EmoticonViewModel::class.java]
        return EmoticonCategoryViewAdapter(cacheViewModel)
    }

    override fun onInitTitleBar(appBar: ImeShopAppBar) {
        appBar.showBackIcon {
            finish()
        }
        // A click event is reported before search opens with the emoticon hint text and the
        // STICKER search type.
        appBar.addRightIcon(R.drawable.ic_skin_diy_search) {
            ShopStats.report("BIFPageEmoticons", "BISEventClick", "BIFElementEmotionSearchBtn")
            ShopSearchActivity
                .startSearch(this@EmoticonCategoryActivity, getString(R.string.search_hint_from_emoticon), SearchType.STICKER)
                .start(this@EmoticonCategoryActivity)
        }
        appBar.setTitle(getString(R.string.activity_title_emoticon_category))
    }

    /**
     * Left empty, so nothing is added to the tip layout.
     */
    override fun onInitTipLayout(
        viewGroup: ViewGroup,
        view: View
    ) {
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Runs in lifecycleScope, so the check is cancelled if the activity is destroyed first.
        // Tab selections made before approval are not reported, because the listener is added only
        // afterwards.
        lifecycleScope.launch {
            CtaUtil.checkNetworkFlowIsAllowed(
                this@EmoticonCategoryActivity,
                {
                    // Declining network use ends the screen instead of showing it without data.
                    finish()
                }
            ) {
                binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // The position is null when the tab is null and is passed to the report
                        // unchanged.
                        ShopStats.report(
                            "BIFPageEmoticons",
                            "BISEventClick",
                            "BIFElementEmoticonsTabbarItem",
                            mapOf("BISParamViewLocationValue" to tab?.position)
                        )
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                })
            }
        }
    }

}
