package com.baidu;

import com.baidu.input_vivo.R;

/**
 * The styleable attribute arrays and their indices that the views read from their layouts.
 */
public final class StyleableRes {
    public static final int[] PermImageTextView = R.styleable.PermImageTextView;
    public static final int PermImageTextView_text1 = R.styleable.PermImageTextView_text1;
    public static final int PermImageTextView_text2 = R.styleable.PermImageTextView_text2;
    public static final int PermImageTextView_text1_size = R.styleable.PermImageTextView_text1_size;
    public static final int PermImageTextView_text2_size = R.styleable.PermImageTextView_text2_size;
    public static final int PermImageTextView_text1_color = R.styleable.PermImageTextView_text1_color;
    public static final int PermImageTextView_text2_color = R.styleable.PermImageTextView_text2_color;
    public static final int PermImageTextView_image = R.styleable.PermImageTextView_image;
}
