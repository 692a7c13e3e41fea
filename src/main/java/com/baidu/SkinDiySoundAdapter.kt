/*
 * Supplies the sound options of the skin DIY screen: it inflates a sound item layout into a
 * ThemeItemViewHolder and marks the option whose id equals the current option name as selected.
 * The generic create and bind hooks delegate to createSoundHolder and bindSoundHolder.
 */
package com.baidu

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionCategory
import com.baidu.input.shop.ui.skin.diy.SkinDiyViewModel

internal class SkinDiySoundAdapter(viewModel: SkinDiyViewModel) :
    AbstractSkinDiyOptionAdapter<BaseSkinViewHolder>(SkinDiyOptionCategory.SOUND, viewModel) {
    override fun createOptionViewHolder(parent: ViewGroup): BaseSkinViewHolder {
        AppMethodBeat.i(23295)
        val holder = createSoundHolder(parent)
        AppMethodBeat.o(23295)
        return holder
    }

    override fun bindOptionViewHolder(
            holder: BaseSkinViewHolder,
            optionItem: OptionItem2,
            position: Int,
            isExpired: Boolean
    ): Boolean {
        AppMethodBeat.i(23302)
        // The cast holds for holders made by createOptionViewHolder, which always returns a
        // ThemeItemViewHolder.
        val bindViewHolder = bindSoundHolder(holder as ThemeItemViewHolder, optionItem, position, isExpired)
        AppMethodBeat.o(23302)
        return bindViewHolder
    }

    fun createSoundHolder(parent: ViewGroup): ThemeItemViewHolder {
        AppMethodBeat.i(23254)
        // parent only supplies layout parameters; the view is not attached to it here.
        val binding = ItemSkinDiyOptionSoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ThemeItemViewHolder(binding)
        AppMethodBeat.o(23254)
        return holder
    }

    fun bindSoundHolder(
            holder: ThemeItemViewHolder,
            optionItem: OptionItem2,
            position: Int,
            isExpired: Boolean
    ): Boolean {
        AppMethodBeat.i(23287)
        val item = optionItem.option
        if (item != null) {
            holder.binding.textView.text = item.title
            // An item counts as selected when its id equals currentOptionName(); a selected item
            // shows a running frame animation, the selected background and white text. Items
            // without an option leave the holder as it is.
            if (currentOptionName() == item.id) {
                val drawable = ResourceCompat.getDrawable(holder.itemView.context, R.drawable.diy_sound_selected_frame_animation)
                holder.binding.checkImage.setImageDrawable(drawable)
                (drawable as AnimationDrawable).start()
                holder.binding.textView.setBackgroundResource(R.drawable.bg_diy_sound_selected)
                holder.binding.textView.setTextColor(Color.WHITE)
            } else {
                // Holders are reused, so the unselected branch removes the animated image and
                // restores the normal background and title colour.
                holder.binding.checkImage.setImageDrawable(null)
                holder.binding.textView.setBackgroundResource(R.drawable.bg_diy_sound_normal)
                holder.binding.textView.setTextColor(ResourceCompat.getColor(holder.itemView.context, R.color.text_color_title))
            }
        }
        AppMethodBeat.o(23287)
        // Returns false in every case.
        return false
    }
}
