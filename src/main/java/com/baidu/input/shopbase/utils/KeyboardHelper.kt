package com.baidu.input.shopbase.utils

import android.content.res.Configuration
import com.baidu.AppContext
import com.baidu.ImeGlobal

/**
 * The keyboard's orientation and layout, by which the shop picks a resource's portrait or
 * landscape, nine-key or full-keyboard preview.
 */
object KeyboardHelper {

    @JvmStatic
    fun isLandscape(): Boolean =
        AppContext.getAppContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun isPortraitKeyboard(): Boolean = !isLandscape()

    /**
     * Whether the keyboard shows the nine-key pad (key style 2 of the input mode); false while no
     * keyboard runs.
     */
    fun isNineKeyLayout(): Boolean = ImeGlobal.imeService?.inputModeController?.keyStyle == 2.toByte()

    /** Whether the phone decodes animated pictures (GIF) itself. */
    fun supportsGif(): Boolean = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P
}
