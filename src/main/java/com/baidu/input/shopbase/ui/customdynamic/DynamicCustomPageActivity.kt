package com.baidu.input.shopbase.ui.customdynamic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.DynamicPageAdapter
import com.baidu.DynamicPageBinding
import com.baidu.Logger5
import com.baidu.PageParamKeys
import com.baidu.SharedPrefsStore
import com.baidu.ShopItemKeys
import com.baidu.input.shopbase.Injection
import com.baidu.input.shopbase.repository.model.DynamicLayoutModel
import com.baidu.input.shopbase.ui.base.ImeShopBaseActivity
import com.baidu.input_vivo.R
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

/**
 * A custom dynamic page of the shop: under its title, the dynamic page of its page mark, or, when
 * the page's layout names several pages (multi_page_marks), a tab for each of them.
 */
@Route(path = "/shop_base/custom_dynamic")
class DynamicCustomPageActivity : ImeShopBaseActivity() {
    companion object {
        private const val TAG = "DynamicCustomPage"

        fun newIntentBuilder(context: Context, pageMark: String, from: String?): SharedPrefsStore {
            return SharedPrefsStore(Intent(context, DynamicCustomPageActivity::class.java).apply {
                putExtra(PageParamKeys.pageMarkKey.key, pageMark)
                putExtra(PageParamKeys.fromKey.key, from)
            })
        }
    }

    private lateinit var binding: DynamicPageBinding
    private var pageMark = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DynamicPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pageMark = intent.getStringExtra(PageParamKeys.pageMarkKey.key) ?: ""
        val title = intent.getStringExtra(ShopItemKeys.TITLE.key)
        binding.appBar.apply {
            setTitle(if (title.isNullOrEmpty()) getString(R.string.dynamic_custom_page_title) else title)
            showBackIcon { finish() }
        }
        loadTabs()
    }

    /** Loads the page's layout to learn its tabs; the tabs' pages load their own modules. */
    private fun loadTabs() {
        binding.loading.showLoading()
        lifecycleScope.launch {
            try {
                val layout = Injection.model().fetchLayout(pageMark, 1)
                val tabs = layout.multiPageMarks.filter { it.pageId.isNotEmpty() }
                if (tabs.isEmpty()) {
                    showSingleTab(pageMark)
                } else if (tabs.size == 1) {
                    showSingleTab(tabs[0].pageId)
                } else {
                    showTabs(tabs)
                }
                binding.loading.showContent()
            } catch (e: Exception) {
                Logger5.error(TAG, "layout of $pageMark: $e")
                binding.loading.showError { loadTabs() }
            }
        }
    }

    private fun showSingleTab(pageId: String) {
        binding.singleLayout.visibility = View.VISIBLE
        binding.tabLayout.visibility = View.GONE
        binding.viewPager.visibility = View.GONE
        supportFragmentManager.beginTransaction()
            .replace(R.id.single_layout, DynamicCustomPageItemFragment.newInstance(pageId))
            .commit()
    }

    private fun showTabs(tabs: List<DynamicLayoutModel.MultiPageMark>) {
        binding.singleLayout.visibility = View.GONE
        binding.viewPager.adapter = DynamicPageAdapter(tabs, this)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position].title
        }.attach()
    }
}
