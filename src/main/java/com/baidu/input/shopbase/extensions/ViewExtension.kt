package com.baidu.input.shopbase.extensions

import android.content.res.Resources

/**
 * Converts this length in dp to whole pixels at the screen's density, rounded to the nearest pixel.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
