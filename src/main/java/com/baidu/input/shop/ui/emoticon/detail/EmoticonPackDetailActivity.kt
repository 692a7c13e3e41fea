package com.baidu.input.shop.ui.emoticon.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.ClipEntry
import com.baidu.EmoticonCollectionManager
import com.baidu.EmoticonPackDetailState
import com.baidu.ItemEmoticonLargeBinding
import com.baidu.SharedPrefsStore
import com.baidu.ShopItemKeys
import com.baidu.ShopStats
import com.baidu.input.shop.Injection
import com.baidu.input.shop.api.UnlockMode
import com.baidu.input.shop.utils.ImageHelper
import com.baidu.input.shopbase.extensions.dp
import com.baidu.input.shopbase.ui.base.ImeShopBaseActivity
import com.baidu.input.shopbase.utils.CtaUtil
import com.baidu.input.shopbase.widget.ImeShopAppBar
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout
import com.baidu.input.shopbase.widget.ImeShopToast
import com.baidu.input_vivo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * <pre>
 *     desc   : 颜文字包详情页
 * </pre>
 * The emoticon pack's cover, author, description and emoticons; an emoticon touched joins the
 * user's collected emoticons.
 */
@Route(path = "/shop_sticker/emoticon-pack-detail")
class EmoticonPackDetailActivity : ImeShopBaseActivity() {

    private lateinit var appBar: ImeShopAppBar
    private lateinit var loadingLayout: ImeShopLoadingLayout
    private lateinit var cover: ImageView
    private lateinit var author: TextView
    private lateinit var summary: TextView
    private val adapter = EmoticonAdapter()
    private var packId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id comes as a string from the pack routes and as a number from the emotion shop links.
        packId = intent.extras?.get(ShopItemKeys.ID.key)?.toString().orEmpty()
        lifecycleScope.launch {
            CtaUtil.checkNetworkFlowIsAllowed(this@EmoticonPackDetailActivity, {
                finish()
            }) {
                initView()
                load()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ShopStats.applyStatistics("BICPageShopEmoticonPackageDetailOEM", "BISEventDisplay")
    }

    private fun initView() {
        appBar = ImeShopAppBar(this).apply {
            showBackIcon { finish() }
            setTitle(intent.getStringExtra(ShopItemKeys.TITLE.key).orEmpty())
        }
        cover = ImageView(this).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        author = TextView(this).apply { setPadding(16.dp, 8.dp, 16.dp, 0) }
        summary = TextView(this).apply { setPadding(16.dp, 4.dp, 16.dp, 8.dp) }
        val list = RecyclerView(this).apply {
            layoutManager = GridLayoutManager(context, 3)
            setPadding(8.dp, 0, 8.dp, 8.dp)
            adapter = this@EmoticonPackDetailActivity.adapter
        }
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(cover, LinearLayout.LayoutParams.MATCH_PARENT, 140.dp)
            addView(author, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(summary, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        loadingLayout = ImeShopLoadingLayout(this).apply {
            addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(appBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(loadingLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }

    private fun load() {
        loadingLayout.showLoading()
        lifecycleScope.launch {
            val detail = try {
                Injection.provideEmotionShopRepository().fetchEmoticonPackDetail(packId)
            } catch (e: Exception) {
                null
            }
            if (detail == null) {
                loadingLayout.showError { load() }
                return@launch
            }
            loadingLayout.showContent()
            showPack(EmoticonPackDetailState(detail))
        }
    }

    private fun showPack(state: EmoticonPackDetailState) {
        val detail = state.model ?: return
        if (detail.title.isNotEmpty()) {
            appBar.setTitle(detail.title)
        }
        ImageHelper.loadImage(cover, detail.detailImage.ifEmpty { detail.listImage })
        author.text = getString(R.string.sticker_pack_author, detail.author)
        summary.text = detail.description.ifEmpty { detail.subTitle }
        adapter.submit(detail.emoticons.orEmpty().mapNotNull { it.data.title })
    }

    /** Adds an emoticon to the user's collected emoticons. */
    private fun collect(text: String) {
        lifecycleScope.launch {
            val ret = withContext(Dispatchers.IO) {
                val store = EmoticonCollectionManager(applicationContext)
                val entry = ClipEntry(null, text)
                if (store.contains(entry)) 0 else store.indexOf(entry)
            }
            if (ret == 0) {
                adapter.markCollected(text)
            }
            ImeShopToast.showToast(this@EmoticonPackDetailActivity, getString(
                if (ret == 0) R.string.emoticon_pack_collected else R.string.emoticon_collection_count_reach_limit, text))
        }
    }

    /** The pack's emoticons, three to a row; a touch collects the emoticon, which is marked so. */
    private inner class EmoticonAdapter : RecyclerView.Adapter<EmoticonAdapter.Holder>() {
        private var items: List<String> = emptyList()
        private val collected = HashSet<String>()

        inner class Holder(val binding: ItemEmoticonLargeBinding) : RecyclerView.ViewHolder(binding.root)

        fun submit(list: List<String>) {
            items = list
            notifyDataSetChanged()
        }

        fun markCollected(text: String) {
            collected.add(text)
            notifyItemChanged(items.indexOf(text))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemEmoticonLargeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val text = items[position]
            holder.binding.contentText.text = text
            holder.binding.titleText.text = if (text in collected) getString(R.string.emoticon_pack_item_collected) else ""
            holder.binding.root.setOnClickListener { collect(text) }
        }
    }

    companion object {
        /** The intent of the pack [id]'s page. */
        fun builder(
            context: Context,
            id: String?,
            title: String?,
            autoApply: Boolean = false,
            unlockMode: UnlockMode = UnlockMode.UNDEFINED
        ): SharedPrefsStore {
            return SharedPrefsStore(Intent(context, EmoticonPackDetailActivity::class.java).apply {
                putExtra(ShopItemKeys.ID.key, id)
                putExtra(ShopItemKeys.TITLE.key, title)
                putExtra(ShopItemKeys.AUTO_APPLY.key, autoApply)
                putExtra(ShopItemKeys.AUTO_APPLY_MODE.key, unlockMode.value)
            })
        }
    }
}
