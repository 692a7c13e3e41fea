/*
 * Binds one emotion tab cell. The constructor builds a tinted background once and looks up the
 * icon and background views. onResult shows that background only while the tab is selected. If the
 * tab has a title, it loads the icon through ImageLoader keyed by that title; otherwise it sets
 * the tab's selected or normal bitmap directly. applyIconMargins runs only on the title path,
 * widening the cell and centring the icon.
 */
package com.baidu

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.baidu.flywheel.trace.core.AppMethodBeat

class EmotionTabViewHolder(itemView: View, private val mImageOption: ImageLoadOptions) : RecyclerView.ViewHolder(itemView),
    ActionCallback2 {

    private val icon: ImageView?
    private val background: Drawable
    private val backgroundView: ImageView?

    init {
        AppMethodBeat.i(123616)
        // This background is built once per holder and reused on every bind, tinted with the theme
        // colour at 10% alpha.
        val drawable =
            ResourcesCompat.getDrawable(AppConfig3.getApplication().resources, DrawableResources2.bg_emotion_sub_tab, null)
                    as GradientDrawable
        drawable.setColor(SkinColors.withAlpha(0.1f, SkinColors.getThemeColor()))
        background = drawable
        icon = itemView.findViewById(ViewIds6.emotion_pic_icon)
        backgroundView = itemView.findViewById(ViewIds6.emotion_pic_bg)
        AppMethodBeat.o(123616)
    }

    override fun onResult(tabInfo: EmotionTab, selected: Boolean) {
        AppMethodBeat.i(123620)
        if (selected) {
            backgroundView?.background = background
        } else {
            backgroundView?.background = null
        }
        if (!tabInfo.getTitle().isNullOrEmpty()) {
            applyIconMargins(itemView)
            val loader = ImageLoader.with(itemView.context)
            loader.setOptions(mImageOption)
            loader.setTag(tabInfo.getTitle())
            loader.load(icon)
        } else {
            // Only the selected branch clears the colour filter. An unselected tab keeps whatever
            // filter the holder already had unless one of the checks below replaces it.
            if (selected) {
                icon?.colorFilter = null
                icon?.setImageBitmap(tabInfo.getSelectedIcon())
            } else {
                if (FeatureFlags3.isCacheEnabled()) {
                    icon?.colorFilter = DrawableUtils5.getBaseColorFilter()
                }
                // This check runs after the cache flag check, so in dark theme the accent filter
                // overrides the base filter.
                if (ModuleManager2.get(PluginUiContract::class.java).getPaintConfigHolder().isDarkTheme()) {
                    icon?.colorFilter = DrawableUtils5.getAccentColorFilter()
                }
                icon?.setImageBitmap(tabInfo.getIcon())
            }
        }
        AppMethodBeat.o(123620)
    }

    private fun applyIconMargins(view: View) {
        AppMethodBeat.i(123629)
        // Example: a button width of 61 and an icon size of 40 give 21 / 2 = 10, so integer
        // division drops the odd pixel.
        val iconMargin: Int = (ScreenConfig.getStoreButtonWidth() - ScreenConfig.getStoreIconSize()) / 2
        view.layoutParams?.let {
            it.width = ScreenConfig.getStoreButtonWidth()
        }
        (view.findViewById<View>(ViewIds6.emotion_pic_icon)?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.leftMargin = iconMargin
            it.rightMargin = iconMargin
        }
        AppMethodBeat.o(123629)
    }

}
