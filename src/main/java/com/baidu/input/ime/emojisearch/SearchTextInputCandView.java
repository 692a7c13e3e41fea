package com.baidu.input.ime.emojisearch;

import android.content.Context;

/**
 * The search bar while a search keyword is typed (route "cand/emoji/search/input"): the default
 * bar set to type 1 from the start.
 */
public class SearchTextInputCandView extends SearchDefaultCandView {
    public SearchTextInputCandView(Context context) {
        super(context);
        setType((byte) 1);
    }
}
