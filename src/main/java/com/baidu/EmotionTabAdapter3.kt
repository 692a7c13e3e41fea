package com.baidu

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The tab strip of the "my emotions" page: one icon a tab of the presenter, the selected one on
 * its background; a touch selects the tab and scrolls the list to its rows.
 */
class EmotionTabAdapter3(private val context: Context, private val presenter: MyEmotionTabPresenter) :
    RecyclerView.Adapter<EmotionTabViewHolder>() {

    private val imageOptions = ImageLoadOptions.Builder().apply {
        setFitScaleType(ImageView.ScaleType.FIT_CENTER)
    }.build()

    override fun getItemCount(): Int = presenter.state

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmotionTabViewHolder {
        val item = FrameLayout(context)
        item.layoutParams = RecyclerView.LayoutParams(ScreenConfig.getStoreButtonWidth(), ViewGroup.LayoutParams.MATCH_PARENT)
        val background = ImageView(context)
        background.id = ViewIds6.emotion_pic_bg
        item.addView(background, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val icon = ImageView(context)
        icon.id = ViewIds6.emotion_pic_icon
        icon.scaleType = ImageView.ScaleType.CENTER_INSIDE
        val size = ScreenConfig.getStoreIconSize()
        item.addView(icon, FrameLayout.LayoutParams(size, size, Gravity.CENTER))
        return EmotionTabViewHolder(item, imageOptions)
    }

    override fun onBindViewHolder(holder: EmotionTabViewHolder, position: Int) {
        presenter.updateItem(holder, position)
        holder.itemView.setOnClickListener { presenter.setState(holder.layoutPosition, true, false) }
    }

    /** Shows the tab at [position], [offset] px from the strip's start; rebinds the tabs first when [notifyDataChanged]. */
    fun scrollToTab(recyclerView: RecyclerView, position: Int, offset: Int, notifyDataChanged: Boolean) {
        if (notifyDataChanged) notifyDataSetChanged()
        (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, offset)
    }
}
