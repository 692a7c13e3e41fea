package com.baidu.input.ime.emojisearch;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The keyboard area while an emotion search keyword is typed (route "soft/emoji/search/input"). Only
 * registered with the view router: nothing routes to it, so it holds no views.
 */
public class SearchSoftView extends FrameLayout {
    public SearchSoftView(Context context) {
        super(context);
    }
}
