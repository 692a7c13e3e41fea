package com.baidu.input.shopbase.widget

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/**
 * Toasts of the skin and sticker store: a short text (optionally with a title line) at the given
 * gravity and offset, centred by default.
 */
object ImeShopToast {

    /** Shows the text for [duration] (a Toast length) at [gravity] moved by the offsets. */
    @JvmOverloads
    fun show(
        context: Context,
        text: CharSequence,
        duration: Int = Toast.LENGTH_SHORT,
        gravity: Int = Gravity.CENTER,
        xOffset: Int = 0,
        yOffset: Int = 0
    ) {
        val toast = Toast.makeText(context.applicationContext ?: context, text, duration)
        toast.setGravity(gravity, xOffset, yOffset)
        toast.show()
    }

    /** Same as [show]. */
    @JvmOverloads
    fun showDefault(
        context: Context,
        text: CharSequence,
        duration: Int = Toast.LENGTH_SHORT,
        gravity: Int = Gravity.CENTER,
        xOffset: Int = 0,
        yOffset: Int = 0
    ) {
        show(context, text, duration, gravity, xOffset, yOffset)
    }

    /** Shows a title line above the text. */
    @JvmOverloads
    fun showTitledToast(
        context: Context,
        title: CharSequence?,
        text: CharSequence?,
        duration: Int = Toast.LENGTH_SHORT,
        gravity: Int = Gravity.CENTER
    ) {
        val message = when {
            title.isNullOrEmpty() -> text ?: ""
            text.isNullOrEmpty() -> title
            else -> "$title\n$text"
        }
        show(context, message, duration, gravity)
    }

    /** Shows the text centred for a short time. */
    fun showToast(context: Context, text: CharSequence) {
        show(context, text)
    }

    /** Same as [showToast]. */
    fun makeToast(context: Context, text: CharSequence) {
        show(context, text)
    }
}
