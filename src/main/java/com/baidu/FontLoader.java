/*
 * Font loading stubs: each method throws NullPointerException on every call.
 */
package com.baidu;

import android.graphics.Typeface;

public class FontLoader {
    public Typeface loadTypeface(String str) {
        throw null;
    }

    public String resolveFontPath(String str) {
        throw null;
    }
}
