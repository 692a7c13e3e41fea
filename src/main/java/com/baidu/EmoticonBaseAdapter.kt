package com.baidu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baidu.input.shopbase.dynamic.UiModeHelper

/**
 * Lists emoticons (their text, each on a card) in a staggered grid. [viewType] is the cards'
 * style: 1 is the compact card that takes its height from the text, any other the card of a
 * fixed height.
 */
open class EmoticonBaseAdapter(private val viewType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    open var items: List<DynamicDataItem>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items?.size ?: 0

    override fun getItemViewType(position: Int) = viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        StaggeredViewHolder(createItemViewHolder(parent, viewType))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as StaggeredViewHolder, position)
    }

    open fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewBinder2<DynamicDataItem> =
        EmoticonTextBinder(parent, viewType == 1)

    open fun bindItem(holder: StaggeredViewHolder, position: Int) {
        holder.bind(items!![position], getItemExtra(position))
    }

    /** Whether the item at [position] takes the whole row: an emoticon too long for one column. */
    fun getItemExtra(position: Int): Boolean {
        val text = items?.getOrNull(position)?.title ?: return false
        return text.length > LONG_EMOTICON_LENGTH
    }

    /** One emoticon: its text in the middle of a card. */
    private class EmoticonTextBinder(parent: ViewGroup, compact: Boolean) : ViewBinder2<DynamicDataItem>() {
        private val binding = EmoticonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            textView.setTextColor(UiModeHelper.getTitleTextColor(parent.context))
            if (compact) {
                root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        override fun bind(item: DynamicDataItem) {
            binding.textView.text = item.title ?: ""
        }

        override fun getView(): View = binding.root
    }

    companion object {
        private const val LONG_EMOTICON_LENGTH = 12
    }
}
