package com.baidu;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Debug logging of views: which of a view and its ancestors clip their children or padding, the
 * usual reason a light effect drawn outside a view's bounds is cut off.
 */
public class ViewDebugUtils {
    private static final String TAG = "ViewDebugUtils";

    public static void logViewClipInfo(View view, String id, String from) {
        if (view == null || !Log.isLoggable(TAG, Log.DEBUG)) {
            return;
        }
        StringBuilder sb = new StringBuilder(from).append(" id:").append(id)
                .append(" view:").append(view.getClass().getSimpleName())
                .append(" clipToOutline:").append(view.getClipToOutline());
        ViewParent parent = view.getParent();
        while (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            sb.append(" <- ").append(group.getClass().getSimpleName())
                    .append("[clipChildren:").append(group.getClipChildren())
                    .append(" clipToPadding:").append(group.getClipToPadding()).append(']');
            parent = group.getParent();
        }
        Log.d(TAG, sb.toString());
    }
}
