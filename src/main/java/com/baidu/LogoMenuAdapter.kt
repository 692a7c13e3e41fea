/*
 * Drives a four-column grid of menu icons in a RecyclerView and keeps the backing list sorted by
 * menu function code. Sizes, margins and text size all come from one scale factor, which is
 * computed at construction from the split-screen, mini map and large-mode settings, so any field
 * that uses it must be initialized after the init block. onCreateViewHolder fixes each holder's
 * sizes once. onBindViewHolder re-applies the position-dependent margins, colors, alpha and click
 * callback on every bind. addItem and removeItem change the list and send the matching
 * RecyclerView notifications, and setDimmed forces a full rebind.
 */
package com.baidu

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LightingColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.input.oem.VIVOUtils
import com.baidu.input_vivo.R
import com.baidu.util.GraphicsLibrary

class LogoMenuAdapter(data: MutableList<LogoMenuItem2>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the same list instance that was passed in, so addItem and removeItem also change the
     * caller's list.
     */
    private var items = data
    /**
     * Minimum text height in dp before scaling: 14 in compact layout, 18 otherwise.
     */
    private val minTextHeight = if (ImeLayoutSizes.isCompactLayout()) 14 else 18
    private val textTopMargin = 3
    private val normalBackground: Drawable = ColorDrawable(Color.TRANSPARENT)
    /**
     * Every item's state list shares this drawable; it is tinted once in init, so later changes to
     * pressedColor are not picked up.
     */
    private val pressedBackground: Drawable
    private val iconColorFilter: ColorFilter
    private var itemClickListener: OnItemClickListener? = null

    /**
     * Multiplier for every dp size and for the text size; it is set once in init.
     */
    private var scale = 0f

    /**
     * When true, the plus badge of in-use items is drawn at 0.3 alpha; only setDimmed changes it.
     */
    private var dimmed = false

    init {
        val app = AppConfig3.getImeApp()
        pressedBackground = if (ImeLayoutSizes.isCompactLayout()) {
            app.resources.getDrawable(R.drawable.bg_logo_custom_item_press_bg)
        } else {
            app.resources.getDrawable(R.drawable.bg_logo_custom_item_press_bg)
        }
        // SRC mode paints the whole drawable in pressedColor and ignores its own pixels.
        pressedBackground.setColorFilter(pressedColor, PorterDuff.Mode.SRC)
        // A multiplier of 0 discards the icon's RGB and adds textColor, so every icon becomes a
        // flat textColor silhouette that keeps its own alpha.
        iconColorFilter = LightingColorFilter(0x00000000, textColor)
        LightingColorFilter(0x00000000, defaultColor)
        // Split screen uses its own scale. Otherwise the scale follows screen width over base
        // width, e.g. twice the base width gives 2.0, unless the mini map (fixed scale) mode is set, which
        // gives 1.
        scale = when {
            SettingsManager.getInstance().isSplitScreenMode() -> SettingsManager.getInstance().getScaleFactor()
            ImeGlobal.miniMapMode <= 0 -> AppConfig3.getScreenWidth().toFloat() / AppConfig3.baseScreenWidth.toFloat()
            else -> 1f
        }
        // Large mode multiplies whichever base was chosen; for example, a base of 1.5 becomes
        // 1.995.
        if (SettingsManager2.getInstance().isLargeMode()) {
            scale *= 1.33f
        }
    }

    // 依赖 init 中算出的 scale，须在其后初始化
    private val itemMargin = scaleDp(20)

    /**
     * The value is in sp, as TextView.setTextSize(float) expects: 12 at scale 1, 15.96 at scale
     * 1.33. Like itemMargin, it is declared after init and so sees the final scale.
     */
    private val textSize: Float = scale * 12f

    /**
     * These color getters re-read the current theme colors on every access instead of caching
     * them.
     */
    val defaultColor: Int
        get() = ColorResolver2.getCandidateBackColor()

    private val textColor: Int
        get() = ColorResolver2.getKeyColor()

    /**
     * The first matching case wins: large mode, then a disabled panel, then night mode, else the
     * resource color. It is read only once, in init.
     */
    private val pressedColor: Int
        get() = when {
            SettingsManager2.getInstance().isLargeMode() -> 0x1AFFFFFF
            // Keeps the RGB of the candidate background color and replaces its alpha byte with
            // 0x33.
            !InputStatusChecker.isPanelEnabled() -> (ColorResolver2.getCandidateBackColor() and 0xFFFFFF) or 0x33000000
            ImeSettings2.nightMode -> GraphicsLibrary.changeToNightMode(0xFFE9EDF1.toInt())
            else -> ImeGlobal.getColorRes(R.color.edit_control_circle_color_pressed)
        }

    private fun getMinTextHeight(): Int {
        return minTextHeight
    }

    private fun getTextTopMargin(): Int {
        return textTopMargin
    }

    /**
     * Takes the pixel value from DensityUtils.dpToPx, multiplies it by scale and truncates toward
     * zero; for example, 60 px at scale 1.33 gives 79.
     */
    protected fun scaleDp(dp: Int): Int {
        return (DensityUtils.dpToPx(dp.toFloat()) * scale).toInt()
    }

    /**
     * Four columns are assumed, so positions 0 to 3 form the first row.
     */
    private fun isTopRow(position: Int): Boolean {
        return position < 4
    }

    /**
     * 是否为最后一行
     */
    private fun isInLastRow(position: Int): Boolean {
        // Compares the row of the position with the row of the last item, both found by dividing
        // by four; with 10 items the last row is 2, so only positions 8 and 9 match.
        val lastPosition = items.size
        val lastLineRowNumber = (lastPosition - 1) / 4
        var rowNumber = position / 4
        if (position % 4 != 0) {
            rowNumber = position / 4 + 1
        }
        return position / 4 >= lastLineRowNumber
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position > items.size) {
            return
        }
        val item = items[position]
        val itemHolder = holder as ItemViewHolder
        bindItem(itemHolder, item)
        // Holders are recycled between positions, so margins are set again on each bind; the cast
        // requires a GridLayoutManager.
        val lp = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
        if (VIVOUtils.needsBottomMargin()) {
            // Only last-row items get a bottom margin, and only when the device check asks for
            // one; otherwise the bottom margin is left untouched.
            lp.bottomMargin = if (isInLastRow(position)) {
                itemMargin
            } else {
                0
            }
        }
        lp.topMargin = itemMargin
        // The first row uses a fixed 15 dp top margin in place of itemMargin.
        if (isTopRow(position)) {
            lp.topMargin = scaleDp(15)
        }
        // The click reports the position captured at bind time; addItem and removeItem rebind the
        // shifted range so that it stays current.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(position)
        }
        // Items that fail isNonPadIcon are faded to 0.3 as a whole; for the rest, only the plus
        // badge follows the dimmed flag.
        val isInUse = MenuFunctionUtilsKt.isNonPadIcon(items[position])
        if (!isInUse) {
            itemHolder.iconLayout.alpha = 0.3f
            itemHolder.nameView.alpha = 0.3f
            itemHolder.plusView.alpha = 0.3f
        } else {
            itemHolder.iconLayout.alpha = 1f
            itemHolder.nameView.alpha = 1f
            itemHolder.plusView.alpha = if (dimmed) 0.3f else 1f
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(parent)
    }

    /**
     * 添加item，并保证有序.
     *
     * @return 插入item的位置
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addItem(rv: RecyclerView, icon: LogoMenuItem2): Int {
        // The end codes are read before this add; an empty list gives null for both.
        val firstCode = items.firstOrNull()?.getCode()
        val lastCode = items.lastOrNull()?.getCode()
        items.add(icon)
        // 最前或最后插入时需要整体刷新数据
        if (items.size > 1) {
            // The sort is stable, so an item whose code ties with existing items lands after them.
            items.sortWith(ItemOrderComparator())
        }
        // indexOf uses equals, so if an equal item was already present, this returns the first
        // match.
        val position = items.indexOf(icon)
        rv.scrollToPosition(position)
        notifyItemInserted(position)
        // Items from the insertion point to the end are rebound because their row margins and
        // captured click positions have shifted.
        notifyItemRangeChanged(position, items.size - position)
        if (firstCode != items.first().getCode() || lastCode != items.last().getCode()) {
            this.notifyDataSetChanged()
        }
        return position
    }

    fun removeItem(rv: RecyclerView, icon: LogoMenuItem2) {
        // The position is taken before removal so the notifications name the old slot; if the item
        // is absent, no notification is sent.
        val position = items.indexOf(icon)
        val removed = items.remove(icon)
        rv.scrollToPosition(position)
        if (removed) {
            notifyItemRemoved(position)
            // The following items move up by one and are rebound for their new margins and click
            // positions.
            notifyItemRangeChanged(position, items.size - position)
        }
    }

    private fun createStateDrawable(
        normalBackground: Drawable?,
        pressedBackground: Drawable?
    ): Drawable {
        // States are matched in the order they are added, and the empty set matches any state, so
        // the pressed entry must come first.
        val stateList = StateListDrawable()
        stateList.addState(PRESSED_STATE_SET, pressedBackground)
        stateList.addState(EMPTY_STATE_SET, normalBackground)
        return stateList
    }

    private fun bindItem(holder: ItemViewHolder, item: LogoMenuItem2) {
        // Each bind wraps the same two shared drawables in a new StateListDrawable.
        holder.itemView.setBackgroundDrawable(createStateDrawable(normalBackground, pressedBackground))
        val bitmap = item.getBitmap2()
        if (bitmap != null) {
            val scaledWidth = bitmap.width * CandIconManager.iconScale
            val scaledHeight = bitmap.height * CandIconManager.iconScale
            holder.iconView.setImageBitmap(bitmap)
            holder.nameView.text = item.getTitle()
            // The spoken label, which is the title plus a not-added suffix, is set only on API 30
            // and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                holder.nameView.contentDescription = item.getTitle() + "，未添加"
            }
        } else {
            // Without a bitmap, the icon, title and description are cleared so a recycled holder
            // shows nothing stale.
            holder.iconView.setImageDrawable(null)
            holder.nameView.text = ""
            holder.nameView.contentDescription = null
        }
        holder.iconView.colorFilter = iconColorFilter
        // The lighting filter keeps only the icon's own alpha, so textColor's alpha is applied
        // here instead.
        holder.iconView.imageAlpha = Color.alpha(this.textColor)
        holder.nameView.setTextColor(textColor)
        // The plus badge image is chosen again on each bind from the view's current night mode.
        if (VivoNightModeHelper.isNightModeEnabled(holder.itemView.context)) {
            holder.plusView.setImageResource(R.drawable.iv_logomenu_plus_night)
        } else {
            holder.plusView.setImageResource(R.drawable.iv_logomenu_plus_t)
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.itemClickListener = onItemClickListener
    }


    /**
     * Sizes that depend only on scale are fixed here, once, at creation; position-dependent
     * margins are set in onBindViewHolder.
     */
    inner class ItemViewHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parentView.context).inflate(
            R.layout.logo_menu_item_view,
            parentView, false
        )
    ) {

        val iconLayout = itemView.requireViewById<ViewGroup>(R.id.icon_layout)
        val iconView: ImageView
        val nameView: TextView
        val plusView: ImageView


        init {
            iconView = itemView.requireViewById(R.id.iv_logomenu_icon)
            nameView = itemView.requireViewById(R.id.iv_logomenu_name)
            plusView = itemView.requireViewById(R.id.iv_logomenu_plus)
            plusView.visibility = View.VISIBLE

            // calculate dimens
            if (itemView.layoutParams is MarginLayoutParams) {
                val marginLayoutParams =
                    itemView.layoutParams as MarginLayoutParams
                // onBindViewHolder overwrites this top margin on every bind.
                marginLayoutParams.topMargin = itemMargin
            }
            if (iconLayout.layoutParams is MarginLayoutParams) {
                val marginLayoutParams =
                    iconLayout.layoutParams as MarginLayoutParams
                marginLayoutParams.topMargin = scaleDp(4)
            }
            // The cast assumes the plus view's parent is a RelativeLayout; any other parent throws
            // ClassCastException.
            val plusLayoutParam = plusView.layoutParams as RelativeLayout.LayoutParams
            // A negative margin moves the plus badge up by 2 scaled dp.
            plusLayoutParam.topMargin = scaleDp(-2)
            // The item height is 56 dp scaled; if dpToPx gives 168 px, scale 1.33 makes it 223 px.
            itemView.layoutParams.height = scaleDp(56)
            iconLayout.layoutParams.height = scaleDp(28)
            nameView.minHeight = scaleDp(getMinTextHeight())
            nameView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            nameView.setTextSize(this@LogoMenuAdapter.textSize)
            if (nameView.layoutParams is MarginLayoutParams) {
                val layoutParams =
                    nameView.layoutParams as MarginLayoutParams
                // This margin is a raw 3 px, unlike the other margins, which go through scaleDp.
                layoutParams.topMargin = getTextTopMargin()
            }
        }
    }


    // 点击Item的回调接口
    interface OnItemClickListener {
        /**
         * Receives the adapter position captured when the item was last bound.
         */
        fun onItemClick(position: Int)
    }

    fun setDimmed(dimmed: Boolean) {
        // Only a real change triggers the full rebind.
        if (this.dimmed != dimmed) {
            this.dimmed = dimmed
            notifyDataSetChanged()
        }
    }

    /**
     * Sorts in ascending order of the code that getMenuFunctionCode returns for each item's
     * function.
     */
    class ItemOrderComparator : Comparator<LogoMenuItem2> {
        override fun compare(o1: LogoMenuItem2, o2: LogoMenuItem2): Int {
            return compareValues(
                MenuFunctionUtilsKt.getMenuFunctionCode(o1.getFunction()),
                MenuFunctionUtilsKt.getMenuFunctionCode(o2.getFunction())
            )
        }
    }

    companion object {
        /**
         * Matches every state, so it serves as the fallback entry of the state list.
         */
        private val EMPTY_STATE_SET = IntArray(0)

        private val PRESSED_STATE_SET = intArrayOf(
            android.R.attr.state_pressed
        )
    }

}
