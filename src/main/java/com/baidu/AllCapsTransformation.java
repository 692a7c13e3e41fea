/*
 * Upper-cases text for display by implementing Android's TransformationMethod, using the locale
 * read from the context's configuration at construction; only what the view renders changes, not
 * the text it stores.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public class AllCapsTransformation implements TransformationMethod {

    /**
     * Captured once in the constructor, so a later locale change in the configuration is not
     * picked up unless this field is reassigned.
     */
    public Locale locale;

    public AllCapsTransformation(Context context) {
        this.locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Null passes through as null; going through toString drops any spans the source carried.
        return source != null ? source.toString().toUpperCase(locale) : null;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
            Rect previouslyFocusedRect) {
        // nothing to do here
    }


}
