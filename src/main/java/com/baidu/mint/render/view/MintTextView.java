package com.baidu.mint.render.view;

import android.content.Context;
import android.widget.TextView;

/**
 * The text element of a card template: a text view whose size, spacing, colour, alignment, lines
 * and ellipsis the template's styles set.
 */
public class MintTextView extends TextView {

    public MintTextView(Context context) {
        super(context);
    }
}
