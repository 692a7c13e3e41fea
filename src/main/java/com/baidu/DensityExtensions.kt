@file:JvmName("DensityExtensions")

package com.baidu

import android.content.res.Resources

/** dp as whole pixels at the screen's density, rounded to the nearest pixel. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
