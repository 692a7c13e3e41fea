package com.baidu;

import android.content.Context;

/**
 * A part of the keyboard that loads its data when the input method sets up (the recent symbols,
 * for one), and then follows the text that is committed and the switching on and off of its
 * feature.
 */
public interface ImeInitializer {

    /** Loads the part's data. */
    void init(Context context);

    /** The text that was just committed. */
    void onTextChanged(String text);

    /** The part's feature was switched on or off. */
    void onEnabledChanged(boolean enabled);
}
