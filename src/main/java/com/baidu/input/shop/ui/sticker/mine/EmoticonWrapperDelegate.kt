package com.baidu.input.shop.ui.sticker.mine

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.baidu.DynamicDataItem
import com.baidu.ViewBinder2
import com.baidu.input.shopbase.extensions.dp
import com.baidu.input_vivo.R

/**
 * An item of the collection with its selection mark over the top end corner. Styles: 0 outside
 * edit mode (no mark), 1 not selected, 2 selected.
 */
class EmoticonWrapperDelegate(
    parent: ViewGroup,
    private val inner: ViewBinder2<DynamicDataItem>
) : ViewBinder2<DynamicDataItem>() {

    private val selector = ImageView(parent.context).apply {
        visibility = View.GONE
    }

    private val root = FrameLayout(parent.context).apply {
        addView(inner.view)
        addView(selector, FrameLayout.LayoutParams(20.dp, 20.dp, Gravity.TOP or Gravity.END).apply {
            topMargin = 8.dp
            marginEnd = 8.dp
        })
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setStyle(style: Int) {
        when (style) {
            2 -> {
                selector.visibility = View.VISIBLE
                selector.setImageResource(R.drawable.vector_radio_checked)
            }
            1 -> {
                selector.visibility = View.VISIBLE
                selector.setImageResource(R.drawable.vector_radio_unchecked)
            }
            else -> selector.visibility = View.GONE
        }
    }

    /** A touch on the item, in edit mode, runs [listener] (it selects the item or lets it go). */
    fun setSelectorClickListener(listener: ((View) -> Unit)?) {
        if (listener == null) {
            root.setOnClickListener(null)
            root.isClickable = false
        } else {
            root.setOnClickListener { listener(it) }
        }
    }

    override fun bind(item: DynamicDataItem) {
        inner.bind(item)
    }

    override fun getView(): View = root
}
