@file:JvmName("LogoMenuViewUtilsKt")

package com.baidu

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.View

/** Helpers of the logo menu's banners and cards: sizes, the skin's light or dark style and its colours. */

/** The light style of the skin. */
const val THEME_STYLE_LIGHT = 0

/** The dark style of the skin. */
const val THEME_STYLE_DARK = 1

/** dp to whole pixels on this screen. */
fun dpToPx(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()

/** The skin's style: dark in night mode, light otherwise. */
fun themeStyle(): Int {
    val night = Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return if (night == Configuration.UI_MODE_NIGHT_YES) THEME_STYLE_DARK else THEME_STYLE_LIGHT
}

/** Text colour for a style: near-white on the dark style, near-black on the light one. */
fun themeColor(style: Int): Int = if (style == THEME_STYLE_DARK) 0xE6FFFFFF.toInt() else 0xE6000000.toInt()

/** Same as [themeColor] for this style. */
@JvmName("themeColorOf")
fun Int.themeColor(): Int = themeColor(this)

/** The touch feedback laid over a card: a light veil on the dark style, a dark one on the light style. */
fun defaultBackgroundColor(): Int =
    if (themeStyle() == THEME_STYLE_DARK) 0x1AFFFFFF else 0x0D000000

/** Shows the colour over the view while it is pressed. */
fun applyForeground(view: View, color: Int) {
    val feedback = StateListDrawable()
    feedback.addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(color))
    feedback.addState(intArrayOf(), ColorDrawable(0))
    view.foreground = feedback
}

/** Same as [applyForeground] for this view. */
@JvmName("applyForegroundTo")
fun View.applyForeground(color: Int) = applyForeground(this, color)

/** Fills the drawable with the colour (a shape's fill, else a tint). */
fun Drawable.setDrawableColor(color: Int) {
    if (this is GradientDrawable) setColor(color) else setTint(color)
}

/** Rounds a shape drawable's corners (other drawables keep theirs). */
fun Drawable.setDrawableCornerRadius(radius: Float) {
    (this as? GradientDrawable)?.cornerRadius = radius
}

/** Same as [setDrawableCornerRadius] with a whole-pixel radius. */
fun Drawable.setDrawableCornerRadius(radius: Int) = setDrawableCornerRadius(radius.toFloat())
