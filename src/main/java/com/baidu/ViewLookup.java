package com.baidu;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds the views of an inflated layout for the view bindings.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    /**
     * Returns the first view with the given id among the direct children of rootView, or null when
     * rootView is no ViewGroup or no child has that id.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
