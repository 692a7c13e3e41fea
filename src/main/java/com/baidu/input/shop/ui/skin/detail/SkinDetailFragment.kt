package com.baidu.input.shop.ui.skin.detail

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.baidu.FontOperationFailure
import com.baidu.SkinDetailBinding
import com.baidu.SkinDetailPagerAdapter
import com.baidu.input.shop.repository.skin.model.SkinDetailModel
import com.baidu.input.shopbase.widget.ImeShopToast
import com.baidu.input_vivo.R

/**
 * The detail page of a shop skin (not installed): its previews (video, animation, picture) in a
 * pager, its author, downloads, likes and description, from the [SkinDetailViewModel] that the activity shares, and
 * the button that downloads and installs it (the model's primary action; a failed download says
 * so).
 */
class SkinDetailFragment : Fragment() {
    private val viewModel by activityViewModels<SkinDetailViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val binding = SkinDetailBinding.inflate(inflater, container, false)
        // The page shows the skin, its author, downloads, likes and description; the tags, DIY
        // entry, ad, recommendations and member button stay hidden.
        listOf(binding.tagRecycler, binding.diyButton, binding.adCard, binding.recommendRecycler,
            binding.root.findViewById<View>(R.id.recommend_title), binding.svipActionButton)
            .forEach { it?.visibility = View.GONE }
        binding.actionButton.showNeedDownload({ viewModel.primaryAction(requireContext()) })
        viewModel.detailLiveData.observe(viewLifecycleOwner) { model ->
            binding.author.text = getString(R.string.font_detail_author, model.author)
            binding.text.text = getString(R.string.font_detail_download_num, model.downloadNumber.toString())
            binding.likeButton.setLiked(false, model.praise)
            binding.content.setContent(model.summary ?: "")
            val media = getMediaList(model)
            binding.viewPager.visibility = if (media.isEmpty()) View.GONE else View.VISIBLE
            binding.viewPager.adapter = SkinDetailPagerAdapter(media, this)
            binding.indicatorLayout.visibility = if (media.size > 1) View.VISIBLE else View.GONE
        }
        viewModel.launchResult.observe(viewLifecycleOwner) { result ->
            if (result is FontOperationFailure) {
                ImeShopToast.show(context, getString(R.string.plugin_download_error), gravity = Gravity.CENTER)
            }
        }
        return binding.root
    }

    /** The skin's previews: its video, its animation and its picture, those it has. */
    private fun getMediaList(model: SkinDetailModel): List<MediaInfo> =
        listOf(model.video.key26, model.gif.key26, model.image.key26)
            .filter { it.isNotEmpty() }
            .map { MediaInfo(it, false) }
}
