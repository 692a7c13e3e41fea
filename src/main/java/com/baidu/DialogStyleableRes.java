package com.baidu;

import com.baidu.input_vivo.R;

/** The VDialog styleable of the vivo-style dialogs and the indexes of its attributes. */
public final class DialogStyleableRes {
    public static final int[] VDialog = R.styleable.VDialog;
    public static final int VDialog_vigourDescriptionMessageLayout = R.styleable.VDialog_vigourDescriptionMessageLayout;
    public static final int VDialog_vigourMessageLayout1 = R.styleable.VDialog_vigourMessageLayout1;
    public static final int VDialog_vigourContentLayout = R.styleable.VDialog_vigourContentLayout;
    public static final int VDialog_dialogVigourItemDividerHeight = R.styleable.VDialog_dialogVigourItemDividerHeight;
    public static final int VDialog_dialogListItemMultiMinHeight = R.styleable.VDialog_dialogListItemMultiMinHeight;
    public static final int VDialog_dialogListItemSingleIconMinHeight = R.styleable.VDialog_dialogListItemSingleIconMinHeight;
    public static final int VDialog_dialogListItemSingleMinHeight = R.styleable.VDialog_dialogListItemSingleMinHeight;
    public static final int VDialog_dialogContentTopPaddingNoTitle = R.styleable.VDialog_dialogContentTopPaddingNoTitle;
    public static final int VDialog_dialogContentBottomPaddingNoButton = R.styleable.VDialog_dialogContentBottomPaddingNoButton;
    public static final int VDialog_dialogLoadingTopPaddingNoTitle = R.styleable.VDialog_dialogLoadingTopPaddingNoTitle;
    public static final int VDialog_dialogLoadingBottomPaddingNoButton = R.styleable.VDialog_dialogLoadingBottomPaddingNoButton;

    private DialogStyleableRes() {
    }
}
