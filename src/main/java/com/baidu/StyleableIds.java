package com.baidu;

import com.baidu.input_vivo.R;

/**
 * Styleables of the app's own views: each int[] lists the attributes of one view, and each int
 * constant is an index into the int[] of the same prefix.
 */
public final class StyleableIds {
    public static final int[] MobAdsLoadingView = R.styleable.MobAdsLoadingView;
    public static final int MobAdsLoadingView_loadingText = R.styleable.MobAdsLoadingView_loadingText;

    private StyleableIds() {
    }
}
