package com.baidu.input.shop.ui.skin.rank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baidu.SkinRankingViewItemBinding
import com.baidu.input.shop.ui.skin.detail.SkinDetailActivity
import com.baidu.input.shop.utils.ImageHelper
import com.baidu.input.shopbase.repository.model.DynamicItemModel

/**
 * The rows of a ranking tab: the highlighted skins first (with the ranking mark), then the others,
 * each numbered by its place. A row opens its skin's detail page.
 */
class SkinRankItemSkinsAdapter : RecyclerView.Adapter<SkinRankItemSkinsAdapter.Holder>() {
    private val highlight = mutableListOf<DynamicItemModel>()
    private val items = mutableListOf<DynamicItemModel>()

    class Holder(val binding: SkinRankingViewItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** Shows the first page: its highlighted skins and the others. */
    fun setItems(highlight: List<DynamicItemModel>, items: List<DynamicItemModel>) {
        this.highlight.clear()
        this.highlight.addAll(highlight)
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /** Adds a further page's skins after those shown. */
    fun append(more: List<DynamicItemModel>) {
        val start = itemCount
        items.addAll(more)
        notifyItemRangeInserted(start, more.size)
    }

    override fun getItemCount(): Int = highlight.size + items.size

    private fun itemAt(position: Int): DynamicItemModel =
        if (position < highlight.size) highlight[position] else items[position - highlight.size]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(SkinRankingViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = itemAt(position).data
        val binding = holder.binding
        binding.title.text = "${position + 1}. ${data.title ?: ""}"
        binding.rankingImageView.visibility = if (position < highlight.size) View.VISIBLE else View.GONE
        ImageHelper.loadImage(binding.image, data.imageUrl)
        binding.root.setOnClickListener { view ->
            val skinId = data.id?.toIntOrNull()
            view.context.startActivity(
                SkinDetailActivity.createRouteRequest(view.context, skinId, data.extras["token"] as? String)
                    .createIntent(view.context, emptyMap())
            )
        }
    }
}
