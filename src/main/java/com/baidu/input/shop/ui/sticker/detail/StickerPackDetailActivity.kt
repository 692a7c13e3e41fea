package com.baidu.input.shop.ui.sticker.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.FontOperationFailure
import com.baidu.GridSpacingDecoration4
import com.baidu.PackDetailError
import com.baidu.PackDetailLoading
import com.baidu.PackDetailState
import com.baidu.RewardVideoAdApi
import com.baidu.ServiceLocator2
import com.baidu.SharedPrefsStore
import com.baidu.ShopItemKeys
import com.baidu.ShopStats
import com.baidu.StickerItemBinding
import com.baidu.StickerPackDetailBinding
import com.baidu.StickerPackDetailWrapper
import com.baidu.TypedResult
import com.baidu.input.shop.api.UnlockMode
import com.baidu.input.shop.utils.ImageHelper
import com.baidu.input.shopbase.domain.ActionButtonType
import com.baidu.input.shopbase.extensions.dp
import com.baidu.input.shopbase.repository.model.DynamicItemModel
import com.baidu.input.shopbase.ui.base.ImeShopBaseActivity
import com.baidu.input.shopbase.utils.CtaUtil
import com.baidu.input.shopbase.widget.ImeShopToast
import com.baidu.input_vivo.R
import kotlinx.coroutines.launch

/**
 * <pre>
 *     desc   : 表情包详情页
 * </pre>
 * The pack's cover, author, description and stickers, with the button that adds it to the
 * emotion panel (or unlocks it first); a sticker opens its own detail page.
 */
@Route(path = "/shop_sticker/sticker-pack-detail")
class StickerPackDetailActivity : ImeShopBaseActivity() {

    private lateinit var binding: StickerPackDetailBinding

    private val viewModel: StickerPackDetailViewModel by viewModels()

    private val stickerAdapter = StickerAdapter()

    private var packId: String? = null

    private var autoApply = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        packId = intent.getStringExtra(ShopItemKeys.ID.key)
        autoApply = intent.getBooleanExtra(ShopItemKeys.AUTO_APPLY.key, false)
        lifecycleScope.launch {
            CtaUtil.checkNetworkFlowIsAllowed(this@StickerPackDetailActivity, {
                finish()
            }) {
                binding = StickerPackDetailBinding.inflate(layoutInflater)
                initView()
                setContentView(binding.root)
                viewModel.setReady(intent.getBooleanExtra(ShopItemKeys.LOCAL.key, false))
                viewModel.loadState.observe(this@StickerPackDetailActivity) { onStateChanged(it) }
                viewModel.actionButton.observe(this@StickerPackDetailActivity) { showActionButton(it) }
                viewModel.toast.observe(this@StickerPackDetailActivity) { result ->
                    when (result) {
                        is TypedResult -> ImeShopToast.showToast(this@StickerPackDetailActivity,
                            getString(if (result.kind == 0) R.string.sticker_pack_added else R.string.sticker_pack_shared))
                        is FontOperationFailure -> ImeShopToast.showToast(this@StickerPackDetailActivity,
                            if (result.code == 0) getString(R.string.sticker_pack_add_failed) else result.message)
                    }
                }
                viewModel.message.observe(this@StickerPackDetailActivity) {
                    ImeShopToast.showToast(this@StickerPackDetailActivity, it)
                }
                viewModel.packData.observe(this@StickerPackDetailActivity) {
                    binding.svipActionButton.visibility = if (it == null) View.GONE else View.VISIBLE
                }
                viewModel.loadData(packId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ShopStats.applyStatistics("BICPageShopEmotionPackageDetailOEM", "BISEventDisplay")
    }

    private fun initView() {
        binding.titleBar.showBackIcon {
            finish()
        }
        binding.titleBar.setTitle(intent.getStringExtra(ShopItemKeys.TITLE.key).orEmpty())
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.addItemDecoration(GridSpacingDecoration4(4, 8.dp))
        binding.recyclerView.adapter = stickerAdapter
    }

    private fun onStateChanged(state: PackDetailState) {
        when (state) {
            is PackDetailLoading -> binding.loadingLayout.showLoading()
            is PackDetailError -> binding.loadingLayout.showError { viewModel.loadData(packId) }
            is StickerPackDetailWrapper -> {
                binding.loadingLayout.showContent()
                binding.loadingLayout.visibility = View.GONE
                showPack(state)
            }
        }
    }

    private fun showPack(wrapper: StickerPackDetailWrapper) {
        val detail = wrapper.packDetail
        val local = wrapper.detailExtra
        val title = detail?.title ?: local?.title.orEmpty()
        if (title.isNotEmpty()) {
            binding.titleBar.setTitle(title)
        }
        ImageHelper.loadImage(binding.bannerImageView, detail?.image?.ifEmpty { detail.listImage } ?: local?.iconUrl)
        ImageHelper.loadImage(binding.avatarImageView, detail?.authorAvatar, true)
        binding.authorTextView.text = getString(R.string.sticker_pack_author, detail?.author.orEmpty())
        binding.popularTextView.text = getString(R.string.sticker_pack_popular, detail?.cnum ?: 0)
        binding.summaryTextView.text = detail?.description?.ifEmpty { detail.subTitle }.orEmpty()
        val stickers = detail?.stickerInfos
        if (stickers != null) {
            stickerAdapter.submit(stickers.map { Sticker(it.data.id.orEmpty(), it.data.imageUrl) })
        } else {
            stickerAdapter.submit(local?.getItems<com.baidu.ImageItem>().orEmpty()
                .map { Sticker(it.id.orEmpty(), it.thumbnail ?: it.originUrl.orEmpty()) })
        }
        binding.sourceTextView.text = getString(R.string.sticker_pack_count, stickerAdapter.itemCount)
    }

    private fun showActionButton(type: ActionButtonType) {
        binding.actionButton.showByButtonTypeForEmotion(
            type,
            readyToUseText = getString(R.string.sticker_pack_download),
            updateText = getString(R.string.sticker_pack_update),
            videoText = getString(R.string.sticker_pack_video),
            primaryListener = { viewModel.pay(this) },
            secondaryListener = { viewModel.addPack() },
            tertiaryListener = { viewModel.shareUnlock(this, 1) },
            quaternaryListener = { viewModel.watchVideo(ServiceLocator2.get(RewardVideoAdApi::class.java)) },
            quinaryListener = { finish() }
        )
        // Opened to add the pack at once (a click elsewhere asked for it): added once it is free.
        if (autoApply && (type == ActionButtonType.NeedDownload || type == ActionButtonType.NeedDownloadGold)) {
            autoApply = false
            viewModel.addPack()
        }
    }

    private class Sticker(val id: String, val image: String)

    /** The pack's stickers, four to a row; a touch opens the sticker's detail. */
    private class StickerAdapter : RecyclerView.Adapter<StickerAdapter.Holder>() {
        private var items: List<Sticker> = emptyList()

        class Holder(val binding: StickerItemBinding) : RecyclerView.ViewHolder(binding.root)

        fun submit(list: List<Sticker>) {
            items = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(StickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val sticker = items[position]
            ImageHelper.loadEmoticon(holder.binding.checkImageView, sticker.image)
            holder.binding.root.setOnClickListener {
                StickerDetailActivity.buildLauncher(it.context, sticker.id).start(it.context)
            }
        }
    }

    companion object {
        /** The intent of the pack [id]'s page; [autoApply] adds the pack once it is shown. */
        fun newIntentBuilder(
            context: Context,
            id: String?,
            title: String?,
            autoApply: Boolean = false,
            unlockMode: UnlockMode = UnlockMode.UNDEFINED
        ): SharedPrefsStore {
            return SharedPrefsStore(Intent(context, StickerPackDetailActivity::class.java).apply {
                putExtra(ShopItemKeys.ID.key, id)
                putExtra(ShopItemKeys.TITLE.key, title)
                putExtra(ShopItemKeys.AUTO_APPLY.key, autoApply)
                putExtra(ShopItemKeys.AUTO_APPLY_MODE.key, unlockMode.value)
            })
        }
    }
}
