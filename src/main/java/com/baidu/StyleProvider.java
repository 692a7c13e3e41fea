/*
 * Contract for choosing among styles, each having a byte id and an enabled flag, that apply
 * themselves to a Context.
 */
package com.baidu;

import android.content.Context;

public interface StyleProvider {

    public interface StyleItem {
        void apply(Context context);

        byte getId();

        boolean isEnabled();
    }

    StyleItem getStyle();

    StyleItem[] getStyles();

    void setStyle(FloatWindowController.SuggestionListener suggestionListener);
}
