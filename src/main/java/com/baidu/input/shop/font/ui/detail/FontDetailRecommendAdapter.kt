package com.baidu.input.shop.font.ui.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.ItemBinding3
import com.baidu.input.api.font.FontDetailRouter
import com.baidu.input.shop.utils.ImageHelper
import com.baidu.input.shopbase.dynamic.base.view.PriceTagView
import com.baidu.input.shopbase.repository.font.model.FontRecommendResourceModel.RecommendItemModel
import com.baidu.input.shop.ui.skin.detail.SkinDetailActivity

/**
 * The fonts ("font_recommend") or skins ("skin_recommend") recommended under a font's detail, in
 * the shop's grid cells; a cell opens the detail of its font or skin.
 */
class FontDetailRecommendAdapter : RecyclerView.Adapter<FontDetailRecommendAdapter.RecommendHolder>() {
    private var type: String = ""
    private val items = ArrayList<RecommendItemModel>()

    class RecommendHolder(val binding: ItemBinding3) : RecyclerView.ViewHolder(binding.root)

    fun setData(type: String, items: List<RecommendItemModel>) {
        this.type = type
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendHolder =
        RecommendHolder(ItemBinding3.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecommendHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.title.text = item.title
        ImageHelper.loadImage(binding.image, item.image.key26)
        binding.priceTagView.setData(
            PriceTagView.PriceTagData(
                item.isLockAll == 1, item.shareLock == 1, item.viewVideoLock == 1, item.payLock == 1,
                item.priceTag.currentPrice.toFloat(), item.priceTag.originalPrice.toFloat()
            )
        )
        binding.root.setOnClickListener { view ->
            if (type == "skin_recommend") {
                val context = view.context
                context.startActivity(
                    SkinDetailActivity.createRouteRequest(context, item.id.toIntOrNull(), item.token, false)
                        .createIntent(context, emptyMap())
                )
            } else {
                ARouter.getInstance().build("/shop_font/detail")
                    .withString(FontDetailRouter.fontToken.key, item.token)
                    .navigation(view.context)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
