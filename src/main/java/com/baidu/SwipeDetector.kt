/*
 * Turns horizontal pointer drags into repeated left or right arrow key events, so a swipe moves
 * the text cursor. One shared instance keeps the last x position and the down time between calls,
 * so handlePointer must see ACTION_DOWN before the moves. Each threshold distance travelled sends
 * one key unless the cursor is at a text boundary, and releasing after a swipe schedules a
 * prediction refresh.
 */
package com.baidu

import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import kotlin.math.abs

/**
 * The only instance comes from Holder and is created on first access to instance.
 */
class SwipeDetector private constructor() {
    /**
     * Pixel distance per key event: 14dp, possibly rescaled in init.
     */
    private var threshold: Int
    private var lastX = 0
    private var lastTime: Long = 0

    /**
     * Set once a move after the delay matches a direction, even if no key was sent; handlePointer
     * returns it.
     */
    var moved = false

    public fun handlePointer(pointerHandler: PointerHandler): Boolean {
        // While this flag is set, swiping is off and the event is not consumed.
        if (ImeGlobal.featureFlags[4]) {
            return false
        }
        // A null start point throws here.
        val point = pointerHandler.getStartPoint(pointerHandler.stepCount)!!
        val x = point.x
        when (pointerHandler.action) {
            ACTION_DOWN -> {
                moved = false
                lastX = x
                lastTime = System.currentTimeMillis()
            }
            ACTION_MOVE -> {
                val dt: Long = System.currentTimeMillis() - lastTime
                // Whole steps since lastX. For example, 45 px with a 14 px threshold gives 3 keys.
                val count: Int = (abs(x - lastX) / threshold).toInt()
                // Keys go out only when more than 300 ms have passed since the down event.
                if (dt > 300) {
                    when (pointerHandler.detectSwipeDirection(stepLimit)) {
                        0 -> {
                            moved = true
                            sendKeyRepeatedly(count = count, KEYCODE_DPAD_LEFT)
                        }
                        1 -> {
                            moved = true
                            sendKeyRepeatedly(count = count, KEYCODE_DPAD_RIGHT)
                        }
                    }
                }
                // lastX moves only after a full step, so smaller movement builds up over later
                // moves.
                if (count != 0) {
                    lastX = x
                }
            }
            // After a swipe, moved is cleared before returning, so the up event returns false.
            ACTION_UP, ACTION_CANCEL -> {
                if (moved) {
                    moved = false
                    notifyPredictor()
                }
            }
        }
        return moved
    }

    private fun notifyPredictor() {
        ImeGlobal.imeService?.smartPredictor?.schedulePredict(true)
    }

    /**
     * True when there is no character on the side the cursor would move toward; a fake connection
     * never counts as a boundary.
     */
    private fun isCursorAtBoundary(keycode: Int): Boolean {
        if (ImeGlobal.imeService?.isFakeInputConnection == true) {
            return false
        }
        when (keycode) {
            KEYCODE_DPAD_LEFT -> return TextUtils.isEmpty(
                ImeGlobal.imeService.currentInputConnection.getTextBeforeCursor(1, 0)
            )
            KEYCODE_DPAD_RIGHT -> return TextUtils.isEmpty(
                ImeGlobal.imeService.currentInputConnection.getTextAfterCursor(1, 0)
            )
        }
        return false
    }

    private fun sendKeyRepeatedly(count: Int, keycode: Int) {
        // The boundary is checked once, before any key is sent.
        if (ImeGlobal.imeService == null || count <= 0 || isCursorAtBoundary(keycode)) {
            return
        }
        for (i in 0 until count) {
            ImeGlobal.imeService.sendDownUpKeyEvents(keycode)
        }
    }

    companion object {
        @JvmStatic
        val instance: SwipeDetector = Holder.detector

        /**
         * Integer division, computed once when the companion is initialized.
         */
        private val stepLimit: Int = ImeGlobal.cachedShapeType / 3
    }

    private object Holder {
        val detector = SwipeDetector()
    }

    /**
     * In mini map or skin mode the threshold is scaled by text size over base size. For example, a
     * scale of 0.5 halves it. If rounding gives 0, it falls back to the unscaled 14dp.
     */
    init {
        val dm: DisplayMetrics = AppConfig3.application.getResources().getDisplayMetrics()
        threshold =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, dm).toInt()

        if (ImeGlobal.isMiniMapMode() || ImeGlobal.isInSkinMode()) {
            val scale: Float = AppConfig3.getTextSize() / AppConfig3.baseSize
            threshold =
                (threshold * scale).toInt()

            if (threshold == 0) {
                threshold = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    14f,
                    dm
                ).toInt()
            }
        }
    }
}
