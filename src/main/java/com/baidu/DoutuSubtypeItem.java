package com.baidu;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The page of the emotion panel for the last used doutu (meme) subtype: it holds a container view
 * into which that subtype's content goes.
 */
public class DoutuSubtypeItem extends BottomDividerView {

    public final FrameLayout container;

    public DoutuSubtypeItem(Context context) {
        container = new FrameLayout(context);
    }

    @Override
    public View getView() {
        return container;
    }
}
