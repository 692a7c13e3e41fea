package com.baidu.input.shop.mycenter.goods

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.R
import com.baidu.input.shop.mycenter.goods.model.PurchaseGoodsModel.PurchaseSkinOrFontInfo
import com.baidu.input.shop.utils.ImageHelper

/**
 * The user's purchased skins or fonts: a picture and a title each. A long press starts edit mode,
 * where a click checks an item for deletion.
 */
internal class PurchaseGoodsAdapter(
    private val listener: Listener,
    private val createItem: (ViewGroup) -> ViewHolder
) :
    RecyclerView.Adapter<PurchaseGoodsAdapter.ViewHolder>() {

    interface Listener {
        fun onEnterEditMode()

        fun onSelectionChanged()

        fun onItemClick(info: PurchaseSkinOrFontInfo)
    }

    private class Item(val info: PurchaseSkinOrFontInfo, var selected: Boolean = false)

    private val items = mutableListOf<Item>()

    var isEditMode = false
        set(value) {
            field = value
            if (!value) {
                items.forEach { it.selected = false }
            }
            notifyDataSetChanged()
        }

    val selectedGoods: List<PurchaseSkinOrFontInfo>
        get() = items.filter { it.selected }.map { it.info }

    fun setGoods(goods: List<PurchaseSkinOrFontInfo>) {
        items.clear()
        goods.forEach { items.add(Item(it)) }
        notifyDataSetChanged()
    }

    fun selectAll(select: Boolean) {
        items.forEach { it.selected = select }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = createItem(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val info = item.info
        ImageHelper.load(holder.image, info.image?.key_26 ?: info.image?.key_9 ?: info.gif?.key_26)
        holder.title.text = info.title
        holder.check.visibility = if (isEditMode) View.VISIBLE else View.GONE
        holder.check.setImageResource(if (item.selected) R.drawable.vector_radio_checked else R.drawable.vector_radio_unchecked)
        holder.itemView.setOnClickListener {
            if (isEditMode) {
                item.selected = !item.selected
                notifyItemChanged(holder.adapterPosition)
                listener.onSelectionChanged()
            } else {
                listener.onItemClick(info)
            }
        }
        holder.itemView.setOnLongClickListener {
            if (isEditMode) {
                false
            } else {
                listener.onEnterEditMode()
                true
            }
        }
    }

    /** An item's views: its picture, its title and its check mark. */
    class ViewHolder(view: View, val image: ImageView, val title: TextView, val check: ImageView) :
        RecyclerView.ViewHolder(view)
}
