/*
 * Holds the view for the add tile in an emoticon list. It inflates its own layout without
 * attaching it, sets the card background height once at construction, and lets its owner recolor
 * the add icon as selection changes. getView hands the inflated root to the list.
 */
package com.baidu

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.baidu.input.shopbase.extensions.dp
import com.baidu.input_vivo.R

class EmoticonAddViewHolder(parent: ViewGroup, compact: Boolean) :
    ViewBinder2<DynamicDataItem>() {
    private val binding = EmoticonAddItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )

    init {
        val layoutParams =
            binding.cardBgView.layoutParams as ConstraintLayout.LayoutParams
        // Compact mode gives the card background zero height and otherwise 40 dp; this is set only
        // in init, so a holder keeps its mode for life.
        if (compact) {
            layoutParams.height = 0.dp
        } else {
            layoutParams.height = 40.dp
        }
    }

    override fun bind(data: DynamicDataItem) {
        bindData(data)
    }

    override fun getView(): View {
        return binding.root
    }

    fun bindData(resourceData: DynamicDataItem) {

    }

    fun updateAddIconColor(isSelected: Boolean) {
        val context = binding.root.context
        // A selected tile gets the inactive add color and an unselected one the active color.
        if (isSelected) {
            binding.addImageView.setColorFilter(ColorResolver.getColor(context, R.color.emoticon_collection_add_color_inactive))
        } else {
            binding.addImageView.setColorFilter(ColorResolver.getColor(context, R.color.emoticon_collection_add_color_active))
        }
    }
}
