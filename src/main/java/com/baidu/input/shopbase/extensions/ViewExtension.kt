package com.baidu.input.shopbase.extensions

import android.content.res.Resources

/**
 * Converts this length in dp to whole pixels at the screen's density, rounded to the nearest pixel.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** Converts this length in dp to pixels at the screen's density (not rounded). */
fun Float.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density

/** This length in dp as whole pixels at the screen's density, rounded to the nearest pixel. */
val Int.dp: Int
    get() = dpToPx()

/** value dp as whole pixels at the screen's density, rounded to the nearest pixel. */
fun dp(value: Int): Int = value.dpToPx()
