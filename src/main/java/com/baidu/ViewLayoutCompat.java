/*
 * Positions a view through View.setLeftTopRightBottom; the first NoSuchMethodError clears a static
 * flag shared by all instances, after which setBounds does nothing.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewLayoutCompat extends ViewLayoutBase {
    private static boolean useDirectLayout = true;

    @Override
    @SuppressLint({"NewApi"})
    public void setBounds(View view, int left, int top, int right, int bottom) {
        if (useDirectLayout) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError unused) {
                useDirectLayout = false;
            }
        }
    }
}
