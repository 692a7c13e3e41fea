/*
 * Implements ViewCallback4 with empty attach, detach and update handlers, so passing it anywhere
 * ignores every view event.
 */
package com.baidu;

import android.view.View;

public class NoopViewCallback implements ViewCallback4 {
    @Override
    public void onViewAttached(View view) {
    }

    @Override
    public void onViewDetached(View view) {
    }

    @Override
    public void onViewUpdated(View view) {
    }
}
