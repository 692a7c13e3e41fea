/*
 * Shows the user's local fonts in a list with a thumbnail, name, in-use tag and paid icon, and
 * switches between browsing and choosing fonts to delete. Callers load rows with setItems, push
 * outside selection state with updateSelection, and switch modes with setEditMode. In edit mode,
 * tapping a deletable font flips its selected flag and reports the change to the
 * SelectionListener. Otherwise a tap opens the font detail route. The paid state is looked up for
 * each bind on the IO dispatcher and shown on the main thread.
 */
package com.baidu.input.shop.font.ui.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.baidu.FontMineItemFontBinding
import com.baidu.FontMineItemData
import com.baidu.ModuleHolderManager
import com.baidu.R
import com.baidu.ResourceCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.ShopFontChecks
import com.baidu.SharedPrefsProvider
import com.baidu.input.api.font.FontDetailRouter
import com.baidu.input.api.font.model.ShopFontLocalInfo
import com.baidu.input.shop.api.ResourceType
import com.baidu.input.shopbase.unlock.UnlockRecordRepository
import com.baidu.input.shop.utils.ImageHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class FontMineRecyclerViewAdapter(
    val listener: SelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each item's selected flag is changed in place by updateSelection, setEditMode and the
     * edit-mode click handler, so a rebind always shows the current choice.
     */
    private val items: MutableList<FontMineItemData> = mutableListOf()
    private var fragmentActivity: FragmentActivity? = null
    private var editMode: Boolean = false

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(newItems: List<FontMineItemData>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Items are matched with == on fontLocalInfo, and only rows whose flag actually changes are
     * notified. For example, adding one new font to a list of ten refreshes just that one row.
     * Duplicates in selectedList have no extra effect.
     */
    fun updateSelection(selectedList: List<ShopFontLocalInfo>) {
        items.forEachIndexed { index, f ->
            if (selectedList.indexOfFirst { it == f.fontLocalInfo } > -1) {
                if (!f.selected) {
                    f.selected = true
                    notifyItemChanged(index)
                }
            } else {
                if (f.selected) {
                    f.selected = false
                    notifyItemChanged(index)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    private fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = FontMineItemFontBinding.inflate(LayoutInflater.from(parent.context))

        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ItemViewHolder, position)
    }

    private fun bindItem(holder: ItemViewHolder, position: Int) {
        val binding = holder.binding
        val context = holder.itemView.context
        val f = items[position]

        ImageHelper.load(binding.fontImage, getImageUrl(f.fontLocalInfo))
        binding.fontName.text = f.fontLocalInfo.name
        if (f.inUse) {
            binding.tagInUse.visibility = View.VISIBLE
        } else {
            binding.tagInUse.visibility = View.GONE
        }
        if (f.inUse) {
            binding.tagInUse.visibility = View.VISIBLE
        } else {
            binding.tagInUse.visibility = View.GONE
        }
        // Holders are recycled, so the previous lookup is cancelled. Otherwise a slower query for
        // a font bound earlier could set payedIcon on a row that now shows another font.
        holder.unlockJob?.cancel()
        holder.unlockJob = CoroutineScope(Dispatchers.Main).launch {
            val isShow = withContext(Dispatchers.IO) {
                queryFontUnlocked(f.fontLocalInfo)
            }
            if (isShow) {
                binding.payedIcon.visibility = View.VISIBLE
            } else {
                binding.payedIcon.visibility = View.GONE
            }
        }
        // The cover is reset before the mode checks because a recycled view may still have it
        // visible from a non-deletable font.
        binding.fontImageCover.visibility = View.GONE

        if (editMode) {
            // Fonts that cannot be deleted get no check icon and no click listener, so they can
            // never become selected.
            if (!ShopFontChecks.isDeletableFont(f.fontLocalInfo)) {
                if (ModuleHolderManager.getInstance().skinConfig.isLockIconEnabled) {
                    binding.fontImageCover.visibility = View.VISIBLE
                }
                binding.selectableImage.visibility = View.GONE
                binding.rootView.setOnClickListener(null)
            } else {
                binding.selectableImage.visibility = View.VISIBLE
                updateCheckIcon(binding, f.selected)
                binding.rootView.setOnClickListener {
                    // The flag is flipped before the listener is called, so the listener receives
                    // the new value. The check icon is then redrawn to match it.
                    f.selected = !f.selected
                    listener.onSelectionChanged(f.selected, f.fontLocalInfo)
                    updateCheckIcon(binding, f.selected)
                }
            }
        } else {
            binding.selectableImage.visibility = View.GONE
            binding.rootView.setOnClickListener {
                // The share-hiding flag is read only when setFragmentActivity was given a
                // FontMineActivity. With any other activity, or none, false is sent.
                ARouter.getInstance().build("/shop_font/detail")
                    .withString(FontDetailRouter.fontToken.key, f.fontLocalInfo.token)
                    .withBoolean(
                        "is_hide_share",
                        (fragmentActivity as? FontMineActivity)?.let { shouldHideShare(it) } ?: false
                    )
                    .navigation(context)
            }
        }
    }

    /**
     * A null token is sent as an empty string rather than skipping the query.
     */
    private suspend fun queryFontUnlocked(info: ShopFontLocalInfo): Boolean {
        return UnlockRecordRepository().isUnlockedPayFont(
            null,
            ResourceType.FONT,
            info.token ?: ""
        )
    }

    /**
     * The code falls back to previewUrl only when thumbUrl is an empty string. A thumbUrl of ""
     * with previewUrl "p" gives "p", but a null thumbUrl gives "" even when previewUrl is set.
     */
    private fun getImageUrl(info: ShopFontLocalInfo): String {
        var url: String? = info.thumbUrl
        if (url?.isEmpty() == true) {
            url = info.previewUrl
        }
        return url ?: ""
    }

    private fun updateCheckIcon(binding: FontMineItemFontBinding, checked: Boolean) {
        if (checked) {
            binding.selectableImage.setImageDrawable(
                ResourceCompat.getDrawable(
                    binding.rootView.context,
                    R.drawable.ic_radio_mini_checked
                )
            )
        } else {
            binding.selectableImage.setImageDrawable(
                ResourceCompat.getDrawable(
                    binding.rootView.context,
                    R.drawable.ic_radio_mini_unchecked
                )
            )
        }
    }

    private fun shouldHideShare(context: FontMineActivity): Boolean {
        val preference = SharedPrefsProvider.wrapActivityIntent(context)
        // If no preferences are returned, share is not hidden.
        return preference?.let { it.getBoolean("is_hide_share", false) }?: false
    }

    fun setFragmentActivity(activity: FragmentActivity) {
        fragmentActivity = activity
    }

    /**
     * Selection is cleared when entering and when leaving edit mode, and the listener is not told
     * about this. Its own list must be reset separately.
     */
    fun setEditMode(edit: Boolean) {
        editMode = edit

        // reset selection
        items.forEach {
            it.selected = false
        }

        notifyDataSetChanged()
    }

    internal interface SelectionListener {
        fun onSelectionChanged(selected: Boolean, item: ShopFontLocalInfo)
    }

    internal class ItemViewHolder(val binding: FontMineItemFontBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        /**
         * The job is kept so the next bind of this holder can cancel it.
         */
        var unlockJob: Job? = null
    }
}
