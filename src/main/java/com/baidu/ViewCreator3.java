package com.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ViewCreator3 implements SearchBar2 {
    /**
     * Ignores all its arguments and keeps no state.
     */
    public ViewCreator3(Context context, AttributeSet attributeSet, int i, ViewGroup viewGroup) {
    }
}
