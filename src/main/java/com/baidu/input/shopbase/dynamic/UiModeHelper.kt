/*
 * Decides whether dark styling applies by combining the app theme mode with the system night
 * setting, and picks the matching title text color resource.
 */
package com.baidu.input.shopbase.dynamic

import android.app.UiModeManager
import android.content.Context
import androidx.core.content.ContextCompat
import com.baidu.input_vivo.R
import com.baidu.ThemeManager4

object UiModeHelper {

    /**
     * Read from ThemeManager4 on first use and cached for the process, so later theme changes are
     * not seen.
     */
    private val uiMode: Lazy<UiMode> = lazy {
        ThemeManager4.getInstance().uiMode
    }

    fun getUiMode(): UiMode {
        return uiMode.value
    }

    fun isSystemNightMode(context: Context): Boolean {
        val uiMode = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // Only MODE_NIGHT_YES counts; any other mode, such as MODE_NIGHT_AUTO, gives false.
        return uiMode.nightMode == UiModeManager.MODE_NIGHT_YES
    }

    /**
     * 判断当前是否启用黑夜模式
     *
     * UiMode为LightOrDark，且系统处于黑夜模式
     */
    fun isDarkModeActive(context: Context): Boolean {
        return getUiMode() == UiMode.LightOrDark && isSystemNightMode(context)
    }

    fun getTitleTextColor(context: Context): Int {
        return if (isDarkModeActive(context)) {
            ContextCompat.getColor(context, R.color.dynamic_res_title_text_color_for_dark)
        } else {
            ContextCompat.getColor(context, R.color.dynamic_res_title_text_color)
        }
    }
}
