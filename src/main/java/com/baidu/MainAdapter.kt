/*
 * Adapts the emotion tab rows supplied by MyEmotionTabPresenter to a RecyclerView. Row count, view
 * types and row data all come from the presenter, and each view type maps to its own holder.
 * Header rows (type 0) show a title and a show/hide toggle. Toggling a header flips the row's
 * isActivated flag and reports the new state through setTabExpanded. For the header at the shared
 * selectedPosition, the toggle's text and visibility are also sent to the change listener. Press
 * callbacks from rows drive a preview popup through EmotionPressHandler.
 */
package com.baidu

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.input.acgfont.ImeTextView
import com.baidu.input_vivo.R
import java.io.IOException

class MainAdapter(private val mContext: Context, private val mPresenter: MyEmotionTabPresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ViewCallback2 {
    private lateinit var recyclerView: RecyclerView
    /**
     * While hidden is true, onViewReady shows no press preview.
     */
    private var hidden: Boolean = false
    private var clickListener: EmotionTitleListener? = null
    private var changeListener: ResultCallback10? = null
    private val pressHandler = EmotionPressHandler()
    /**
     * These display options are shared by every image and sticker row holder this adapter creates.
     */
    private val displayOptions: ImageLoadOptions = ImageLoadOptions.Builder().apply {
        setErrorResId(R.drawable.emotion_custom_loading_error)
        setPlaceholder(ColorDrawable(SkinColors.withAlpha(0.1f, SkinColors.getThemeColor())))
        setCropScaleType(ImageView.ScaleType.FIT_XY)
        setFitScaleType(ImageView.ScaleType.FIT_CENTER)
    }.build()

    /**
     * This gives the minimum height of the trailing spacer row. In portrait, with the debug and
     * verbose flags both off, a list of at most 8 rows gets half the screen height; otherwise it
     * gets 5dp. For example, itemCount 8 gives lastIndex 7 and half the screen, while 9 rows give
     * 5dp.
     */
    val headerHeight: Int
        get() {
            val lastIndex = itemCount - 1
            return if (AppConfig3.isPortrait && !FeatureFlags.isDebugMode() && !FeatureFlags.isVerboseLog()
                && lastIndex <= 7)
                (ScreenConfig.getScreenHeight() * .5f).toInt()
            else
                AppConfig3.dpToPx(5f)
        }

    /**
     * This reports the tab title for the first visible row, together with the position of the
     * header at or above that row. It does nothing before the adapter is attached. The tab index
     * is one less than the presenter's next tab for that row.
     */
    fun notifyVisibleHeaderChanged() {
        if (!::recyclerView.isInitialized) return
        val llm = recyclerView.layoutManager as LinearLayoutManager
        var firstVisibleItemPosition = llm.findFirstVisibleItemPosition()
        var index = mPresenter.nextTabOfRow(firstVisibleItemPosition) - 1
        // walk back to the nearest header row (view type 0)
        while (firstVisibleItemPosition >= 0) {
            val type = getItemViewType(firstVisibleItemPosition)
            if (type == 0) break
            firstVisibleItemPosition--
        }
        // If the walk back finds no header it ends at -1, so position 0 is used instead.
        firstVisibleItemPosition = firstVisibleItemPosition.coerceAtLeast(0)
        index = index.coerceAtLeast(0)
        // When tabTitles is null the bound check passes, but the null-safe lookup below then
        // reports nothing.
        val count = mPresenter.tabTitles?.size ?: Int.MAX_VALUE
        if (index >= count) return
        if (firstVisibleItemPosition in 0 until mPresenter.totalRowCount)
            mPresenter.tabTitles?.get(index)?.let { clickListener?.onTitleClick(it, firstVisibleItemPosition) }
    }

    override fun getItemCount(): Int = mPresenter.rowCount

    override fun getItemViewType(position: Int): Int = mPresenter.getRowType(position)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * A divider is drawn under a row only when the next position starts a new tab, and never under
     * a fold header.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RowBindable) {
            val row = mPresenter.getRow(position)
            val drawDivider = holder !is EmotionFoldViewHolder && mPresenter.isTabStartRow(position + 1)
            holder.bind(row, drawDivider)
        } else if (holder is SpacerHolder) {
            holder.itemView.setMinimumHeight(headerHeight)
        }
        if (holder is EmotionFoldViewHolder) {
            val highlightView = findHeaderTextView(holder.itemView)
            highlightView?.setOnClickListener { onHeaderClick(holder, it) }
            // Only the header at the shared selectedPosition pushes its toggle label and
            // visibility to the change listener on each bind.
            if (selectedPosition == holder.layoutPosition) {
                val row = mPresenter.getRow(holder.layoutPosition)
                if (row?.data != null) {
                    changeListener?.onResult(holder.itemView.context.getString(if (row.isActivated) R.string.emotion_hide else R.string.emotion_show),
                        if (row.isEnable) View.VISIBLE else View.INVISIBLE)
                }
            }
        }
    }

    /**
     * Types 3 to 5 build a CellRow with the current column count and two flags taken from the
     * type. Types 1 and 7 inflate empty-state layouts, 6 builds an image row, and 9 builds the
     * spacer. Every other type becomes a sticker row, flagged when the type is 8.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                EmotionFoldViewHolder(createHeaderLayout(mContext))
            }
            3, 4, 5 -> {
                val itemCount = DimenUtils.getColumnCount()
                RowViewHolder(
                    CellRow(
                        mContext, itemCount, mPresenter, viewType == 4 || viewType
                                == 5, viewType == 5
                    )
                )
            }
            1 -> {
                val inflate = LayoutInflater.from(mContext).inflate(R.layout.emotion_my_stick_empty, parent, false) as ViewGroup
                StickerViewHolder(inflate)
            }
            7 -> {
                val inflate = LayoutInflater.from(mContext).inflate(R.layout.emotion_my_ar_empty, parent, false) as ViewGroup
                EmojiGridHolder(inflate)
            }
            6 -> {
                ImageRowHolder(LinearLayout(mContext), displayOptions, mPresenter, this@MainAdapter)
            }
            9 -> SpacerHolder(View(mContext))
            else -> {
                val itemView = LinearLayout(mContext)
                StickerRowHolder(itemView, displayOptions, mPresenter, viewType == 8)
            }
        }
    }

    /**
     * The row at position must exist. An activated row shows the emotion_hide label, and a
     * disabled row keeps its toggle invisible without giving up its space.
     */
    fun updateHeaderToggle(parent: View, position: Int) {
        val row = mPresenter.getRow(position)!!
        val isActivated = row.isActivated
        val isEnable = row.isEnable
        val content = parent.context.getString(if (isActivated) R.string.emotion_hide else R.string.emotion_show)
        setHeaderTextAndVisibility(parent, content, if (isEnable) View.VISIBLE else View.INVISIBLE)
    }

    fun setHidden(hidden: Boolean) {
        this.hidden = hidden
    }

    fun setClickListener(listener: EmotionTitleListener) {
        this.clickListener = listener
    }

    fun setChangeListener(listener: ResultCallback10) {
        this.changeListener = listener
    }

    /**
     * Published entries play as video when video preview is supported; all other entries show a
     * drawable, which may be null if loading fails.
     */
    override fun onViewReady(view: View?, arEmojiInfo: AREmojiInfo) {
        if (!hidden) {
            pressHandler.playPressAnimation(view)
            if (arEmojiInfo.type == AREmojiInfo.TYPE_PUBLISHED && VideoPreviewSupport.isSupported()) {
                pressHandler.showVideoPreview(arEmojiInfo.url, view)
            } else {
                val drawable = createDrawable(arEmojiInfo)
                pressHandler.showImagePreview(drawable, view)
            }
        }
    }

    override fun onComplete() {
        pressHandler.playReleaseAnimation()
        pressHandler.dismissPreview()
    }

    /**
     * Private entries load a GIF from url and return null on IOException, logging only in debug
     * mode. Other entries build a BitmapDrawable from iconUrl, which that constructor treats as a
     * file path.
     */
    private fun createDrawable(kp: AREmojiInfo): Drawable? {
        return if (kp.type == AREmojiInfo.TYPE_PRIVATE) {
            try {
                ResourceGifDrawable(kp.url)
            } catch (e: IOException) {
                if (AppConfig3.debugMode) {
                    Logger5.e(e)
                }
                null
            }
        } else
            BitmapDrawable(mContext.resources, kp.iconUrl)
    }

    /**
     * This flips the row's activated state, then updates the label, the view state and the
     * presenter's expanded state to match. It does nothing when the row is null.
     */
    private fun toggleHeader(view: TextView, index: Int) {
        if (mPresenter.getRow(index) != null) {
            val isShow = !mPresenter.getRow(index)!!.isActivated
            mPresenter.getRow(index)!!.isActivated = isShow
            view.text = view.context.getString(if (isShow) R.string.emotion_hide else R.string.emotion_show)
            view.isActivated = isShow
            mPresenter.setTabExpanded(index, isShow)
        }
    }

    /**
     * The ids used here are the ones assigned in createHeaderLayout, so these helpers work only on
     * views built by it.
     */
    fun setHeaderText(parent: View, content: String) {
        setTextById(parent, FIRST_CHILD_ID, content)
    }

    fun setHeaderTextAndVisibility(parent: View, content: String, visibility: Int) {
        setTextById(parent, SECOND_CHILD_ID, content)
        parent.findViewById<TextView>(SECOND_CHILD_ID)!!.visibility = visibility
    }

    private fun setTextById(view: View, id: Int, content: String) {
        val textView = view.findViewById<TextView>(id)
        textView!!.text = content
    }

    private fun findHeaderTextView(view: View): TextView? {
        return view.findViewById(SECOND_CHILD_ID)
    }

    /**
     * This marks the position as selected. A later click toggles that header and calls
     * notifyItemChanged, so the rebind reports the new state to the change listener.
     */
    fun bindHeaderClick(parent: View, position: Int) {
        selectedPosition = position
        val highlightView = parent.findViewById<TextView>(SECOND_CHILD_ID)
        highlightView!!.setOnClickListener { onHeaderClickAt(position, it) }
    }

    /**
     * The label is reported only when the clicked header is the selected one.
     */
    private fun onHeaderClick(adapter: RecyclerView.ViewHolder, v: View) {
        val highlightView = v as TextView
        val holder = adapter as EmotionFoldViewHolder
        toggleHeader(highlightView, holder.layoutPosition)
        val row = mPresenter.getRow(holder.layoutPosition)
        if (row != null && selectedPosition == holder.layoutPosition) {
            changeListener?.onResult(highlightView.text.toString(), highlightView.visibility)
        }
    }

    private fun onHeaderClickAt(index: Int, view: View) {
        val tv = view as TextView
        toggleHeader(tv, index)
        notifyItemChanged(index)
    }

    /**
     * The stable id is just the position, so ids shift whenever rows are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /** The spacer under the last row, as high as [headerHeight]. */
    class SpacerHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        private const val FIRST_CHILD_ID = 1
        private const val SECOND_CHILD_ID = 2
        /**
         * selectedPosition lives in the companion object, so all adapter instances share it.
         */
        private var selectedPosition: Int = 0

        fun setSelectedPosition(position: Int) {
            selectedPosition = position
        }

        /**
         * This builds a header with the title at FIRST_CHILD_ID on the left and the toggle at
         * SECOND_CHILD_ID on the right. Both are WRAP_CONTENT (-2), with the same text size and
         * padding. Dark mode uses black text; otherwise the text is the theme color at 60% alpha.
         */
        fun createHeaderLayout(ctx: Context): RelativeLayout {
            val layout = RelativeLayout(ctx)
            val titleView = ImeTextView(ctx)
            val textColor = SkinColors.withAlpha(.6f, SkinColors.getThemeColor())
            if (SkinColors.isDarkMode()) {
                titleView.setTextColor(Color.parseColor("#000000"))
            } else {
                titleView.setTextColor(textColor)
            }
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenConfig.getTextSize().toFloat())
            val tpt = DimenUtils.getPaddingTop()
            val tpbt = DimenUtils.getSectionBottomPadding()
            titleView.setPadding(0, tpt, 0, tpbt)
            titleView.id = FIRST_CHILD_ID
            layout.addView(titleView, RelativeLayout.LayoutParams(-2, -2).apply {
                addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            })
            val toggleView = ImeTextView(ctx)
            toggleView.id = SECOND_CHILD_ID
            // The toggle starts activated with the hide label and stays invisible until
            // updateHeaderToggle or a bind sets its visibility.
            toggleView.isActivated = true
            toggleView.text = ctx.getString(R.string.emotion_hide)
            toggleView.visibility = View.INVISIBLE
            toggleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenConfig.getTextSize().toFloat())
            if (SkinColors.isDarkMode()) {
                toggleView.setTextColor(Color.parseColor("#000000"))
            } else {
                toggleView.setTextColor(textColor)
            }
            toggleView.setPadding(0, tpt, 0, tpbt)
            layout.addView(toggleView, RelativeLayout.LayoutParams(-2, -2).apply {
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            })
            return layout
        }
    }
}
