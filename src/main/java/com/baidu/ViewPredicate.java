/*
 * Separate reject and accept checks on a candidate view.
 */
package com.baidu;

import android.view.View;

public interface ViewPredicate {
    boolean rejectsView(View candidate);

    boolean acceptsView(View candidate);
}
