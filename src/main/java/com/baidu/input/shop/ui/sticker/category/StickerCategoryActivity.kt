package com.baidu.input.shop.ui.sticker.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.SharedPrefsStore
import com.baidu.ShopItemKeys
import com.baidu.input.shop.Injection
import com.baidu.input.shop.repository.emotion.model.EmotionCategoryTab
import com.baidu.input.shop.repository.emotion.model.StickerPackCategoryTabItem
import com.baidu.input.shop.utils.ImageHelper
import com.baidu.input.shopbase.extensions.dp
import com.baidu.input.shopbase.repository.model.DynamicItemModel
import com.baidu.input.shopbase.ui.base.ImeShopBaseActivity
import com.baidu.input.shopbase.widget.ImeShopAppBar
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout
import com.baidu.input_vivo.R
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

/**
 * The sticker shop's categories: a tab for each category the server gives, and under it the
 * category's sticker packs, three to a row; a pack opens its detail page. Opens on the tab
 * [TAB_ID_KEY] names (the first one when it names none).
 */
@Route(path = "/shop_sticker/sticker-category")
class StickerCategoryActivity : ImeShopBaseActivity() {

    private lateinit var tabLayout: TabLayout
    private lateinit var loadingLayout: ImeShopLoadingLayout
    private val adapter = PackAdapter()
    private var tabs: List<EmotionCategoryTab<StickerPackCategoryTabItem>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appBar = ImeShopAppBar(this).apply {
            showBackIcon { finish() }
            setTitle(getString(R.string.sticker_category_title))
        }
        tabLayout = TabLayout(this)
        val list = RecyclerView(this).apply {
            layoutManager = GridLayoutManager(context, 3)
            setPadding(12.dp, 12.dp, 12.dp, 12.dp)
            adapter = this@StickerCategoryActivity.adapter
        }
        loadingLayout = ImeShopLoadingLayout(this).apply {
            addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(appBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(tabLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(loadingLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                adapter.submit(tabs.getOrNull(tab.position)?.items?.stickerPacks.orEmpty())
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        load()
    }

    private fun load() {
        loadingLayout.showLoading()
        lifecycleScope.launch {
            val loaded = try {
                Injection.provideEmotionShopRepository().fetchStickerPackTabs()
            } catch (e: Exception) {
                emptyList()
            }
            if (loaded.isEmpty()) {
                loadingLayout.showError { load() }
                return@launch
            }
            tabs = loaded
            loadingLayout.showContent()
            tabLayout.removeAllTabs()
            val wanted = intent.getIntExtra(TAB_ID_KEY, 0)
            loaded.forEach { tab ->
                tabLayout.addTab(tabLayout.newTab().setText(tab.title), tab.tabId == wanted)
            }
            if (loaded.none { it.tabId == wanted }) {
                adapter.submit(loaded[0].items.stickerPacks)
            }
        }
    }

    /** A category's packs: cover and name; a touch opens the pack's page. */
    private class PackAdapter : RecyclerView.Adapter<PackAdapter.Holder>() {
        private var items: List<DynamicItemModel> = emptyList()

        class Holder(val view: LinearLayout, val cover: ImageView, val title: TextView) :
            RecyclerView.ViewHolder(view)

        fun submit(list: List<DynamicItemModel>) {
            items = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val cover = ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            val title = TextView(parent.context).apply { gravity = Gravity.CENTER }
            val view = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(6.dp, 6.dp, 6.dp, 6.dp)
                addView(cover, LinearLayout.LayoutParams.MATCH_PARENT, 96.dp)
                addView(title, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
            return Holder(view, cover, title)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val pack = items[position].data
            ImageHelper.loadImage(holder.cover, pack.imageUrl)
            holder.title.text = pack.title
            holder.view.setOnClickListener {
                ARouter.getInstance().build("/shop_sticker/sticker-pack-detail")
                    .withString(ShopItemKeys.ID.key, pack.id)
                    .withString(ShopItemKeys.TITLE.key, pack.title)
                    .navigation(it.context)
            }
        }
    }

    companion object {
        const val TAB_ID_KEY = "tab_id"

        @JvmField
        val factory = Factory()
    }

    /** Makes the page's intent, opening on the tab of a category id. */
    class Factory {
        fun create(context: Context, tabId: Int): SharedPrefsStore =
            SharedPrefsStore(Intent(context, StickerCategoryActivity::class.java).putExtra(TAB_ID_KEY, tabId))
    }
}
