/*
 * Implements SearchViewApi with a constructor that takes a context, an attribute set and a parent
 * ViewGroup, and keeps none of them.
 */
package com.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ViewCreator implements SearchViewApi
{
    public ViewCreator(final Context context, final AttributeSet set, final ViewGroup viewGroup) {
    }
}
