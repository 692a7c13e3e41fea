/*
 * SearchBar2 implementation whose constructor ignores all its arguments and adds no behaviour.
 */
package com.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class NoOpSearchBar implements SearchBar2 {
    public NoOpSearchBar(Context context, AttributeSet attributeSet, int i, ViewGroup viewGroup) {
    }
}
