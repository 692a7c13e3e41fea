package com.baidu.input.shopbase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.baidu.ShareListener
import com.baidu.ShareWidgetItemBinding
import com.baidu.input_vivo.R

/**
 * A row of share targets, one equal-width item (icon over name) per [ShareOption]. A tap on an
 * item hands its option to the listener set with [setOnShareClickListener].
 */
class ShareWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var shareListener: ShareListener? = null

    /**
     * The colour set by [updateShareTextColor], kept so that items added later get it too; null
     * keeps the layout's own colour.
     */
    @ColorInt
    private var shareTextColor: Int? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Replaces the items with one per option, in the given order.
     */
    fun setOptions(options: List<ShareOption>) {
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (option in options) {
            val item = ShareWidgetItemBinding.inflate(inflater, this, false)
            item.icon.setImageResource(iconOf(option))
            item.nameView.setText(nameOf(option))
            shareTextColor?.let { item.nameView.setTextColor(it) }
            item.root.setOnClickListener { shareListener?.onShare(option) }
            addView(item.root, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    /**
     * Sets the colour of every item's name, for the items there now and those added later.
     */
    fun updateShareTextColor(@ColorInt color: Int) {
        shareTextColor = color
        for (i in 0 until childCount) {
            ShareWidgetItemBinding.bind(getChildAt(i)).nameView.setTextColor(color)
        }
    }

    /**
     * Sets the listener that receives the option of each tapped item; null drops taps.
     */
    fun setOnShareClickListener(listener: ShareListener?) {
        shareListener = listener
    }

    private fun iconOf(option: ShareOption): Int = when (option) {
        ShareOption.WECHAT -> R.drawable.wechat
        ShareOption.MOMENTS -> R.drawable.moments
        ShareOption.QQ -> R.drawable.qq
        ShareOption.WEIBO -> R.drawable.weibo
        ShareOption.QZONE -> R.drawable.qq_zone
        ShareOption.CONTRIBUTE -> R.drawable.share_contribute
    }

    private fun nameOf(option: ShareOption): Int = when (option) {
        ShareOption.WECHAT -> R.string.share_wechat
        ShareOption.MOMENTS -> R.string.share_wechat_moments
        ShareOption.QQ -> R.string.share_qq
        ShareOption.WEIBO -> R.string.share_weibo
        ShareOption.QZONE -> R.string.share_qzone
        ShareOption.CONTRIBUTE -> R.string.share_contribute
    }
}
