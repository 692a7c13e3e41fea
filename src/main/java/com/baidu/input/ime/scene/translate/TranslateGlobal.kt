@file:JvmName("TranslateGlobalKt")

package com.baidu.input.ime.scene.translate

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.baidu.AppConfig3
import com.baidu.CloudPopup
import com.baidu.LegacyPopupWindow
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal

/** The host that the translation scene's popups are shown in: the keyboard's window. */
fun getTranslateHost(): TranslateHost = TranslateHost

/** The keyboard window as the translation scene sees it: where its panel is, and how to pop up. */
object TranslateHost {
    private val popupFactory = PopupFactory()
    private val panelMetrics = PanelMetrics()

    fun getPopupFactory(): PopupFactory = popupFactory

    fun getPanelMetrics(): PanelMetrics = panelMetrics

    /** The keyboard's input view, or null before it is made; popups are shown in its window. */
    internal fun getContainerView(): View? = VoiceGlobal.getKeyboardHost().getRootView()

    /** Makes the scene's popups. */
    class PopupFactory {
        /**
         * Shows content in a popup at (x, y) of the keyboard's window, width by height pixels, and
         * returns it; the popup is not shown when the keyboard's window is not attached.
         */
        fun createPopup(content: View?, x: Int, y: Int, width: Int, height: Int, focusable: Boolean): CloudPopup {
            (content?.parent as? android.view.ViewGroup)?.removeView(content)
            val window = PopupWindow(content, width, height, focusable)
            window.setBackgroundDrawable(ColorDrawable())
            window.isClippingEnabled = false
            val popup = LegacyPopupWindow(window)
            val anchor = getContainerView()
            if (anchor != null && anchor.windowToken != null) {
                popup.showAtLocation(anchor, Gravity.TOP or Gravity.START, x, y)
            }
            return popup
        }
    }

    /** Where the keyboard panel is in its window. */
    class PanelMetrics {
        /** The y of the panel's top edge in its window (0 before the keyboard is laid out). */
        fun getPanelTop(): Int {
            val anchor = getContainerView() ?: return 0
            val location = IntArray(2)
            anchor.getLocationInWindow(location)
            return location[1]
        }

        /** The height of the keyboard panel (0 before the keyboard is laid out). */
        fun getPanelHeight(): Int = getContainerView()?.height ?: 0

        /**
         * The room a popup takes above the panel for its title row: the status bar height, as
         * the other full-panel popups use it (LazyCorpusDelegate's title row).
         */
        fun getExtraHeight(): Int = AppConfig3.statusBarHeight
    }
}
