package com.baidu

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot

/**
 * Turns a slide on an ad's view into its action: a slide at least the given distance long (in dp,
 * 50 when none is given) runs the action once per touch. Directions 1 takes slides upwards, 5 a
 * slide in any direction.
 */
object AdRenderer {
    private var logCallback: ((String) -> Unit)? = null

    /** Hears each measured slide, as the ad test page shows it; null stops it. */
    fun setLogCallback(callback: ((String) -> Unit)?) {
        logCallback = callback
    }

    @SuppressLint("ClickableViewAccessibility")
    fun load(view: View, minDistance: Int?, directions: Int = 1, onAction: () -> Unit) {
        val threshold = DensityUtils.dp2px((minDistance ?: 50).toFloat())
        var downX = 0f
        var downY = 0f
        var done = false
        view.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    done = false
                }
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                    val dx = event.x - downX
                    val dy = downY - event.y
                    val distance = if (directions == 5) hypot(dx, dy) else dy
                    logCallback?.invoke("slide ${distance.toInt()}/$threshold")
                    if (!done && distance >= threshold) {
                        done = true
                        onAction()
                    }
                }
            }
            true
        }
    }

    fun clear(view: View) {
        view.setOnTouchListener(null)
    }
}
