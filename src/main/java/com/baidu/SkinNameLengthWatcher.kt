package com.baidu

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast

/**
 * Keeps a skin's name within maxUnits length units, a full-width (e.g. Chinese) character taking
 * two units and any other one: text past the limit is cut off with a toast that says how many
 * characters fit (maxChars full-width characters).
 */
class SkinNameLengthWatcher(
    private val context: Context,
    private val maxChars: Int,
    private val maxUnits: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        var units = 0
        for (i in s.indices) {
            units += if (s[i].code > 0xFF) 2 else 1
            if (units > maxUnits) {
                s.delete(i, s.length)
                Toast.makeText(context, "名称最多" + maxChars + "个字", Toast.LENGTH_SHORT).show()
                return
            }
        }
    }
}
