/*
 * Shows a tip popup, a TipsView with text, an optional icon and a click listener, whose arrow
 * points at an anchor point. Settings are copied from a Builder at construction. onPrepare adds
 * the view invisibly, then two posted passes run: the first positions it from its measured size,
 * the second makes it visible and may schedule auto-dismiss. Lifting a pointer or the auto-dismiss
 * timer calls dismiss followed by the onDismissed hook, and onHidden clears the view and notifies
 * dismissListener.
 */
package com.baidu

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal

open class TextTipsDelegate(
    builder: Builder
) : BaseVoicePopupView() {

    /**
     * Always the application context, independent of whoever builds the tip.
     */
    protected val context: Context = AppConfig3.getImeApp()

    private val text: CharSequence?
    private val anchorX: Int
    private val anchorY: Int
    private val arrowAbove: Boolean
    private val blueStyle: Boolean
    private val autoDismissDelay: Long
    private var iconRes: Int?
    private var clickListener: View.OnClickListener?
    private var dismissListener: PopupWindow.OnDismissListener?

    /** 用户提示的主要内容、样式的View */
    private lateinit var mainView: TipsView

    init {
        this.text = builder.text
        this.anchorX = builder.anchorX
        // With offset enabled, the value from ImeHost.getKeyCount() is subtracted, so anchorY 500
        // with 20 becomes 480.
        this.anchorY = if (builder.offsetEnabled) {
            builder.anchorY - ModuleManager2.get(ImeHost::class.java).getKeyCount()
        } else {
            builder.anchorY
        }
        this.arrowAbove = builder.arrowAbove
        this.blueStyle = builder.blueStyle
        this.autoDismissDelay = builder.duration
        this.iconRes = builder.iconRes
        this.clickListener = builder.clickListener
        this.dismissListener = builder.dismissListener
    }

    override fun onPrepare() {
        createAndShowView(context)
    }

    protected fun createAndShowView(context: Context) {
        val tipsView = TipsView(context, arrowAbove)
            .setText(text)
            .setTheme(blueStyle)
        mainView = tipsView
        iconRes?.let { icon ->
            mainView.setIcon(icon)
        }
        clickListener?.let { listener ->
            mainView.setOnClickListener(listener)
        }
        // Emptied first so the popup holds only this tip.
        popupView.removeAllViews()
        popupView.addView(mainView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // INVISIBLE rather than GONE keeps the view in layout, so it gets measured without being
        // seen.
        mainView.visibility = View.INVISIBLE
        // Posted so updateTipsLayout reads sizes after the first measure pass.
        mainView.post { updateTipsLayout() }
    }

    /** 对tipsView规定位置 */
    protected fun updateTipsLayout() {
        // Centres the tip on anchorX and clamps it inside the popup. With anchorX 1000, width 200
        // and popupWidth 1080: 900 + 200 exceeds 1080, so leftMargin is 880 and the arrow offset
        // is 1000 - 880 = 120; anchorX 50 clamps to 0.
        val measuredWidth = mainView.measuredWidth
        val measuredHeight = mainView.measuredHeight
        // Assumes popupView is a RelativeLayout, since the cast fails otherwise.
        val lp = mainView.layoutParams as RelativeLayout.LayoutParams
        val leftMargin = Math.max(0, anchorX - measuredWidth / 2)
        lp.leftMargin = if (leftMargin + measuredWidth > popupWidth) popupWidth - measuredWidth else leftMargin
        // getVerticalOffset is the negated host y, so this is host y + anchorY; with the arrow
        // below, the tip's height is subtracted so its bottom sits at the anchor.
        lp.topMargin = -verticalOffset + anchorY - (if(arrowAbove) 0 else measuredHeight)
        // 更新箭头("三角形")的位置
        mainView.setArrowOffset(anchorX - lp.leftMargin)
        mainView.requestLayout()
        // Posted again so the new margins are laid out before the tip becomes visible.
        mainView.post { showAfterLayout() }
    }

    private fun showAfterLayout() {
        // The popup may have been dismissed between the two posts; in that case nothing is shown
        // or scheduled.
        if (popupView == null || !isShowing) {
            return
        }
        mainView.visibility = View.VISIBLE
        if (autoDismissDelay > 0L) {
            popupView.postDelayed({ runAutoDismiss() }, autoDismissDelay)
        }
        onShown()
    }

    protected open fun onShown() {}

    /** 抬起手指时，取消提示的显示 */
    override fun onPointerUp(x: Int, y: Int) {
        // Any pointer lift ends the tip, wherever it lands.
        dismiss()
        onDismissed()
    }

    override fun getVerticalOffset(): Int = -ModuleManager2.get(ImeHost::class.java).getCoordinates()[1]

    /** 移除提示，回调*/
    override fun onHidden() {
        // dismissListener is notified only after the tip view has been removed.
        super.onHidden()
        // 移除掉 mainView
        popupView.removeAllViews()
        dismissListener?.onDismiss()
    }

    /** 自动消失 */
    private fun runAutoDismiss() {
        // Skips the tip if it was already dismissed before the delay ran out, so onDismissed is
        // not called a second time.
        if (isShowing) {
            dismiss()
            onDismissed()
        }
    }

    /** 用户执行了交互操作或自动消失时的回调 */
    protected open fun onDismissed() {}

    /**
     * Panel width; updateTipsLayout uses it as the right edge when clamping.
     */
    override fun getPopupWidth(): Int =
        VoiceGlobal.getPanelBounds().getRight() - VoiceGlobal.getPanelBounds().getLeft()

    override fun canBeDismissed() = true

    /**
     * Fluent builder where each setter returns the same instance. Defaults are anchor (0, 0),
     * arrow above, plain style and no offset.
     */
    class Builder {
        var text: CharSequence? = null
            private set
        var anchorX = 0
            private set
        var anchorY = 0
            private set
        var offsetEnabled = false
            private set
        var arrowAbove = true
            private set
        var blueStyle = false
            private set

        var duration: Long = 0
            private set

        var iconRes: Int? = null
            private set

        var clickListener: View.OnClickListener? = null
            private set

        var dismissListener: PopupWindow.OnDismissListener? = null
            private set

        // builder便捷方法
        fun setText(charSequence: CharSequence): Builder {
            text = charSequence
            return this
        }

        fun setAnchorX(x: Int): Builder {
            anchorX = x
            return this
        }

        fun setAnchorY(y: Int): Builder {
            anchorY = y
            return this
        }

        fun setArrowBelow(): Builder {
            arrowAbove = false
            return this
        }

        fun setBlueStyle(): Builder {
            blueStyle = true
            return this
        }

        fun enableOffset(): Builder {
            offsetEnabled = true
            return this
        }
    }

}
