package com.baidu.input.shop.ui.skin.detail

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.baidu.FontOperationFailure
import com.baidu.SkinDetailPagerAdapter
import com.baidu.input.shop.repository.skin.model.SkinDetailModel
import com.baidu.input.shopbase.widget.ImeShopToast
import com.baidu.input_vivo.R

/**
 * The detail page of a shop skin (not installed): its previews (video, animation, picture) in a
 * pager, its title and description, from the [SkinDetailViewModel] that the activity shares, and
 * the button that downloads and installs it (the model's primary action; a failed download says
 * so).
 */
class SkinDetailFragment : Fragment() {
    private val viewModel by activityViewModels<SkinDetailViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val pager = ViewPager2(context)
        pager.id = View.generateViewId()
        pager.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, (PREVIEW_HEIGHT_DP * context.resources.displayMetrics.density).toInt())
        root.addView(pager)
        val title = TextView(context)
        title.textSize = 18f
        val description = TextView(context)
        val download = Button(context)
        download.setText(R.string.action_button_download)
        download.setOnClickListener { viewModel.primaryAction(requireContext()) }
        root.addView(title)
        root.addView(description)
        root.addView(download)
        viewModel.detailLiveData.observe(viewLifecycleOwner) { model ->
            title.text = model.title ?: ""
            description.text = model.summary ?: ""
            val media = getMediaList(model)
            pager.visibility = if (media.isEmpty()) View.GONE else View.VISIBLE
            pager.adapter = SkinDetailPagerAdapter(media, this)
        }
        viewModel.launchResult.observe(viewLifecycleOwner) { result ->
            if (result is FontOperationFailure) {
                ImeShopToast.show(context, getString(R.string.plugin_download_error), gravity = Gravity.CENTER)
            }
        }
        return root
    }

    /** The skin's previews: its video, its animation and its picture, those it has. */
    private fun getMediaList(model: SkinDetailModel): List<MediaInfo> =
        listOf(model.video.key26, model.gif.key26, model.image.key26)
            .filter { it.isNotEmpty() }
            .map { MediaInfo(it, false) }

    private companion object {
        const val PREVIEW_HEIGHT_DP = 240
    }
}
