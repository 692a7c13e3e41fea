package com.baidu.input.shop.font.ui.detail.helper

import android.view.View
import androidx.fragment.app.Fragment
import com.baidu.ErrorInfo
import com.baidu.input.shop.font.ui.detail.FontActionError
import com.baidu.input.shop.font.ui.detail.FontDetailLoadError
import com.baidu.input.shop.font.ui.detail.FontDetailViewModel
import com.baidu.input.shop.font.widget.FontActionButton
import com.baidu.input.shopbase.domain.ActionButtonType
import com.baidu.input.shopbase.repository.font.model.FontDetailModel
import com.baidu.input.shopbase.widget.ImeShopLikeButton
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout
import com.baidu.input.shopbase.widget.ImeShopToast
import com.baidu.input_vivo.R

/**
 * The font detail fragments' work on their views: the download count, the like button, the action
 * button's text and click for its state, and the errors the view model reports.
 */
class FontRemoteDetailPresenter(private val fragment: Fragment) {

    /** 12345 reads "1.2万", smaller counts as they are. */
    fun formatDownloadNum(num: Int): String =
        if (num >= 10000) String.format("%.1f万", num / 10000f) else num.toString()

    fun bindLikeButton(likeButton: ImeShopLikeButton, viewModel: FontDetailViewModel, detail: FontDetailModel) {
        likeButton.setLiked(detail.thumbuped == true, detail.praise ?: 0)
        likeButton.setOnClickListener {
            val liked = !likeButton.isLiked
            likeButton.setLiked(liked, likeButton.likeCount + if (liked) 1 else -1)
        }
    }

    fun updateActionButton(
        button: FontActionButton,
        type: ActionButtonType,
        itemMap: Map<String, Any?>?,
        viewModel: FontDetailViewModel,
        detail: FontDetailModel?,
    ) {
        val context = fragment.requireContext()
        val price = detail?.priceTag?.currentPrice ?: 0f
        when (type) {
            ActionButtonType.NeedDownload -> button.setState(
                context.getString(R.string.action_button_free_download), true) { viewModel.download(context) }
            ActionButtonType.Loading -> button.setState(context.getString(R.string.font_detail_downloading), false, null)
            ActionButtonType.ReadyToLaunch -> button.setState(
                context.getString(R.string.action_button_launch), true) { viewModel.apply(context) }
            ActionButtonType.InUse -> button.setState(context.getString(R.string.action_button_in_use), false, null)
            ActionButtonType.LockedPay -> button.setState(
                String.format("¥%.2f ", price) + context.getString(R.string.action_button_pay2), true) {
                viewModel.pay(context)
            }
            else -> button.setState(context.getString(R.string.action_button_download), true) { viewModel.download(context) }
        }
    }

    fun onFragmentPause(viewModel: FontDetailViewModel, detail: FontDetailModel?) {
        viewModel.cancelLoadingText()
    }

    fun handleError(error: ErrorInfo, viewModel: FontDetailViewModel) {
        val view = fragment.view ?: return
        when (error) {
            // A failure before any detail leaves the page to its activity.
            is FontDetailLoadError -> if (viewModel.fontDetail().value != null) {
                view.findViewById<ImeShopLoadingLayout>(R.id.loading)
                    ?.showError { viewModel.load(viewModel.token) }
            }
            is FontActionError -> ImeShopToast.show(view.context, error.message)
        }
    }
}
