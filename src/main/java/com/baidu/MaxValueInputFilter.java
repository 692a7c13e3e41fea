/*
 * An input filter that rejects any edit whose resulting text, parsed as an int, exceeds maxValue.
 */
package com.baidu;

import android.text.InputFilter;
import android.text.Spanned;

public class MaxValueInputFilter implements InputFilter {
    public int maxValue;

    public MaxValueInputFilter(int i) {
        this.maxValue = i;
    }

    @Override // android.text.InputFilter
    public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        try {
            // Splices the new text into dest to preview the result; with max 100, typing "3" after
            // "12" gives 123, so "" drops it. Returning null accepts the edit. Empty or
            // non-numeric text is also rejected.
            StringBuilder sb = new StringBuilder(spanned);
            sb.replace(i3, i4, charSequence.subSequence(i, i2).toString());
            if (Integer.parseInt(sb.toString()) <= this.maxValue) {
                return null;
            }
        } catch (NumberFormatException unused) {
        }
        return "";
    }
}
