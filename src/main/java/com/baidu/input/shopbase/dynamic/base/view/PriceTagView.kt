package com.baidu.input.shopbase.dynamic.base.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.baidu.PriceTagViewBinding
import java.text.DecimalFormat

/**
 * The price tag under a store item: free, free after a task (sharing or watching a video), or its
 * price (with the crossed-out original price when it is reduced), from the item's locks.
 */
class PriceTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = PriceTagViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** What the tag shows: the item's locks and its current and original price (yuan). */
    data class PriceTagData(
        val isLockAll: Boolean,
        val shareLock: Boolean,
        val viewVideoLock: Boolean,
        val payLock: Boolean,
        val currentPrice: Float,
        val originalPrice: Float
    )

    fun setData(data: PriceTagData) {
        binding.freeTv.visibility = View.GONE
        binding.taskFree.visibility = View.GONE
        binding.limitedFree.visibility = View.GONE
        binding.leftContainer.visibility = View.GONE
        when {
            data.payLock -> {
                binding.leftContainer.visibility = View.VISIBLE
                binding.curPrice.text = "¥" + PRICE.format(data.currentPrice)
                val reduced = data.originalPrice > data.currentPrice
                binding.originPrice.visibility = if (reduced) View.VISIBLE else View.GONE
                binding.originPrice.text = "¥" + PRICE.format(data.originalPrice)
                binding.originPrice.paintFlags = binding.originPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            data.isLockAll || data.shareLock || data.viewVideoLock -> binding.taskFree.visibility = View.VISIBLE
            data.originalPrice > 0f -> binding.limitedFree.visibility = View.VISIBLE
            else -> binding.freeTv.visibility = View.VISIBLE
        }
    }

    private companion object {
        val PRICE = DecimalFormat("0.##")
    }
}
