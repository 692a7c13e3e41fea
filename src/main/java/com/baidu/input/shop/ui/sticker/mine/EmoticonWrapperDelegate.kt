package com.baidu.input.shop.ui.sticker.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.baidu.DynamicDataItem
import com.baidu.ItemEmoticonCollectionBinding
import com.baidu.ViewBinder2
import com.baidu.input_vivo.R

/**
 * An item of the collection with its selection mark over the top end corner. Styles: 0 outside
 * edit mode (no mark), 1 not selected, 2 selected.
 */
class EmoticonWrapperDelegate(
    parent: ViewGroup,
    private val inner: ViewBinder2<DynamicDataItem>
) : ViewBinder2<DynamicDataItem>() {

    private val binding = ItemEmoticonCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    private val selector = binding.checkImageView.apply {
        visibility = View.GONE
    }

    private val root = binding.root.apply {
        addView(inner.view, 0)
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
