package com.baidu

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps line breaks, tabs and other control characters out of a skin's name.
 */
class SkinNameInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        var changed = false
        val kept = StringBuilder(end - start)
        for (i in start until end) {
            val c = source[i]
            if (Character.isISOControl(c)) {
                changed = true
            } else {
                kept.append(c)
            }
        }
        return if (changed) kept else null
    }
}
