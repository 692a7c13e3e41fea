package com.baidu.input.shop.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the skin shop's pictures (skins, avatars, ads, emoticons) into image views with Glide,
 * from a url or a local path; a null or empty address clears the view.
 */
object ImageHelper {
    /** Loads url into imageView, cropped to a circle when circle is true. */
    @JvmStatic
    @JvmOverloads
    fun loadImage(imageView: ImageView, url: String?, circle: Boolean = false) {
        if (url.isNullOrEmpty()) {
            Glide.with(imageView).clear(imageView)
            imageView.setImageDrawable(null)
            return
        }
        // a colour (as the skin editor's plain options give) is drawn as it is
        if (url.startsWith("#")) {
            Glide.with(imageView).clear(imageView)
            imageView.setImageDrawable(ColorDrawable(parseColor(url)))
            return
        }
        val request = Glide.with(imageView).load(url)
        if (circle) {
            request.circleCrop().into(imageView)
        } else {
            request.into(imageView)
        }
    }

    /** The colour that a "#RRGGBB" or "#AARRGGBB" value names; light grey for any other value. */
    @JvmStatic
    fun parseColor(value: String?): Int = try {
        if (value != null && value.startsWith("#")) Color.parseColor(value) else Color.LTGRAY
    } catch (e: IllegalArgumentException) {
        Color.LTGRAY
    }

    /** Loads url into imageView; the same as [loadImage]. */
    @JvmStatic
    fun load(imageView: ImageView, url: String?) {
        loadImage(imageView, url)
    }

    /** Loads an emoticon (a still or animated picture) into imageView. */
    @JvmStatic
    fun loadEmoticon(imageView: ImageView, url: String?) {
        loadImage(imageView, url)
    }

    /** Whether some pixel of the bitmap is not fully opaque. */
    fun isTransparent(bitmap: Bitmap): Boolean {
        if (!bitmap.hasAlpha()) {
            return false
        }
        val row = IntArray(bitmap.width)
        for (y in 0 until bitmap.height) {
            bitmap.getPixels(row, 0, bitmap.width, 0, y, bitmap.width, 1)
            if (row.any { Color.alpha(it) != 0xFF }) {
                return true
            }
        }
        return false
    }
}
