package com.baidu.input.shopbase.utils

import android.content.res.Configuration
import com.baidu.AppContext

/**
 * The keyboard's orientation, by which the shop picks a resource's portrait or landscape preview.
 */
object KeyboardHelper {

    @JvmStatic
    fun isLandscape(): Boolean =
        AppContext.getAppContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun isPortraitKeyboard(): Boolean = !isLandscape()

    /** Whether the phone decodes animated pictures (GIF) itself. */
    fun supportsGif(): Boolean = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P
}
