/*
 * Reads a ViewGroup's layout mode and transition-group status across Android versions, using the
 * platform call where it exists.
 */
package com.baidu;

import android.os.Build;
import android.view.ViewGroup;

public final class ViewGroupCompat {
    public static int getLayoutModeCompat(ViewGroup viewGroup) {
        // Below API 18, the layout mode is reported as 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return 0;
        }

        return viewGroup.getLayoutMode();
    }

    public static boolean isTransitionGroupCompat(ViewGroup viewGroup) {
        boolean transitionGroup = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return viewGroup.isTransitionGroup();
        }

        // Before API 21, a group counts as a transition group if its tag holds true, it has a
        // background, or it has a transition name, checked in that order.
        Boolean tag = (Boolean) viewGroup.getTag(ViewTagIds.tag_transition_group);
        if (tag != null && tag != false) {
            transitionGroup = true;
        }
        else if (viewGroup.getBackground() != null) {
            transitionGroup = true;
        }
        else if (ViewUtils3.getTransitionName(viewGroup) != null) {
            transitionGroup = true;
        }

        return transitionGroup;
    }
}
