package com.baidu.mint.render.view;

import android.content.Context;
import android.widget.TextView;

/**
 * The text element of a card template.
 */
public class MintTextView extends TextView {

    public MintTextView(Context context) {
        super(context);
    }
}
