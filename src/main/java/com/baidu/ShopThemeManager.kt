package com.baidu

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * The colours of the skin shop's theme, e.g. the accent of its dialogs.
 */
class ShopThemeManager private constructor() {
    private val dialogThemeColor = ThemeColor(0xFF456FFF.toInt())

    /** The accent colour of the shop's dialogs and the controls that lead to them. */
    fun getDialogThemeColor(): ThemeColor = dialogThemeColor

    /** One colour of the theme, applied to views. */
    class ThemeColor(val color: Int) {
        /** Tints an image view's picture, or a text view's text, with the colour. */
        fun applyViewStyle(view: View) {
            when (view) {
                is ImageView -> view.imageTintList = ColorStateList.valueOf(color)
                is TextView -> view.setTextColor(color)
            }
        }
    }

    companion object {
        private val instance = ShopThemeManager()

        @JvmStatic
        fun getInstance(): ShopThemeManager = instance
    }
}
