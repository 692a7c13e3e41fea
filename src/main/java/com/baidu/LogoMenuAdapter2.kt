/*
 * Builds the rows of a logo menu list: an optional notice bar, a text banner, an interaction
 * banner, an optional activity row, then one notify row per item. Banners are read once from
 * LogoMenuActivitiesDataManager when the adapter is built. itemTypes maps each position to a view
 * type and is rebuilt at construction and by refresh. onCreateViewHolder picks a view for each
 * type and onBindViewHolder fills it. Closing a banner removes it from banners and its entry from
 * itemTypes, so later rows move up.
 */
package com.baidu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.baidu.input.ime.editor.popupdelegate.logomenu.manager.LogoMenuActivitiesDataManager
import com.baidu.input.ime.logomenu.BannerCloseClickHandler
import com.baidu.input.ime.logomenu.PenetrateBannerView
import com.baidu.input.ime.logomenu.TextBannerView
import com.baidu.input.ime.reconstruction.PermissionNotiBar
import com.baidu.input.shopbase.extensions.dpToPx
import com.baidu.input_vivo.R

/**
 * King Logo Menu 适配器
 *
 */
class LogoMenuAdapter2(
    private val items: List<LogoMenuItem2>,
    private val layoutStyle: LogoMenuModel.LayoutStyle,
    private val colorStyle: LogoMenuModel.ColorStyle2,
    private val pageSize: Int,
    private val horizontalMargin: Int,
    private val verticalSpacing: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Position-to-view-type list read directly by getItemViewType; the close listener also
     * searches it and removes entries from it.
     */
    private val itemTypes = ArrayList<Int>()
    /**
     * Read only once, at construction; refresh does not read it again.
     */
    private val hasActivityBanner = LogoMenuActivitiesDataManager.getKingContent != null
    /**
     * Holds isEnabled's answer from the last rebuild, so getItemCount matches itemTypes until the
     * next refresh.
     */
    private var kingAreaEnabled = false
    /**
     * Only the text and interaction banners go in here, and closed ones are taken out by identity.
     */
    private val banners = ArrayList<LogoMenuData>(4)
    private val bannerPositions = ArrayList<Int>(4)

    init {
        loadBanners()
        rebuildItemTypes()
    }

    /**
     * The text banner goes before the interaction banner, and a null from the manager is skipped.
     * refresh does not call this, so a closed banner stays gone.
     */
    private fun loadBanners() {
        LogoMenuActivitiesDataManager.getTextBanner?.let { banners.add(it) }
        LogoMenuActivitiesDataManager.getPenetrateBanner?.let { banners.add(it) }
    }

    /**
     * The order of these steps sets the row positions. Example: notice bar enabled, only a text
     * banner, an activity banner and 3 items gives [0, 3, 2, 1, 1, 1].
     */
    private fun rebuildItemTypes() {
        itemTypes.clear()

        kingAreaEnabled = isEnabled()
        if (kingAreaEnabled) {
            itemTypes.add(TYPE_KING_AREA)
        }

        if (hasBannerOfType(RES_TYPE_TEXT)) {
            itemTypes.add(TYPE_TEXT_BANNER_AREA)
        }

        if (hasBannerOfType(RES_TYPE_INTERACTION)) {
            itemTypes.add(TYPE_PENETRATE_BANNER_AREA)
        }

        if (hasActivityBanner) {
            itemTypes.add(TYPE_ACTIVITY_AREA)
        }

        for (i in items.indices) {
            itemTypes.add(TYPE_NOTIFY_AREA)
        }
    }

    /**
     * Checks the notice bar flag again and rebuilds the types from the banners still held, then
     * redraws every row.
     */
    fun refresh() {
        rebuildItemTypes()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int{
        return when {
            // The count comes from the flags and the banner count, capped by itemTypes.size. With king
            // area, activity banner and two banners it is 2 + 3 = 5, so only the first notify
            // entry is reached.
            kingAreaEnabled && hasActivityBanner -> banners.size + 3
            // With neither flag set and one banner the count is 1 + 1 = 2: the banner row and the
            // first notify row.
            !kingAreaEnabled && !hasActivityBanner -> banners.size + 1
            else -> banners.size + 2
        }.coerceAtMost(itemTypes.size)
    }


    /**
     * getItemCount never exceeds itemTypes.size, so any position it reports is a valid index here.
     */
    override fun getItemViewType(position: Int): Int {
        return itemTypes[position]
    }

    /**
     * The notice bar holder has no branch below, so its row is created but never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        when (holder) {
            is TextBannerViewHolder -> {
                // Every banner of the text type is bound to the same view in turn, so the last
                // matching one is what stays shown.
                banners.forEach { banner ->
                    if (banner.resType == RES_TYPE_TEXT) {
                        (holder.itemView as TextBannerView).apply {
                            bindView(banner)
                            onActionClickListener = createActionListener(context, TYPE_TEXT_BANNER_AREA)
                        }
                    }
                }
            }

            is ItemViewHolder10 -> {
                banners.forEach { banner ->
                    if (banner.resType == RES_TYPE_INTERACTION) {
                        (holder.itemView as PenetrateBannerView).apply {
                            bindView(banner)
                            onActionClickListener = createActionListener(context, TYPE_PENETRATE_BANNER_AREA)
                        }
                    }
                }
            }

            is LogoMenuViewHolder -> {
                // The activity row gets the first (pageSize - 2) * 2 items. With pageSize 5 that
                // is 6 items.
                if (getItemViewType(position) == TYPE_ACTIVITY_AREA) {
                    holder.bind(context, items.take((pageSize - 2) * 2).toList(), pageSize, true)
                } else {
                    // With an activity row, notify rows get the last (pageSize - 2) * 2 items. For
                    // 10 items and pageSize 5 the start is 4, giving items 4 to 9. A negative
                    // start is clamped to 0, which keeps all items.
                    val list = if (hasActivityBanner) {
                        val startIndex = items.size - (pageSize - 2) * 2
                        items.drop(if (startIndex < 0) 0 else startIndex)
                    } else {
                        items
                    }.toList()
                    holder.bind(context, list, pageSize, false)
                }
            }
        }
    }

    override fun onCreateViewHolder(p: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_KING_AREA -> {
                // The parent's free height inside its padding, measured when the holder is
                // created.
                val maxHeight = p.height - p.paddingTop - p.paddingBottom
                layoutStyle.apply {
                    val itemRequiredHeight = itemHeight + verticalSpacing
                    val bannerRequiredHeight = itemRequiredHeight + (verticalSpacing + verticalMargin) * 2

                    // If the row does not fit, verticalMargin shrinks to half the leftover space.
                    // Example: maxHeight 200, itemHeight 120, spacing 10, margin 40 gives a need
                    // of 130 + 100 = 230, leftover 200 - 20 - 130 = 50, margin 25. A leftover of 1
                    // or less leaves the margin unchanged. This changes the layoutStyle shared
                    // with LogoMenuViewHolder.
                    if (bannerRequiredHeight > maxHeight) {
                        val availableSpace = maxHeight - verticalSpacing * 2 - itemRequiredHeight
                        if (availableSpace / 2 > 0) {
                            verticalMargin = availableSpace / 2
                        }
                    }
                }
                PermissionNotiViewHolder(p, horizontalMargin)
            }

            TYPE_TEXT_BANNER_AREA -> {
                // The height is 36 dp scaled by toPx's text size ratio, while the 12 dp bottom
                // margin is not scaled.
                val view = TextBannerView(p.context).also {
                    it.layoutParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        36.dpToPx().toPx()
                    ).apply {
                        setMargins(horizontalMargin, 0, horizontalMargin, 12.dpToPx())
                    }
                }
                TextBannerViewHolder(view)
            }

            TYPE_PENETRATE_BANNER_AREA -> {
                val view = PenetrateBannerView(p.context).also {
                    it.layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        60.dpToPx().toPx()
                    ).apply {
                        setMargins(horizontalMargin, 0, horizontalMargin, 12.dpToPx())
                    }
                }

                ItemViewHolder10(view)
            }

            else -> {
                // Notify and activity rows share this layout. Inflating with a null parent drops
                // the root's layout params from the XML.
                val view = LayoutInflater.from(p.context)
                    .inflate(R.layout.logo_menu_with_king_area, null)
                LogoMenuViewHolder(
                    view,
                    layoutStyle,
                    colorStyle,
                    horizontalMargin,
                    verticalSpacing
                )
            }
        }
    }

    /**
     * The listener holds the row's type, not its position. The index is looked up at click time,
     * so it follows shifts from earlier closes.
     */
    private fun createActionListener(context: Context, itemType: Int): ActionClickListener {
        return object : ActionClickListener {
            override fun onLink(position: Int, item: LogoMenuData) {
                val index = itemTypes.indexOf(itemType)
                BannerCloseClickHandler.handleJump(context, index, position, item)
            }

            override fun onClose(position: Int, item: LogoMenuData) {
                val indexOf = itemTypes.indexOf(itemType)
                if (indexOf >= 0) {
                    BannerCloseClickHandler.onCloseClick(context, indexOf, position, item)
                    // The removal is signalled first and then the type entry is dropped.
                    // getItemCount falls by one because banners shrank.
                    removeBanner(indexOf, item)
                    itemTypes.removeAt(indexOf)
                }
            }
        }
    }

    /**
     * Matches the banner by identity (===), not by equals. notifyItemRemoved runs even when no
     * banner matched.
     */
    private fun removeBanner(position: Int, item: LogoMenuData) {
        val size = banners.size
        if (size > 0) {
            var index = size
            for (i in 0 until size) {
                if (banners[i] === item) {
                    banners.removeAt(i)
                    index = i
                    break
                }
            }
            if (index < bannerPositions.size) {
                bannerPositions.removeAt(index)
            }
        }
        notifyItemRemoved(position)
    }

    /**
     * Scales a value by AppConfig3.getTextSize() / baseSize and truncates it. Example: 36 with
     * text size 30 and base 24 gives 45.
     */
    private fun Number.toPx(): Int {
        return (this.toFloat() * AppConfig3.getTextSize() / AppConfig3.baseSize).toInt()
    }

    private fun hasBannerOfType(type: Int): Boolean {
        return banners.find { it.resType == type } != null
    }

    /**
     * Shows a PermissionNotiBar padded on both sides by horizontalMargin.
     */
    class PermissionNotiViewHolder(p: ViewGroup, padding: Int) : RecyclerView.ViewHolder(PermissionNotiBar(p.context)) {
        init {
            with(itemView) {
                setPadding(padding, 0, padding, 0)
            }
        }
    }

    companion object {
        /**
         * These are both the view types and the values stored in itemTypes. The RES_TYPE values
         * are compared against LogoMenuData.resType.
         */
        private const val TYPE_KING_AREA = 0
        private const val TYPE_NOTIFY_AREA = 1
        private const val TYPE_ACTIVITY_AREA = 2
        private const val TYPE_TEXT_BANNER_AREA = 3
        private const val TYPE_PENETRATE_BANNER_AREA = 4

        // Banner resource types
        private const val RES_TYPE_INTERACTION = 1
        private const val RES_TYPE_TEXT = 2

        /**
         * Called on every rebuild, its answer decides whether position 0 is the notice bar row.
         */
        fun isEnabled() : Boolean {
            return ToolbarLogo.instance.shouldShowNoticeBar()
        }
    }
}
