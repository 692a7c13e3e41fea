/*
 * Backs a list view of emoticon and sticker packs, wrapping each pack in a PackItem that carries a
 * selection flag and a palette color. setPacks builds those items and must run before rows show
 * any content. getView then either shows check marks that toggle selection and report through the
 * listener, or routes taps to a detail page. moveItem, selectAll and removePacks change the list
 * in place without calling notifyDataSetChanged, so callers refresh the view themselves.
 */
package com.baidu

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.input.shop.ui.sticker.mine.EmotionMineActivity
import com.baidu.input_vivo.R
import com.baidu.input.shop.utils.ImageHelper

class EmoticonPackAdapter(
    private val selectStateChangeListener: () -> Unit
) : BaseAdapter() {
    
    /**
     * Null until setPacks runs; every accessor treats that as an empty list.
     */
    private var packs: MutableList<PackItem>? = null
    /**
     * Picks between the check-mark layout and the navigation layout in getView; changing it does
     * not redraw rows by itself.
     */
    private var selectMode: Boolean = false
    
    fun isSelectMode(): Boolean = selectMode
    
    fun setSelectMode(enabled: Boolean) {
        this.selectMode = enabled
    }
    
    fun getSelectedCount(): Int {
        var count = 0
        packs?.forEach { if (it.isSelected()) count++ }
        return count
    }
    
    fun getSelectedPacks(): List<EmoticonPack2<*>> {
        return packs?.filter { it.isSelected() }?.map { it.pack } ?: emptyList()
    }
    
    fun getPacks(): List<EmoticonPack2<*>> {
        return packs?.map { it.pack } ?: emptyList()
    }
    
    override fun getCount(): Int = packs?.size ?: 0
    
    /**
     * Returns the position itself, not the pack.
     */
    override fun getItem(position: Int): Any = position
    
    override fun getItemId(position: Int): Long = position.toLong()
    
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: ItemEmotionPackBinding
        
        // Recycled rows keep their binding in the root view's tag, so only new rows inflate.
        if (convertView == null) {
            binding = ItemEmotionPackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.root.tag = binding
        } else {
            binding = convertView.tag as ItemEmotionPackBinding
        }
        
        // With no list set yet, the row is returned unbound.
        val packItem = packs?.get(position) ?: return binding.root
        val pack = packItem.pack
        
        if (isSelectMode()) {
            val customizer = ModuleHolderManager.getInstance().getCustomizer()
            customizer.applyViewStyle(binding.checkImageView)
            binding.checkImageView.visibility = View.VISIBLE
            
            if (packItem.isSelected()) {
                binding.checkImageView.setImageResource(R.drawable.vector_radio_checked)
            } else {
                binding.checkImageView.setImageResource(R.drawable.vector_radio_unchecked)
            }
            
            binding.checkIcon.visibility = View.VISIBLE
            // Both the row and the check image toggle the flag, notify the listener, then redraw
            // every row so icons and counts stay in step.
            binding.clickArea.setOnClickListener {
                packItem.setSelected(!packItem.isSelected())
                selectStateChangeListener.invoke()
                notifyDataSetChanged()
            }
            binding.checkImageView.setOnClickListener {
                packItem.setSelected(!packItem.isSelected())
                selectStateChangeListener.invoke()
                notifyDataSetChanged()
            }
        } else {
            binding.checkImageView.visibility = View.GONE
            binding.checkIcon.visibility = View.GONE
            binding.clickArea.setOnClickListener {
                // Types 1 and 3 open the emoticon detail page; other types open the sticker detail
                // page.
                if (isEmoticonPack(pack)) {
                    ARouter.getInstance()
                        .build("/shop_sticker/emoticon-pack-detail")
                        .withString(ShopItemKeys.ID.key, pack.id)
                        .withString(ShopItemKeys.TITLE.key, pack.title)
                        .withBoolean(ShopItemKeys.LOCAL.key, isOwned(pack))
                        .navigation(it.context)
                } else {
                    // Requires the list to be hosted by EmotionMineActivity, whose is_hide_share
                    // extra is forwarded; any other context makes this cast throw.
                    val hideShare = (it.context as EmotionMineActivity).intent.getBooleanExtra("is_hide_share", false)
                    ARouter.getInstance()
                        .build("/shop_sticker/sticker-pack-detail")
                        .withString(ShopItemKeys.ID.key, pack.id)
                        .withString(ShopItemKeys.TITLE.key, pack.title)
                        .withBoolean("is_hide_share", hideShare)
                        .withBoolean(ShopItemKeys.LOCAL.key, isOwned(pack))
                        .navigation()
                }
            }
        }
        
        binding.titleText.text = pack.title
        
        val icon = pack.iconUrl
        // Without an icon URL the row draws a tinted placeholder and a one-character type label,
        // all colored from the palette value stored in PackItem.index.
        if (icon.isNullOrEmpty()) {
            val color = packItem.index
            // Storing the empty URL means a later rebind with a real URL never matches the tag and
            // always loads.
            binding.iconImageView.tag = pack.iconUrl
            binding.iconImageView.setBackgroundColor(ColorUtils.withAlpha(color, 0.25f))
            binding.iconImageView.setImageResource(R.drawable.vector_pack_icon)
            binding.iconImageView.setColorFilter(ColorUtils.withAlpha(color, 0.3f), PorterDuff.Mode.SRC_IN)
            binding.typeText.setTextColor(color)
            
            if (isEmoticonPack(pack)) {
                binding.typeText.text = "颜"
            } else {
                binding.typeText.text = "图"
            }
        } else {
            binding.typeText.text = ""
            binding.iconImageView.clearColorFilter()
            binding.iconImageView.setBackgroundColor(packItem.index)
            
            // The tag holds the URL last loaded into this recycled view, so rebinding the same
            // pack skips a reload.
            if (icon != binding.iconImageView.tag) {
                ImageHelper.load(binding.iconImageView, icon)
                binding.iconImageView.tag = icon
            }
        }
        
        return binding.root
    }
    
    fun moveItem(from: Int, to: Int) {
        // removeAt runs first, so to indexes the shortened list; from 0 to 2 on [A,B,C,D] gives
        // [B,C,A,D].
        packs?.let { list ->
            list.add(to, list.removeAt(from))
        }
    }
    
    fun selectAll(selected: Boolean) {
        // Ignored outside select mode, so flags only change while check marks are shown.
        if (selectMode) {
            packs?.forEach { it.setSelected(selected) }
        }
    }
    
    fun removePacks(selectedPacks: List<EmoticonPack2<*>>) {
        // Matches by equals on the pack objects and drops every item whose pack appears in the
        // list.
        packs?.removeAll { selectedPacks.contains(it.pack) }
    }
    
    fun setPacks(packList: List<EmoticonPack2<*>>) {
        // Each pack gets a fresh unselected item, so calling this clears all selections.
        val packItemMap = ArrayList<PackItem>(packList.size)
        var index = 0
        for (pack in packList) {
            val icon = pack.iconUrl
            // Packs without an icon use the primary palette, others the secondary; both cycle by
            // overall position, so with four colors the fifth pack reuses the first.
            val colors = if (icon.isNullOrEmpty()) {
                ColorPalette.getPrimaryColors()
            } else {
                ColorPalette.getSecondaryColors()
            }
            val color = colors[index % colors.size]
            packItemMap.add(PackItem(false, pack, color))
            index++
        }
        packs = packItemMap
    }
    
    /**
     * Builds a new manager on each call to check the pack's type and id; the result becomes the
     * detail page's local flag.
     */
    fun isOwned(pack: EmoticonPack2<*>): Boolean = EmotionPackManager2().isInstalled(pack.type, pack.id)
    
    fun isEmoticonPack(pack: EmoticonPack2<*>): Boolean {
        return pack.type == 1 || pack.type == 3
    }
}
