/*
 * Holds four pixel sizes and an enabled flag, set from the screen density in the constructor and
 * changed later through setters. Fields are exposed with @JvmField, so Java code can read or write
 * them directly without the -1 check that the size setters apply.
 */
package com.baidu.input.shop.widget.bottomnav

import android.content.Context
import com.baidu.flywheel.trace.core.AppMethodBeat

class Config(context: Context) {
    @JvmField
    var iconSize: Int
    @JvmField
    var selectedIconSize: Int
    @JvmField
    var textSize: Int
    @JvmField
    var selectedTextSize: Int
    @JvmField
    var enabled: Boolean

    init {
        AppMethodBeat.i(100882)
        // All four sizes start at 24 dp converted to pixels and truncated, so density 2.0 gives 48
        // and density 1.33 gives 31.
        val density = context.getResources().getDisplayMetrics().density
        this.iconSize = (24.0f * density).toInt()
        this.selectedIconSize = this.iconSize
        // The text sizes take the icon default, so a text size keeps that value unless it is set
        // separately.
        this.textSize = this.iconSize
        this.selectedTextSize = this.selectedIconSize
        this.enabled = true
        AppMethodBeat.o(100882)
    }

    fun setEnabled(newValue: Boolean) {
        this.enabled = newValue
    }

    fun getIconSize(): Int {
        return this.iconSize
    }

    fun getSelectedTextSize(): Int {
        return this.selectedTextSize
    }

    fun getTextSize(): Int {
        return this.textSize
    }

    fun getEnabled(): Boolean {
        return this.enabled
    }

    fun getSelectedIconSize(): Int {
        return this.selectedIconSize
    }

    // -1 leaves the current value unchanged
    fun setIconSize(newValue: Int) {
        if (newValue == -1) {
            return
        }
        this.iconSize = newValue
    }

    fun setSelectedTextSize(newValue: Int) {
        if (newValue == -1) {
            return
        }
        this.selectedTextSize = newValue
    }

    fun setTextSize(newValue: Int) {
        if (newValue == -1) {
            return
        }
        this.textSize = newValue
    }

    /**
     * Selected sizes start equal to the unselected ones but are stored apart, so setting one
     * leaves the other unchanged.
     */
    fun setSelectedIconSize(newValue: Int) {
        if (newValue == -1) {
            return
        }
        this.selectedIconSize = newValue
    }

    companion object {
        init {
            AppMethodBeat.i(100926)
            AppMethodBeat.o(100926)
        }
    }
}
