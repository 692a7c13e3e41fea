/*
 * Shows a floating voice panel above the keyboard, anchored to the space key's hold area.
 * onPrepare finds the space key in the current key map, layoutPanel sizes the touch overlay and
 * the panel and adds both to mContainer, and animateIn starts the show. Touches reach the panel's
 * mVoiceAreaHandler through dispatchTouch or onTouchEvent; a release while that handler is
 * inactive, or a pointer leaving touchBounds, posts hideRunnable after 500 ms. That runnable
 * either hides the panel at once or first shrinks it back onto the space key, depending on
 * shouldHideOnCancel.
 */
package com.baidu.input.ime.voicerecognize.popview

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.baidu.BaseVoicePopupView
import com.baidu.DarkModeChecker
import com.baidu.DensityUtil
import com.baidu.HoverRegion
import com.baidu.ImeBaseGlobal
import com.baidu.KeyItem
import com.baidu.VoicePanelView
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.ime.voicerecognize.base.External4Voice
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal
import com.baidu.input.ime.voicerecognize.ui.SpaceHoldFloatVoicePanelView

/**
 * Manages the space hold outer panel
 */
class SpaceHoldFloatVoicePanelDelegate : BaseVoicePopupView() {
    /**
     * Opens a trace bracket that the init block after the fields closes, so it covers every field
     * initializer in between.
     */
    init {
        AppMethodBeat.i(3322)
    }

    /**
     * View that represents the voice panel.
     */
    private val mVoicePanelView: SpaceHoldFloatVoicePanelView by lazy {
        // Created on first use with the application context and kept for the delegate's lifetime;
        // layoutPanel clears the container each time and then re-adds this same view.
        AppMethodBeat.i(36636)
        val application = ImeBaseGlobal.getImeApp()
        val spaceHoldFloatVoicePanelView = SpaceHoldFloatVoicePanelView(application)
        AppMethodBeat.o(36636)
        spaceHoldFloatVoicePanelView
    }

    /**
     * Space key whose bounds anchor the panel. It is set in [onPrepare] and reused for layout
     * and animation purposes.
     */
    private lateinit var mSpaceKeyParam: KeyItem

    /**
     * Horizontal inset of the panel in px.
     */
    private var leftPadding: Float = 2 * ImeBaseGlobal.baseSize

    /**
     * Top offset of the panel in px.
     */
    private val verticalOffset: Float = 4 * ImeBaseGlobal.baseSize

    /**
     * Space taken off the bottom edge of [panelRect] in px.
     */
    private val bottomPadding = 3 * ImeBaseGlobal.baseSize

    /**
     * The maximum width of the panel.
     */
    private var maxPanelWidth: Float = 360 * ImeBaseGlobal.baseSize

    /**
     * The bounds of the panel view.
     */
    private val panelRect = RectF()

    /**
     * The bounds of the touch overlay; touches outside of it hide the panel.
     */
    private val touchBounds = Rect()

    /**
     * When `true`, the panel is shown and hidden without the scale animations.
     */
    private var shouldHideOnCancel = true

    /**
     * Set to `true` once the show animation has ended.
     */
    private var animationDone = false

    /**
     * Delayed hide posted on the container by [scheduleHide].
     */
    private val hideRunnable = Runnable { handleDelayedHide(this) }

    /**
     * Delayed show animation posted on the panel by [animateIn].
     */
    private val showRunnable = Runnable { startShowAnimation(this) }

    init {
        ImeBaseGlobal.init()
        AppMethodBeat.o(3322)
    }

    override fun onPrepare() {
        AppMethodBeat.i(3428)

        // The index from the key helper selects the key in the current key map. If the map or the
        // key is missing, onPrepare returns without layout or animation and mSpaceKeyParam stays
        // unset.
        val type =
            VoiceGlobal.getKeyHelper().findKeyIndex(2.toByte(), 983078)

        val keyMapParams = VoiceGlobal.getKeyboardManager().getCurrentKeyMap()

        val keyParam = keyMapParams?.keys?.get(type)

        if (keyParam == null) {
            AppMethodBeat.o(3428)
            return
        }
        // Must be set before layoutPanel, which hands it to the panel view, and before
        // animateToSpaceKey, which reads its bounds.
        mSpaceKeyParam = keyParam

        // This hold-touch rect sets the panel height in layoutPanel and the start position of the
        // grow animation in animateIn.
        val spaceBounds = keyParam.holdKeyTouchRect

        layoutPanel(spaceBounds)

        animateIn(spaceBounds)

        AppMethodBeat.o(3428)
    }

    override fun getAnimationStyle(): Int {
        AppMethodBeat.i(3452)

        val viewShowAnimation = VoiceGlobal.getVoiceConfig().getPanelConfig().getAnimationStyle()

        AppMethodBeat.o(3452)

        return viewShowAnimation
    }

    override fun dispatchTouch(v: View, helper: HoverRegion, event: MotionEvent): Boolean {
        AppMethodBeat.i(3391)
        val x = event.x.toInt()
        val y = event.y.toInt()
        val eventAction = event.action

        // Hover input is mapped onto touch actions, so a hover move drives the handler like a drag
        // and a hover exit counts as a release.
        val action = when (eventAction) {
            MotionEvent.ACTION_HOVER_MOVE -> MotionEvent.ACTION_MOVE
            MotionEvent.ACTION_HOVER_EXIT -> MotionEvent.ACTION_UP
            else -> event.action
        }

        // A release while the voice area handler is inactive only schedules the delayed hide and
        // is not passed on. The event is reported as consumed on both paths.
        if (!mVoicePanelView.mVoiceAreaHandler.isActive() && action == MotionEvent.ACTION_UP) {
            scheduleHide()
            AppMethodBeat.o(3391)
            return true
        }

        mVoicePanelView.mVoiceAreaHandler.handleTouchEvent(action, x, y)

        AppMethodBeat.o(3391)
        return true
    }

    override fun shouldShowAnimation(): Boolean {
        return true
    }

    override fun onDrawOverlay(canvas: Canvas) {
        AppMethodBeat.i(3419)
        AppMethodBeat.o(3419)
    }

    override fun getPopupWidth(): Int {
        AppMethodBeat.i(3398)

        val windowWidth = VoiceGlobal.getKeyboardFrame().getRight() - VoiceGlobal.getKeyboardFrame().getLeft()

        AppMethodBeat.o(3398)
        return windowWidth
    }

    override fun getPopupHeight(): Int {
        AppMethodBeat.i(3405)

        val resultCandidateHeight = VoiceGlobal.getImeLayer().getKeyboardHeight()
        // Falls back to ImeBaseGlobal.minWidth, clamped to at least 0, when the keyboard height is
        // zero or negative. The candidate strip height is then added, for example 700 + 120 = 820.
        val height = if (resultCandidateHeight > 0) {
            resultCandidateHeight
        } else {
            ImeBaseGlobal.minWidth
                .coerceAtLeast(0)
        }

        val windowHeight = height + VoiceGlobal.getImeLayer().getCandidateHeight()

        AppMethodBeat.o(3405)

        return windowHeight
    }

    override fun getOffsetX(): Int {
        AppMethodBeat.i(3409)

        val offsetX = VoiceGlobal.getKeyboardFrame().getLeft().toInt()

        AppMethodBeat.o(3409)

        return offsetX
    }

    override fun getVerticalOffset(): Int {
        AppMethodBeat.i(3411)

        // Places the popup so that its bottom lines up with the keyboard bottom. For example,
        // height 700, top 1000 and popup height 820 give 880, and 880 + 820 = 1000 + 700. This
        // holds when the keyboard height is positive, because getPopupHeight then uses the same
        // height.
        val offsetY = VoiceGlobal.getImeLayer().getKeyboardHeight() + VoiceGlobal.getImeLayer().getKeyboardTop() -
                getPopupHeight()

        AppMethodBeat.o(3411)

        return offsetY
    }

    override fun onHidden() {
        AppMethodBeat.i(3416)
        super.onHidden()

        // Clears the touched key index and redraws the keyboard view, if there is one, so that no
        // key stays marked as touched once the panel is gone.
        VoiceGlobal.getImeLayer().setTouchedKeyIndex(-1)

        VoiceGlobal.getImeLayer().getKeyboardView()?.invalidate()

        AppMethodBeat.o(3416)
    }

    /**
     * Hides the panel when the pointer leaves [touchBounds].
     */
    override fun onPointerMoved(x: Int, y: Int) {
        AppMethodBeat.i(3394)
        // Each call from outside the bounds posts another copy of hideRunnable; removeCallbacks in
        // onPopupDismissed drops all pending copies at once.
        if (!touchBounds.contains(x, y)) {
            scheduleHide()
            AppMethodBeat.o(3394)
            return
        }
        AppMethodBeat.o(3394)
    }

    override fun onTouchEvent(event: MotionEvent) {
        AppMethodBeat.i(3385)
        // Follows the same flow as dispatchTouch, but uses the raw action without hover mapping.
        super.onTouchEvent(event)
        val x = event.x.toInt()
        val y = event.y.toInt()
        val action = event.action

        if (!mVoicePanelView.mVoiceAreaHandler.isActive() && action == MotionEvent.ACTION_UP) {
            scheduleHide()
            AppMethodBeat.o(3385)
            return
        }

        mVoicePanelView.mVoiceAreaHandler.handleTouchEvent(action, x, y)
        AppMethodBeat.o(3385)
    }

    override fun onPopupDismissed() {
        AppMethodBeat.i(3457)
        super.onPopupDismissed()

        // Cancels any running grow or shrink animation and drops the pending show and hide posts,
        // so none of them acts on the panel after dismissal.
        mVoicePanelView.animate().cancel()

        mVoicePanelView.stopSelf()
        mVoicePanelView.removeCallbacks(showRunnable)
        mContainer.removeCallbacks(hideRunnable)

        AppMethodBeat.o(3457)
    }

    /**
     * Returns the value of the float source used as left padding, or 0 when there is no float
     * source.
     */
    private fun getLeftInset(): Float {
        AppMethodBeat.i(3359)

        // The float source's progress is used directly as a pixel inset; without a float source
        // the inset is 0.
        val insetProgress = External4Voice.getFloatSource()?.progress ?: 0f

        AppMethodBeat.o(3359)

        return insetProgress
    }

    /**
     * Lays out the touch overlay and the panel above the space key bounds [spaceBounds].
     */
    private fun layoutPanel(spaceBounds: Rect) {
        AppMethodBeat.i(3354)

        // Clear views and setup touch view for the outer panel
        mContainer.removeAllViews()

        val windowWidth = VoiceGlobal.getKeyboardFrame().getRight() - VoiceGlobal.getKeyboardFrame().getLeft()

        // The overlay spans the full frame width and runs from the top down to the popup height
        // minus the bottom bar. For example, 820 - 100 gives a 1080 by 720 overlay on a 1080-wide
        // frame.
        touchBounds.left = 0
        touchBounds.right = touchBounds.left + windowWidth
        touchBounds.top = 0
        touchBounds.bottom = getPopupHeight() - VoiceGlobal.getImeLayer().getBottomBarHeight()

        // The panel's bottom edge is the space key's top plus the candidate strip height, which
        // getPopupHeight also places above the keyboard, less bottomPadding.
        val panelHeight = spaceBounds.top + VoiceGlobal.getImeLayer().getCandidateHeight() - bottomPadding

        // Float mode sets the inset to zero, and with neither float nor split mode the float
        // source's progress is used. In split mode without float mode, leftPadding keeps its
        // previous value, which is 2 × baseSize until changed.
        if (VoiceGlobal.getFloatMode().isEnabled()) {
            leftPadding = 0f
        } else if (!VoiceGlobal.getFloatMode().isEnabled() && !VoiceGlobal.getSplitMode().isEnabled()) {
            leftPadding = getLeftInset()
        }

        // Reset on every layout so that a landscape or pad cap from an earlier show does not carry
        // over.
        maxPanelWidth = 360 * ImeBaseGlobal.baseSize

        if (VoiceGlobal.getImeState().getScreenState().isLandscape() &&
            !VoiceGlobal.getImeState().getScreenState().isFloating() &&
            !VoiceGlobal.getSplitMode().isEnabled() &&
            !DarkModeChecker.check(VoiceGlobal.getContext(), null)
        ) {
            // Leaves a 29.5dp margin on each side. maxPanelWidth is reset to its default above on
            // every prepare.
            maxPanelWidth = (windowWidth - 2 * DensityUtil.dp(29.5f)).toFloat()
        }

        // Checked last, so on a pad the 924 dp cap replaces the landscape cap.
        if (VoiceGlobal.getDeviceState().isPad()) {
            maxPanelWidth = DensityUtil.dp(924.0f).toFloat()
        }

        // The panel spans the frame width minus leftPadding on each side. If that is wider than
        // maxPanelWidth, it is rebuilt from x = 0 with exactly that width. For example, frame 1080
        // with padding 20 gives 1040, and a cap of 1000 gives 0 to 1000.
        panelRect.set(leftPadding, verticalOffset, windowWidth - leftPadding, panelHeight)

        if (panelRect.width() > maxPanelWidth) {
            panelRect.set(0f, verticalOffset, maxPanelWidth, panelHeight)
        }

        // The panel view receives the rect and the space key for its own use, while its size in
        // the container comes from the layout params below.
        mVoicePanelView.panelRect = panelRect
        mVoicePanelView.spaceKeyParam = mSpaceKeyParam

        val panelLayoutParams = ConstraintLayout.LayoutParams(
            panelRect.width().toInt(),
            panelRect.height().toInt()
        )
        // Both views get the same three constraint fields, each set to the container id.
        panelLayoutParams.e = mContainer.id
        panelLayoutParams.h = mContainer.id
        panelLayoutParams.i = mContainer.id

        // touchBounds.top is 0, so the panel sits verticalOffset pixels below the top of the
        // container.
        panelLayoutParams.topMargin = touchBounds.top + verticalOffset.toInt()

        val touchLayoutParams = ConstraintLayout.LayoutParams(
            touchBounds.width(),
            touchBounds.height()
        )

        touchLayoutParams.e = mContainer.id
        touchLayoutParams.h = mContainer.id
        touchLayoutParams.i = mContainer.id

        touchLayoutParams.topMargin = touchBounds.top

        val touchOverlayView =
            VoicePanelView(mContainer.context, this)

        // The overlay is added first and the panel second, so the panel draws above the overlay
        // that covers the touch area.
        mContainer.addView(touchOverlayView, touchLayoutParams)
        mContainer.addView(mVoicePanelView, panelLayoutParams)

        AppMethodBeat.o(3354)
    }

    /**
     * Prepare the panel to be shown with scale 0 and below bounds of the 'key'.
     */
    private fun animateIn(spaceBounds: Rect) {
        AppMethodBeat.i(3373)
        // With shouldHideOnCancel set, the panel appears at full size and only a keyboard redraw
        // is posted, with no delay. Otherwise the panel starts at scale 0, pushed down by half of
        // verticalOffset plus panel height plus key height, and showRunnable grows it after 200
        // ms.
        if (shouldHideOnCancel) {
            mVoicePanelView.postDelayed(
                { invalidateVoicePanel() },
                if (shouldHideOnCancel) {
                    0L
                } else {
                    200L
                }
            )
        } else {
            mVoicePanelView.translationY =
                (verticalOffset + panelRect.height() + spaceBounds.height()) / 2
            mVoicePanelView.scaleX = 0.0f
            mVoicePanelView.scaleY = 0.0f

            mVoicePanelView.postDelayed(
                showRunnable,
                200L
            )
        }
        AppMethodBeat.o(3373)
    }

    /**
     * Hides the panel after 500ms.
     */
    private fun scheduleHide() {
        AppMethodBeat.i(3377)
        // The hide, or the shrink, happens only when this post fires 500 ms later on the
        // container.
        mContainer.postDelayed(
            hideRunnable,
            500L
        )
        AppMethodBeat.o(3377)
    }

    /**
     * Animates the panel from the space key to its full size.
     */
    private fun showPanel() {
        AppMethodBeat.i(3447)
        // Returns scale and translation to their resting values over 200 ms, redrawing the
        // keyboard at the start and setting animationDone at the end. withLayer draws through a
        // hardware layer while the animation runs.
        mVoicePanelView.animate()
            .scaleX(1f)
            .scaleY(1f)
            .translationY(0f)
            .setDuration(200L)
            .withStartAction { invalidateVoicePanelStart() }
            .withEndAction { markAnimationDone(this) }
            .withLayer()
            .start()

        AppMethodBeat.o(3447)
    }

    private fun animateToSpaceKey() {
        AppMethodBeat.i(3438)
        val spaceBounds = mSpaceKeyParam.holdKeyTouchRect
        // The scales map the panel onto the key's size, and the shift matches the start position
        // in animateIn. For example, verticalOffset 12, panel height 600 and key height 100 give
        // toY 356.
        val toY = (verticalOffset + panelRect.height() + spaceBounds.height()) / 2
        val scaleX = spaceBounds.width() / panelRect.width()
        val scaleY = spaceBounds.height() / panelRect.height()

        // Waits 500 ms, shrinks over 200 ms, marks the panel as animating when it starts and hides
        // the voice panel when it ends.
        mVoicePanelView.animate()
            .scaleX(scaleX)
            .scaleY(scaleY)
            .setStartDelay(500L)
            .translationY(toY)
            .setDuration(200L)
            .withStartAction { setAnimRunning(this) }
            .withEndAction { resetVoiceGlobal() }
            .withLayer()
            .start()
        AppMethodBeat.o(3438)
    }

    companion object {

        @JvmStatic
        private fun resetVoiceGlobal() {
            AppMethodBeat.i(3480)
            VoiceGlobal.hideVoicePanel()
            AppMethodBeat.o(3480)
        }

        @JvmStatic
        private fun invalidateVoicePanel() {
            AppMethodBeat.i(3470)
            VoiceGlobal.getImeLayer().getKeyboardView()?.invalidate()
            AppMethodBeat.o(3470)
        }

        @JvmStatic
        private fun invalidateVoicePanelStart() {
            AppMethodBeat.i(3484)
            VoiceGlobal.getImeLayer().getKeyboardView()?.invalidate()
            AppMethodBeat.o(3484)
        }

        @JvmStatic
        private fun handleDelayedHide(delegate: SpaceHoldFloatVoicePanelDelegate) {
            AppMethodBeat.i(3476)
            // This is the step hideRunnable runs once its 500 ms delay has passed.
            if (delegate.shouldHideOnCancel) {
                VoiceGlobal.hideVoicePanel()
            } else {
                // Animate back to the space key before hiding
                delegate.animateToSpaceKey()
            }
            AppMethodBeat.o(3476)
        }

        @JvmStatic
        private fun startShowAnimation(delegate: SpaceHoldFloatVoicePanelDelegate) {
            AppMethodBeat.i(3464)
            delegate.showPanel()
            AppMethodBeat.o(3464)
        }

        @JvmStatic
        private fun markAnimationDone(delegate: SpaceHoldFloatVoicePanelDelegate) {
            AppMethodBeat.i(3485)
            delegate.animationDone = true
            AppMethodBeat.o(3485)
        }

        @JvmStatic
        private fun setAnimRunning(delegate: SpaceHoldFloatVoicePanelDelegate) {
            AppMethodBeat.i(3478)
            delegate.mVoicePanelView.setIsAnimRunning(true)
            AppMethodBeat.o(3478)
        }

        /**
         * If the current delegate is [SpaceHoldFloatVoicePanelDelegate], the delayed
         * hide operation is scheduled.
         */
        fun scheduleHideIfActive() {
            AppMethodBeat.i(4939)
            // Lets other code ask for the delayed hide without holding this delegate; any other
            // current popup is left alone.
            if (VoiceGlobal.getCurrentPopup() is SpaceHoldFloatVoicePanelDelegate) {
                (VoiceGlobal.getCurrentPopup() as SpaceHoldFloatVoicePanelDelegate).scheduleHide()
            }
            AppMethodBeat.o(4939)
        }
    }
}
