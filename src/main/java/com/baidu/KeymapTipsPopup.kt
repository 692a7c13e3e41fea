/*
 * Shows a tip bubble with an arrow as a floating popup over the keyboard's keymap area. A Builder
 * collects the text, anchor offsets, style and auto-dismiss delay. initViews creates an invisible
 * TipsView, then two posted passes run in turn: the first positions it around the anchor once it
 * has a measured size, and the second reveals it and schedules an optional dismiss. A touch closes
 * the popup, and onShown and onDismissed are hooks for subclasses.
 */
package com.baidu

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout

internal open class KeymapTipsPopup(builder: Builder) : FloatPopupBase(builder.keymapView) {
    lateinit var mainView: TipsView

    private val tipText = builder.title
    private val anchorX = builder.xOffset

    /**
     * With bottom alignment, yOffset is reduced by the keymap anchor's distance below the
     * candidate container. For example, a candidate top of 100 and a keymap top of 180 give
     * yOffset - 80. This is computed once, at construction.
     */
    private val anchorY: Int = if (builder.isAlignBottom) {
        builder.yOffset - calcAnchorOffset()
    } else builder.yOffset
    private val arrowUp2 = builder.isArrowUp
    private val blueStyle = builder.isBlueStyle
    private val autoDismissDelay = builder.delayMillis


    private val styleColor: Int? = builder.styleColor
    private val clickListener: View.OnClickListener? = builder.clickListener

    private val dismissListener = builder.dismissListener

    private val viewContext: Context = builder.keymapView.context

    override fun initViews() {
        createTipsView(viewContext)
    }

    override fun drawContent(c: Canvas) {
    }

    /**
     * Returns the negative window y of the keymap anchor, or 0 when there is no anchor; layoutTips
     * negates it again to turn the anchor-relative y into a window position.
     */
    override fun getOffsetY(): Int {
        val keymapLocation = IntArray(2)
        if (ImeGlobal.imeService.keymapViewManager.anchorView != null) {
            ImeGlobal.imeService.keymapViewManager.anchorView.getLocationInWindow(keymapLocation)
        }
        return -keymapLocation[1]
    }

    override fun getContentHeight(width: Int): Int {
        return 0
    }

    override fun isOverlay(): Boolean {
        return true
    }

    override fun initPaints() {
    }

    override fun updateLayout() {
    }

    /**
     * Any touch closes the popup window at once and calls onDismissed.
     */
    override fun onDown(x: Int, y: Int) {
        contentView.dismiss()
        onDismissed()
    }

    override fun release() {
    }

    /**
     * Every call clears the content view and notifies the builder's dismiss listener before
     * returning true.
     */
    override fun isSupported(): Boolean {
        contentView.removeAllViews()
        dismissListener?.onDismiss()
        return true
    }

    /**
     * The usable width is the span between the candidate margins; layoutTips keeps the bubble
     * inside it.
     */
    override fun getScreenWidth(): Int {
        return ImeGlobal.candidateMarginEnd - ImeGlobal.candidateMarginStart
    }

    open fun onShown() {
    }

    open fun onDismissed() {
    }

    private fun calcAnchorOffset(): Int {
        val candTopY: Int = getLocationY(ImeGlobal.imeService.candViewWrapper.containerView)
        val keyMapTopY: Int = getLocationY(ImeGlobal.imeService.keymapViewManager.anchorView)
        return keyMapTopY - candTopY
    }

    /**
     * The bubble starts invisible, and positioning is posted so it runs after measuring; before
     * that, measuredWidth and measuredHeight read 0.
     */
    private fun createTipsView(context: Context) {
        mainView = TipsView(context, arrowUp2)
            .setText(tipText)
            .setTheme(blueStyle)
        styleColor?.let { mainView.setIcon(it) }
        clickListener?.let { mainView.setOnClickListener(it) }
        (contentView as RelativeLayout).removeAllViews()
        contentView.addView(mainView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        mainView.visibility = View.INVISIBLE
        mainView.post(Runnable { showAfterLayout(this) })
    }

    private fun showAfterLayout(fo: KeymapTipsPopup) {
        fo.layoutTips()
    }

    private fun layoutTips() {
        val viewWidth = mainView.measuredWidth
        val viewHeight = mainView.measuredHeight
        val lp = mainView.layoutParams as RelativeLayout.LayoutParams
        // Centers the bubble on anchorX, then clamps it to the left edge and the right edge. For
        // example, width 200 on a 1000 screen: anchorX 50 gives 0, and anchorX 950 gives 850,
        // which is clamped to 800.
        var leftMargin = Math.max(0, anchorX - viewWidth / 2)
        if (leftMargin + viewWidth > getScreenWidth()) leftMargin = getScreenWidth() - viewWidth
        lp.leftMargin = leftMargin
        // A bubble with an up arrow sits below the anchor y; otherwise its height is subtracted so
        // it sits above the anchor.
        lp.topMargin = -getOffsetY() + anchorY - if (arrowUp2) 0 else viewHeight
        // The arrow offset is anchorX measured from the bubble's left edge, so the arrow still
        // points at the anchor after clamping; in the 950 example it is 150.
        mainView.setArrowOffset(anchorX - lp.leftMargin)
        mainView.requestLayout()
        // Revealing is posted again so it happens after the requested relayout has applied the new
        // margins.
        mainView.post(Runnable { showTips() })
    }

    private fun showTips() {
        // Reveals the bubble only if the popup window is still showing; a delay of 0 or less means
        // there is no auto-dismiss.
        if (contentView?.isWindowShowing == true) {
            mainView.visibility = View.VISIBLE
            if (autoDismissDelay > 0) {
                contentView.postDelayed({ dismissIfShown(this) }, autoDismissDelay)
            }
            onShown()
        }
    }

    private fun dismissIfShown(fo: KeymapTipsPopup) {
        // The delayed dismiss acts only while this popup still owns the window, so an old timer
        // cannot close a later tip that reuses it.
        if (contentView.isWindowShowing && contentView.popupHandler === fo) {
            contentView.dismiss()
            onDismissed()
        }
    }

    private fun getLocationY(view: View): Int {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return location[1]
    }

    /**
     * The popup reads these fields, but only the chained setters below can write them, and each
     * setter returns this. isArrowUp defaults to true and delayMillis to 0, which means no
     * auto-dismiss.
     */
    internal class Builder(val keymapView: Announcement) {
        var title: CharSequence? = null
            private set

        var isBlueStyle = false
            private set
        var xOffset = 0
            private set
        var yOffset = 0
            private set
        var isAlignBottom = false
            private set
        var isArrowUp = true
            private set

        var styleColor: Int? = null
            private set
        var clickListener: View.OnClickListener? = null
            private set

        var dismissListener: PopupWindow.OnDismissListener? = null
            private set

        var delayMillis: Long = 0
            private set

        fun setXOffset(xOffset: Int): Builder {
            this.xOffset = xOffset
            return this
        }

        fun setYOffset(yOffset: Int): Builder {
            this.yOffset = yOffset
            return this
        }

        fun setAlignBottom(): Builder {
            isAlignBottom = true
            return this
        }

        fun setBlueStyle(): Builder {
            isBlueStyle = true
            return this
        }

        fun setDelayMillis(delayMillis: Long): Builder {
            this.delayMillis = delayMillis
            return this
        }

        fun setTitle(title: CharSequence?): Builder {
            this.title = title
            return this
        }

    }
}
